/*
 * Supplies StopRecordInteract objects for Dagger; no dependencies are needed, so get and
 * newStopRecordInteract each construct a new object.
 */
package com.melsatra.pro.manager.interact.record;

import dagger.internal.Factory;

public final class StopRecordInteract_Factory implements Factory<StopRecordInteract> {
  /**
   * create hands out this shared stateless factory, while each get call still produces a distinct
   * object.
   */
  private static final StopRecordInteract_Factory INSTANCE = new StopRecordInteract_Factory();

  @Override
  public StopRecordInteract get() {
    return provideInstance();
  }

  public static StopRecordInteract provideInstance() {
    return new StopRecordInteract();
  }

  public static StopRecordInteract_Factory create() {
    return INSTANCE;
  }

  public static StopRecordInteract newStopRecordInteract() {
    return new StopRecordInteract();
  }
}
