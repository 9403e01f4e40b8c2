/*
 * Takes a provider of AppPreferences and, each time a BaseFragment is injected, writes the
 * provider's current value into that fragment's field.
 */
package com.dradalor.vive.ui.base;

import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the preferences every fragment shares; the subclass injectors call injectMAppPreferences
 * before their own fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public BaseFragment_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AppPreferences> mAppPreferencesProvider) {
    return new BaseFragment_MembersInjector(mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked on every call, so whether fragments share one AppPreferences depends
    // on how the provider is bound.
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.base.BaseFragment.mAppPreferences")
  public static void injectMAppPreferences(BaseFragment instance, AppPreferences mAppPreferences) {
    // The field is written directly, so it must stay non-private and in this package.
    instance.mAppPreferences = mAppPreferences;
  }
}
