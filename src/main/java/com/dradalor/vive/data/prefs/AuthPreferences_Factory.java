/*
 * Supplies AuthPreferences to the injection graph. No instance is cached here, so whether one is
 * shared depends on how the graph scopes this factory.
 */
package com.dradalor.vive.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency-injection factory: each get() builds a new AuthPreferences over the application Context the
 * provider supplies.
 */
public final class AuthPreferences_Factory implements Factory<AuthPreferences> {

  /**
   * Queried afresh on each get(), so the Context comes from the provider at that moment.
   */
  private final Provider<Context> contextProvider;

  public AuthPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AuthPreferences_Factory create(Provider<Context> contextProvider) {
    return new AuthPreferences_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context and skips the provider.
   */
  public static AuthPreferences newInstance(Context context) {
    return new AuthPreferences(context);
  }
}
