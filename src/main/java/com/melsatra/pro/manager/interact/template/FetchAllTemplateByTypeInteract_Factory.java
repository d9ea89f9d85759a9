/*
 * Creates FetchAllTemplateByTypeInteract objects for Dagger from a stored TemplateRepository
 * provider. The factory is made by create around a provider, get passes that provider to the
 * static provideInstance, and newFetchAllTemplateByTypeInteract takes a ready repository without
 * any provider.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAllTemplateByTypeInteract_Factory implements
        Factory<FetchAllTemplateByTypeInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public FetchAllTemplateByTypeInteract_Factory(
            Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public FetchAllTemplateByTypeInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static FetchAllTemplateByTypeInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The provider is resolved only now, not in the constructor, so lookup of the repository
        // waits until an object is actually requested, and each request yields a distinct object.
        return new FetchAllTemplateByTypeInteract(templateRepositoryProvider.get());
    }

    public static FetchAllTemplateByTypeInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new FetchAllTemplateByTypeInteract_Factory(templateRepositoryProvider);
    }

    public static FetchAllTemplateByTypeInteract newFetchAllTemplateByTypeInteract(
            TemplateRepository templateRepository) {
        // No provider is involved on this path; the repository passed in is handed straight to the
        // new object.
        return new FetchAllTemplateByTypeInteract(templateRepository);
    }
}
