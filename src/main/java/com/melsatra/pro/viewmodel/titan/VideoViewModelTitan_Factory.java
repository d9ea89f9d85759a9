/*
 * Builds a VideoViewModelTitan for Dagger from three providers: a start-record interact, a
 * stop-record interact and an Android Context. The constructor or create() stores the providers.
 * get() passes them to the static provideInstance, which resolves each one and calls the view
 * model constructor. newVideoViewModelTitan builds the view model from dependencies the caller has
 * already resolved.
 */
package com.melsatra.pro.viewmodel.titan;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModelTitan_Factory implements Factory<VideoViewModelTitan> {
  /**
   * Providers are held unresolved; the record interacts are fetched only when a view model is
   * requested.
   */
  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  public VideoViewModelTitan_Factory(Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the providers again on every call, so each call yields a new VideoViewModelTitan whose
   * interacts are shared only if their providers are scoped.
   */
  @Override
  public VideoViewModelTitan get() {
    return provideInstance(startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModelTitan provideInstance(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider,
      Provider<Context> contextProvider) {
    // Resolution runs left to right (start record, stop record, context); a provider that throws
    // or is null aborts before the constructor is reached.
    return new VideoViewModelTitan(startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get());
  }

  public static VideoViewModelTitan_Factory create(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider,
      Provider<Context> contextProvider) {
    return new VideoViewModelTitan_Factory(startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  /**
   * Takes ready instances and skips the providers entirely, which suits tests or manual wiring.
   */
  public static VideoViewModelTitan newVideoViewModelTitan(StartRecordInteract startRecordInteract,
      StopRecordInteract stopRecordInteract, Context context) {
    return new VideoViewModelTitan(startRecordInteract, stopRecordInteract, context);
  }
}
