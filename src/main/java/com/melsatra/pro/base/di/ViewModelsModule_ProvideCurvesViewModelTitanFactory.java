/*
 * Supplies a CurvesViewModelTitan: get resolves a Context from the held Provider and passes it to
 * ViewModelsModule.provideCurvesViewModelTitan. No result is cached, so every call to get runs the
 * module method anew.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.titan.CurvesViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideCurvesViewModelTitanFactory implements Factory<CurvesViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideCurvesViewModelTitanFactory(ViewModelsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurvesViewModelTitan get() {
    return provideInstance(module, contextProvider);
  }

  public static CurvesViewModelTitan provideInstance(ViewModelsModule module,
      Provider<Context> contextProvider) {
    // The Context is looked up at each call, not at construction, so the Provider is first
    // consulted when get runs.
    return proxyProvideCurvesViewModelTitan(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideCurvesViewModelTitanFactory create(ViewModelsModule module,
      Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideCurvesViewModelTitanFactory(module, contextProvider);
  }

  public static CurvesViewModelTitan proxyProvideCurvesViewModelTitan(ViewModelsModule instance,
      Context context) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // the method never returns null.
    return Preconditions.checkNotNull(instance.provideCurvesViewModelTitan(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
