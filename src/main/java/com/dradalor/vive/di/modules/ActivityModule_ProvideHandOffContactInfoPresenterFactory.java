/*
 * Provides HandOffContactInfoContract.Presenter by running a HandOffContactInfoPresenter from
 * presenterProvider through ActivityModule.provideHandOffContactInfoPresenter. Callers may use an
 * instance via get, or call the static provide method directly with a module and a presenter they
 * already hold. Both paths apply the same non-null rule.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoContract;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHandOffContactInfoPresenterFactory implements Factory<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that get passes to the module; it is called once per get.
   */
  private final Provider<HandOffContactInfoPresenter<HandOffContactInfoContract.View>> presenterProvider;

  public ActivityModule_ProvideHandOffContactInfoPresenterFactory(ActivityModule module,
      Provider<HandOffContactInfoPresenter<HandOffContactInfoContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View> get() {
    return provideHandOffContactInfoPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHandOffContactInfoPresenterFactory create(
      ActivityModule module,
      Provider<HandOffContactInfoPresenter<HandOffContactInfoContract.View>> presenterProvider) {
    return new ActivityModule_ProvideHandOffContactInfoPresenterFactory(module, presenterProvider);
  }

  public static HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View> provideHandOffContactInfoPresenter(
      ActivityModule instance,
      HandOffContactInfoPresenter<HandOffContactInfoContract.View> presenter) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // returning a value.
    return Preconditions.checkNotNull(
        instance.provideHandOffContactInfoPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
