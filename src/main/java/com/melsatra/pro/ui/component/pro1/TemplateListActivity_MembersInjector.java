/*
 * Fills two interactor fields of a TemplateListActivity, one for fetching templates by type and
 * one for deleting templates, from providers kept since construction. injectMembers takes one
 * value from each provider and passes it to the matching static setter, which writes the field
 * directly. Those setters can also be called alone to set a single field without any provider.
 */
package com.melsatra.pro.ui.component.pro1;

import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract;
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListActivity_MembersInjector implements MembersInjector<TemplateListActivity> {
  /**
   * The constructor does no null check, so a null provider fails only when injectMembers calls
   * get() on it.
   */
  private final Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider;

  private final Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider;

  public TemplateListActivity_MembersInjector(
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider) {
    this.fetchAllTemplateByTypeInteractProvider = fetchAllTemplateByTypeInteractProvider;
    this.deleteTemplatesInteractProvider = deleteTemplatesInteractProvider;
  }

  public static MembersInjector<TemplateListActivity> create(
      Provider<FetchAllTemplateByTypeInteract> fetchAllTemplateByTypeInteractProvider,
      Provider<DeleteTemplatesInteract> deleteTemplatesInteractProvider) {
    return new TemplateListActivity_MembersInjector(fetchAllTemplateByTypeInteractProvider, deleteTemplatesInteractProvider);
  }

  @Override
  public void injectMembers(TemplateListActivity instance) {
    // The fetch interactor is assigned before the delete one; if the first get() throws, the
    // delete field is left untouched.
    injectFetchAllTemplateByTypeInteract(instance, fetchAllTemplateByTypeInteractProvider.get());
    injectDeleteTemplatesInteract(instance, deleteTemplatesInteractProvider.get());
  }

  public static void injectFetchAllTemplateByTypeInteract(TemplateListActivity instance,
      FetchAllTemplateByTypeInteract fetchAllTemplateByTypeInteract) {
    instance.fetchAllTemplateByTypeInteract = fetchAllTemplateByTypeInteract;
  }

  public static void injectDeleteTemplatesInteract(TemplateListActivity instance,
      DeleteTemplatesInteract deleteTemplatesInteract) {
    instance.deleteTemplatesInteract = deleteTemplatesInteract;
  }
}
