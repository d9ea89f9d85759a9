/*
 * A Dagger factory for TemplateRepositoryImpl that is backed by a TemplateDatabase provider. Every
 * get() fetches the database from the provider and returns a new repository, so any
 * single-instance scoping happens outside this class. create() builds the factory, and
 * newTemplateRepositoryImpl builds the repository from a database passed in directly.
 */
package com.melsatra.pro.repository.impl;

import com.melsatra.template.TemplateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateRepositoryImpl_Factory implements Factory<TemplateRepositoryImpl> {
  private final Provider<TemplateDatabase> templateDatabaseProvider;

  public TemplateRepositoryImpl_Factory(Provider<TemplateDatabase> templateDatabaseProvider) {
    this.templateDatabaseProvider = templateDatabaseProvider;
  }

  @Override
  public TemplateRepositoryImpl get() {
    return provideInstance(templateDatabaseProvider);
  }

  public static TemplateRepositoryImpl provideInstance(Provider<TemplateDatabase> templateDatabaseProvider) {
    return new TemplateRepositoryImpl(templateDatabaseProvider.get());
  }

  public static TemplateRepositoryImpl_Factory create(Provider<TemplateDatabase> templateDatabaseProvider) {
    return new TemplateRepositoryImpl_Factory(templateDatabaseProvider);
  }

  public static TemplateRepositoryImpl newTemplateRepositoryImpl(TemplateDatabase templateDatabase) {
    return new TemplateRepositoryImpl(templateDatabase);
  }
}
