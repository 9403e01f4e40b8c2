/*
 * Exposes the email-info screen's presenter under its contract type. get pulls an
 * EmailInfoPresenter from presenterProvider and returns whatever
 * ActivityModule.provideEmailInfoPresenter gives for it. Construction only stores the module and
 * the provider, so no presenter is requested until get runs.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoContract;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEmailInfoPresenterFactory implements Factory<EmailInfoContract.Presenter<EmailInfoContract.View>> {
  private final ActivityModule module;

  private final Provider<EmailInfoPresenter<EmailInfoContract.View>> presenterProvider;

  public ActivityModule_ProvideEmailInfoPresenterFactory(ActivityModule module,
      Provider<EmailInfoPresenter<EmailInfoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmailInfoContract.Presenter<EmailInfoContract.View> get() {
    // The provider is queried on every call rather than cached in this factory, so repeated calls
    // may or may not share a presenter.
    return provideEmailInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEmailInfoPresenterFactory create(ActivityModule module,
      Provider<EmailInfoPresenter<EmailInfoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideEmailInfoPresenterFactory(module, presenterProvider);
  }

  public static EmailInfoContract.Presenter<EmailInfoContract.View> provideEmailInfoPresenter(
      ActivityModule instance, EmailInfoPresenter<EmailInfoContract.View> presenter) {
    // The null check turns a null module result into an immediate NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideEmailInfoPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
