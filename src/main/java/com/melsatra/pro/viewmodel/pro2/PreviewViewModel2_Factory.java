/*
 * Assembles PreviewViewModel2 from fourteen Providers: seven interacts for starting, stopping and
 * restarting preview, updating and fetching templates and testing storage speed, then five sibling
 * view models, then a Context. Because Factory extends Provider, the photo, video and live-stream
 * factories in this package can serve as providers passed in here. Every provider is queried only
 * when get() runs, so each call yields a new PreviewViewModel2. Whether the nested view models are
 * shared with other consumers depends on how their providers are bound. The constructor, get(),
 * the static helpers and the PreviewViewModel2 constructor all list dependencies in one fixed
 * order, and adding a dependency means extending each of them.
 */
package com.melsatra.pro.viewmodel.pro2;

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

public final class PreviewViewModel2_Factory implements Factory<PreviewViewModel2> {
  private final Provider<RestartPreviewInteract> restartPreviewInteractProvider;

  private final Provider<StartPreviewInteract> startPreviewInteractProvider;

  private final Provider<StopPreviewInteract> stopPreviewInteractProvider;

  private final Provider<UpdateTemplateInteract> updateTemplateInteractProvider;

  private final Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider;

  private final Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider;

  private final Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider;

  /**
   * The sibling view models are kept as providers rather than instances, so they are built or
   * fetched only when a PreviewViewModel2 is actually requested.
   */
  private final Provider<PhotoViewModel2> photoViewModelProvider;

  private final Provider<VideoViewModel2> videoViewModelProvider;

  private final Provider<LiveStreamViewModel2> liveStreamViewModelProvider;

  private final Provider<ExposureViewModel2> exposureViewModelProvider;

  private final Provider<PropertyViewModel2> propertyViewModelProvider;

  private final Provider<CurvesViewModel2> curvesViewModelProvider;

  /**
   * The Context comes last in every parameter list, matching the PreviewViewModel2 constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; none is called here, so a null provider surfaces as a
   * NullPointerException from get() rather than from construction.
   */
  public PreviewViewModel2_Factory(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel2> photoViewModelProvider,
      Provider<VideoViewModel2> videoViewModelProvider,
      Provider<LiveStreamViewModel2> liveStreamViewModelProvider,
      Provider<ExposureViewModel2> exposureViewModelProvider,
      Provider<PropertyViewModel2> propertyViewModelProvider,
      Provider<CurvesViewModel2> curvesViewModelProvider, Provider<Context> contextProvider) {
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

  @Override
  public PreviewViewModel2 get() {
    // Passes the stored providers in constructor order to the shared static routine.
    return provideInstance(restartPreviewInteractProvider, startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  public static PreviewViewModel2 provideInstance(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel2> photoViewModelProvider,
      Provider<VideoViewModel2> videoViewModelProvider,
      Provider<LiveStreamViewModel2> liveStreamViewModelProvider,
      Provider<ExposureViewModel2> exposureViewModelProvider,
      Provider<PropertyViewModel2> propertyViewModelProvider,
      Provider<CurvesViewModel2> curvesViewModelProvider, Provider<Context> contextProvider) {
    // Arguments evaluate left to right. The seven interact providers are called first, then the
    // photo, video, live-stream, exposure, property and curves view model providers, and last the
    // Context. If any provider throws, no PreviewViewModel2 is created and the objects already
    // resolved are simply dropped. All fourteen parameter types differ, so misordering an argument
    // is a compile error rather than a wrong wiring.
    return new PreviewViewModel2(restartPreviewInteractProvider.get(), startPreviewInteractProvider.get(), stopPreviewInteractProvider.get(), updateTemplateInteractProvider.get(), fetchAllTemplateByTypeInteractProvider.get(), fetchAllTemplateInteractProvider.get(), storageSpeedTestInteractProvider.get(), photoViewModelProvider.get(), videoViewModelProvider.get(), liveStreamViewModelProvider.get(), exposureViewModelProvider.get(), propertyViewModelProvider.get(), curvesViewModelProvider.get(), contextProvider.get());
  }

  public static PreviewViewModel2_Factory create(
      Provider<RestartPreviewInteract> restartPreviewInteractProvider,
      Provider<StartPreviewInteract> startPreviewInteractProvider,
      Provider<StopPreviewInteract> stopPreviewInteractProvider,
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<FetchAllTemplateInteract> fetchAllTemplateInteractProvider,
      Provider<StorageSpeedTestInteract> storageSpeedTestInteractProvider,
      Provider<PhotoViewModel2> photoViewModelProvider,
      Provider<VideoViewModel2> videoViewModelProvider,
      Provider<LiveStreamViewModel2> liveStreamViewModelProvider,
      Provider<ExposureViewModel2> exposureViewModelProvider,
      Provider<PropertyViewModel2> propertyViewModelProvider,
      Provider<CurvesViewModel2> curvesViewModelProvider, Provider<Context> contextProvider) {
    // Static counterpart of the constructor, with the same parameter order. It lets a component
    // obtain the factory without calling new.
    return new PreviewViewModel2_Factory(restartPreviewInteractProvider, startPreviewInteractProvider, stopPreviewInteractProvider, updateTemplateInteractProvider, fetchAllTemplateByTypeInteractProvider, fetchAllTemplateInteractProvider, storageSpeedTestInteractProvider, photoViewModelProvider, videoViewModelProvider, liveStreamViewModelProvider, exposureViewModelProvider, propertyViewModelProvider, curvesViewModelProvider, contextProvider);
  }

  public static PreviewViewModel2 newPreviewViewModel2(
      RestartPreviewInteract restartPreviewInteract, StartPreviewInteract startPreviewInteract,
      StopPreviewInteract stopPreviewInteract, UpdateTemplateInteract updateTemplateInteract,
      FetchAllTemplateByTypeInteract fetchAllTemplateByTypeInteract,
      FetchAllTemplateInteract fetchAllTemplateInteract,
      StorageSpeedTestInteract storageSpeedTestInteract, PhotoViewModel2 photoViewModel,
      VideoViewModel2 videoViewModel, LiveStreamViewModel2 liveStreamViewModel,
      ExposureViewModel2 exposureViewModel, PropertyViewModel2 propertyViewModel,
      CurvesViewModel2 curvesViewModel, Context context) {
    // Takes ready instances instead of providers, so exactly the sibling view model objects passed
    // in are used, with no lookup and no new construction of them here.
    return new PreviewViewModel2(restartPreviewInteract, startPreviewInteract, stopPreviewInteract, updateTemplateInteract, fetchAllTemplateByTypeInteract, fetchAllTemplateInteract, storageSpeedTestInteract, photoViewModel, videoViewModel, liveStreamViewModel, exposureViewModel, propertyViewModel, curvesViewModel, context);
  }
}
