/*
 * Fills the two injected fields of ReportUnavailableActivity. The AppPreferences field declared on
 * BaseActivity is set through the base class's injector, and the presenter field is set on the
 * activity itself. Each injectMembers call asks both providers for a value, so whether instances
 * are shared depends on how those providers are bound.
 */
package com.dradalor.vive.ui.projects.projectDetails.cloudOptOut;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract.Presenter;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract.View;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReportUnavailableActivity_MembersInjector implements MembersInjector<ReportUnavailableActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<Presenter<View>> mPresenterProvider;

  public ReportUnavailableActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<Presenter<View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportUnavailableActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<Presenter<View>> mPresenterProvider) {
    return new ReportUnavailableActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * The base-class field is filled first and the subclass field second, following the class
   * hierarchy.
   */
  @Override
  public void injectMembers(ReportUnavailableActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mPresenter is package-private and this
   * class is in the same package; making the field private would break this.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity.mPresenter")
  public static void injectMPresenter(ReportUnavailableActivity instance,
      Presenter<View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
