/*
 * Injects ViveApp's one field. It holds a Provider for the upload trigger handler, and
 * injectMembers takes a value from it and assigns the field directly. That direct assignment from
 * the same package is why the field in ViveApp cannot be private.
 */
package com.dradalor.vive;

import com.dradalor.vive.core.BackupUploadTriggerHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViveApp_MembersInjector implements MembersInjector<ViveApp> {
  private final Provider<BackupUploadTriggerHandler> mUploadTriggerHandlerProvider;

  public ViveApp_MembersInjector(
      Provider<BackupUploadTriggerHandler> mUploadTriggerHandlerProvider) {
    this.mUploadTriggerHandlerProvider = mUploadTriggerHandlerProvider;
  }

  public static MembersInjector<ViveApp> create(
      Provider<BackupUploadTriggerHandler> mUploadTriggerHandlerProvider) {
    return new ViveApp_MembersInjector(mUploadTriggerHandlerProvider);
  }

  @Override
  public void injectMembers(ViveApp instance) {
    // get() runs once per injectMembers call, so whether the same handler comes back each time
    // depends on the provider's scope.
    injectMUploadTriggerHandler(instance, mUploadTriggerHandlerProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ViveApp.mUploadTriggerHandler")
  public static void injectMUploadTriggerHandler(ViveApp instance,
      BackupUploadTriggerHandler mUploadTriggerHandler) {
    instance.mUploadTriggerHandler = mUploadTriggerHandler;
  }
}
