/*
 * Fills the activity's injected fields. injectMembers takes one value from each provider and
 * assigns the base class's app preferences first, then the presenter. The static injectMPresenter
 * writes the field directly, so that field has to stay non-private and in this package.
 */
package com.dradalor.vive.ui.projects.addHub;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddHubActivity_MembersInjector
    implements MembersInjector<AddHubActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<AddHubContract.Presenter<AddHubContract.View>> mPresenterProvider;

  public AddHubActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddHubContract.Presenter<AddHubContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddHubActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<AddHubContract.Presenter<AddHubContract.View>> mPresenterProvider) {
    return new AddHubActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddHubActivity instance) {
    // The base-class field is set first, through the base injector, so superclass state exists
    // before the subclass field is assigned.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records the full name of the field this method assigns.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.addHub.AddHubActivity.mPresenter")
  public static void injectMPresenter(
      AddHubActivity instance, AddHubContract.Presenter<AddHubContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
