/*
 * Makes the module's provideAddHubViaAddressPresenter binding available as a Factory: get pulls an
 * AddHubViaAddressPresenter from the provider, runs it through the module and returns it typed as
 * the contract's Presenter. The static create and provide methods split construction from the
 * binding step.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressContract;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddHubViaAddressPresenterFactory implements Factory<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>> {
  private final ActivityModule module;

  /**
   * Read on every get call; the factory stores no presenter between calls.
   */
  private final Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>> presenterProvider;

  public ActivityModule_ProvideAddHubViaAddressPresenterFactory(ActivityModule module,
      Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View> get() {
    return provideAddHubViaAddressPresenter(module, presenterProvider.get());
  }

  /**
   * Same as the constructor; a null module or provider is accepted here and fails only on first
   * use.
   */
  public static ActivityModule_ProvideAddHubViaAddressPresenterFactory create(ActivityModule module,
      Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>> presenterProvider) {
    return new ActivityModule_ProvideAddHubViaAddressPresenterFactory(module, presenterProvider);
  }

  /**
   * Guards the non-null contract of get by turning a null module result into a
   * NullPointerException.
   */
  public static AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View> provideAddHubViaAddressPresenter(
      ActivityModule instance,
      AddHubViaAddressPresenter<AddHubViaAddressContract.View> presenter) {
    return Preconditions.checkNotNull(instance.provideAddHubViaAddressPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
