/*
 * Supplies a ChangePasswordContract.Presenter to Dagger. get obtains a concrete
 * ChangePasswordPresenter from presenterProvider, passes it to the module's
 * provideChangePasswordPresenter, and returns the result after confirming it is not null. The
 * static create and provide methods allow construction or direct invocation without a factory
 * instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordContract.Presenter<ChangePasswordContract.View>> {
  private final ActivityModule module;

  private final Provider<ChangePasswordPresenter<ChangePasswordContract.View>> presenterProvider;

  public ActivityModule_ProvideChangePasswordPresenterFactory(ActivityModule module,
      Provider<ChangePasswordPresenter<ChangePasswordContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangePasswordContract.Presenter<ChangePasswordContract.View> get() {
    // Each call resolves the provider again, so the lifetime of the presenter is set by the
    // provider's binding.
    return provideChangePasswordPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChangePasswordPresenterFactory create(ActivityModule module,
      Provider<ChangePasswordPresenter<ChangePasswordContract.View>> presenterProvider) {
    return new ActivityModule_ProvideChangePasswordPresenterFactory(module, presenterProvider);
  }

  public static ChangePasswordContract.Presenter<ChangePasswordContract.View> provideChangePasswordPresenter(
      ActivityModule instance, ChangePasswordPresenter<ChangePasswordContract.View> presenter) {
    // A null return from the module triggers a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideChangePasswordPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
