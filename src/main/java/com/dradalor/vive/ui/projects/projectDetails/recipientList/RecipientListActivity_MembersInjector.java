/*
 * Fills the injected fields of a RecipientListActivity: the base class's app preferences and this
 * activity's presenter. Each value is taken from its Provider at injection time. The constructor
 * and create only store the providers, and injectMembers applies them base field first.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecipientListActivity_MembersInjector implements MembersInjector<RecipientListActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<RecipientListContract.Presenter<RecipientListContract.View>> mPresenterProvider;

  public RecipientListActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RecipientListContract.Presenter<RecipientListContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipientListActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RecipientListContract.Presenter<RecipientListContract.View>> mPresenterProvider) {
    return new RecipientListActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipientListActivity instance) {
    // The inherited preferences field is set first, then the presenter.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity.mPresenter")
  public static void injectMPresenter(RecipientListActivity instance,
      RecipientListContract.Presenter<RecipientListContract.View> mPresenter) {
    // Writes the package-private field directly from the same package.
    instance.mPresenter = mPresenter;
  }
}
