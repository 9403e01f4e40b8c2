/*
 * Fills the injected fields of a ChromeCustomTabLoginActivity from five Dagger providers. create
 * or the constructor stores the providers, and injectMembers then pulls one value from each and
 * hands it to a static setter. The field inherited from BaseActivity is set first, followed by the
 * activity's own login presenter, app and auth preferences, and location interactor. The static
 * setters write package-visible fields directly, so those fields must stay non-private and keep
 * the names recorded in each InjectedFieldSignature.
 */
package com.dradalor.vive.ui.myDradalor.AkamaiLogin;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChromeCustomTabLoginActivity_MembersInjector implements MembersInjector<ChromeCustomTabLoginActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>> loginPresenterProvider;

  /**
   * A second AppPreferences provider, separate from mAppPreferencesProvider: that one fills the
   * field inherited from BaseActivity, and this one fills the activity's own appPreferences field.
   * Whether both yield the same object depends on how each is bound.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  public ChromeCustomTabLoginActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>> loginPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<ILocationInteractor> locationInteractorProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  public static MembersInjector<ChromeCustomTabLoginActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>> loginPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<ILocationInteractor> locationInteractorProvider) {
    return new ChromeCustomTabLoginActivity_MembersInjector(mAppPreferencesProvider, loginPresenterProvider, appPreferencesProvider, authPreferencesProvider, locationInteractorProvider);
  }

  @Override
  public void injectMembers(ChromeCustomTabLoginActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAuthPreferences(instance, authPreferencesProvider.get());
    injectLocationInteractor(instance, locationInteractorProvider.get());
  }

  /**
   * The signature string is the fully qualified name of the field this static setter assigns
   * below.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity.loginPresenter")
  public static void injectLoginPresenter(ChromeCustomTabLoginActivity instance,
      ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View> loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity.appPreferences")
  public static void injectAppPreferences(ChromeCustomTabLoginActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity.authPreferences")
  public static void injectAuthPreferences(ChromeCustomTabLoginActivity instance,
      AuthPreferences authPreferences) {
    instance.authPreferences = authPreferences;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity.locationInteractor")
  public static void injectLocationInteractor(ChromeCustomTabLoginActivity instance,
      ILocationInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }
}
