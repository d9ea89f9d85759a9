/*
 * A Dagger factory for SerialRepositoryImpl. Each get() asks the SerialService provider for an
 * instance and builds a new repository around it, so whether instances are shared is decided by
 * whatever wraps this factory. create() wraps a provider, and newSerialRepositoryImpl builds the
 * repository from a service already at hand.
 */
package com.melsatra.pro.repository.impl;

import com.melsatra.bomb.SerialService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerialRepositoryImpl_Factory implements Factory<SerialRepositoryImpl> {
  private final Provider<SerialService> serialServiceProvider;

  public SerialRepositoryImpl_Factory(Provider<SerialService> serialServiceProvider) {
    this.serialServiceProvider = serialServiceProvider;
  }

  @Override
  public SerialRepositoryImpl get() {
    return provideInstance(serialServiceProvider);
  }

  public static SerialRepositoryImpl provideInstance(Provider<SerialService> serialServiceProvider) {
    return new SerialRepositoryImpl(serialServiceProvider.get());
  }

  public static SerialRepositoryImpl_Factory create(Provider<SerialService> serialServiceProvider) {
    return new SerialRepositoryImpl_Factory(serialServiceProvider);
  }

  public static SerialRepositoryImpl newSerialRepositoryImpl(SerialService serialService) {
    return new SerialRepositoryImpl(serialService);
  }
}
