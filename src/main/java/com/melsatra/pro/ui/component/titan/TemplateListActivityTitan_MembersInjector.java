/*
 * Fills two interactor fields of a TemplateListActivityTitan, one for fetching templates by type
 * and one for deleting templates, from providers captured at construction. injectMembers pulls one
 * value from each provider and passes it to a matching static setter that writes the field
 * directly. The static setters take the instance and value as arguments, so they can be used
 * without an injector object.
 */
package com.melsatra.pro.ui.component.titan;

import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListActivityTitan_MembersInjector implements MembersInjector<TemplateListActivityTitan> {
  private final Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider;

  private final Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider;

  public TemplateListActivityTitan_MembersInjector(
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider) {
    this.fetchAllTemplateByTypeInteractProvider = fetchAllTemplateByTypeInteractProvider;
    this.deleteTemplatesInteractProvider = deleteTemplatesInteractProvider;
  }

  /**
   * Static factory that only forwards to the constructor and performs no injection itself.
   */
  public static MembersInjector<TemplateListActivityTitan> create(
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider) {
    return new TemplateListActivityTitan_MembersInjector(fetchAllTemplateByTypeInteractProvider, deleteTemplatesInteractProvider);
  }

  @Override
  public void injectMembers(TemplateListActivityTitan instance) {
    // The fetch interactor is set first, so if the delete provider's get throws, the fetch field
    // is already assigned while the delete field keeps its old value.
    injectFetchAllTemplateByTypeInteract(instance, fetchAllTemplateByTypeInteractProvider.get());
    injectDeleteTemplatesInteract(instance, deleteTemplatesInteractProvider.get());
  }

  public static void injectFetchAllTemplateByTypeInteract(
      TemplateListActivityTitan instance, FetchAllTemplateByTypeInteract fetchAllTemplateByTypeInteract) {
    // A plain assignment with no null check, so a null argument sets the field to null.
    instance.fetchAllTemplateByTypeInteract = fetchAllTemplateByTypeInteract;
  }

  public static void injectDeleteTemplatesInteract(
      TemplateListActivityTitan instance, DeleteTemplatesInteract deleteTemplatesInteract) {
    instance.deleteTemplatesInteract = deleteTemplatesInteract;
  }
}
