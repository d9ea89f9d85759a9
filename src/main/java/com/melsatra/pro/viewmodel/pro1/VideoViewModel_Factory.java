/*
 * Builds VideoViewModel objects for Dagger from four providers: the start and stop record
 * interacts, an Android Context and a Boolean flag. create() stores the providers in a new factory
 * without resolving them. Each get() passes them to provideInstance, which calls get() on each in
 * constructor order and builds the view model from the results. newVideoViewModel offers the same
 * construction from values the caller already holds, with no providers involved.
 */
package com.melsatra.pro.viewmodel.pro1;

import android.content.Context;

import com.melsatra.pro.manager.interact.record.StartRecordInteract;
import com.melsatra.pro.manager.interact.record.StopRecordInteract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  /**
   * Kept as a provider so the record interact is looked up only when get() runs, not when the
   * factory is constructed.
   */
  private final Provider<StartRecordInteract> startRecordInteractProvider;

  private final Provider<StopRecordInteract> stopRecordInteractProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isQRCodeProvider;

  public VideoViewModel_Factory(Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    this.startRecordInteractProvider = startRecordInteractProvider;
    this.stopRecordInteractProvider = stopRecordInteractProvider;
    this.contextProvider = contextProvider;
    this.isQRCodeProvider = isQRCodeProvider;
  }

  /**
   * Every call resolves all four providers again; whether instances share interacts is governed by
   * the providers' scoping.
   */
  @Override
  public VideoViewModel get() {
    return provideInstance(startRecordInteractProvider, stopRecordInteractProvider, contextProvider, isQRCodeProvider);
  }

  public static VideoViewModel provideInstance(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    // Arguments go start record, stop record, context and then flag, matching the VideoViewModel
    // constructor's parameter positions.
    return new VideoViewModel(startRecordInteractProvider.get(), stopRecordInteractProvider.get(), contextProvider.get(), isQRCodeProvider.get());
  }

  public static VideoViewModel_Factory create(
      Provider<StartRecordInteract> startRecordInteractProvider,
      Provider<StopRecordInteract> stopRecordInteractProvider, Provider<Context> contextProvider,
      Provider<Boolean> isQRCodeProvider) {
    return new VideoViewModel_Factory(startRecordInteractProvider, stopRecordInteractProvider, contextProvider, isQRCodeProvider);
  }

  /**
   * Accepts a primitive boolean, whereas provideInstance supplies the Boolean that its provider
   * returns.
   */
  public static VideoViewModel newVideoViewModel(StartRecordInteract startRecordInteract,
      StopRecordInteract stopRecordInteract, Context context, boolean isQRCode) {
    return new VideoViewModel(startRecordInteract, stopRecordInteract, context, isQRCode);
  }
}
