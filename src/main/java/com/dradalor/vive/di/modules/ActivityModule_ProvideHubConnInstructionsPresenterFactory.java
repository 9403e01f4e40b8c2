/*
 * Supplies the presenter for the HubConnInstructions contract. It pulls a concrete
 * HubConnInstructionsPresenter from an injected provider and hands it to ActivityModule, which
 * returns it typed as the contract's Presenter interface. The result is checked for null before it
 * leaves the factory.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHubConnInstructionsPresenterFactory implements Factory<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>> {
  private final ActivityModule module;

  /**
   * Consulted on every get() call, so whether callers share one presenter depends on this
   * provider's scoping, not on this factory, which caches nothing.
   */
  private final Provider<HubConnInstructionsPresenter<HubConnInstructionsContract.View>> presenterProvider;

  public ActivityModule_ProvideHubConnInstructionsPresenterFactory(ActivityModule module,
      Provider<HubConnInstructionsPresenter<HubConnInstructionsContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View> get() {
    return provideHubConnInstructionsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHubConnInstructionsPresenterFactory create(
      ActivityModule module,
      Provider<HubConnInstructionsPresenter<HubConnInstructionsContract.View>> presenterProvider) {
    return new ActivityModule_ProvideHubConnInstructionsPresenterFactory(module, presenterProvider);
  }

  public static HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View> provideHubConnInstructionsPresenter(
      ActivityModule instance,
      HubConnInstructionsPresenter<HubConnInstructionsContract.View> presenter) {
    // If the module method returns null, this line throws with the quoted message, so null never
    // reaches the injection site.
    return Preconditions.checkNotNull(instance.provideHubConnInstructionsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
