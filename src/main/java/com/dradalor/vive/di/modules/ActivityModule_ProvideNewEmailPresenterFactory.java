/*
 * Resolves NewEmailContract.Presenter by routing a NewEmailPresenter from its provider through
 * ActivityModule.provideNewEmailPresenter and returning the null-checked result. The constructor
 * only stores the module and provider, so no presenter is obtained until get() is called.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewEmailPresenterFactory implements Factory<NewEmailContract.Presenter<NewEmailContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module receives.
   */
  private final Provider<NewEmailPresenter<NewEmailContract.View>> presenterProvider;

  public ActivityModule_ProvideNewEmailPresenterFactory(ActivityModule module,
      Provider<NewEmailPresenter<NewEmailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewEmailContract.Presenter<NewEmailContract.View> get() {
    // Repeated on every call with no stored instance, so identity across calls depends on how the
    // provider is scoped.
    return provideNewEmailPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideNewEmailPresenterFactory create(ActivityModule module,
      Provider<NewEmailPresenter<NewEmailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideNewEmailPresenterFactory(module, presenterProvider);
  }

  public static NewEmailContract.Presenter<NewEmailContract.View> provideNewEmailPresenter(
      ActivityModule instance, NewEmailPresenter<NewEmailContract.View> presenter) {
    // The module may not return null; if it does, this throws.
    return Preconditions.checkNotNull(instance.provideNewEmailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
