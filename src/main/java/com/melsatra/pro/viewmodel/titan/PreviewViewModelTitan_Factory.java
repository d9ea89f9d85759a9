/*
 * Assembles a PreviewViewModelTitan for Dagger from fourteen providers. Seven supply preview,
 * template and storage-speed interacts, six supply other Titan view models (photo, video, live
 * stream, exposure, property, curves) and one supplies an Android Context. The constructor and
 * create() only store the providers. get() forwards them to the static provideInstance, which
 * resolves them in order and calls the view model constructor. Building one preview view model
 * therefore also resolves the six child view models through their own providers.
 * newPreviewViewModelTitan takes all fourteen objects already resolved.
 */
package com.melsatra.pro.viewmodel.titan;

import android.content.Context;

import com.melsatra.pro.manager.interact.StorageSpeedTestInteract;
import com.melsatra.pro.manager.interact.preview.RestartPreviewInteract;
import com.melsatra.pro.manager.interact.preview.StartPreviewInteract;
import com.melsatra.pro.manager.interact.preview.StopPreviewInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract;
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModelTitan_Factory implements Factory<PreviewViewModelTitan> {
  /**
   * Each field holds a provider, not a value; none is resolved until get() or provideInstance
   * runs.
   */
  private final Provider<RestartPreviewInteract> restartPreviewInteractProvider;

  private final Provider<StartPreviewInteract> startPreviewInteractProvider;

  private final Provider<StopPreviewInteract> stopPreviewInteractProvider;

  private final Provider<UpdateTemplateInteract> updateTemplateInteractProvider;

  private final Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider;

  private final Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider;

  private final Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider;

  /**
   * These six fields hand the preview view model its child view models; their providers may in
   * turn build further dependencies, such as the photo view model's picture and thumbnail
   * interacts.
   */
  private final Provider<PhotoViewModelTitan> photoViewModelProvider;

  private final Provider<VideoViewModelTitan> videoViewModelProvider;

  private final Provider<LiveStreamViewModelTitan> liveStreamViewModelProvider;

  private final Provider<ExposureViewModelTitan> exposureViewModelProvider;

  private final Provider<PropertyViewModelTitan> propertyViewModelProvider;

  private final Provider<CurvesViewModelTitan> curvesViewModelProvider;

  private final Provider<Context> contextProvider;

  /**
   * The parameter order is the order the fields are passed on to provideInstance and then to the
   * view model constructor, so adding or reordering a dependency means changing the constructor,
   * get(), provideInstance, create() and newPreviewViewModelTitan together.
   */
  public PreviewViewModelTitan_Factory(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModelTitan> photoViewModelProvider,
      Provider<VideoViewModelTitan> videoViewModelProvider,
      Provider<LiveStreamViewModelTitan> liveStreamViewModelProvider,
      Provider<ExposureViewModelTitan> exposureViewModelProvider,
      Provider<PropertyViewModelTitan> propertyViewModelProvider,
      Provider<CurvesViewModelTitan> curvesViewModelProvider,
      Provider<Context> contextProvider) {
    // Providers are stored without any null check; a null provider only shows up as a
    // NullPointerException when get() calls it.
    this.restartPreviewInteractProvider = restartPreviewInteractProvider;
    this.startPreviewInteractProvider = startPreviewInteractProvider;
    this.stopPreviewInteractProvider = stopPreviewInteractProvider;
    this.updateTemplateInteractProvider = updateTemplateInteractProvider;
    this.fetchAllTemplateByTypeInteractProvider = fetchAllTemplateByTypeInteractProvider;
    this.fetchAllTemplateInteractProvider = fetchAllTemplateInteractProvider;
    this.storageSpeedTestInteractProvider = storageSpeedTestInteractProvider;
    this.photoViewModelProvider = photoViewModelProvider;
    this.videoViewModelProvider = videoViewModelProvider;
    this.liveStreamViewModelProvider = liveStreamViewModelProvider;
    this.exposureViewModelProvider = exposureViewModelProvider;
    this.propertyViewModelProvider = propertyViewModelProvider;
    this.curvesViewModelProvider = curvesViewModelProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves all fourteen providers again, so repeated calls build a new
   * PreviewViewModelTitan, and whether its child view models and interacts are shared depends on
   * the providers' scopes.
   */
  @Override
  public PreviewViewModelTitan get() {
    return provideInstance(restartPreviewInteractProvider, startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  public static PreviewViewModelTitan provideInstance(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModelTitan> photoViewModelProvider,
      Provider<VideoViewModelTitan> videoViewModelProvider,
      Provider<LiveStreamViewModelTitan> liveStreamViewModelProvider,
      Provider<ExposureViewModelTitan> exposureViewModelProvider,
      Provider<PropertyViewModelTitan> propertyViewModelProvider,
      Provider<CurvesViewModelTitan> curvesViewModelProvider, Provider<Context> contextProvider) {
    // Arguments are evaluated left to right: the seven interacts first, then the photo, video,
    // live stream, exposure, property and curves view models, and the context last. If any
    // provider throws, the later providers are never called and no view model is built. The
    // argument positions must match the view model constructor, because several parameters share
    // the same provider-unwrapping pattern and a swap between two of the same type would not be
    // caught.
    return new PreviewViewModelTitan(restartPreviewInteractProvider.get(), startPreviewInteractProvider.get(), stopPreviewInteractProvider.get(), updateTemplateInteractProvider.get(), fetchAllTemplateByTypeInteractProvider.get(), fetchAllTemplateInteractProvider.get(), storageSpeedTestInteractProvider.get(), photoViewModelProvider.get(), videoViewModelProvider.get(), liveStreamViewModelProvider.get(), exposureViewModelProvider.get(), propertyViewModelProvider.get(), curvesViewModelProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the fourteen providers in a factory without resolving any of
   * them.
   */
  public static PreviewViewModelTitan_Factory create(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModelTitan> photoViewModelProvider,
      Provider<VideoViewModelTitan> videoViewModelProvider,
      Provider<LiveStreamViewModelTitan> liveStreamViewModelProvider,
      Provider<ExposureViewModelTitan> exposureViewModelProvider,
      Provider<PropertyViewModelTitan> propertyViewModelProvider,
      Provider<CurvesViewModelTitan> curvesViewModelProvider, Provider<Context> contextProvider) {
    return new PreviewViewModelTitan_Factory(restartPreviewInteractProvider, startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  /**
   * For callers that already hold every dependency, including the six child view models; nothing
   * here goes through a provider, so no child view model is created as a side effect.
   */
  public static PreviewViewModelTitan newPreviewViewModelTitan(
      RestartPreviewInteract restartPreviewInteract, StartPreviewInteract startPreviewInteract,
      StopPreviewInteract stopPreviewInteract, UpdateTemplateInteract updateTemplateInteract,
      FetchAllTemplateByTypeInteract fetchAllTemplateByTypeInteract,
      FetchAllTemplateInteract fetchAllTemplateInteract,
      StorageSpeedTestInteract storageSpeedTestInteract, PhotoViewModelTitan photoViewModel,
      VideoViewModelTitan videoViewModel, LiveStreamViewModelTitan liveStreamViewModel,
      ExposureViewModelTitan exposureViewModel, PropertyViewModelTitan propertyViewModel,
      CurvesViewModelTitan curvesViewModel, Context context) {
    return new PreviewViewModelTitan(restartPreviewInteract, startPreviewInteract, stopPreviewInteract, updateTemplateInteract, fetchAllTemplateByTypeInteract, fetchAllTemplateInteract, storageSpeedTestInteract, photoViewModel, videoViewModel, liveStreamViewModel, exposureViewModel, propertyViewModel, curvesViewModel, context);
  }
}
