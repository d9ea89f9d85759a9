/*
 * Builds a LiveStreamViewModelTitan by taking a StartLiveInteract, a StopLiveInteract and a
 * Context from their injected providers and passing them to
 * ViewModelsModule.provideLiveStreamViewModelTitan. The constructor or create records the
 * providers. get() passes them to provideInstance, which resolves all three and calls the proxy
 * method. The factory caches nothing, so each get() calls the module once more.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;
import com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideLiveStreamViewModelTitanFactory implements Factory<LiveStreamViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<StartLiveInteract> startLiveInteractProvider;

  private final Provider<StopLiveInteract> stopLiveInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; their values are fetched later, on each get().
   */
  public ViewModelsModule_ProvideLiveStreamViewModelTitanFactory(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.startLiveInteractProvider = startLiveInteractProvider;
    this.stopLiveInteractProvider = stopLiveInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveStreamViewModelTitan get() {
    return provideInstance(module, startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModelTitan provideInstance(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    // Java evaluates these arguments left to right: the start interact first, then the stop
    // interact, then the Context. A provider that throws leaves the later providers unasked and
    // the module uncalled.
    return proxyProvideLiveStreamViewModelTitan(module, startLiveInteractProvider.get(), stopLiveInteractProvider.get(), contextProvider.get());
  }

  /**
   * Static form of the constructor, for callers that need a Factory rather than a built view
   * model.
   */
  public static ViewModelsModule_ProvideLiveStreamViewModelTitanFactory create(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideLiveStreamViewModelTitanFactory(module, startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModelTitan proxyProvideLiveStreamViewModelTitan(ViewModelsModule instance, StartLiveInteract startLiveInteract, StopLiveInteract stopLiveInteract, Context context) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLiveStreamViewModelTitan(startLiveInteract, stopLiveInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
