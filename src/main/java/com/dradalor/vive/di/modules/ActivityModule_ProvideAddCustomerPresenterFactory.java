/*
 * Exposes the module's provideAddCustomerPresenter binding as a Factory: get draws an
 * AddCustomerPresenter from the provider, passes it through the module, and returns the result as
 * the contract's Presenter interface. Static create and provide methods allow use without going
 * through get.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerContract;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddCustomerPresenterFactory implements Factory<AddCustomerContract.Presenter<AddCustomerContract.View>> {
  private final ActivityModule module;

  /**
   * Consulted on every get call; the factory itself caches nothing.
   */
  private final Provider<AddCustomerPresenter<AddCustomerContract.View>> presenterProvider;

  public ActivityModule_ProvideAddCustomerPresenterFactory(ActivityModule module,
      Provider<AddCustomerPresenter<AddCustomerContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddCustomerContract.Presenter<AddCustomerContract.View> get() {
    return provideAddCustomerPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAddCustomerPresenterFactory create(ActivityModule module,
      Provider<AddCustomerPresenter<AddCustomerContract.View>> presenterProvider) {
    return new ActivityModule_ProvideAddCustomerPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module method returns null, so
   * callers never receive null.
   */
  public static AddCustomerContract.Presenter<AddCustomerContract.View> provideAddCustomerPresenter(
      ActivityModule instance,
      AddCustomerPresenter<AddCustomerContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideAddCustomerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
