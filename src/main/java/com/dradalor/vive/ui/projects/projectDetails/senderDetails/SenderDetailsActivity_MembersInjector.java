/*
 * Dagger member injector for SenderDetailsActivity. On injectMembers it writes an AppPreferences
 * instance into the base activity's field and a presenter into the activity's mPresenter field,
 * both taken from the providers given at construction. The activity component runs it when the
 * activity calls inject(this) in onCreate; whether the same instances come back each time depends
 * on how the providers are bound.
 */
package com.dradalor.vive.ui.projects.projectDetails.senderDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SenderDetailsActivity_MembersInjector implements MembersInjector<SenderDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<SenderDetailsContact.Presenter<SenderDetailsContact.View>> mPresenterProvider;

  public SenderDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SenderDetailsContact.Presenter<SenderDetailsContact.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SenderDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SenderDetailsContact.Presenter<SenderDetailsContact.View>> mPresenterProvider) {
    return new SenderDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SenderDetailsActivity instance) {
    // The base-class field is filled first, then the subclass field, following the class
    // hierarchy.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a single field can be set on its own, the same way this class uses
   * BaseActivity_MembersInjector.injectMAppPreferences; the direct write works because mPresenter
   * is package-private and this class shares its package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity.mPresenter")
  public static void injectMPresenter(SenderDetailsActivity instance,
      SenderDetailsContact.Presenter<SenderDetailsContact.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
