/*
 * Supplies the Service binding by calling ServiceModule.provideService on the stored module; get()
 * and the static helper both end in that call.
 */
package com.dradalor.vive.di.modules;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    return provideService(module);
  }

  public static ServiceModule_ProvideServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceFactory(module);
  }

  public static Service provideService(ServiceModule module) {
    // A ServiceModule built with a null Service makes this throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
