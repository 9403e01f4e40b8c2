/*
 * Provides the help screen's contract presenter. get obtains a HelpScreenPresenter from
 * presenterProvider, passes it to ActivityModule.provideHelpScreenPresenter and returns the result
 * once it is known to be non-null. Construction only stores the module and the provider, so
 * nothing runs until get is called.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.help.HelpScreenContract;
import com.dradalor.vive.ui.settings.help.HelpScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHelpScreenPresenterFactory implements Factory<HelpScreenContract.Presenter<HelpScreenContract.View>> {
  private final ActivityModule module;

  /**
   * Read on every get; the factory keeps no presenter of its own.
   */
  private final Provider<HelpScreenPresenter<HelpScreenContract.View>> presenterProvider;

  public ActivityModule_ProvideHelpScreenPresenterFactory(ActivityModule module,
      Provider<HelpScreenPresenter<HelpScreenContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HelpScreenContract.Presenter<HelpScreenContract.View> get() {
    return provideHelpScreenPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHelpScreenPresenterFactory create(ActivityModule module,
      Provider<HelpScreenPresenter<HelpScreenContract.View>> presenterProvider) {
    // Same as calling the constructor, offered as a static entry point.
    return new ActivityModule_ProvideHelpScreenPresenterFactory(module, presenterProvider);
  }

  public static HelpScreenContract.Presenter<HelpScreenContract.View> provideHelpScreenPresenter(
      ActivityModule instance, HelpScreenPresenter<HelpScreenContract.View> presenter) {
    // A null from the module stops here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideHelpScreenPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
