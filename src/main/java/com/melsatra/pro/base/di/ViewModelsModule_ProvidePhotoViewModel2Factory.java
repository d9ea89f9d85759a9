/*
 * Builds a PhotoViewModel2 by passing a TakePictureInteract, a PhotoThumbnailInteract and a
 * Context, each taken from an injected provider, to ViewModelsModule.providePhotoViewModel2. The
 * constructor or create only saves the providers. Each get() then hands them to provideInstance,
 * which resolves all three and calls the proxy method. Nothing is cached in between, so every
 * get() reaches the module again.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePhotoViewModel2Factory implements Factory<PhotoViewModel2> {
  private final ViewModelsModule module;

  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Saves the providers without calling them; values are fetched only when get() runs.
   */
  public ViewModelsModule_ProvidePhotoViewModel2Factory(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoViewModel2 get() {
    return provideInstance(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel2 provideInstance(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    // The arguments are evaluated left to right: the take-picture interact first, then the
    // thumbnail interact, then the Context. If a provider throws, those after it are not called
    // and no view model is built.
    return proxyProvidePhotoViewModel2(module, takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor, for callers that need the Factory object itself rather
   * than a PhotoViewModel2.
   */
  public static ViewModelsModule_ProvidePhotoViewModel2Factory create(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePhotoViewModel2Factory(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel2 proxyProvidePhotoViewModel2(ViewModelsModule instance, TakePictureInteract takePictureInteract, PhotoThumbnailInteract photoThumbnailInteract, Context context) {
    // The module must not return null; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePhotoViewModel2(takePictureInteract, photoThumbnailInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
