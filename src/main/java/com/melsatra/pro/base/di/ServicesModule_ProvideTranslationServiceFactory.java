/*
 * Supplies a TranslationService for dependency injection. Each get() calls the module's
 * provideTranslationService method and rejects a null result.
 */
package com.melsatra.pro.base.di;

import com.melsatra.translation.TranslationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvideTranslationServiceFactory implements Factory<TranslationService> {
  private final ServicesModule module;

  public ServicesModule_ProvideTranslationServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public TranslationService get() {
    return provideInstance(module);
  }

  public static TranslationService provideInstance(ServicesModule module) {
    return proxyProvideTranslationService(module);
  }

  public static ServicesModule_ProvideTranslationServiceFactory create(ServicesModule module) {
    return new ServicesModule_ProvideTranslationServiceFactory(module);
  }

  public static TranslationService proxyProvideTranslationService(ServicesModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so consumers never receive a null service.
    return Preconditions.checkNotNull(instance.provideTranslationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
