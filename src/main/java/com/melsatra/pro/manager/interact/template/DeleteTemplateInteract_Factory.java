/*
 * Creates DeleteTemplateInteract objects for Dagger from a TemplateRepository provider kept in the
 * one field. create wraps a provider in a factory, get delegates to the static provideInstance,
 * and newDeleteTemplateInteract skips providers when a repository is already at hand.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTemplateInteract_Factory implements Factory<DeleteTemplateInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public DeleteTemplateInteract_Factory(Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public DeleteTemplateInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static DeleteTemplateInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The provider is only queried here, not in the constructor, so the repository is looked
        // up when an object is built, and each call builds a separate object.
        return new DeleteTemplateInteract(templateRepositoryProvider.get());
    }

    public static DeleteTemplateInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new DeleteTemplateInteract_Factory(templateRepositoryProvider);
    }

    public static DeleteTemplateInteract newDeleteTemplateInteract(
            TemplateRepository templateRepository) {
        // This path never touches a provider, so the caller decides which repository the object
        // uses.
        return new DeleteTemplateInteract(templateRepository);
    }
}
