/*
 * Supplies an AdvanceSettingsContract.Presenter to Dagger. get asks presenterProvider for a
 * concrete AdvanceSettingsPresenter, passes it to the module's provideAdvanceSettingsPresenter,
 * and returns the result only after a null check. The static create and provide methods let
 * callers build the factory or run the binding without holding an instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAdvanceSettingsPresenterFactory implements Factory<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>> {
  private final ActivityModule module;

  private final Provider<AdvanceSettingsPresenter<AdvanceSettingsContract.View>> presenterProvider;

  public ActivityModule_ProvideAdvanceSettingsPresenterFactory(ActivityModule module,
      Provider<AdvanceSettingsPresenter<AdvanceSettingsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View> get() {
    // The provider is consulted on every get call, so whether callers share one presenter or
    // receive new ones depends on how that provider is bound, not on this class.
    return provideAdvanceSettingsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAdvanceSettingsPresenterFactory create(ActivityModule module,
      Provider<AdvanceSettingsPresenter<AdvanceSettingsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideAdvanceSettingsPresenterFactory(module, presenterProvider);
  }

  public static AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View> provideAdvanceSettingsPresenter(
      ActivityModule instance, AdvanceSettingsPresenter<AdvanceSettingsContract.View> presenter) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null presenter cannot be injected.
    return Preconditions.checkNotNull(instance.provideAdvanceSettingsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
