/*
 * Supplies StartRecordInteract objects for Dagger; having nothing to inject, get and
 * newStartRecordInteract each build a new object directly.
 */
package com.melsatra.pro.manager.interact.record;

import dagger.internal.Factory;

public final class StartRecordInteract_Factory implements Factory<StartRecordInteract> {
  /**
   * The factory has no fields, so create shares this one instance, while every get call still
   * returns a separate object.
   */
  private static final StartRecordInteract_Factory INSTANCE = new StartRecordInteract_Factory();

  @Override
  public StartRecordInteract get() {
    return provideInstance();
  }

  public static StartRecordInteract provideInstance() {
    return new StartRecordInteract();
  }

  public static StartRecordInteract_Factory create() {
    return INSTANCE;
  }

  public static StartRecordInteract newStartRecordInteract() {
    return new StartRecordInteract();
  }
}
