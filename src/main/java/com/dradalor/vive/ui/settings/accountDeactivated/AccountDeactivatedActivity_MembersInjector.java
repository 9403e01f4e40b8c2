/*
 * Sets the two injected fields of an AccountDeactivatedActivity: the AppPreferences declared on
 * BaseActivity, and the screen's presenter. Both fields stay unset until injectMembers runs.
 */
package com.dradalor.vive.ui.settings.accountDeactivated;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base activity's preferences first, then the presenter, taking one fresh value from
 * each provider per call.
 */
public final class AccountDeactivatedActivity_MembersInjector implements MembersInjector<AccountDeactivatedActivity> {
  /**
   * Kept for the life of the injector and read again on every injectMembers call, so whether the
   * preferences are shared is up to the provider.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>> mPresenterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers.
   */
  public AccountDeactivatedActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<AccountDeactivatedActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>> mPresenterProvider) {
    return new AccountDeactivatedActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountDeactivatedActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must not be private and must keep the exact name
   * that the annotation records.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity.mPresenter")
  public static void injectMPresenter(AccountDeactivatedActivity instance,
      AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
