/*
 * Fills SyncAdapter's injected handler field. The provider is kept from construction, and each
 * injectMembers call reads one value from it. The static setter then writes that value straight
 * into the package-visible field.
 */
package com.dradalor.vive.sync;

import com.dradalor.vive.core.SyncAndUploadHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<SyncAndUploadHandler> mSyncThenUploadHandlerProvider;

  public SyncAdapter_MembersInjector(Provider<SyncAndUploadHandler> mSyncThenUploadHandlerProvider) {
    this.mSyncThenUploadHandlerProvider = mSyncThenUploadHandlerProvider;
  }

  public static MembersInjector<SyncAdapter> create(Provider<SyncAndUploadHandler> mSyncThenUploadHandlerProvider) {
    return new SyncAdapter_MembersInjector(mSyncThenUploadHandlerProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    // Calling get() on each injection means each adapter receives whatever the provider yields at
    // that moment.
    injectMSyncThenUploadHandler(instance, mSyncThenUploadHandlerProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.sync.SyncAdapter.mSyncThenUploadHandler")
  public static void injectMSyncThenUploadHandler(SyncAdapter instance, SyncAndUploadHandler mSyncThenUploadHandler) {
    instance.mSyncThenUploadHandler = mSyncThenUploadHandler;
  }
}
