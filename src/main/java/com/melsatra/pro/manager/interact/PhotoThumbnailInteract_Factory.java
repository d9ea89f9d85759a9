/*
 * Supplies PhotoThumbnailInteract objects for Dagger; the type takes no dependencies, so get,
 * provideInstance and newPhotoThumbnailInteract each just construct a new one.
 */
package com.melsatra.pro.manager.interact;

import dagger.internal.Factory;

public final class PhotoThumbnailInteract_Factory implements Factory<PhotoThumbnailInteract> {
  /**
   * The factory holds no state, so create hands out this one shared instance, while every get
   * still returns a new object.
   */
  private static final PhotoThumbnailInteract_Factory INSTANCE = new PhotoThumbnailInteract_Factory();

  @Override
  public PhotoThumbnailInteract get() {
    return provideInstance();
  }

  public static PhotoThumbnailInteract provideInstance() {
    return new PhotoThumbnailInteract();
  }

  public static PhotoThumbnailInteract_Factory create() {
    return INSTANCE;
  }

  public static PhotoThumbnailInteract newPhotoThumbnailInteract() {
    return new PhotoThumbnailInteract();
  }
}
