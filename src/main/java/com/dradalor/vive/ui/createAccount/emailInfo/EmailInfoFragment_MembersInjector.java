/*
 * Fills EmailInfoFragment's injected fields from three providers: the base fragment's preferences
 * field, plus the fragment's own presenter and validation handler. create only wraps the
 * providers. Each injectMembers call draws one value from each provider and writes it straight
 * into the field. Because the static inject methods assign fields directly, those fields must stay
 * visible to this package rather than private.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmailInfoFragment_MembersInjector implements MembersInjector<EmailInfoFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EmailInfoContract.Presenter<EmailInfoContract.View>> mPresenterProvider;

  private final Provider<ValidationHandler> mValidationHandlerProvider;

  public EmailInfoFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EmailInfoContract.Presenter<EmailInfoContract.View>> mPresenterProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mValidationHandlerProvider = mValidationHandlerProvider;
  }

  public static MembersInjector<EmailInfoFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EmailInfoContract.Presenter<EmailInfoContract.View>> mPresenterProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    return new EmailInfoFragment_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider, mValidationHandlerProvider);
  }

  @Override
  public void injectMembers(EmailInfoFragment instance) {
    // The base-class field is set first, then the subclass fields; whether get() returns a new
    // instance depends on the provider.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMValidationHandler(instance, mValidationHandlerProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment.mPresenter")
  public static void injectMPresenter(
      EmailInfoFragment instance, EmailInfoContract.Presenter<EmailInfoContract.View> mPresenter) {
    // Plain assignment with no null check; whatever the provider yielded is stored.
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment.mValidationHandler")
  public static void injectMValidationHandler(
      EmailInfoFragment instance, ValidationHandler mValidationHandler) {
    instance.mValidationHandler = mValidationHandler;
  }
}
