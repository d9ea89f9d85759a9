/*
 * Builds PreviewViewModel objects for Dagger from thirteen providers: six interacts for preview,
 * templates and the storage speed test, six child view models for photo, video, live stream,
 * exposure, property and curves, and an Android Context. create() and the constructor only store
 * the providers. Each get() delegates to provideInstance, which resolves all thirteen in a fixed
 * order and passes them to the PreviewViewModel constructor. Because PhotoViewModel_Factory,
 * VideoViewModel_Factory and LiveStreamViewModel_Factory are Dagger Factory types, and so
 * Providers, they can be supplied as the child providers here, and resolving them then builds
 * those child view models as part of this one.
 */
package com.melsatra.pro.viewmodel.pro1;

import android.content.Context;

import com.melsatra.pro.manager.interact.StorageSpeedTestInteract;
import com.melsatra.pro.manager.interact.preview.StartPreviewInteract;
import com.melsatra.pro.manager.interact.preview.StopPreviewInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract;
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  /**
   * Each field stays an unresolved provider until get(), so building the factory never creates any
   * interact or child view model.
   */
  private final Provider<StartPreviewInteract> startPreviewInteractProvider;

  private final Provider<StopPreviewInteract> stopPreviewInteractProvider;

  private final Provider<UpdateTemplateInteract> updateTemplateInteractProvider;

  private final Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider;

  private final Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider;

  private final Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider;

  /**
   * The six view-model providers below supply finished child view models; PreviewViewModel
   * receives them already built and does not construct them itself.
   */
  private final Provider<PhotoViewModel> photoViewModelProvider;

  private final Provider<VideoViewModel> videoViewModelProvider;

  private final Provider<LiveStreamViewModel> liveStreamViewModelProvider;

  private final Provider<ExposureViewModel> exposureViewModelProvider;

  private final Provider<PropertyViewModel> propertyViewModelProvider;

  private final Provider<CurvesViewModel> curvesViewModelProvider;

  /**
   * The Context comes last in every parameter list here, after the child view models, and that
   * order must match the PreviewViewModel constructor.
   */
  private final Provider<Context> contextProvider;

  public PreviewViewModel_Factory(Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel> photoViewModelProvider,
      Provider<VideoViewModel> videoViewModelProvider,
      Provider<LiveStreamViewModel> liveStreamViewModelProvider,
      Provider<ExposureViewModel> exposureViewModelProvider,
      Provider<PropertyViewModel> propertyViewModelProvider,
      Provider<CurvesViewModel> curvesViewModelProvider, Provider<Context> contextProvider) {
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
   * A single call makes thirteen provider calls; if the photo, video and live stream providers are
   * the factories in this package, each of those resolves four more, giving at least 13 + 3 × 4 =
   * 25 provider calls.
   */
  @Override
  public PreviewViewModel get() {
    return provideInstance(startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  /**
   * Static so that callers holding providers can build an instance without creating a factory
   * object; get() relies on it so both paths resolve dependencies the same way.
   */
  public static PreviewViewModel provideInstance(
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel> photoViewModelProvider,
      Provider<VideoViewModel> videoViewModelProvider,
      Provider<LiveStreamViewModel> liveStreamViewModelProvider,
      Provider<ExposureViewModel> exposureViewModelProvider,
      Provider<PropertyViewModel> propertyViewModelProvider,
      Provider<CurvesViewModel> curvesViewModelProvider, Provider<Context> contextProvider) {
    // Providers are resolved left to right in the argument list: the interacts first, then the
    // child view models from photo to curves, then the context. Reordering the provider parameters
    // without reordering this call would put dependencies into the wrong constructor slots
    // wherever two share a type.
    return new PreviewViewModel(startPreviewInteractProvider.get(), stopPreviewInteractProvider.get(), updateTemplateInteractProvider.get(), fetchAllTemplateByTypeInteractProvider.get(), fetchAllTemplateInteractProvider.get(), storageSpeedTestInteractProvider.get(), photoViewModelProvider.get(), videoViewModelProvider.get(), liveStreamViewModelProvider.get(), exposureViewModelProvider.get(), propertyViewModelProvider.get(), curvesViewModelProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are stored as given and are not checked
   * here.
   */
  public static PreviewViewModel_Factory create(
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel> photoViewModelProvider,
      Provider<VideoViewModel> videoViewModelProvider,
      Provider<LiveStreamViewModel> liveStreamViewModelProvider,
      Provider<ExposureViewModel> exposureViewModelProvider,
      Provider<PropertyViewModel> propertyViewModelProvider,
      Provider<CurvesViewModel> curvesViewModelProvider, Provider<Context> contextProvider) {
    return new PreviewViewModel_Factory(startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  /**
   * Builds directly from resolved values in the same order as provideInstance, for callers that
   * already hold every dependency, including the six child view models.
   */
  public static PreviewViewModel newPreviewViewModel(StartPreviewInteract startPreviewInteract,
      StopPreviewInteract stopPreviewInteract, UpdateTemplateInteract updateTemplateInteract,
      FetchAllTemplateByTypeInteract fetchAllTemplateByTypeInteract,
      FetchAllTemplateInteract fetchAllTemplateInteract,
      StorageSpeedTestInteract storageSpeedTestInteract, PhotoViewModel photoViewModel,
      VideoViewModel videoViewModel, LiveStreamViewModel liveStreamViewModel,
      ExposureViewModel exposureViewModel, PropertyViewModel propertyViewModel,
      CurvesViewModel curvesViewModel, Context context) {
    return new PreviewViewModel(startPreviewInteract, stopPreviewInteract, updateTemplateInteract, fetchAllTemplateByTypeInteract, fetchAllTemplateInteract, storageSpeedTestInteract, photoViewModel, videoViewModel, liveStreamViewModel, exposureViewModel, propertyViewModel, curvesViewModel, context);
  }
}
