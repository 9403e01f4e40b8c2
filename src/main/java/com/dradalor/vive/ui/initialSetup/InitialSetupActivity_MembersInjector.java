/*
 * Fills InitialSetupActivity's two AppPreferences fields when the activity calls inject on its
 * component: the one BaseActivity declares and the subclass field with the same name. Each comes
 * from its own provider. create only wraps the constructor.
 */
package com.dradalor.vive.ui.initialSetup;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialSetupActivity_MembersInjector implements MembersInjector<InitialSetupActivity> {
  /**
   * Feeds the field declared on BaseActivity; mAppPreferencesProvider2 feeds the field of the same
   * name that InitialSetupActivity declares itself.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  // Used only for the subclass field; Java field hiding keeps the two assignments from overwriting
  // each other.
  private final Provider<AppPreferences> mAppPreferencesProvider2;

  public InitialSetupActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider2) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mAppPreferencesProvider2 = mAppPreferencesProvider2;
  }

  // Takes the base class provider first and the subclass provider second, matching the
  // constructor.
  public static MembersInjector<InitialSetupActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider2) {
    return new InitialSetupActivity_MembersInjector(mAppPreferencesProvider, mAppPreferencesProvider2);
  }

  @Override
  public void injectMembers(InitialSetupActivity instance) {
    // The base class field is injected first, then the subclass field that hides it.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider2.get());
  }

  // Assigns the subclass field directly, so it must not be private.
  @InjectedFieldSignature("com.dradalor.vive.ui.initialSetup.InitialSetupActivity.mAppPreferences")
  public static void injectMAppPreferences(InitialSetupActivity instance,
      AppPreferences mAppPreferences) {
    // Through the static type InitialSetupActivity this names the subclass field, not the one in
    // BaseActivity.
    instance.mAppPreferences = mAppPreferences;
  }
}
