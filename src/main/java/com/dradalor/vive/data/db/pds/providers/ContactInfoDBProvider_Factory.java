/*
 * Supplies ContactInfoDBProvider instances to Dagger. Each get() fetches a DaoSession from the
 * wrapped provider and builds a new ContactInfoDBProvider through newInstance. create() only wraps
 * the session provider and builds nothing.
 */
package com.dradalor.vive.data.db.pds.providers;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoDBProvider_Factory implements Factory<ContactInfoDBProvider> {
  private final Provider<DaoSession> daoSessionProvider;

  public ContactInfoDBProvider_Factory(Provider<DaoSession> daoSessionProvider) {
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ContactInfoDBProvider get() {
    return newInstance(daoSessionProvider.get());
  }

  public static ContactInfoDBProvider_Factory create(Provider<DaoSession> daoSessionProvider) {
    return new ContactInfoDBProvider_Factory(daoSessionProvider);
  }

  public static ContactInfoDBProvider newInstance(DaoSession daoSession) {
    return new ContactInfoDBProvider(daoSession);
  }
}
