/*
 * Supplies VideoViewModel instances by handing resolved StartRecordInteract, StopRecordInteract
 * and Context values to ViewModelsModule.provideVideoViewModel. The instance method get() forwards
 * its stored module and providers to provideInstance. provideInstance resolves them and calls
 * proxyProvideVideoViewModel, which invokes the module and rejects a null result. Nothing is
 * cached, so every get() produces the values the module returns for freshly resolved dependencies.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;
import com.melsatra.pro.viewmodel.pro1.VideoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideVideoViewModelFactory implements Factory<VideoViewModel> {
  private final ViewModelsModule module;

  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideVideoViewModelFactory(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModel get() {
    // Keeps one code route for both the instance path and static callers.
    return provideInstance(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel provideInstance(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // The three providers are asked for values each time, in the order start, stop, context.
    return proxyProvideVideoViewModel(module, startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get());
  }

  public static ViewModelsModule_ProvideVideoViewModelFactory create(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // Only stores the arguments; no provider is resolved until get() runs.
    return new ViewModelsModule_ProvideVideoViewModelFactory(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel proxyProvideVideoViewModel(ViewModelsModule instance,
      StartRecordInteract startRecordInteract, StopRecordInteract stopRecordInteract,
      Context context) {
    // A null return from the module method becomes a NullPointerException carrying this message,
    // instead of a null view model.
    return Preconditions.checkNotNull(instance.provideVideoViewModel(startRecordInteract, stopRecordInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
