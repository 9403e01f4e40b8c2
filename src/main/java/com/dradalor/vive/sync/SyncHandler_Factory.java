/*
 * Builds SyncHandler objects for the dependency graph. Each get() call pulls one DataMergeHandler
 * and one DataUploadHandler from the providers and passes them to newInstance. So every call
 * returns a new SyncHandler, while the in-progress flag stays shared because it is static.
 */
package com.dradalor.vive.sync;

import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataUploadHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncHandler_Factory implements Factory<SyncHandler> {
  private final Provider<DataMergeHandler> dataMergeHandlerProvider;

  private final Provider<DataUploadHandler> dataUploadHandlerProvider;

  public SyncHandler_Factory(
      Provider<DataMergeHandler> dataMergeHandlerProvider,
      Provider<DataUploadHandler> dataUploadHandlerProvider) {
    this.dataMergeHandlerProvider = dataMergeHandlerProvider;
    this.dataUploadHandlerProvider = dataUploadHandlerProvider;
  }

  @Override
  public SyncHandler get() {
    return newInstance(dataMergeHandlerProvider.get(), dataUploadHandlerProvider.get());
  }

  public static SyncHandler_Factory create(
      Provider<DataMergeHandler> dataMergeHandlerProvider,
      Provider<DataUploadHandler> dataUploadHandlerProvider) {
    return new SyncHandler_Factory(dataMergeHandlerProvider, dataUploadHandlerProvider);
  }

  /**
   * Lets a caller that already holds both handlers build a SyncHandler without providers. It can
   * reach the package-private constructor because it is in the same package.
   */
  public static SyncHandler newInstance(DataMergeHandler dataMergeHandler,
      DataUploadHandler dataUploadHandler) {
    return new SyncHandler(dataMergeHandler, dataUploadHandler);
  }
}
