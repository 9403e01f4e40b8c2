/*
 * Fills an AddHubViaAddressActivity's injected fields: the app preferences declared on
 * BaseActivity and the presenter declared on the activity. Each value is pulled from its Provider
 * at injection time, and create is a static shortcut to the constructor.
 */
package com.dradalor.vive.ui.projects.addHub.addHubViaAddress;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddHubViaAddressActivity_MembersInjector implements MembersInjector<AddHubViaAddressActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>> mPresenterProvider;

  public AddHubViaAddressActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddHubViaAddressActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>> mPresenterProvider) {
    return new AddHubViaAddressActivity_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * Sets the base-class preferences first, then the presenter; each call asks the providers again,
   * so whether instances are shared depends on the providers.
   */
  @Override
  public void injectMembers(AddHubViaAddressActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why that field cannot be private; the
   * annotation names the field being filled.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity.mPresenter")
  public static void injectMPresenter(AddHubViaAddressActivity instance,
      AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
