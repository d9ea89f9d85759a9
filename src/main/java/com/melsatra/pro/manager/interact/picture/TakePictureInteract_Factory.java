/*
 * Supplies TakePictureInteract objects for Dagger; since the type takes no dependencies, get and
 * newTakePictureInteract each just construct a new one.
 */
package com.melsatra.pro.manager.interact.picture;

import dagger.internal.Factory;

public final class TakePictureInteract_Factory implements Factory<TakePictureInteract> {
  /**
   * The factory keeps no state, so create reuses this single instance, though each get call yields
   * a separate object.
   */
  private static final TakePictureInteract_Factory INSTANCE = new TakePictureInteract_Factory();

  @Override
  public TakePictureInteract get() {
    return provideInstance();
  }

  public static TakePictureInteract provideInstance() {
    return new TakePictureInteract();
  }

  public static TakePictureInteract_Factory create() {
    return INSTANCE;
  }

  public static TakePictureInteract newTakePictureInteract() {
    return new TakePictureInteract();
  }
}
