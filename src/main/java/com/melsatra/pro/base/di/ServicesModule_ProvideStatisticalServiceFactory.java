/*
 * Supplies a StatisticalService by calling ServicesModule.provideStatisticalService on every get.
 * It takes no other dependencies and keeps no result, so any sharing depends on the module or on
 * scoping around this factory.
 */
package com.melsatra.pro.base.di;

import com.melsatra.statistical.StatisticalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_ProvideStatisticalServiceFactory implements Factory<StatisticalService> {
  private final ServicesModule module;

  public ServicesModule_ProvideStatisticalServiceFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public StatisticalService get() {
    return provideInstance(module);
  }

  public static StatisticalService provideInstance(ServicesModule module) {
    return proxyProvideStatisticalService(module);
  }

  public static ServicesModule_ProvideStatisticalServiceFactory create(ServicesModule module) {
    return new ServicesModule_ProvideStatisticalServiceFactory(module);
  }

  public static StatisticalService proxyProvideStatisticalService(ServicesModule instance) {
    // A null from the module is not passed on; checkNotNull throws a NullPointerException with
    // this message instead.
    return Preconditions.checkNotNull(instance.provideStatisticalService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
