/*
 * Supplies a CurvesViewModel2: get resolves a Context from the held Provider and hands it to
 * ViewModelsModule.provideCurvesViewModel2. Nothing is cached, so each get yields whatever the
 * module returns for that call.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro2.CurvesViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelsModule_ProvideCurvesViewModel2Factory implements Factory<CurvesViewModel2> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideCurvesViewModel2Factory(ViewModelsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CurvesViewModel2 get() {
    return provideInstance(module, contextProvider);
  }

  public static CurvesViewModel2 provideInstance(ViewModelsModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its Provider on every call, so a Provider that returns different
    // contexts yields view models built on different contexts.
    return proxyProvideCurvesViewModel2(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideCurvesViewModel2Factory create(ViewModelsModule module,
      Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideCurvesViewModel2Factory(module, contextProvider);
  }

  public static CurvesViewModel2 proxyProvideCurvesViewModel2(ViewModelsModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers always receive an object.
    return Preconditions.checkNotNull(instance.provideCurvesViewModel2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
