/*
 * Fills the injected fields of the turn-off fragment from two providers. injectMembers first sets
 * the app-preferences field declared in BaseFragment, through that class's own injector, then sets
 * the presenter field declared in the fragment. Each provider is asked once per injectMembers
 * call, so whether instances are shared depends on how the provider is scoped.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageTurnOffFragment_MembersInjector
    implements MembersInjector<CloudStorageTurnOffFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>> mPresenterProvider;

  public CloudStorageTurnOffFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CloudStorageTurnOffFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>> mPresenterProvider) {
    return new CloudStorageTurnOffFragment_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageTurnOffFragment instance) {
    // The base-class field is filled before the subclass field.
    BaseFragment_MembersInjector.injectMAppPreferences(
        instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires mPresenter to stay non-private and in this package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment.mPresenter")
  public static void injectMPresenter(
      CloudStorageTurnOffFragment instance,
      CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
