/*
 * Builds StatisticalInteract objects for Dagger from a StatisticalRepository provider stored at
 * construction. get delegates to the static provideInstance, which creates a new object per call.
 * create wraps a provider in a factory, and newStatisticalInteract bypasses providers when a
 * repository is already available.
 */
package com.melsatra.pro.manager.interact;

import com.melsatra.pro.repository.api.StatisticalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticalInteract_Factory implements Factory<StatisticalInteract> {
  private final Provider<StatisticalRepository> statisticalRepositoryProvider;

  public StatisticalInteract_Factory(
      Provider<StatisticalRepository> statisticalRepositoryProvider) {
    this.statisticalRepositoryProvider = statisticalRepositoryProvider;
  }

  @Override
  public StatisticalInteract get() {
    return provideInstance(statisticalRepositoryProvider);
  }

  public static StatisticalInteract provideInstance(
      Provider<StatisticalRepository> statisticalRepositoryProvider) {
    // The provider's get runs on each build rather than once in the constructor, so each object
    // receives whatever repository the provider returns at that moment.
    return new StatisticalInteract(statisticalRepositoryProvider.get());
  }

  public static StatisticalInteract_Factory create(
      Provider<StatisticalRepository> statisticalRepositoryProvider) {
    return new StatisticalInteract_Factory(statisticalRepositoryProvider);
  }

  public static StatisticalInteract newStatisticalInteract(
      StatisticalRepository statisticalRepository) {
    return new StatisticalInteract(statisticalRepository);
  }
}
