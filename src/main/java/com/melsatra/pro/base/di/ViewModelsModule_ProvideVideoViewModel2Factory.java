/*
 * Builds VideoViewModel2 objects by resolving three dependencies and passing them to
 * ViewModelsModule.provideVideoViewModel2. A call to get() reads the stored providers, goes
 * through the static provideInstance step and reaches the module through
 * proxyProvideVideoViewModel2. Other code can call either static method directly with its own
 * providers or objects. The module and providers are fixed at construction, and each get() asks
 * them again, so nothing is kept here between calls.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;
import com.melsatra.pro.viewmodel.pro2.VideoViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideVideoViewModel2Factory implements Factory<VideoViewModel2> {
  private final ViewModelsModule module;

  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideVideoViewModel2Factory(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModel2 get() {
    // Routes through the static helper, so instance callers and static callers share one code
    // path.
    return provideInstance(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel2 provideInstance(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // Each provider is resolved on every call, in argument order: start, then stop, then context.
    return proxyProvideVideoViewModel2(module, startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get());
  }

  public static ViewModelsModule_ProvideVideoViewModel2Factory create(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideVideoViewModel2Factory(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel2 proxyProvideVideoViewModel2(ViewModelsModule instance,
      StartRecordInteract startRecordInteract, StopRecordInteract stopRecordInteract,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so no caller receives a null view model.
    return Preconditions.checkNotNull(instance.provideVideoViewModel2(startRecordInteract, stopRecordInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
