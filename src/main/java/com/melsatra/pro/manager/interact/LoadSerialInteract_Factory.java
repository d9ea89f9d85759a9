/*
 * Builds LoadSerialInteract objects for Dagger from a SerialRepository provider held in the one
 * field. Both get and provideInstance create a new object on every call. create wraps a provider
 * in a factory, and newLoadSerialInteract takes a ready repository instead of a provider.
 */
package com.melsatra.pro.manager.interact;

import com.melsatra.pro.repository.api.SerialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSerialInteract_Factory implements Factory<LoadSerialInteract> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public LoadSerialInteract_Factory(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  @Override
  public LoadSerialInteract get() {
    return provideInstance(serialRepositoryProvider);
  }

  public static LoadSerialInteract provideInstance(
      Provider<SerialRepository> serialRepositoryProvider) {
    // The provider is resolved here at build time rather than in the constructor, so each object
    // receives whatever repository the provider hands out at that moment.
    return new LoadSerialInteract(serialRepositoryProvider.get());
  }

  public static LoadSerialInteract_Factory create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new LoadSerialInteract_Factory(serialRepositoryProvider);
  }

  public static LoadSerialInteract newLoadSerialInteract(SerialRepository serialRepository) {
    return new LoadSerialInteract(serialRepository);
  }
}
