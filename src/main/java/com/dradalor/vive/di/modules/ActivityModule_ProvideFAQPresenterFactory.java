/*
 * Provides the FAQ screen's contract presenter. An FAQPresenter from presenterProvider is handed
 * to ActivityModule.provideFAQPresenter, and the checked result is returned. The module and the
 * provider are final and set once, so a factory always delegates to the same pair.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.settings.help.faq.FAQContract;
import com.dradalor.vive.ui.settings.help.faq.FAQPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFAQPresenterFactory implements Factory<FAQContract.Presenter<FAQContract.View>> {
  private final ActivityModule module;

  private final Provider<FAQPresenter<FAQContract.View>> presenterProvider;

  public ActivityModule_ProvideFAQPresenterFactory(ActivityModule module,
      Provider<FAQPresenter<FAQContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FAQContract.Presenter<FAQContract.View> get() {
    // The provider is read fresh on each get call, so any caching of the presenter is left to that
    // provider.
    return provideFAQPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideFAQPresenterFactory create(ActivityModule module,
      Provider<FAQPresenter<FAQContract.View>> presenterProvider) {
    return new ActivityModule_ProvideFAQPresenterFactory(module, presenterProvider);
  }

  public static FAQContract.Presenter<FAQContract.View> provideFAQPresenter(ActivityModule instance,
      FAQPresenter<FAQContract.View> presenter) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFAQPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
