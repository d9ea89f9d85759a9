/*
 * Supplies StorageSpeedTestInteract objects for Dagger; with no dependencies to resolve, get,
 * provideInstance and newStorageSpeedTestInteract each construct a fresh object.
 */
package com.melsatra.pro.manager.interact;

import dagger.internal.Factory;

public final class StorageSpeedTestInteract_Factory implements Factory<StorageSpeedTestInteract> {
  /**
   * A stateless factory can be shared, so create returns this single instance, while each get
   * still builds a separate object.
   */
  private static final StorageSpeedTestInteract_Factory INSTANCE = new StorageSpeedTestInteract_Factory();

  @Override
  public StorageSpeedTestInteract get() {
    return provideInstance();
  }

  public static StorageSpeedTestInteract provideInstance() {
    return new StorageSpeedTestInteract();
  }

  public static StorageSpeedTestInteract_Factory create() {
    return INSTANCE;
  }

  public static StorageSpeedTestInteract newStorageSpeedTestInteract() {
    return new StorageSpeedTestInteract();
  }
}
