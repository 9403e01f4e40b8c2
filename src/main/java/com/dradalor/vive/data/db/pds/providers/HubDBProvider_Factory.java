/*
 * Supplies HubDBProvider instances to Dagger. Each get() draws a DaoSession and a
 * SnapshotDBProvider from the two wrapped providers and builds a new HubDBProvider through
 * newInstance. create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubDBProvider_Factory implements Factory<HubDBProvider> {
  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SnapshotDBProvider> snapshotDBProvider;

  public HubDBProvider_Factory(Provider<DaoSession> daoSessionProvider,
      Provider<SnapshotDBProvider> snapshotDBProvider) {
    this.daoSessionProvider = daoSessionProvider;
    this.snapshotDBProvider = snapshotDBProvider;
  }

  @Override
  public HubDBProvider get() {
    return newInstance(daoSessionProvider.get(), snapshotDBProvider.get());
  }

  public static HubDBProvider_Factory create(Provider<DaoSession> daoSessionProvider,
      Provider<SnapshotDBProvider> snapshotDBProvider) {
    return new HubDBProvider_Factory(daoSessionProvider, snapshotDBProvider);
  }

  public static HubDBProvider newInstance(DaoSession daoSession,
      SnapshotDBProvider snapshotDBProvider) {
    return new HubDBProvider(daoSession, snapshotDBProvider);
  }
}
