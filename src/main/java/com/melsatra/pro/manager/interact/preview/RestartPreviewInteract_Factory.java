/*
 * Supplies RestartPreviewInteract objects for Dagger; with nothing to inject, get, provideInstance
 * and newRestartPreviewInteract each simply construct a new object.
 */
package com.melsatra.pro.manager.interact.preview;

import dagger.internal.Factory;

public final class RestartPreviewInteract_Factory implements Factory<RestartPreviewInteract> {
  /**
   * The factory has no fields, so create hands out this one shared instance, while each get still
   * produces a distinct object.
   */
  private static final RestartPreviewInteract_Factory INSTANCE = new RestartPreviewInteract_Factory();

  @Override
  public RestartPreviewInteract get() {
    return provideInstance();
  }

  public static RestartPreviewInteract provideInstance() {
    return new RestartPreviewInteract();
  }

  public static RestartPreviewInteract_Factory create() {
    return INSTANCE;
  }

  public static RestartPreviewInteract newRestartPreviewInteract() {
    return new RestartPreviewInteract();
  }
}
