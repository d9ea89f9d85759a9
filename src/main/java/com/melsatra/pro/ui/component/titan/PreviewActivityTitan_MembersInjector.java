/*
 * Sets the viewModel field of a PreviewActivityTitan: injectMembers asks the stored provider for a
 * view model and hands it to injectViewModel, which assigns it directly.
 */
package com.melsatra.pro.ui.component.titan;

import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewActivityTitan_MembersInjector implements MembersInjector<PreviewActivityTitan> {
  private final Provider<PreviewViewModelTitan> viewModelProvider;

  public PreviewActivityTitan_MembersInjector(Provider<PreviewViewModelTitan> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreviewActivityTitan> create(
      Provider<PreviewViewModelTitan> viewModelProvider) {
    return new PreviewActivityTitan_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PreviewActivityTitan instance) {
    // The provider is asked again on every call, so whether repeated injections share one view
    // model depends on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PreviewActivityTitan instance,
      PreviewViewModelTitan viewModel) {
    instance.viewModel = viewModel;
  }
}
