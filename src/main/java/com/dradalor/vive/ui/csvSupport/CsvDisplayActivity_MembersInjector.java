/*
 * Fills the injected fields of a CsvDisplayActivity from two providers: the preferences field
 * declared on BaseActivity and the presenter field declared on the activity itself. injectMembers
 * pulls a value from each provider on every call, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.dradalor.vive.ui.csvSupport;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CsvDisplayActivity_MembersInjector implements MembersInjector<CsvDisplayActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>> mPresenterProvider;

  public CsvDisplayActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CsvDisplayActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>> mPresenterProvider) {
    return new CsvDisplayActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CsvDisplayActivity instance) {
    // Base class fields are injected first, through BaseActivity's own injector, and then the
    // activity's presenter field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the activity's field directly from another class, so mPresenter has to stay
   * non-private for this to compile.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.csvSupport.CsvDisplayActivity.mPresenter")
  public static void injectMPresenter(CsvDisplayActivity instance,
      CsvDisplayContract.Presenter<CsvDisplayContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
