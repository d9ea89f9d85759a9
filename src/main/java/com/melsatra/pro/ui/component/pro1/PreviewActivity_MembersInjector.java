/*
 * Sets the viewModel field of a PreviewActivity from a provider kept since construction; the field
 * is written directly, so it must be visible within this package.
 */
package com.melsatra.pro.ui.component.pro1;

import com.melsatra.pro.viewmodel.pro1.PreviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity_MembersInjector implements MembersInjector<PreviewActivity> {
  private final Provider<PreviewViewModel> viewModelProvider;

  public PreviewActivity_MembersInjector(Provider<PreviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewActivity> create(
      Provider<PreviewViewModel> viewModelProvider) {
    return new PreviewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewActivity instance) {
    // Calls get() once per injection, so whether repeated injections share one view model depends
    // on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PreviewActivity instance, PreviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
