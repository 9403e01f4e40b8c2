/*
 * Turns the module's csvDisplayPresenter binding into a Factory whose get obtains a
 * CsvDisplayPresenter from its provider and returns what the module makes of it, typed as the
 * contract's Presenter.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.csvSupport.CsvDisplayContract;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_CsvDisplayPresenterFactory implements Factory<CsvDisplayContract.Presenter<CsvDisplayContract.View>> {
  /**
   * Stored as passed, with no null check; a null module only fails later, inside the static
   * method.
   */
  private final ActivityModule module;

  private final Provider<CsvDisplayPresenter<CsvDisplayContract.View>> presenterProvider;

  public ActivityModule_CsvDisplayPresenterFactory(ActivityModule module,
      Provider<CsvDisplayPresenter<CsvDisplayContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CsvDisplayContract.Presenter<CsvDisplayContract.View> get() {
    return csvDisplayPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_CsvDisplayPresenterFactory create(ActivityModule module,
      Provider<CsvDisplayPresenter<CsvDisplayContract.View>> presenterProvider) {
    return new ActivityModule_CsvDisplayPresenterFactory(module, presenterProvider);
  }

  /**
   * Rejects a null result with NullPointerException, so get never hands out null.
   */
  public static CsvDisplayContract.Presenter<CsvDisplayContract.View> csvDisplayPresenter(
      ActivityModule instance, CsvDisplayPresenter<CsvDisplayContract.View> presenter) {
    return Preconditions.checkNotNull(instance.csvDisplayPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
