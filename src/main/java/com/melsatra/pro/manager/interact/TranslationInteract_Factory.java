/*
 * Builds TranslationInteract instances for dependency injection, resolving the
 * TranslationRepository through a Provider only when an instance is requested. get() and
 * provideInstance create a new TranslationInteract on each call, and newTranslationInteract takes
 * a repository directly.
 */
package com.melsatra.pro.manager.interact;

import com.melsatra.pro.repository.api.TranslationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslationInteract_Factory implements Factory<TranslationInteract> {
  private final Provider<TranslationRepository> translationRepositoryProvider;

  public TranslationInteract_Factory(
      Provider<TranslationRepository> translationRepositoryProvider) {
    this.translationRepositoryProvider = translationRepositoryProvider;
  }

  @Override
  public TranslationInteract get() {
    return provideInstance(translationRepositoryProvider);
  }

  public static TranslationInteract provideInstance(
      Provider<TranslationRepository> translationRepositoryProvider) {
    // The Provider is queried on every request, so whether instances share one repository depends
    // on how that Provider is scoped.
    return new TranslationInteract(translationRepositoryProvider.get());
  }

  public static TranslationInteract_Factory create(
      Provider<TranslationRepository> translationRepositoryProvider) {
    return new TranslationInteract_Factory(translationRepositoryProvider);
  }

  public static TranslationInteract newTranslationInteract(
      TranslationRepository translationRepository) {
    return new TranslationInteract(translationRepository);
  }
}
