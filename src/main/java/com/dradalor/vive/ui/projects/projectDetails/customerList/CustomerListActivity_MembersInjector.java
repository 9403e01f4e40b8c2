/*
 * Fills the two injected fields of CustomerListActivity: the AppPreferences field inherited from
 * BaseActivity, through the base class's injector, and the activity's own presenter field. Each
 * injection asks both providers again, so whether instances are shared depends on how the
 * providers are bound.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract.Presenter;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract.View;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomerListActivity_MembersInjector implements MembersInjector<CustomerListActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<Presenter<View>> mPresenterProvider;

  public CustomerListActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<Presenter<View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerListActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<Presenter<View>> mPresenterProvider) {
    return new CustomerListActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * The inherited field is filled before the subclass field, following the class hierarchy.
   */
  @Override
  public void injectMembers(CustomerListActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mPresenter is package-private and this
   * class shares the package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity.mPresenter")
  public static void injectMPresenter(CustomerListActivity instance, Presenter<View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
