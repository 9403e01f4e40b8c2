/*
 * Dagger members injector that fills the activity's base-class preferences field and its presenter
 * field from two providers. Each injectMembers call calls get on each provider once, sets the
 * base-class field first and then the presenter.
 */
package com.dradalor.vive.ui.emailResendConfirmation;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmailResendConfirmationActivity_MembersInjector implements MembersInjector<EmailResendConfirmationActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>> mPresenterProvider;

  public EmailResendConfirmationActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider, Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public static MembersInjector<EmailResendConfirmationActivity> create(Provider<AppPreferences> mAppPreferencesProvider, Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>> mPresenterProvider) {
    return new EmailResendConfirmationActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EmailResendConfirmationActivity instance) {
    // The inherited field is set through BaseActivity's own injector before the subclass field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records which field this method sets. It assigns the field directly, so that
   * field cannot be private.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity.mPresenter")
  public static void injectMPresenter(EmailResendConfirmationActivity instance, EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
