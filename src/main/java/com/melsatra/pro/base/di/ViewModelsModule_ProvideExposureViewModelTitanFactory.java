/*
 * Builds an ExposureViewModelTitan from a Context that the injected provider supplies, through
 * ViewModelsModule.provideExposureViewModelTitan. get() passes the stored module and provider to
 * provideInstance, which resolves the Context and calls the proxy method with it.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideExposureViewModelTitanFactory implements Factory<ExposureViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideExposureViewModelTitanFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExposureViewModelTitan get() {
    return provideInstance(module, contextProvider);
  }

  public static ExposureViewModelTitan provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // The provider is queried on every call and the factory keeps no result, so each get() calls
    // the module once more.
    return proxyProvideExposureViewModelTitan(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideExposureViewModelTitanFactory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideExposureViewModelTitanFactory(module, contextProvider);
  }

  public static ExposureViewModelTitan proxyProvideExposureViewModelTitan(ViewModelsModule instance, Context context) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.provideExposureViewModelTitan(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
