/*
 * Dagger-generated injector for the status fragment. It sets AppPreferences through the base
 * fragment's injector, then assigns mPresenter directly. Each injectMembers call asks both
 * providers for a value through get(), so whether instances are shared between fragments depends
 * on how those providers are scoped.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageUK;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageStatusFragment_MembersInjector implements MembersInjector<CloudStorageStatusFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View>> mPresenterProvider;

  public CloudStorageStatusFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudStorageStatusFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View>> mPresenterProvider) {
    return new CloudStorageStatusFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageStatusFragment instance) {
    // The base class field is filled first, then the subclass's presenter field.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment.mPresenter")
  public static void injectMPresenter(CloudStorageStatusFragment instance,
      CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View> mPresenter) {
    // A direct field write is possible because mPresenter is package-private and this class shares
    // its package.
    instance.mPresenter = mPresenter;
  }
}
