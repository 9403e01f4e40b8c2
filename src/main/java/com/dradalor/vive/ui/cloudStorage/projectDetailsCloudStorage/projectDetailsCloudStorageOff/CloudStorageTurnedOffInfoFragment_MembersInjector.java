/*
 * Dagger members injector for CloudStorageTurnedOffInfoFragment. On injectMembers it first fills
 * the inherited AppPreferences field through BaseFragment_MembersInjector, then the presenter
 * field. The presenter it supplies is typed by CloudStorageProjectDetailsContract, the same
 * contract the activity uses, not by CloudStorageTurnedOffInfoContract. Each injection calls get()
 * on both providers.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageTurnedOffInfoFragment_MembersInjector implements MembersInjector<CloudStorageTurnedOffInfoFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider;

  public CloudStorageTurnedOffInfoFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until injectMembers.
   */
  public static MembersInjector<CloudStorageTurnedOffInfoFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> mPresenterProvider) {
    return new CloudStorageTurnedOffInfoFragment_MembersInjector(
        mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageTurnedOffInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-private mPresenter field directly, which requires the field to stay
   * non-private and this class to live in the fragment's package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment.mPresenter")
  public static void injectMPresenter(CloudStorageTurnedOffInfoFragment instance,
      CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
