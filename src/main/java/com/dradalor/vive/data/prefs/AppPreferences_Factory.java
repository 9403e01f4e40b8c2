/*
 * Lets the injection graph obtain AppPreferences. get() asks the Context provider for a Context on
 * every call and passes it to newInstance, which calls the constructor directly. Nothing is cached
 * here.
 */
package com.dradalor.vive.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory: each get() builds a new AppPreferences over the application Context the
 * provider supplies.
 */
public final class AppPreferences_Factory implements Factory<AppPreferences> {

  /**
   * Queried once per get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppPreferences_Factory(contextProvider);
  }

  /**
   * Static entry that builds an instance from a Context already at hand, without any provider.
   */
  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }
}
