/*
 * Builds PhotoViewModel2 objects for dependency injection from Providers of the take-picture
 * interact, the thumbnail interact and the Context. The factory stores the providers and resolves
 * all three only when get() runs. Each get() therefore yields a newly constructed view model.
 * Factory extends Provider, so this factory can itself be passed as the Provider<PhotoViewModel2>
 * that PreviewViewModel2_Factory requires.
 */
package com.melsatra.pro.viewmodel.pro2;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewModel2_Factory implements Factory<PhotoViewModel2> {
  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Nothing is resolved here; a null provider fails only once get() reaches it.
   */
  public PhotoViewModel2_Factory(Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoViewModel2 get() {
    // Routes through the static routine so every path shares one construction step.
    return provideInstance(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel2 provideInstance(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    // Arguments resolve left to right; if any provider throws, no PhotoViewModel2 is built.
    return new PhotoViewModel2(takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get());
  }

  public static PhotoViewModel2_Factory create(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    return new PhotoViewModel2_Factory(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel2 newPhotoViewModel2(TakePictureInteract takePictureInteract,
      PhotoThumbnailInteract photoThumbnailInteract, Context context) {
    // Used when the caller already holds the instances, so no provider is consulted.
    return new PhotoViewModel2(takePictureInteract, photoThumbnailInteract, context);
  }
}
