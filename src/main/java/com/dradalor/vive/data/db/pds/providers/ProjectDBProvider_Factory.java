/*
 * Dagger factory for ProjectDBProvider: each get call takes a DaoSession and a HubDBProvider from
 * their providers and builds a new instance through newInstance.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDBProvider_Factory implements Factory<ProjectDBProvider> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<HubDBProvider> hubDBProvider;

  public ProjectDBProvider_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<HubDBProvider> hubDBProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.hubDBProvider = hubDBProvider;
  }

  /**
   * Both providers are read on every call, so no instance is cached here.
   */
  @Override
  public ProjectDBProvider get() {
    return newInstance(daoSessionProvider.get(), hubDBProvider.get());
  }

  public static ProjectDBProvider_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<HubDBProvider> hubDBProvider) {
    return new ProjectDBProvider_Factory(daoSessionProvider, hubDBProvider);
  }

  /**
   * Static constructor path that takes the dependencies directly instead of through providers.
   */
  public static ProjectDBProvider newInstance(DaoSession daoSession, HubDBProvider hubDBProvider) {
    return new ProjectDBProvider(daoSession, hubDBProvider);
  }
}
