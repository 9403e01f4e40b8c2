/*
 * Builds ContactSyncInteractor instances for dependency injection. Each get() pulls a context and
 * both contact providers from their Providers and calls the constructor. It then sets the project
 * DB provider that BaseInteractor declares, and the instance is not complete until both steps have
 * run.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency: three for the constructor and one for the field injected
 * afterwards.
 */
public final class ContactSyncInteractor_Factory implements Factory<ContactSyncInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IContactNetworkProvider> contactNetworkProvider;

  private final Provider<IContactDBProvider> contactDBProvider;

  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ContactSyncInteractor_Factory(Provider<Context> contextProvider,
      Provider<IContactNetworkProvider> contactNetworkProvider,
      Provider<IContactDBProvider> contactDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.contactNetworkProvider = contactNetworkProvider;
    this.contactDBProvider = contactDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  /**
   * Every call builds a new ContactSyncInteractor and asks each Provider again; the Providers
   * decide whether dependencies are shared.
   */
  @Override
  public ContactSyncInteractor get() {
    ContactSyncInteractor instance = newInstance(contextProvider.get(), contactNetworkProvider.get(), contactDBProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static ContactSyncInteractor_Factory create(Provider<Context> contextProvider,
      Provider<IContactNetworkProvider> contactNetworkProvider,
      Provider<IContactDBProvider> contactDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ContactSyncInteractor_Factory(contextProvider, contactNetworkProvider, contactDBProvider, mProjectDBProvider);
  }

  /**
   * Runs only the constructor, so an instance made here lacks the project DB provider until it is
   * injected separately, as ContactSyncInteractor_MembersInjector does.
   */
  public static ContactSyncInteractor newInstance(Context context,
      IContactNetworkProvider contactNetworkProvider, IContactDBProvider contactDBProvider) {
    return new ContactSyncInteractor(context, contactNetworkProvider, contactDBProvider);
  }
}
