/*
 * Supplies a CurvesViewModel by resolving a Context from its Provider and passing it to
 * ViewModelsModule.provideCurvesViewModel. The factory holds no result, so each call to get runs
 * the module method again.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro1.CurvesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideCurvesViewModelFactory implements Factory<CurvesViewModel> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideCurvesViewModelFactory(ViewModelsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurvesViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static CurvesViewModel provideInstance(ViewModelsModule module,
      Provider<Context> contextProvider) {
    // provideInstance is static, so a caller holding the module and Provider can build the view
    // model without creating this factory.
    return proxyProvideCurvesViewModel(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideCurvesViewModelFactory create(ViewModelsModule module,
      Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideCurvesViewModelFactory(module, contextProvider);
  }

  public static CurvesViewModel proxyProvideCurvesViewModel(ViewModelsModule instance,
      Context context) {
    // A null return from the module becomes a NullPointerException here and is never handed to
    // callers.
    return Preconditions.checkNotNull(instance.provideCurvesViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
