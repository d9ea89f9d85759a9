/*
 * Builds a PhotoViewModelTitan for Dagger from three providers: a take-picture interact, a
 * photo-thumbnail interact and an Android Context. The constructor or create() only stores the
 * providers. get() hands them to the static provideInstance, which resolves each one and passes
 * the results to the view model constructor in that order. newPhotoViewModelTitan builds the view
 * model straight from objects that are already resolved.
 */
package com.melsatra.pro.viewmodel.titan;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewModelTitan_Factory implements Factory<PhotoViewModelTitan> {
  /**
   * Stored as providers rather than instances, so resolution is deferred until a view model is
   * requested.
   */
  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  public PhotoViewModelTitan_Factory(Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all three providers anew on each call; any reuse of instances comes from the
   * providers' own scoping.
   */
  @Override
  public PhotoViewModelTitan get() {
    return provideInstance(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModelTitan provideInstance(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    // A null provider passed to the constructor fails here with a NullPointerException, not at
    // construction; the arguments resolve left to right, so picture, thumbnail, then context.
    return new PhotoViewModelTitan(takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get());
  }

  public static PhotoViewModelTitan_Factory create(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider) {
    return new PhotoViewModelTitan_Factory(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  /**
   * Bypasses the providers, which lets a caller supply its own or test instances directly.
   */
  public static PhotoViewModelTitan newPhotoViewModelTitan(TakePictureInteract takePictureInteract,
      PhotoThumbnailInteract photoThumbnailInteract, Context context) {
    return new PhotoViewModelTitan(takePictureInteract, photoThumbnailInteract, context);
  }
}
