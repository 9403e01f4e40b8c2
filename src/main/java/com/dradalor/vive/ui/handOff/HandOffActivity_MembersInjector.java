/*
 * Fills a HandOffActivity's injected fields from two providers: the AppPreferences field declared
 * by BaseActivity and the presenter field. Each injectMembers call takes a fresh get() from both
 * providers, setting the base-class field first and the presenter second.
 */
package com.dradalor.vive.ui.handOff;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandOffActivity_MembersInjector implements MembersInjector<HandOffActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<HandOffContract.Presenter<HandOffContract.View>> mPresenterProvider;

  public HandOffActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HandOffContract.Presenter<HandOffContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<HandOffActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HandOffContract.Presenter<HandOffContract.View>> mPresenterProvider) {
    return new HandOffActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HandOffActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // Runs after the base-class field is set, so both fields are filled before HandOffActivity
    // calls setView on the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // The annotation names the field written here. mPresenter is package-private, which lets this
  // same-package class assign it directly.
  @InjectedFieldSignature("com.dradalor.vive.ui.handOff.HandOffActivity.mPresenter")
  public static void injectMPresenter(HandOffActivity instance,
      HandOffContract.Presenter<HandOffContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
