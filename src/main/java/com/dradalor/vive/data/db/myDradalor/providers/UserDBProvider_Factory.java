/*
 * Builds UserDBProvider instances for Dagger: get() takes a DaoSession from the wrapped provider
 * on each call and passes it to newInstance, so each call yields a new provider, while create()
 * only wraps the session provider.
 */
package com.dradalor.vive.data.db.myDradalor.providers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDBProvider_Factory implements Factory<UserDBProvider> {
  private final Provider<DaoSession> daoSessionProvider;

  public UserDBProvider_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserDBProvider get() {
    return newInstance(daoSessionProvider.get());
  }

  public static UserDBProvider_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new UserDBProvider_Factory(daoSessionProvider);
  }

  public static UserDBProvider newInstance(DaoSession daoSession) {
    return new UserDBProvider(daoSession);
  }
}
