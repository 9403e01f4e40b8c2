/*
 * Supplies the account-deactivated presenter through the Factory interface: get takes a concrete
 * AccountDeactivatedPresenter from the provider, lets the module's
 * provideAccountDeactivatedPresenter turn it into the contract's Presenter type, and returns that.
 * The static create and provide methods expose construction and the binding step separately.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAccountDeactivatedPresenterFactory implements Factory<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>> {
  private final ActivityModule module;

  /**
   * A fresh get call asks this provider again; the factory keeps no presenter of its own.
   */
  private final Provider<AccountDeactivatedPresenter<AccountDeactivatedContract.View>> presenterProvider;

  public ActivityModule_ProvideAccountDeactivatedPresenterFactory(ActivityModule module,
      Provider<AccountDeactivatedPresenter<AccountDeactivatedContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View> get() {
    return provideAccountDeactivatedPresenter(module, presenterProvider.get());
  }

  /**
   * Static counterpart of the constructor; neither argument is checked here.
   */
  public static ActivityModule_ProvideAccountDeactivatedPresenterFactory create(
      ActivityModule module,
      Provider<AccountDeactivatedPresenter<AccountDeactivatedContract.View>> presenterProvider) {
    return new ActivityModule_ProvideAccountDeactivatedPresenterFactory(module, presenterProvider);
  }

  /**
   * Null from the module becomes a NullPointerException with the message below.
   */
  public static AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View> provideAccountDeactivatedPresenter(
      ActivityModule instance,
      AccountDeactivatedPresenter<AccountDeactivatedContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideAccountDeactivatedPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
