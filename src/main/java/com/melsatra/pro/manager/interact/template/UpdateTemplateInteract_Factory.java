/*
 * Creates UpdateTemplateInteract objects for Dagger from a stored TemplateRepository provider.
 * create wraps a provider in a factory, get routes through the static provideInstance, and
 * newUpdateTemplateInteract accepts a repository directly for callers that already hold one.
 */
package com.melsatra.pro.manager.interact.template;

import com.melsatra.pro.repository.db.TemplateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTemplateInteract_Factory implements Factory<UpdateTemplateInteract> {
    private final Provider<TemplateRepository> templateRepositoryProvider;

    public UpdateTemplateInteract_Factory(Provider<TemplateRepository> templateRepositoryProvider) {
        this.templateRepositoryProvider = templateRepositoryProvider;
    }

    @Override
    public UpdateTemplateInteract get() {
        return provideInstance(templateRepositoryProvider);
    }

    public static UpdateTemplateInteract provideInstance(
            Provider<TemplateRepository> templateRepositoryProvider) {
        // The provider is queried only at build time, not at factory construction, and each call
        // constructs a new object around whatever repository the provider returns then.
        return new UpdateTemplateInteract(templateRepositoryProvider.get());
    }

    public static UpdateTemplateInteract_Factory create(
            Provider<TemplateRepository> templateRepositoryProvider) {
        return new UpdateTemplateInteract_Factory(templateRepositoryProvider);
    }

    public static UpdateTemplateInteract newUpdateTemplateInteract(
            TemplateRepository templateRepository) {
        // This path uses no provider; the repository passed in is handed unchanged to the new
        // object.
        return new UpdateTemplateInteract(templateRepository);
    }
}
