/*
 * Fills the activity's injected fields: first the inherited app preferences, through the base
 * activity's injector, and then the presenter. Each injectMembers call asks both providers for a
 * fresh get, so whether the instances are shared depends on how those providers are scoped.
 */
package com.dradalor.vive.ui.projects.projectDetails.editOrganizationName;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditOrganizationNameActivity_MembersInjector implements MembersInjector<EditOrganizationNameActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> mPresenterProvider;

  public EditOrganizationNameActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditOrganizationNameActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> mPresenterProvider) {
    return new EditOrganizationNameActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditOrganizationNameActivity instance) {
    // The superclass field is injected before this class's own field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and visible from this package;
   * the annotation names the exact field being targeted.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity.mPresenter")
  public static void injectMPresenter(EditOrganizationNameActivity instance,
      EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
