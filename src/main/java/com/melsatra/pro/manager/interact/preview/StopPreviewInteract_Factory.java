/*
 * Supplies StopPreviewInteract objects for Dagger; because the type needs no dependencies, get and
 * newStopPreviewInteract each construct a fresh object.
 */
package com.melsatra.pro.manager.interact.preview;

import dagger.internal.Factory;

public final class StopPreviewInteract_Factory implements Factory<StopPreviewInteract> {
  /**
   * The factory keeps no state, so create returns this single shared instance, while each get
   * still builds a new object.
   */
  private static final StopPreviewInteract_Factory INSTANCE = new StopPreviewInteract_Factory();

  @Override
  public StopPreviewInteract get() {
    return provideInstance();
  }

  public static StopPreviewInteract provideInstance() {
    return new StopPreviewInteract();
  }

  public static StopPreviewInteract_Factory create() {
    return INSTANCE;
  }

  public static StopPreviewInteract newStopPreviewInteract() {
    return new StopPreviewInteract();
  }
}
