/*
 * Builds PhotoViewModel objects for Dagger from four providers: the take-picture interact, the
 * photo thumbnail interact, an Android Context and a Boolean flag. create() wraps the providers in
 * a new factory without calling any of them. Each get() delegates to provideInstance, which
 * resolves the four providers in order and passes the results straight into the PhotoViewModel
 * constructor. newPhotoViewModel builds the same object from values the caller has already
 * obtained, bypassing the providers.
 */
package com.melsatra.pro.viewmodel.pro1;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewModel_Factory implements Factory<PhotoViewModel> {
  /**
   * Stored as a provider rather than a value, so the interact is looked up at each get() and not
   * when the factory is built.
   */
  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isQRCodeProvider;

  public PhotoViewModel_Factory(Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider, Provider<Boolean> isQRCodeProvider) {
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
    this.isQRCodeProvider = isQRCodeProvider;
  }

  /**
   * Each call resolves all four providers anew, so how many PhotoViewModel instances share a
   * dependency is decided by the providers' scoping.
   */
  @Override
  public PhotoViewModel get() {
    return provideInstance(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider, isQRCodeProvider);
  }

  public static PhotoViewModel provideInstance(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider, Provider<Boolean> isQRCodeProvider) {
    // The positions are picture interact, thumbnail interact, context and then flag; they must
    // stay aligned with the PhotoViewModel constructor.
    return new PhotoViewModel(takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get(), isQRCodeProvider.get());
  }

  public static PhotoViewModel_Factory create(
      Provider<TakePictureInteract> takePictureInteractProvider,
      Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider,
      Provider<Context> contextProvider, Provider<Boolean> isQRCodeProvider) {
    return new PhotoViewModel_Factory(takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider, isQRCodeProvider);
  }

  /**
   * Takes a primitive boolean, whereas provideInstance hands over the Boolean produced by its
   * provider.
   */
  public static PhotoViewModel newPhotoViewModel(TakePictureInteract takePictureInteract,
      PhotoThumbnailInteract photoThumbnailInteract, Context context, boolean isQRCode) {
    return new PhotoViewModel(takePictureInteract, photoThumbnailInteract, context, isQRCode);
  }
}
