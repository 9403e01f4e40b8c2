/*
 * Fills NewProjectActivity's injected fields. The AppPreferences field inherited from BaseActivity
 * is set first through BaseActivity's injector, then mPresenter is written directly, which needs
 * the field's package-level access.
 */
package com.dradalor.vive.ui.projects.createNewProject;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewProjectActivity_MembersInjector implements MembersInjector<NewProjectActivity> {
  /**
   * Each provider is asked once per injectMembers call.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<NewProjectContract.Presenter<NewProjectContract.View>> mPresenterProvider;

  public NewProjectActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NewProjectContract.Presenter<NewProjectContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewProjectActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NewProjectContract.Presenter<NewProjectContract.View>> mPresenterProvider) {
    return new NewProjectActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewProjectActivity instance) {
    // The base class field is set before the subclass field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The static helper lets other code set
   * the field from a ready value without a provider.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity.mPresenter")
  public static void injectMPresenter(NewProjectActivity instance,
      NewProjectContract.Presenter<NewProjectContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
