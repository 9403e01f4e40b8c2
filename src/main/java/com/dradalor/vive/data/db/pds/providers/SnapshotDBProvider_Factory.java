/*
 * Supplies SnapshotDBProvider instances for injection, building a new one on each get call from
 * the DaoSession its provider returns.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnapshotDBProvider_Factory implements Factory<SnapshotDBProvider> {
  private final Provider<DaoSession> daoSessionProvider;

  public SnapshotDBProvider_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public SnapshotDBProvider get() {
    return newInstance(daoSessionProvider.get());
  }

  public static SnapshotDBProvider_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new SnapshotDBProvider_Factory(daoSessionProvider);
  }

  /**
   * Creates a provider directly from a session, without going through a Provider.
   */
  public static SnapshotDBProvider newInstance(DaoSession daoSession) {
    return new SnapshotDBProvider(daoSession);
  }
}
