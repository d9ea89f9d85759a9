/*
 * Builds LiveStreamViewModel2 objects for dependency injection from three Providers: one for the
 * start-live interact, one for the stop-live interact and one for the Context. The providers are
 * only stored when the factory is constructed. They are asked for values inside get(), so each
 * get() call resolves the dependencies again and constructs a new view model.
 */
package com.melsatra.pro.viewmodel.pro2;

import android.content.Context;

import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamViewModel2_Factory implements Factory<LiveStreamViewModel2> {
  private final Provider<StartLiveInteract> startLiveInteractProvider;

  private final Provider<StopLiveInteract> stopLiveInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers, so a null provider goes unnoticed until get() calls it.
   */
  public LiveStreamViewModel2_Factory(Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    this.startLiveInteractProvider = startLiveInteractProvider;
    this.stopLiveInteractProvider = stopLiveInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveStreamViewModel2 get() {
    // Delegates to the static routine, so injected use and direct callers holding providers build
    // the view model the same way.
    return provideInstance(startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModel2 provideInstance(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so the start provider is queried first, then the
    // stop provider, then the Context provider.
    return new LiveStreamViewModel2(startLiveInteractProvider.get(), stopLiveInteractProvider.get(), contextProvider.get());
  }

  public static LiveStreamViewModel2_Factory create(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    return new LiveStreamViewModel2_Factory(startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModel2 newLiveStreamViewModel2(StartLiveInteract startLiveInteract,
      StopLiveInteract stopLiveInteract, Context context) {
    // Bypasses providers for callers that already hold the three instances.
    return new LiveStreamViewModel2(startLiveInteract, stopLiveInteract, context);
  }
}
