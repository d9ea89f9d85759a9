/*
 * Builds VideoViewModel2 objects for dependency injection from Providers of the start-record
 * interact, the stop-record interact and the Context. The providers are held unresolved until
 * get(), so each call resolves all three and constructs a new view model. As a Factory, and so a
 * Provider, this class can supply the Provider<VideoViewModel2> that PreviewViewModel2_Factory
 * takes.
 */
package com.melsatra.pro.viewmodel.pro2;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel2_Factory implements Factory<VideoViewModel2> {
  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; a null one fails later, when get() invokes it.
   */
  public VideoViewModel2_Factory(Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModel2 get() {
    // Shares construction with the static routine so both entry points stay in step.
    return provideInstance(startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel2 provideInstance(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    // Evaluated left to right: start-record, then stop-record, then Context; an exception from any
    // provider aborts construction.
    return new VideoViewModel2(startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get());
  }

  public static VideoViewModel2_Factory create(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider) {
    return new VideoViewModel2_Factory(startRecordInteractProvider, stopRecordInteractProvider, contextProvider);
  }

  public static VideoViewModel2 newVideoViewModel2(StartRecordInteract startRecordInteract,
      StopRecordInteract stopRecordInteract, Context context) {
    // For callers holding the instances already, so no provider is involved.
    return new VideoViewModel2(startRecordInteract, stopRecordInteract, context);
  }
}
