/*
 * Supplies HandOffContract.Presenter by taking a HandOffPresenter from presenterProvider and
 * passing it to the module method provideHandOffProjectPresenter. The factory holds no state
 * beyond the module and provider it was created with.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.HandOffPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHandOffProjectPresenterFactory implements Factory<HandOffContract.Presenter<HandOffContract.View>> {
  private final ActivityModule module;

  private final Provider<HandOffPresenter<HandOffContract.View>> presenterProvider;

  public ActivityModule_ProvideHandOffProjectPresenterFactory(ActivityModule module,
      Provider<HandOffPresenter<HandOffContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HandOffContract.Presenter<HandOffContract.View> get() {
    // The presenter is fetched first, then the module call runs, then the null check inside the
    // static method.
    return provideHandOffProjectPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHandOffProjectPresenterFactory create(ActivityModule module,
      Provider<HandOffPresenter<HandOffContract.View>> presenterProvider) {
    // Static entry point that simply wraps the two arguments in a new factory.
    return new ActivityModule_ProvideHandOffProjectPresenterFactory(module, presenterProvider);
  }

  public static HandOffContract.Presenter<HandOffContract.View> provideHandOffProjectPresenter(
      ActivityModule instance, HandOffPresenter<HandOffContract.View> presenter) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideHandOffProjectPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
