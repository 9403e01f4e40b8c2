/*
 * Supplies AuthTokenRefreshHandler, a concrete type rather than an interface, directly from
 * ApplicationModule.providerAuthTokenRefreshHandler. That method takes no arguments, so the
 * factory keeps only the module.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.data.network.AuthTokenRefreshHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderAuthTokenRefreshHandlerFactory implements Factory<AuthTokenRefreshHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderAuthTokenRefreshHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenRefreshHandler get() {
    // Calls the module method again on every get(); whether the handler is shared depends on that
    // method, and a null from it throws NullPointerException.
    return providerAuthTokenRefreshHandler(module);
  }

  public static ApplicationModule_ProviderAuthTokenRefreshHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderAuthTokenRefreshHandlerFactory(module);
  }

  public static AuthTokenRefreshHandler providerAuthTokenRefreshHandler(ApplicationModule module) {
    return Preconditions.checkNotNull(module.providerAuthTokenRefreshHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
