/*
 * Builds LiveStreamViewModel objects for Dagger from four providers: the start and stop live
 * interacts, an Android Context and a Boolean flag. The static create() only stores the providers,
 * and nothing is resolved at that point. Each get() then passes the stored providers to
 * provideInstance, which resolves all four and calls the view model constructor with them.
 * newLiveStreamViewModel takes ready values instead, for callers that already hold the
 * dependencies.
 */
package com.melsatra.pro.viewmodel.pro1;

import android.content.Context;

import com.melsatra.pro.manager.interact.live.StartLiveInteract;
import com.melsatra.pro.manager.interact.live.StopLiveInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  /**
   * Providers are kept unresolved, so building this factory never calls into them; any failure
   * inside a provider surfaces only when get() runs.
   */
  private final Provider<StartLiveInteract> startLiveInteractProvider;

  private final Provider<StopLiveInteract> stopLiveInteractProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isQRCodeProvider;

  public LiveStreamViewModel_Factory(Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    this.startLiveInteractProvider = startLiveInteractProvider;
    this.stopLiveInteractProvider = stopLiveInteractProvider;
    this.contextProvider = contextProvider;
    this.isQRCodeProvider = isQRCodeProvider;
  }

  /**
   * Each call resolves every provider again, so whether two view models share an interact depends
   * on how those providers are scoped, not on this factory.
   */
  @Override
  public LiveStreamViewModel get() {
    return provideInstance(startLiveInteractProvider, stopLiveInteractProvider, contextProvider, isQRCodeProvider);
  }

  public static LiveStreamViewModel provideInstance(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    // The argument order, start, stop, context and then flag, must match the LiveStreamViewModel
    // constructor's parameter positions.
    return new LiveStreamViewModel(startLiveInteractProvider.get(), stopLiveInteractProvider.get(), contextProvider.get(), isQRCodeProvider.get());
  }

  public static LiveStreamViewModel_Factory create(
      Provider<StartLiveInteract> startLiveInteractProvider,
      Provider<StopLiveInteract> stopLiveInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    return new LiveStreamViewModel_Factory(startLiveInteractProvider, stopLiveInteractProvider, contextProvider, isQRCodeProvider);
  }

  /**
   * The flag arrives here as a primitive boolean, while provideInstance passes the Boolean taken
   * from its provider.
   */
  public static LiveStreamViewModel newLiveStreamViewModel(StartLiveInteract startLiveInteract,
      StopLiveInteract stopLiveInteract, Context context, boolean isQRCode) {
    return new LiveStreamViewModel(startLiveInteract, stopLiveInteract, context, isQRCode);
  }
}
