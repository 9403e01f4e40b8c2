/*
 * Fills the injected fields of a RecipientDetailsActivity: the base class's app preferences and
 * this activity's presenter. Each value is taken from its Provider at injection time. The
 * constructor and create only store the two providers. injectMembers then calls the static
 * setters, base field first.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecipientDetailsActivity_MembersInjector implements MembersInjector<RecipientDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> mPresenterProvider;

  public RecipientDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipientDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> mPresenterProvider) {
    return new RecipientDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipientDetailsActivity instance) {
    // The inherited preferences field is set first, then the presenter.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity.mPresenter")
  public static void injectMPresenter(RecipientDetailsActivity instance,
      RecipientDetailsContract.Presenter<RecipientDetailsContract.View> mPresenter) {
    // Writes the field directly, which works because mPresenter is package-private and this class
    // shares its package.
    instance.mPresenter = mPresenter;
  }
}
