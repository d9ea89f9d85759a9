/*
 * Supplies StopLiveInteract objects for Dagger; having no dependencies, get and
 * newStopLiveInteract each construct a new object.
 */
package com.melsatra.pro.manager.interact.live;

import dagger.internal.Factory;

public final class StopLiveInteract_Factory implements Factory<StopLiveInteract> {
  /**
   * create returns this one shared, stateless factory, while get still returns a distinct object
   * per call.
   */
  private static final StopLiveInteract_Factory INSTANCE = new StopLiveInteract_Factory();

  @Override
  public StopLiveInteract get() {
    return provideInstance();
  }

  public static StopLiveInteract provideInstance() {
    return new StopLiveInteract();
  }

  public static StopLiveInteract_Factory create() {
    return INSTANCE;
  }

  public static StopLiveInteract newStopLiveInteract() {
    return new StopLiveInteract();
  }
}
