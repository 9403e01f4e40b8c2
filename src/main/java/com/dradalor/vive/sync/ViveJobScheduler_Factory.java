/*
 * Supplies ViveJobScheduler objects. Each get() reads a Context and an AppPreferences from the
 * providers and calls the constructor, which also looks up the JobScheduler system service.
 * Nothing is cached, so every call creates a separate scheduler. Jobs stay linked through their
 * fixed or caller-given IDs, not through a shared instance.
 */
package com.dradalor.vive.sync;

import android.content.Context;

import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViveJobScheduler_Factory implements Factory<ViveJobScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ViveJobScheduler_Factory(
      Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ViveJobScheduler get() {
    return newInstance(contextProvider.get(), appPreferencesProvider.get());
  }

  public static ViveJobScheduler_Factory create(
      Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ViveJobScheduler_Factory(contextProvider, appPreferencesProvider);
  }

  public static ViveJobScheduler newInstance(Context context, AppPreferences appPreferences) {
    return new ViveJobScheduler(context, appPreferences);
  }
}
