/*
 * Dagger members injector for the cloud storage activity. injectMembers first fills the base
 * activity's AppPreferences through BaseActivity_MembersInjector, then sets mPresenter. Both
 * fields are written directly, so they must stay reachable from this package.
 */
package com.dradalor.vive.ui.cloudStorage;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageActivity_MembersInjector implements MembersInjector<CloudStorageActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageContract.Presenter<CloudStorageContract.View>> mPresenterProvider;

  public CloudStorageActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageContract.Presenter<CloudStorageContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudStorageActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageContract.Presenter<CloudStorageContract.View>> mPresenterProvider) {
    return new CloudStorageActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageActivity instance) {
    // Each call asks both providers again, so whether the presenter is a new instance depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.CloudStorageActivity.mPresenter")
  public static void injectMPresenter(CloudStorageActivity instance,
      CloudStorageContract.Presenter<CloudStorageContract.View> mPresenter) {
    // This is a plain field write, which only works because mPresenter in the activity is
    // package-private.
    instance.mPresenter = mPresenter;
  }
}
