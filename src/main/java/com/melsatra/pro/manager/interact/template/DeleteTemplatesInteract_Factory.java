/*
 * Creates DeleteTemplatesInteract objects for Dagger from a stored TemplateRepository provider.
 * create wraps a provider in a factory, get routes through the static provideInstance, and
 * newDeleteTemplatesInteract accepts a ready repository instead of a provider.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTemplatesInteract_Factory implements Factory<DeleteTemplatesInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public DeleteTemplatesInteract_Factory(
            Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public DeleteTemplatesInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static DeleteTemplatesInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The repository is fetched from the provider at build time, not at factory construction,
        // and each call constructs a new object around whatever the provider returns then.
        return new DeleteTemplatesInteract(templateRepositoryProvider.get());
    }

    public static DeleteTemplatesInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new DeleteTemplatesInteract_Factory(templateRepositoryProvider);
    }

    public static DeleteTemplatesInteract newDeleteTemplatesInteract(
            TemplateRepository templateRepository) {
        // Bypasses the provider entirely, so the caller supplies the exact repository the new
        // object will use.
        return new DeleteTemplatesInteract(templateRepository);
    }
}
