/*
 * A Dagger factory for StatisticalRepositoryImpl. get() calls provideInstance, which takes one
 * StatisticalService from the provider and constructs a new repository with it on each call, so
 * this class never caches. create() wraps a provider for the graph, and
 * newStatisticalRepositoryImpl skips the provider when a service is already available.
 */
package com.melsatra.pro.repository.impl;

import com.melsatra.statistical.StatisticalService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticalRepositoryImpl_Factory implements Factory<StatisticalRepositoryImpl> {
  private final Provider<StatisticalService> statisticalServiceProvider;

  public StatisticalRepositoryImpl_Factory(Provider<StatisticalService> statisticalServiceProvider) {
    this.statisticalServiceProvider = statisticalServiceProvider;
  }

  @Override
  public StatisticalRepositoryImpl get() {
    return provideInstance(statisticalServiceProvider);
  }

  public static StatisticalRepositoryImpl provideInstance(Provider<StatisticalService> statisticalServiceProvider) {
    return new StatisticalRepositoryImpl(statisticalServiceProvider.get());
  }

  public static StatisticalRepositoryImpl_Factory create(Provider<StatisticalService> statisticalServiceProvider) {
    return new StatisticalRepositoryImpl_Factory(statisticalServiceProvider);
  }

  public static StatisticalRepositoryImpl newStatisticalRepositoryImpl(StatisticalService statisticalService) {
    return new StatisticalRepositoryImpl(statisticalService);
  }
}
