/*
 * Supplies StartPreviewInteract objects for Dagger; no dependencies are resolved, so get and
 * newStartPreviewInteract each construct a new object.
 */
package com.melsatra.pro.manager.interact.preview;

import dagger.internal.Factory;

public final class StartPreviewInteract_Factory implements Factory<StartPreviewInteract> {
  /**
   * Being stateless, the factory is shared through create, while every get call still yields a
   * separate object.
   */
  private static final StartPreviewInteract_Factory INSTANCE = new StartPreviewInteract_Factory();

  @Override
  public StartPreviewInteract get() {
    return provideInstance();
  }

  public static StartPreviewInteract provideInstance() {
    return new StartPreviewInteract();
  }

  public static StartPreviewInteract_Factory create() {
    return INSTANCE;
  }

  public static StartPreviewInteract newStartPreviewInteract() {
    return new StartPreviewInteract();
  }
}
