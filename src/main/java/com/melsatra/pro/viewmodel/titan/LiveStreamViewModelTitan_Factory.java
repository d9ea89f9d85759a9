/*
 * Builds a LiveStreamViewModelTitan inside Dagger's dependency graph from three providers: a
 * start-live interact, a stop-live interact and an Android Context. The providers are stored by
 * the constructor or by create(), and get() passes them to the static provideInstance, which
 * resolves them and calls the view model constructor. newLiveStreamViewModelTitan skips providers
 * entirely and takes objects that are already built.
 */
package com.melsatra.pro.viewmodel.titan;

import android.content.Context;

import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamViewModelTitan_Factory implements Factory<LiveStreamViewModelTitan> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<StartLiveInteract> startLiveInteractProvider;

  private final Provider<StopLiveInteract> stopLiveInteractProvider;

  private final Provider<Context> contextProvider;

  public LiveStreamViewModelTitan_Factory(Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    this.startLiveInteractProvider = startLiveInteractProvider;
    this.stopLiveInteractProvider = stopLiveInteractProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call asks all three providers again, so whether callers share one view model depends on
   * how those providers are scoped, not on this class.
   */
  @Override
  public LiveStreamViewModelTitan get() {
    return provideInstance(startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  public static LiveStreamViewModelTitan provideInstance(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    // Java evaluates the arguments left to right, so the start interact is fetched first and the
    // context last; an exception from any provider stops construction before the constructor runs.
    return new LiveStreamViewModelTitan(startLiveInteractProvider.get(), stopLiveInteractProvider.get(), contextProvider.get());
  }

  public static LiveStreamViewModelTitan_Factory create(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider) {
    return new LiveStreamViewModelTitan_Factory(startLiveInteractProvider, stopLiveInteractProvider, contextProvider);
  }

  /**
   * For callers that already hold the three dependencies; no provider is involved.
   */
  public static LiveStreamViewModelTitan newLiveStreamViewModelTitan(
      StartLiveInteract startLiveInteract, StopLiveInteract stopLiveInteract, Context context) {
    return new LiveStreamViewModelTitan(startLiveInteract, stopLiveInteract, context);
  }
}
