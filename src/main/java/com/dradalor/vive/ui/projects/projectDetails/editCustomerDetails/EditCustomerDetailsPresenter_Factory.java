/*
 * Builds EditCustomerDetailsPresenter instances for Dagger. The constructor and create only store
 * the two interactor providers, and nothing is resolved until get is called. get then pulls one
 * contacts interactor and one project interactor and passes them to the presenter's constructor
 * through newInstance.
 */
package com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails;

import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditCustomerDetailsPresenter_Factory<V extends EditCustomerDetailsContract.View> implements Factory<EditCustomerDetailsPresenter<V>> {
  private final Provider<IContactsInteractor> contactsInteractorProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public EditCustomerDetailsPresenter_Factory(
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public EditCustomerDetailsPresenter<V> get() {
    // Each call builds a new presenter. Whether its interactors are shared with other presenters
    // depends on the scope of the providers.
    return newInstance(contactsInteractorProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends EditCustomerDetailsContract.View> EditCustomerDetailsPresenter_Factory<V> create(
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new EditCustomerDetailsPresenter_Factory<V>(contactsInteractorProvider, projectInteractorProvider);
  }

  // Builds a presenter from interactors that already exist, without going through any provider. V
  // only narrows the view type the presenter accepts.
  public static <V extends EditCustomerDetailsContract.View> EditCustomerDetailsPresenter<V> newInstance(
      IContactsInteractor contactsInteractor, IProjectInteractor projectInteractor) {
    return new EditCustomerDetailsPresenter<V>(contactsInteractor, projectInteractor);
  }
}
