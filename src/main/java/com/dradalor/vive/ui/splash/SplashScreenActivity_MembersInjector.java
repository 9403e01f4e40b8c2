/*
 * Fills a splash activity's injectable fields after the activity has been created. The constructor
 * or create stores two providers, and injectMembers takes one value from each and writes it into
 * the instance. The preferences go in through the base activity's injector and the presenter
 * through injectMPresenter here. Nothing is cached, so every injectMembers call asks both
 * providers again.
 */
package com.dradalor.vive.ui.splash;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  // Supplies the value for the preferences field that the base activity declares;
  // BaseActivity_MembersInjector, not this class, writes it.
  private final Provider<AppPreferences> mAppPreferencesProvider;

  // Typed with the View parameter so that it matches the declared type of the activity's
  // mPresenter field exactly.
  private final Provider<SplashScreenContract.Presenter<SplashScreenContract.View>> mPresenterProvider;

  public SplashScreenActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SplashScreenContract.Presenter<SplashScreenContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface, so callers need
  // not name this class.
  public static MembersInjector<SplashScreenActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SplashScreenContract.Presenter<SplashScreenContract.View>> mPresenterProvider) {
    return new SplashScreenActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The base class field is injected first, then this class's own field, in the order of the
    // class hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // The presenter is whatever the provider returns at this moment, so it is a fresh object only
    // if the provider builds a new one per get.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Assigns the field directly, so mPresenter must not be private.
  @InjectedFieldSignature("com.dradalor.vive.ui.splash.SplashScreenActivity.mPresenter")
  public static void injectMPresenter(SplashScreenActivity instance,
      SplashScreenContract.Presenter<SplashScreenContract.View> mPresenter) {
    // Overwrites any presenter already in the field, and a null is stored as given.
    instance.mPresenter = mPresenter;
  }
}
