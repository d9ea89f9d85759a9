/*
 * Creates InsertTemplateInteract objects for Dagger from a TemplateRepository provider kept in the
 * one field. create wraps a provider in a factory, get delegates to the static provideInstance,
 * and newInsertTemplateInteract takes a ready repository without going through a provider.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertTemplateInteract_Factory implements Factory<InsertTemplateInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public InsertTemplateInteract_Factory(Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public InsertTemplateInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static InsertTemplateInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The provider is resolved here rather than in the constructor, so the repository lookup
        // waits until an object is needed, and each call builds a separate object.
        return new InsertTemplateInteract(templateRepositoryProvider.get());
    }

    public static InsertTemplateInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new InsertTemplateInteract_Factory(templateRepositoryProvider);
    }

    public static InsertTemplateInteract newInsertTemplateInteract(
            TemplateRepository templateRepository) {
        // Bypasses the provider, so the caller chooses the exact repository the new object works
        // with.
        return new InsertTemplateInteract(templateRepository);
    }
}
