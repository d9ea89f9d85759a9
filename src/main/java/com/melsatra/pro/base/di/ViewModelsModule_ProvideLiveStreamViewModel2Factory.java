/*
 * Builds a LiveStreamViewModel2 from a StartLiveInteract, a StopLiveInteract and a Context, each
 * taken from its own injected provider, through ViewModelsModule.provideLiveStreamViewModel2. The
 * constructor or create only stores the providers. Then get() passes them to provideInstance,
 * which resolves all three and calls the proxy method. No instance is kept here, so each get()
 * asks the module again.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideLiveStreamViewModel2Factory implements Factory<LiveStreamViewModel2> {
  private final ViewModelsModule module;

  private final Provider<StartLiveInteract> startLiveInteractProvider;

  private final Provider<StopLiveInteract> stopLiveInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers unresolved; nothing is fetched from them until get() runs.
   */
  public ViewModelsModule_ProvideLiveStreamViewModel2Factory(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.startLiveInteractProvider = startLiveInteractProvider;
    this.stopLiveInteractProvider = stopLiveInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveStreamViewModel2 get() {
    return provideInstance(module, startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModel2 provideInstance(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    // Java evaluates the arguments left to right: StartLiveInteract is fetched first, then
    // StopLiveInteract, then the Context. A provider that throws stops the later ones from being
    // asked, and the module is never called.
    return proxyProvideLiveStreamViewModel2(module, startLiveInteractProvider.get(), stopLiveInteractProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, for callers that need a Factory object rather than a
   * built view model.
   */
  public static ViewModelsModule_ProvideLiveStreamViewModel2Factory create(ViewModelsModule module, Provider<StartLiveInteract> startLiveInteractProvider, Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideLiveStreamViewModel2Factory(module, startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModel2 proxyProvideLiveStreamViewModel2(ViewModelsModule instance, StartLiveInteract startLiveInteract, StopLiveInteract stopLiveInteract, Context context) {
    // The module's result is checked, and null becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLiveStreamViewModel2(startLiveInteract, stopLiveInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
