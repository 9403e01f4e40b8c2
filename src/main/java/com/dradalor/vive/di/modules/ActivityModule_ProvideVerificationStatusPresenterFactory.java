/*
 * Supplies the verification-status presenter for injection. Each get() call fetches a
 * VerificationStatusPresenter from the stored provider and routes it through
 * ActivityModule.provideVerificationStatusPresenter. The result is exposed only as the contract's
 * Presenter interface, so consumers stay unaware of the concrete class. A null result from the
 * module is turned into an exception rather than handed on.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.verificationStatus.VerificationStatusContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVerificationStatusPresenterFactory
  implements Factory<VerificationStatusContract.Presenter<VerificationStatusContract.View>>
{
  private final ActivityModule module;
  private final Provider<VerificationStatusPresenter<VerificationStatusContract.View>> presenterProvider;
  
  public ActivityModule_ProvideVerificationStatusPresenterFactory(ActivityModule module, Provider<VerificationStatusPresenter<VerificationStatusContract.View>> presenterProvider)
  {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public VerificationStatusContract.Presenter<VerificationStatusContract.View> get()
  {
    // The presenter is fetched first and then passed to the module. The module method decides what
    // is actually returned.
    return provideVerificationStatusPresenter(this.module, this.presenterProvider.get());
  }
  
  public static ActivityModule_ProvideVerificationStatusPresenterFactory create(ActivityModule module, Provider<VerificationStatusPresenter<VerificationStatusContract.View>> presenterProvider)
  {
    return new ActivityModule_ProvideVerificationStatusPresenterFactory(module, presenterProvider);
  }
  
  public static VerificationStatusContract.Presenter<VerificationStatusContract.View> provideVerificationStatusPresenter(ActivityModule instance, VerificationStatusPresenter<VerificationStatusContract.View> presenter)
  {
    // A null from the module method raises NullPointerException with the fixed message here,
    // instead of surfacing later at the injection site.
    return Preconditions.checkNotNull(instance.provideVerificationStatusPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
