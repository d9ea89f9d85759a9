/*
 * Creates VideoViewModelTitan objects from ViewModelsModule.provideVideoViewModelTitan, using
 * start and stop record interactors and a Context drawn from providers. get() passes the fields
 * set by the constructor to provideInstance, which resolves each provider and calls
 * proxyProvideVideoViewModelTitan. That method calls the module and enforces a non-null result.
 * The static create and provideInstance methods let callers build a factory or an instance without
 * holding one of these objects.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;
import com.melsatra.pro.viewmodel.titan.VideoViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideVideoViewModelTitanFactory implements Factory<VideoViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideVideoViewModelTitanFactory(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModelTitan get() {
    // Delegates so the instance and static entry points behave identically.
    return provideInstance(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModelTitan provideInstance(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // Providers are resolved anew on every call, start first, then stop, then context.
    return proxyProvideVideoViewModelTitan(module, startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get());
  }

  public static ViewModelsModule_ProvideVideoViewModelTitanFactory create(ViewModelsModule module,
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // Equivalent to the public constructor; resolution is deferred until get().
    return new ViewModelsModule_ProvideVideoViewModelTitanFactory(module, startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModelTitan proxyProvideVideoViewModelTitan(ViewModelsModule instance,
      StartRecordInteract startRecordInteract, StopRecordInteract stopRecordInteract,
      Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a non-null view model is guaranteed to the caller.
    return Preconditions.checkNotNull(instance.provideVideoViewModelTitan(startRecordInteract, stopRecordInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
