/*
 * Fills four template interactor fields of a TemplateOpActivity, for updating, deleting, fetching
 * by name and type, and inserting, from providers kept since construction. injectMembers reads
 * each provider once and routes the value through the matching static setter, which assigns the
 * field directly, so those fields must be visible within this package. The setters can be called
 * on their own to place one dependency without building any provider.
 */
package com.melsatra.pro.ui.component.pro1;

import com.melsatra.pro.manager.interact.template.DeleteTemplateInteract;
import com.melsatra.pro.manager.interact.template.FetchTemplateByNameAndTypeInteract;
import com.melsatra.pro.manager.interact.template.InsertTemplateInteract;
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateOpActivity_MembersInjector implements MembersInjector<TemplateOpActivity> {
  private final Provider<UpdateTemplateInteract> updateTemplateInteractProvider;

  private final Provider<DeleteTemplateInteract> deleteTemplateInteractProvider;

  private final Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider;

  private final Provider<InsertTemplateInteract> insertTemplateInteractProvider;

  /**
   * Stores the providers without calling them, so no interactor is requested until injection runs,
   * and a null provider only shows up then.
   */
  public TemplateOpActivity_MembersInjector(
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<DeleteTemplateInteract> deleteTemplateInteractProvider,
      Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider,
      Provider<InsertTemplateInteract> insertTemplateInteractProvider) {
    this.updateTemplateInteractProvider = updateTemplateInteractProvider;
    this.deleteTemplateInteractProvider = deleteTemplateInteractProvider;
    this.fetchTemplateByNameAndTypeInteractProvider = fetchTemplateByNameAndTypeInteractProvider;
    this.insertTemplateInteractProvider = insertTemplateInteractProvider;
  }

  /**
   * Works the same as the constructor and takes the providers in the same order: update, delete,
   * fetch, insert.
   */
  public static MembersInjector<TemplateOpActivity> create(
      Provider<UpdateTemplateInteract> updateTemplateInteractProvider,
      Provider<DeleteTemplateInteract> deleteTemplateInteractProvider,
      Provider<FetchTemplateByNameAndTypeInteract> fetchTemplateByNameAndTypeInteractProvider,
      Provider<InsertTemplateInteract> insertTemplateInteractProvider) {
    return new TemplateOpActivity_MembersInjector(updateTemplateInteractProvider, deleteTemplateInteractProvider, fetchTemplateByNameAndTypeInteractProvider, insertTemplateInteractProvider);
  }

  @Override
  public void injectMembers(TemplateOpActivity instance) {
    // Fields are set in a fixed order: update, delete, fetch, insert. If the third get() throws,
    // for example, update and delete are already set while fetch and insert keep their prior
    // values.
    injectUpdateTemplateInteract(instance, updateTemplateInteractProvider.get());
    injectDeleteTemplateInteract(instance, deleteTemplateInteractProvider.get());
    injectFetchTemplateByNameAndTypeInteract(instance, fetchTemplateByNameAndTypeInteractProvider.get());
    injectInsertTemplateInteract(instance, insertTemplateInteractProvider.get());
  }

  public static void injectUpdateTemplateInteract(TemplateOpActivity instance,
      UpdateTemplateInteract updateTemplateInteract) {
    // Assigns with no null check, so a null interactor is stored as is, while a null instance
    // throws NullPointerException.
    instance.updateTemplateInteract = updateTemplateInteract;
  }

  public static void injectDeleteTemplateInteract(TemplateOpActivity instance,
      DeleteTemplateInteract deleteTemplateInteract) {
    instance.deleteTemplateInteract = deleteTemplateInteract;
  }

  public static void injectFetchTemplateByNameAndTypeInteract(TemplateOpActivity instance,
      FetchTemplateByNameAndTypeInteract fetchTemplateByNameAndTypeInteract) {
    instance.fetchTemplateByNameAndTypeInteract = fetchTemplateByNameAndTypeInteract;
  }

  public static void injectInsertTemplateInteract(TemplateOpActivity instance,
      InsertTemplateInteract insertTemplateInteract) {
    instance.insertTemplateInteract = insertTemplateInteract;
  }
}
