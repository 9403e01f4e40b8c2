/*
 * create wraps a provider; injectMembers takes one AppPreferences from it on each call and writes
 * it straight into the protected field through the static injectMAppPreferences. Because that
 * method is static, other injectors can set the field without building an instance of this class.
 */
package com.dradalor.vive.ui.base;

import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the preferences every activity shares; the subclass injectors call injectMAppPreferences
 * before their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public BaseActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppPreferences> mAppPreferencesProvider) {
    return new BaseActivity_MembersInjector(mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Whether every activity shares one preferences object depends on how the provider is scoped.
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.base.BaseActivity.mAppPreferences")
  public static void injectMAppPreferences(BaseActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
