/*
 * Dagger members injector for the cloud-storage-off fragment. injectMembers first fills the base
 * fragment's AppPreferences through BaseFragment_MembersInjector, then sets mPresenter. Both
 * values come from providers at call time, so scoping decides whether they are shared. The fields
 * are written directly, so they must stay reachable from this package.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOff;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageOffFragment_MembersInjector implements MembersInjector<CloudStorageOffFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>> mPresenterProvider;

  public CloudStorageOffFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudStorageOffFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>> mPresenterProvider) {
    return new CloudStorageOffFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageOffFragment instance) {
    // The base class field is filled before the subclass field, and each call asks both providers
    // again.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment.mPresenter")
  public static void injectMPresenter(CloudStorageOffFragment instance,
      CloudStorageOffContract.Presenter<CloudStorageOffContract.View> mPresenter) {
    // This is a plain field write, which only works because mPresenter in the fragment is
    // package-private.
    instance.mPresenter = mPresenter;
  }
}
