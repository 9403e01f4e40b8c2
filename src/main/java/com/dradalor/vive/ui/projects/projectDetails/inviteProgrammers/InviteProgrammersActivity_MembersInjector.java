/*
 * Dagger members injector for the invite screen. It fills the activity's base-class preferences
 * field and its presenter field from the two providers given to create. Each injectMembers call
 * fetches a fresh value from each provider, preferences first, then presenter. The activity must
 * call it before touching mPresenter.
 */
package com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InviteProgrammersActivity_MembersInjector implements MembersInjector<InviteProgrammersActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> mPresenterProvider;

  public InviteProgrammersActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteProgrammersActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> mPresenterProvider) {
    return new InviteProgrammersActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * Preferences are injected through the base activity's injector because that field is declared
   * on BaseActivity.
   */
  @Override
  public void injectMembers(InviteProgrammersActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the exact field this static method writes. Direct assignment works
   * because the field is package-private.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity.mPresenter")
  public static void injectMPresenter(InviteProgrammersActivity instance,
      InviteProgrammersContract.Presenter<InviteProgrammersContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
