/*
 * Builds a PhotoViewModelTitan by resolving a TakePictureInteract, a PhotoThumbnailInteract and a
 * Context from their injected providers and handing them to
 * ViewModelsModule.providePhotoViewModelTitan. The constructor or create records the providers.
 * get() passes them to provideInstance, which resolves them and calls the proxy method. No result
 * is kept, so every get() asks the module once more.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePhotoViewModelTitanFactory implements Factory<PhotoViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Records the providers only; their values are fetched later, on each get().
   */
  public ViewModelsModule_ProvidePhotoViewModelTitanFactory(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoViewModelTitan get() {
    return provideInstance(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModelTitan provideInstance(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    // Java evaluates these arguments left to right: the take-picture interact, then the thumbnail
    // interact, then the Context. Should one provider throw, the later ones are not asked and the
    // module is not called.
    return proxyProvidePhotoViewModelTitan(module, takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get());
  }

  /**
   * Static form of the constructor, for callers that need a Factory object rather than a built
   * PhotoViewModelTitan.
   */
  public static ViewModelsModule_ProvidePhotoViewModelTitanFactory create(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePhotoViewModelTitanFactory(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModelTitan proxyProvidePhotoViewModelTitan(ViewModelsModule instance, TakePictureInteract takePictureInteract, PhotoThumbnailInteract photoThumbnailInteract, Context context) {
    // A null from the module is not returned; it raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoViewModelTitan(takePictureInteract, photoThumbnailInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
