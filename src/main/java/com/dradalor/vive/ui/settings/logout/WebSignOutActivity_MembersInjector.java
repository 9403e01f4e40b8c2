/*
 * A dependency-injection helper that takes one value from each provider per injectMembers call. It
 * writes those values into the activity's package-private fields: BaseActivity's AppPreferences
 * and the sign-out presenter.
 */
package com.dradalor.vive.ui.settings.logout;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a WebSignOutActivity, with BaseActivity's field set first.
 */
public final class WebSignOutActivity_MembersInjector implements MembersInjector<WebSignOutActivity> {
  /**
   * Stored as given and called only inside injectMembers.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> signOutPresenterProvider;

  /**
   * Calls neither provider, so creating the injector builds nothing.
   */
  public WebSignOutActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> signOutPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.signOutPresenterProvider = signOutPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<WebSignOutActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> signOutPresenterProvider) {
    return new WebSignOutActivity_MembersInjector(mAppPreferencesProvider, signOutPresenterProvider);
  }

  @Override
  public void injectMembers(WebSignOutActivity instance) {
    // BaseActivity's field goes first, following the class hierarchy from superclass to subclass.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectSignOutPresenter(instance, signOutPresenterProvider.get());
  }

  /**
   * Static so the presenter field can be set without going through injectMembers.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.logout.WebSignOutActivity.signOutPresenter")
  public static void injectSignOutPresenter(WebSignOutActivity instance,
      WebSignOutContract.Presenter<WebSignOutContract.View> signOutPresenter) {
    instance.signOutPresenter = signOutPresenter;
  }
}
