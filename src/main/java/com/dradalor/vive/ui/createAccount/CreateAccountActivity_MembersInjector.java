/*
 * Fills CreateAccountActivity's injected fields from two providers when the activity calls inject
 * on its component: the AppPreferences field declared on BaseActivity, and the activity's own
 * presenter. create only wraps the constructor.
 */
package com.dradalor.vive.ui.createAccount;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  // Feeds the AppPreferences field that BaseActivity declares.
  private final Provider<AppPreferences> mAppPreferencesProvider;

  // Feeds CreateAccountActivity.mPresenter; get() is called once per injectMembers call.
  private final Provider<CreateAccountContract.Presenter<CreateAccountContract.View>> mPresenterProvider;

  public CreateAccountActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CreateAccountContract.Presenter<CreateAccountContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CreateAccountContract.Presenter<CreateAccountContract.View>> mPresenterProvider) {
    return new CreateAccountActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // The base class field is injected first, then this class's own field, in the order of the
    // class hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Assigns the field directly, so mPresenter must not be private.
  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.CreateAccountActivity.mPresenter")
  public static void injectMPresenter(CreateAccountActivity instance,
      CreateAccountContract.Presenter<CreateAccountContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
