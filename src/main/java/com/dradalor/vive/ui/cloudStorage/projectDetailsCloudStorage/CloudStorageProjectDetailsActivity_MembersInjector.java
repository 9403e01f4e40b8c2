/*
 * Dagger members injector for CloudStorageProjectDetailsActivity. It holds one provider per
 * injected field. On injectMembers it fills the inherited AppPreferences field through
 * BaseActivity_MembersInjector, then the presenter field. Each injection calls get() on both
 * providers, so whether activities share one presenter instance depends on how those providers are
 * scoped.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageProjectDetailsActivity_MembersInjector implements MembersInjector<CloudStorageProjectDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider;

  public CloudStorageProjectDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the two providers; no value is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<CloudStorageProjectDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider) {
    return new CloudStorageProjectDetailsActivity_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageProjectDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private mPresenter field directly. That is why the field cannot be private
   * and why this class sits in the activity's package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity.mPresenter")
  public static void injectMPresenter(CloudStorageProjectDetailsActivity instance,
      CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
