/*
 * Creates FetchAllTemplateInteract objects for Dagger from a TemplateRepository provider held in
 * the one field. create wraps a provider in a factory, get delegates to the static
 * provideInstance, and newFetchAllTemplateInteract takes a repository directly for callers that
 * already have one.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAllTemplateInteract_Factory implements Factory<FetchAllTemplateInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public FetchAllTemplateInteract_Factory(
            Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public FetchAllTemplateInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static FetchAllTemplateInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // Resolving the provider here rather than at construction defers the repository lookup
        // until an object is built, and each call produces a separate object.
        return new FetchAllTemplateInteract(templateRepositoryProvider.get());
    }

    public static FetchAllTemplateInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new FetchAllTemplateInteract_Factory(templateRepositoryProvider);
    }

    public static FetchAllTemplateInteract newFetchAllTemplateInteract(
            TemplateRepository templateRepository) {
        // This path skips providers, so the object uses exactly the repository the caller passes
        // in.
        return new FetchAllTemplateInteract(templateRepository);
    }
}
