/*
 * Builds a PropertyViewModel2 by handing a Context from the injected provider to
 * ViewModelsModule.providePropertyViewModel2. get() forwards the stored module and provider to
 * provideInstance, which resolves the Context and calls the proxy method. The factory itself keeps
 * nothing else.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro2.PropertyViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePropertyViewModel2Factory implements Factory<PropertyViewModel2> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvidePropertyViewModel2Factory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertyViewModel2 get() {
    return provideInstance(module, contextProvider);
  }

  public static PropertyViewModel2 provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // A fresh Context lookup happens on every call and no view model is stored, so each get()
    // calls the module anew.
    return proxyProvidePropertyViewModel2(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvidePropertyViewModel2Factory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePropertyViewModel2Factory(module, contextProvider);
  }

  public static PropertyViewModel2 proxyProvidePropertyViewModel2(ViewModelsModule instance, Context context) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providePropertyViewModel2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
