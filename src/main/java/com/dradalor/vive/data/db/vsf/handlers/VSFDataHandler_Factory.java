/*
 * Supplies VSFDataHandler instances for injection, creating a new handler on every get call from
 * the session that daoSessionProvider returns.
 */
package com.dradalor.vive.data.db.vsf.handlers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VSFDataHandler_Factory implements Factory<VSFDataHandler> {
  private final Provider<DaoSession> daoSessionProvider;

  public VSFDataHandler_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VSFDataHandler get() {
    return newInstance(daoSessionProvider.get());
  }

  public static VSFDataHandler_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new VSFDataHandler_Factory(daoSessionProvider);
  }

  /**
   * Builds a handler straight from a given session, without a Provider.
   */
  public static VSFDataHandler newInstance(DaoSession daoSession) {
    return new VSFDataHandler(daoSession);
  }
}
