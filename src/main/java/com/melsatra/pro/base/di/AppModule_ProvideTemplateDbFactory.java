/*
 * Supplies a TemplateDatabase on demand: get resolves a Context from the held Provider and passes
 * it to AppModule.provideTemplateDb. Nothing is cached here, so each call to get runs the module
 * method again and may build a new database object.
 */
package com.melsatra.pro.base.di;

import android.content.Context;

import com.melsatra.template.TemplateDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTemplateDbFactory implements Factory<TemplateDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTemplateDbFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemplateDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static TemplateDatabase provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideTemplateDb(module, contextProvider.get());
  }

  public static AppModule_ProvideTemplateDbFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTemplateDbFactory(module, contextProvider);
  }

  public static TemplateDatabase proxyProvideTemplateDb(AppModule instance, Context context) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideTemplateDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
