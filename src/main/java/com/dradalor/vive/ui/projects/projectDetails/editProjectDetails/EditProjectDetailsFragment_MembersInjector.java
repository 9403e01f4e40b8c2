/*
 * Fills the two injected fields of an EditProjectDetailsFragment from providers supplied at
 * construction: the app preferences field declared by the base fragment, and the fragment's own
 * presenter. Each injectMembers call asks both providers for a value, so whether the fragment gets
 * a shared or a fresh object depends on how those providers are bound.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditProjectDetailsFragment_MembersInjector implements MembersInjector<EditProjectDetailsFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> mPresenterProvider;

  public EditProjectDetailsFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditProjectDetailsFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> mPresenterProvider) {
    return new EditProjectDetailsFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditProjectDetailsFragment instance) {
    // The base-class field is set first, through the base fragment's own injector, and then the
    // presenter; each provider's get() runs once per injectMembers call.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, with no null check; the annotation names the target
   * field by its fully qualified path.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment.mPresenter")
  public static void injectMPresenter(EditProjectDetailsFragment instance,
      EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
