/*
 * Adapts the module's chromeCustomTabPresenter binding to the Factory interface: get pulls a
 * concrete ChromeCustomTabLoginPresenter from the provider, hands it to the module and returns the
 * result typed as the contract's Presenter interface. The static create and
 * chromeCustomTabPresenter methods let callers build the factory or apply the binding directly.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ChromeCustomTabPresenterFactory implements Factory<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>> {
  private final ActivityModule module;

  /**
   * Asked once per get call, so whether callers see a new presenter each time depends on this
   * provider.
   */
  private final Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>> presenterProvider;

  public ActivityModule_ChromeCustomTabPresenterFactory(ActivityModule module,
      Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View> get() {
    return chromeCustomTabPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ChromeCustomTabPresenterFactory create(
      ActivityModule module,
      Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>> presenterProvider) {
    return new ActivityModule_ChromeCustomTabPresenterFactory(module, presenterProvider);
  }

  /**
   * A null from the module method throws NullPointerException with the message below rather than
   * being returned.
   */
  public static ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View> chromeCustomTabPresenter(
      ActivityModule instance,
      ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View> presenter) {
    return Preconditions.checkNotNull(instance.chromeCustomTabPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
