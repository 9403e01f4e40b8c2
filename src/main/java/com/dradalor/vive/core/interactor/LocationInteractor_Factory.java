/*
 * Builds LocationInteractor instances for Dagger injection and asks each held Provider for a fresh
 * value on every get(). The location, locale and account-network providers go to the constructor.
 * The concrete ProjectDBProvider is then set on the member inherited from BaseInteractor.
 * newInstance() skips that member step. create() wraps the five providers as given.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<ILocationProvider> locationProvider;

  private final Provider<ILocaleProvider> localeProvider;

  private final Provider<IAccountNetworkProvider> accountNetworkProvider;

  /**
   * This is not a constructor dependency of LocationInteractor; it serves only the inherited
   * BaseInteractor member.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public LocationInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<ILocaleProvider> localeProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.localeProvider = localeProvider;
    this.accountNetworkProvider = accountNetworkProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public LocationInteractor get() {
    // Construction must come first because member injection writes into the finished instance.
    LocationInteractor instance = newInstance(contextProvider.get(), locationProvider.get(), localeProvider.get(), accountNetworkProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static LocationInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<ILocationProvider> locationProvider,
      Provider<ILocaleProvider> localeProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new LocationInteractor_Factory(contextProvider, locationProvider, localeProvider, accountNetworkProvider, mProjectDBProvider);
  }

  public static LocationInteractor newInstance(
      Context context, ILocationProvider locationProvider, ILocaleProvider localeProvider,
      IAccountNetworkProvider accountNetworkProvider) {
    return new LocationInteractor(context, locationProvider, localeProvider, accountNetworkProvider);
  }
}
