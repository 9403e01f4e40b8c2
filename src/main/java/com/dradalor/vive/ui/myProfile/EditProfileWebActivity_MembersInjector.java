/*
 * Fills the two injected fields of EditProfileWebActivity from Dagger providers. create keeps the
 * providers, and injectMembers first sets the AppPreferences field inherited from BaseActivity
 * through BaseActivity_MembersInjector. It then sets the activity's own presenter through the
 * static setter, which writes the package-visible field directly.
 */
package com.dradalor.vive.ui.myProfile;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditProfileWebActivity_MembersInjector implements MembersInjector<EditProfileWebActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>> editProfileWebPresenterProvider;

  public EditProfileWebActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>> editProfileWebPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.editProfileWebPresenterProvider = editProfileWebPresenterProvider;
  }

  public static MembersInjector<EditProfileWebActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>> editProfileWebPresenterProvider) {
    return new EditProfileWebActivity_MembersInjector(mAppPreferencesProvider, editProfileWebPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileWebActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectEditProfileWebPresenter(instance, editProfileWebPresenterProvider.get());
  }

  /**
   * The signature string is the fully qualified name of the field assigned below; that field must
   * not be private.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.myProfile.EditProfileWebActivity.editProfileWebPresenter")
  public static void injectEditProfileWebPresenter(EditProfileWebActivity instance,
      EditProfileWebContract.Presenter<EditProfileWebContract.View> editProfileWebPresenter) {
    instance.editProfileWebPresenter = editProfileWebPresenter;
  }
}
