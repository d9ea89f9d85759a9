/*
 * Supplies a SerialService by calling ServicesModule.provideSerialService each time get runs. It
 * has no other dependencies and caches nothing, and a null from the module becomes a
 * NullPointerException instead of being returned.
 */
package com.melsatra.pro.base.di;

import com.melsatra.bomb.SerialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvideSerialServiceFactory implements Factory<SerialService> {
  private final ServicesModule module;

  public ServicesModule_ProvideSerialServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public SerialService get() {
    return provideInstance(module);
  }

  public static SerialService provideInstance(ServicesModule module) {
    return proxyProvideSerialService(module);
  }

  /**
   * Neither create nor the constructor checks the module for null, so a null module only fails
   * when get is first called.
   */
  public static ServicesModule_ProvideSerialServiceFactory create(ServicesModule module) {
    return new ServicesModule_ProvideSerialServiceFactory(module);
  }

  public static SerialService proxyProvideSerialService(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.provideSerialService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
