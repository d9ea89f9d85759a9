/*
 * Supplies StartLiveInteract objects for Dagger; no dependencies are needed, so every get and
 * newStartLiveInteract call builds a fresh object.
 */
package com.melsatra.pro.manager.interact.live;

import dagger.internal.Factory;

public final class StartLiveInteract_Factory implements Factory<StartLiveInteract> {
  /**
   * Having no fields, the factory is shared through create, and sharing it does not share the
   * objects it produces.
   */
  private static final StartLiveInteract_Factory INSTANCE = new StartLiveInteract_Factory();

  @Override
  public StartLiveInteract get() {
    return provideInstance();
  }

  public static StartLiveInteract provideInstance() {
    return new StartLiveInteract();
  }

  public static StartLiveInteract_Factory create() {
    return INSTANCE;
  }

  public static StartLiveInteract newStartLiveInteract() {
    return new StartLiveInteract();
  }
}
