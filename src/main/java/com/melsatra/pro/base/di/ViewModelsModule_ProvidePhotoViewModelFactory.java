/*
 * Builds a PhotoViewModel through ViewModelsModule.providePhotoViewModel from a
 * TakePictureInteract, a PhotoThumbnailInteract and a Context, each read from an injected
 * provider. The constructor or create stores the providers. get() passes them to provideInstance,
 * which resolves the three values and calls the proxy method. The factory holds no built instance,
 * so each get() calls the module again.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.manager.interact.PhotoThumbnailInteract;
import com.melsatra.pro.manager.interact.picture.TakePictureInteract;
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePhotoViewModelFactory implements Factory<PhotoViewModel> {
  private final ViewModelsModule module;

  private final Provider<TakePictureInteract> takePictureInteractProvider;

  private final Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the providers as they are; none is asked for its value before get() runs.
   */
  public ViewModelsModule_ProvidePhotoViewModelFactory(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.takePictureInteractProvider = takePictureInteractProvider;
    this.photoThumbnailInteractProvider = photoThumbnailInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoViewModel get() {
    return provideInstance(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel provideInstance(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    // Evaluation runs left to right: the take-picture interact is fetched before the thumbnail
    // interact, and that before the Context. A throwing provider stops the rest and the module
    // call.
    return proxyProvidePhotoViewModel(module, takePictureInteractProvider.get(), photoThumbnailInteractProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor, used where a Factory is wanted instead of a
   * PhotoViewModel.
   */
  public static ViewModelsModule_ProvidePhotoViewModelFactory create(ViewModelsModule module, Provider<TakePictureInteract> takePictureInteractProvider, Provider<PhotoThumbnailInteract> photoThumbnailInteractProvider, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePhotoViewModelFactory(module, takePictureInteractProvider, photoThumbnailInteractProvider, contextProvider);
  }

  public static PhotoViewModel proxyProvidePhotoViewModel(ViewModelsModule instance, TakePictureInteract takePictureInteract, PhotoThumbnailInteract photoThumbnailInteract, Context context) {
    // The module's result is checked; null becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.providePhotoViewModel(takePictureInteract, photoThumbnailInteract, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
