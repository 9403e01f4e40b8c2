/*
 * Supplies LimitedViewContract.Presenter by fetching a LimitedViewPresenter from its provider and
 * letting ActivityModule map it to the contract interface. Nothing is cached: each get() repeats
 * the provider call and the module call, so presenter identity across calls follows the provider's
 * scope.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLimitedViewPresenterFactory implements Factory<LimitedViewContract.Presenter<LimitedViewContract.View>> {
  private final ActivityModule module;

  private final Provider<LimitedViewPresenter<LimitedViewContract.View>> presenterProvider;

  public ActivityModule_ProvideLimitedViewPresenterFactory(ActivityModule module,
      Provider<LimitedViewPresenter<LimitedViewContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LimitedViewContract.Presenter<LimitedViewContract.View> get() {
    // For example, two get() calls reach presenterProvider.get() twice and the module method
    // twice.
    return provideLimitedViewPresenter(module, presenterProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and only wraps them in a new factory.
   */
  public static ActivityModule_ProvideLimitedViewPresenterFactory create(ActivityModule module,
      Provider<LimitedViewPresenter<LimitedViewContract.View>> presenterProvider) {
    return new ActivityModule_ProvideLimitedViewPresenterFactory(module, presenterProvider);
  }

  public static LimitedViewContract.Presenter<LimitedViewContract.View> provideLimitedViewPresenter(
      ActivityModule instance, LimitedViewPresenter<LimitedViewContract.View> presenter) {
    // A null from the module is rejected here with an exception.
    return Preconditions.checkNotNull(instance.provideLimitedViewPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
