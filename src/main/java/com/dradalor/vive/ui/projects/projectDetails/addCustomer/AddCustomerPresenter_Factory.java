/*
 * Builds AddCustomerPresenter instances for Dagger. It keeps one Provider for each constructor
 * argument; each get call reads all three providers and passes their values to newInstance, so
 * every call creates a new presenter. The static create method wraps providers in a factory, and
 * newInstance builds a presenter directly from values.
 */
package com.dradalor.vive.ui.projects.projectDetails.addCustomer;

import android.app.Activity;

import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCustomerPresenter_Factory<V extends AddCustomerContract.View> implements Factory<AddCustomerPresenter<V>> {
  private final Provider<Activity> activityProvider;

  private final Provider<IContactsInteractor> contactsInteractorProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public AddCustomerPresenter_Factory(Provider<Activity> activityProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.activityProvider = activityProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public AddCustomerPresenter<V> get() {
    return newInstance(activityProvider.get(), contactsInteractorProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends AddCustomerContract.View> AddCustomerPresenter_Factory<V> create(
      Provider<Activity> activityProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new AddCustomerPresenter_Factory<V>(activityProvider, contactsInteractorProvider, projectInteractorProvider);
  }

  public static <V extends AddCustomerContract.View> AddCustomerPresenter<V> newInstance(
      Activity activity, IContactsInteractor contactsInteractor, IProjectInteractor projectInteractor) {
    return new AddCustomerPresenter<V>(activity, contactsInteractor, projectInteractor);
  }
}
