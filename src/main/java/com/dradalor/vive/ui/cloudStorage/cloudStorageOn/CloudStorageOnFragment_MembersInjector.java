/*
 * Dagger-generated injector for the on fragment. The base fragment's injector sets AppPreferences
 * first, then mPresenter is assigned directly. Each injectMembers call asks both providers for a
 * value through get(), so whether fragments share instances depends on how those providers are
 * scoped.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOn;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloudStorageOnFragment_MembersInjector implements MembersInjector<CloudStorageOnFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>> mPresenterProvider;

  public CloudStorageOnFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudStorageOnFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>> mPresenterProvider) {
    return new CloudStorageOnFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudStorageOnFragment instance) {
    // The inherited field is filled before the subclass field, following the class hierarchy.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment.mPresenter")
  public static void injectMPresenter(CloudStorageOnFragment instance,
      CloudStorageOnContract.Presenter<CloudStorageOnContract.View> mPresenter) {
    // A direct write works because mPresenter is package-private and this injector is in the same
    // package.
    instance.mPresenter = mPresenter;
  }
}
