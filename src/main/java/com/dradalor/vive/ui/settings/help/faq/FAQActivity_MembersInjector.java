/*
 * Fills the injected fields of FAQActivity: first the base activity's preferences through the base
 * injector, then the presenter. get() is called on each provider once per injectMembers call.
 */
package com.dradalor.vive.ui.settings.help.faq;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FAQContract.Presenter<FAQContract.View>> mPresenterProvider;

  public FAQActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FAQContract.Presenter<FAQContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FAQActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FAQContract.Presenter<FAQContract.View>> mPresenterProvider) {
    return new FAQActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    // The inherited field is filled before the subclass field. Because the presenter field is
    // package-private, the static setter must stay in the activity's package.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable alone to swap in a presenter on an existing instance.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.settings.help.faq.FAQActivity.mPresenter")
  public static void injectMPresenter(
      FAQActivity instance, FAQContract.Presenter<FAQContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
