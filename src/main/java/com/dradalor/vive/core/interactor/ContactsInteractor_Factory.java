/*
 * Creates ContactsInteractor instances for dependency injection. get() builds one from the context
 * and contact database providers, then sets the inherited mProjectDBProvider, so that field is
 * still null inside the constructor. Every get() returns a new instance.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsInteractor_Factory implements Factory<ContactsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IContactDBProvider> contactDBProvider;

  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ContactsInteractor_Factory(Provider<Context> contextProvider,
      Provider<IContactDBProvider> contactDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.contactDBProvider = contactDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public ContactsInteractor get() {
    // Constructor arguments come first; the base-class field is injected on the next line.
    ContactsInteractor instance = newInstance(contextProvider.get(), contactDBProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static ContactsInteractor_Factory create(Provider<Context> contextProvider,
      Provider<IContactDBProvider> contactDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ContactsInteractor_Factory(contextProvider, contactDBProvider, mProjectDBProvider);
  }

  /**
   * Builds an instance without field injection, leaving mProjectDBProvider unset.
   */
  public static ContactsInteractor newInstance(Context context,
      IContactDBProvider contactDBProvider) {
    return new ContactsInteractor(context, contactDBProvider);
  }
}
