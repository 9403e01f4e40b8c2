/*
 * Dagger MembersInjector that fills the fragment's injected fields from providers: injectMembers
 * first sets the preferences field declared on the base fragment, then the presenter field. Each
 * call asks the providers again, so whether the same objects are reused depends on how they are
 * bound.
 */
package com.dradalor.vive.ui.forgotPassword.unregisteredEmail;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewEmailFragment_MembersInjector implements MembersInjector<NewEmailFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<NewEmailContract.Presenter<NewEmailContract.View>> mPresenterProvider;

  public NewEmailFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NewEmailContract.Presenter<NewEmailContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewEmailFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NewEmailContract.Presenter<NewEmailContract.View>> mPresenterProvider) {
    return new NewEmailFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NewEmailFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // Direct assignment in injectMPresenter works because mPresenter has package access and this
    // class is in the same package.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment.mPresenter")
  public static void injectMPresenter(
      NewEmailFragment instance,
      NewEmailContract.Presenter<NewEmailContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
