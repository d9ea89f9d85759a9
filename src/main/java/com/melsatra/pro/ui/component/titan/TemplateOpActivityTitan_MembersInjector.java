/*
 * Fills four interactor fields of a TemplateOpActivityTitan, for update, delete, fetch by name and
 * type, and insert, from providers stored when the injector is built. injectMembers requests one
 * value from each provider in that order and passes each to a static setter that assigns the field
 * directly. Because the setters take the instance and value explicitly, they work without an
 * injector object, and each assigns without checking for null.
 */
package com.melsatra.pro.ui.component.titan;

import com.melsatra.pro.manager.interact.template.DeleteTemplateInteract;
import com.melsatra.pro.manager.interact.template.FetchTemplateByNameAndTypeInteract;
import com.melsatra.pro.manager.interact.template.InsertTemplateInteract;
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateOpActivityTitan_MembersInjector implements MembersInjector<TemplateOpActivityTitan> {
  private final Provider<UpdateTemplateInteract> updateTemplateInteractProvider;

  private final Provider<DeleteTemplateInteract> deleteTemplateInteractProvider;

  private final Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider;

  private final Provider<InsertTemplateInteract> insertTemplateInteractProvider;

  /**
   * The four providers have distinct generic types, so passing them in the wrong order fails to
   * compile rather than assigning a field from the wrong provider.
   */
  public TemplateOpActivityTitan_MembersInjector(
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<DeleteTemplateInteract> deleteTemplateInteractProvider,
      Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider,
      Provider<InsertTemplateInteract> insertTemplateInteractProvider) {
    this.updateTemplateInteractProvider = updateTemplateInteractProvider;
    this.deleteTemplateInteractProvider = deleteTemplateInteractProvider;
    this.fetchTemplateByNameAndTypeInteractProvider = fetchTemplateByNameAndTypeInteractProvider;
    this.insertTemplateInteractProvider = insertTemplateInteractProvider;
  }

  public static MembersInjector<TemplateOpActivityTitan> create(
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<DeleteTemplateInteract> deleteTemplateInteractProvider,
      Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider,
      Provider<InsertTemplateInteract> insertTemplateInteractProvider) {
    return new TemplateOpActivityTitan_MembersInjector(updateTemplateInteractProvider, deleteTemplateInteractProvider, fetchTemplateByNameAndTypeInteractProvider, insertTemplateInteractProvider);
  }

  @Override
  public void injectMembers(TemplateOpActivityTitan instance) {
    // Each provider is asked afresh on every injectMembers call; if a later get throws, the fields
    // set by earlier lines stay assigned. For example, a failure at insert still leaves update,
    // delete and fetch set.
    injectUpdateTemplateInteract(instance, updateTemplateInteractProvider.get());
    injectDeleteTemplateInteract(instance, deleteTemplateInteractProvider.get());
    injectFetchTemplateByNameAndTypeInteract(instance, fetchTemplateByNameAndTypeInteractProvider.get());
    injectInsertTemplateInteract(instance, insertTemplateInteractProvider.get());
  }

  public static void injectUpdateTemplateInteract(
      TemplateOpActivityTitan instance, UpdateTemplateInteract updateTemplateInteract) {
    // Writing the field directly requires it to be visible from this package, so it cannot be
    // private.
    instance.updateTemplateInteract = updateTemplateInteract;
  }

  public static void injectDeleteTemplateInteract(
      TemplateOpActivityTitan instance, DeleteTemplateInteract deleteTemplateInteract) {
    instance.deleteTemplateInteract = deleteTemplateInteract;
  }

  public static void injectFetchTemplateByNameAndTypeInteract(
      TemplateOpActivityTitan instance, FetchTemplateByNameAndTypeInteract fetchTemplateByNameAndTypeInteract) {
    instance.fetchTemplateByNameAndTypeInteract = fetchTemplateByNameAndTypeInteract;
  }

  public static void injectInsertTemplateInteract(
      TemplateOpActivityTitan instance, InsertTemplateInteract insertTemplateInteract) {
    instance.insertTemplateInteract = insertTemplateInteract;
  }
}
