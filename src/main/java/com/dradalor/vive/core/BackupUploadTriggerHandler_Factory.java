/*
 * Supplies BackupUploadTriggerHandler to Dagger from a Context provider and a ViveJobScheduler
 * provider, resolving both on each get() and passing them through newInstance.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.sync.ViveJobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupUploadTriggerHandler_Factory implements Factory<BackupUploadTriggerHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ViveJobScheduler> viveJobSchedulerProvider;

  public BackupUploadTriggerHandler_Factory(Provider<Context> contextProvider,
      Provider<ViveJobScheduler> viveJobSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.viveJobSchedulerProvider = viveJobSchedulerProvider;
  }

  @Override
  public BackupUploadTriggerHandler get() {
    // Every call yields a separate handler with its own network subscription, so cancelling
    // uploads on one instance does not dispose another's.
    return newInstance(contextProvider.get(), viveJobSchedulerProvider.get());
  }

  public static BackupUploadTriggerHandler_Factory create(Provider<Context> contextProvider,
      Provider<ViveJobScheduler> viveJobSchedulerProvider) {
    return new BackupUploadTriggerHandler_Factory(contextProvider, viveJobSchedulerProvider);
  }

  /**
   * The handler's constructor has no access modifier, so this same-package method is the way code
   * outside the package obtains one.
   */
  public static BackupUploadTriggerHandler newInstance(Context context, ViveJobScheduler jobScheduler) {
    return new BackupUploadTriggerHandler(context, jobScheduler);
  }
}
