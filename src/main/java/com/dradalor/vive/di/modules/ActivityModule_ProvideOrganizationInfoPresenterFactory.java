/*
 * Yields OrganizationInfoContract.Presenter by taking an OrganizationInfoPresenter from its
 * provider and passing it through ActivityModule.provideOrganizationInfoPresenter. The factory
 * stores only the module and provider. Every get() repeats the provider lookup and the module
 * call, and the outcome is null-checked before it is returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOrganizationInfoPresenterFactory implements Factory<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>> {
  private final ActivityModule module;

  /**
   * Its scoping decides whether successive get() calls yield the same presenter, since this
   * factory caches nothing.
   */
  private final Provider<OrganizationInfoPresenter<OrganizationInfoContract.View>> presenterProvider;

  public ActivityModule_ProvideOrganizationInfoPresenterFactory(ActivityModule module,
      Provider<OrganizationInfoPresenter<OrganizationInfoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OrganizationInfoContract.Presenter<OrganizationInfoContract.View> get(
      ) {
    return provideOrganizationInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideOrganizationInfoPresenterFactory create(
      ActivityModule module,
      Provider<OrganizationInfoPresenter<OrganizationInfoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideOrganizationInfoPresenterFactory(module, presenterProvider);
  }

  /**
   * Lets code that already holds a presenter run the module call and null check without creating a
   * factory.
   */
  public static OrganizationInfoContract.Presenter<OrganizationInfoContract.View> provideOrganizationInfoPresenter(
      ActivityModule instance,
      OrganizationInfoPresenter<OrganizationInfoContract.View> presenter) {
    // A null result raises an exception with the given message.
    return Preconditions.checkNotNull(instance.provideOrganizationInfoPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
