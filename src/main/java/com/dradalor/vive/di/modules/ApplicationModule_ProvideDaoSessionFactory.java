/*
 * Produces the DaoSession by calling ApplicationModule.provideDaoSession, which needs no
 * dependencies, so only the module is stored. Each get() invokes that module method again.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.data.db.dao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module);
  }

  public static ApplicationModule_ProvideDaoSessionFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDaoSessionFactory(module);
  }

  public static DaoSession provideDaoSession(ApplicationModule instance) {
    // A null session from the module causes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
