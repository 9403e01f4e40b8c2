/*
 * Injects an AddCustomerActivity using Dagger. injectMembers first sets the app preferences
 * through the base activity's injector and then sets the presenter. It calls each Provider's get
 * once per injection.
 */
package com.dradalor.vive.ui.projects.projectDetails.addCustomer;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddCustomerActivity_MembersInjector implements MembersInjector<AddCustomerActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Supplies the presenter that injectMPresenter stores in the activity.
   */
  private final Provider<AddCustomerContract.Presenter<AddCustomerContract.View>> mPresenterProvider;

  public AddCustomerActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddCustomerContract.Presenter<AddCustomerContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCustomerActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddCustomerContract.Presenter<AddCustomerContract.View>> mPresenterProvider) {
    return new AddCustomerActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCustomerActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity.mPresenter")
  public static void injectMPresenter(AddCustomerActivity instance,
      AddCustomerContract.Presenter<AddCustomerContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
