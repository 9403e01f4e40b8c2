/*
 * Sets the two injected members of an EditProjectNameActivity from providers given at
 * construction: the base activity's app-preferences field and the activity's presenter field. Each
 * injectMembers call asks both providers for values, so the lifetime of the objects received
 * depends on the bindings behind those providers.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectName;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditProjectNameActivity_MembersInjector implements MembersInjector<EditProjectNameActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> mPresenterProvider;

  public EditProjectNameActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProjectNameActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> mPresenterProvider) {
    return new EditProjectNameActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditProjectNameActivity instance) {
    // The base class's field is filled through its own injector before the subclass's presenter is
    // set.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, with no null check; the annotation names the target field by its
   * full path.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity.mPresenter")
  public static void injectMPresenter(EditProjectNameActivity instance,
      EditProjectNameContract.Presenter<EditProjectNameContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
