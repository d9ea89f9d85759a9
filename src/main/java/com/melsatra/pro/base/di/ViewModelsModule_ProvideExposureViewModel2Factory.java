/*
 * Builds an ExposureViewModel2 by passing a Context from the injected provider to
 * ViewModelsModule.provideExposureViewModel2. The methods form one chain: get() hands the stored
 * module and provider to provideInstance, which resolves the Context and calls the proxy method.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro2.ExposureViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvideExposureViewModel2Factory implements Factory<ExposureViewModel2> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvideExposureViewModel2Factory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExposureViewModel2 get() {
    return provideInstance(module, contextProvider);
  }

  public static ExposureViewModel2 provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // The Context is fetched on each call and no result is kept here, so every get() calls the
    // module again.
    return proxyProvideExposureViewModel2(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvideExposureViewModel2Factory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvideExposureViewModel2Factory(module, contextProvider);
  }

  public static ExposureViewModel2 proxyProvideExposureViewModel2(ViewModelsModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideExposureViewModel2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
