/*
 * Builds a PropertyViewModelTitan from a Context supplied by the injected provider, through
 * ViewModelsModule.providePropertyViewModelTitan. get() passes the stored module and provider to
 * provideInstance, which resolves the Context and calls the proxy method with it. The factory
 * holds no other state.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.titan.PropertyViewModelTitan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePropertyViewModelTitanFactory implements Factory<PropertyViewModelTitan> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvidePropertyViewModelTitanFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertyViewModelTitan get() {
    return provideInstance(module, contextProvider);
  }

  public static PropertyViewModelTitan provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // The Context is fetched on each call and no view model is retained, so each get() reaches the
    // module again.
    return proxyProvidePropertyViewModelTitan(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvidePropertyViewModelTitanFactory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePropertyViewModelTitanFactory(module, contextProvider);
  }

  public static PropertyViewModelTitan proxyProvidePropertyViewModelTitan(ViewModelsModule instance, Context context) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePropertyViewModelTitan(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
