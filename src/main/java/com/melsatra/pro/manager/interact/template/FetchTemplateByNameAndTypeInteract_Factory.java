/*
 * Creates FetchTemplateByNameAndTypeInteract objects for Dagger from a stored TemplateRepository
 * provider. create wraps a provider in a new factory, get hands the provider to the static
 * provideInstance, and newFetchTemplateByNameAndTypeInteract builds an object directly from a
 * repository the caller already holds.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchTemplateByNameAndTypeInteract_Factory implements
        Factory<FetchTemplateByNameAndTypeInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public FetchTemplateByNameAndTypeInteract_Factory(
            Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public FetchTemplateByNameAndTypeInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static FetchTemplateByNameAndTypeInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The provider is asked for a repository only at this point, not when the factory is
        // constructed, so each call constructs a new object around whatever repository the
        // provider returns then.
        return new FetchTemplateByNameAndTypeInteract(templateRepositoryProvider.get());
    }

    public static FetchTemplateByNameAndTypeInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new FetchTemplateByNameAndTypeInteract_Factory(templateRepositoryProvider);
    }

    public static FetchTemplateByNameAndTypeInteract newFetchTemplateByNameAndTypeInteract(
            TemplateRepository templateRepository) {
        // No provider lookup happens here; the given repository goes straight into the new object.
        return new FetchTemplateByNameAndTypeInteract(templateRepository);
    }
}
