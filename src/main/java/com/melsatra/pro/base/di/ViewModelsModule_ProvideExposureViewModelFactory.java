/*
 * Builds an ExposureViewModel by giving a Context from the injected provider to
 * ViewModelsModule.provideExposureViewModel. Calls run one way: get() passes the stored module and
 * provider to provideInstance, which resolves the Context and calls the proxy method.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro1.ExposureViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideExposureViewModelFactory implements Factory<ExposureViewModel> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideExposureViewModelFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExposureViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static ExposureViewModel provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // The Context is asked for on every call and nothing is cached, so each get() reaches the
    // module anew.
    return proxyProvideExposureViewModel(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideExposureViewModelFactory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideExposureViewModelFactory(module, contextProvider);
  }

  public static ExposureViewModel proxyProvideExposureViewModel(ViewModelsModule instance, Context context) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExposureViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
