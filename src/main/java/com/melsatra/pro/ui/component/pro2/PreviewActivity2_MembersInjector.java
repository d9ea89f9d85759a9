/*
 * Sets the viewModel field of a PreviewActivity2 from a PreviewViewModel2 provider kept since
 * construction; the field is assigned directly, so it must be visible within this package.
 */
package com.melsatra.pro.ui.component.pro2;

import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivity2_MembersInjector implements MembersInjector<PreviewActivity2> {
  private final Provider<PreviewViewModel2> viewModelProvider;

  public PreviewActivity2_MembersInjector(Provider<PreviewViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewActivity2> create(
      Provider<PreviewViewModel2> viewModelProvider) {
    return new PreviewActivity2_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewActivity2 instance) {
    // Calls get() once per injection, so whether repeated injections share one view model depends
    // on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PreviewActivity2 instance, PreviewViewModel2 viewModel) {
    instance.viewModel = viewModel;
  }
}
