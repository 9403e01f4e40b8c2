/*
 * Fills ScheduleTasksService's injected handler field. The provider is stored when the object is
 * built and read once for each injectMembers call. The value it returns goes to the static setter,
 * which writes the field directly.
 */
package com.dradalor.vive.sync;

import com.dradalor.vive.core.SyncAndUploadHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ScheduleTasksService_MembersInjector implements MembersInjector<ScheduleTasksService> {
  private final Provider<SyncAndUploadHandler> mUploadHandlerProvider;

  public ScheduleTasksService_MembersInjector(Provider<SyncAndUploadHandler> mUploadHandlerProvider) {
    this.mUploadHandlerProvider = mUploadHandlerProvider;
  }

  public static MembersInjector<ScheduleTasksService> create(Provider<SyncAndUploadHandler> mUploadHandlerProvider) {
    return new ScheduleTasksService_MembersInjector(mUploadHandlerProvider);
  }

  @Override
  public void injectMembers(ScheduleTasksService instance) {
    // get() is called each time, so every service instance receives whatever the provider supplies
    // at that moment.
    injectMUploadHandler(instance, mUploadHandlerProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.sync.ScheduleTasksService.mUploadHandler")
  public static void injectMUploadHandler(ScheduleTasksService instance, SyncAndUploadHandler mUploadHandler) {
    instance.mUploadHandler = mUploadHandler;
  }
}
