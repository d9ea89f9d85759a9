/*
 * Builds a PropertyViewModel by giving a Context from the injected provider to
 * ViewModelsModule.providePropertyViewModel. get() hands the saved module and provider to
 * provideInstance, which resolves the Context and then calls the proxy method. The factory keeps
 * no other state.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.pro.viewmodel.pro1.PropertyViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ViewModelsModule_ProvidePropertyViewModelFactory implements Factory<PropertyViewModel> {
  private final ViewModelsModule module;

  private final Provider<Context> contextProvider;

  public ViewModelsModule_ProvidePropertyViewModelFactory(ViewModelsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertyViewModel get() {
    return provideInstance(module, contextProvider);
  }

  public static PropertyViewModel provideInstance(ViewModelsModule module, Provider<Context> contextProvider) {
    // The provider is called each time and nothing is cached, so every get() goes back to the
    // module.
    return proxyProvidePropertyViewModel(module, contextProvider.get());
  }

  public static ViewModelsModule_ProvidePropertyViewModelFactory create(ViewModelsModule module, Provider<Context> contextProvider) {
    return new ViewModelsModule_ProvidePropertyViewModelFactory(module, contextProvider);
  }

  public static PropertyViewModel proxyProvidePropertyViewModel(ViewModelsModule instance, Context context) {
    // Null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providePropertyViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
