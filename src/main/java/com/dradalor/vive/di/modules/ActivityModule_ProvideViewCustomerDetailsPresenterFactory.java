/*
 * Produces the customer-details presenter bound to its contract interface. get() obtains a
 * ViewCustomerDetailsPresenter from presenterProvider and delegates to
 * ActivityModule.provideViewCustomerDetailsPresenter, which turns it into the Presenter type
 * callers inject. The static create method only wires the module and provider together. The static
 * provide method performs the module call plus a non-null check, so it can also be used without a
 * factory instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideViewCustomerDetailsPresenterFactory
  implements Factory<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>>
{
  private final ActivityModule module;
  /**
   * Supplies the concrete presenter. Nothing is cached here, so any reuse across get() calls comes
   * from the provider's own binding.
   */
  private final Provider<ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View>> presenterProvider;
  
  public ActivityModule_ProvideViewCustomerDetailsPresenterFactory(ActivityModule module, Provider<ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View>> presenterProvider)
  {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  
  @Override
  public ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View> get()
  {
    return provideViewCustomerDetailsPresenter(this.module, this.presenterProvider.get());
  }
  
  public static ActivityModule_ProvideViewCustomerDetailsPresenterFactory create(ActivityModule module, Provider<ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View>> presenterProvider)
  {
    return new ActivityModule_ProvideViewCustomerDetailsPresenterFactory(module, presenterProvider);
  }
  
  public static ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View> provideViewCustomerDetailsPresenter(ActivityModule instance, ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View> presenter)
  {
    // Guards the module's result: returning null from provideViewCustomerDetailsPresenter fails
    // immediately with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideViewCustomerDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
