/*
 * Resolves ExistingUserSignInContract.Presenter for injection. A concrete
 * ExistingUserSignInPresenter, taken from presenterProvider, is run through
 * ActivityModule.provideExistingUserSignInPresenter. The instance path through get and the static
 * provideExistingUserSignInPresenter path share the same null check, so both reject a null module
 * result the same way.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideExistingUserSignInPresenterFactory implements Factory<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>> {
  private final ActivityModule module;

  /**
   * Set once in the constructor and read on every get; if it is null, get fails with a
   * NullPointerException on its first call.
   */
  private final Provider<ExistingUserSignInPresenter<ExistingUserSignInContract.View>> presenterProvider;

  public ActivityModule_ProvideExistingUserSignInPresenterFactory(ActivityModule module,
      Provider<ExistingUserSignInPresenter<ExistingUserSignInContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View> get() {
    return provideExistingUserSignInPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideExistingUserSignInPresenterFactory create(
      ActivityModule module,
      Provider<ExistingUserSignInPresenter<ExistingUserSignInContract.View>> presenterProvider) {
    // Static factory method that returns a new factory on every call rather than a shared one.
    return new ActivityModule_ProvideExistingUserSignInPresenterFactory(module, presenterProvider);
  }

  public static ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View> provideExistingUserSignInPresenter(
      ActivityModule instance,
      ExistingUserSignInPresenter<ExistingUserSignInContract.View> presenter) {
    return Preconditions.checkNotNull(
        instance.provideExistingUserSignInPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
