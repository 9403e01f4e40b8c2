/*
 * Hands Dagger a verification-email presenter. get() takes a VerificationEmailPresenter from the
 * injected provider, passes it to ActivityModule.provideVerificationEmailPresenter, and returns
 * the result as the contract's Presenter type. The static create and
 * provideVerificationEmailPresenter methods let a component build the factory, or call the module
 * method, without holding an instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.verifyAccount.VerificationEmailContract;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVerificationEmailPresenterFactory
  implements Factory<VerificationEmailContract.Presenter<VerificationEmailContract.View>>
{
  private final ActivityModule module;
  /**
   * The provider is queried on every get() call. Whether each call yields a new presenter or a
   * shared one depends on how that provider was bound.
   */
  private final Provider<VerificationEmailPresenter<VerificationEmailContract.View>> presenterProvider;
  
  public ActivityModule_ProvideVerificationEmailPresenterFactory(ActivityModule module, Provider<VerificationEmailPresenter<VerificationEmailContract.View>> presenterProvider)
  {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public VerificationEmailContract.Presenter<VerificationEmailContract.View> get()
  {
    return provideVerificationEmailPresenter(this.module, this.presenterProvider.get());
  }
  
  public static ActivityModule_ProvideVerificationEmailPresenterFactory create(ActivityModule module, Provider<VerificationEmailPresenter<VerificationEmailContract.View>> presenterProvider)
  {
    return new ActivityModule_ProvideVerificationEmailPresenterFactory(module, presenterProvider);
  }
  
  public static VerificationEmailContract.Presenter<VerificationEmailContract.View> provideVerificationEmailPresenter(ActivityModule instance, VerificationEmailPresenter<VerificationEmailContract.View> presenter)
  {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideVerificationEmailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
