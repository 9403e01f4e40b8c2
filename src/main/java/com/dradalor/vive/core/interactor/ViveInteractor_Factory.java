/*
 * Builds ViveInteractor instances for Dagger. It passes six providers' values to the constructor,
 * then injects BaseInteractor's ProjectDBProvider into the new object. Every get() call reads all
 * seven providers again and returns a new instance, so any sharing of dependencies comes from the
 * providers, not from this factory.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.BackupFileHandler;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViveInteractor_Factory implements Factory<ViveInteractor> {
  /**
   * Supplies the application context that becomes ViveInteractor's mAppContext.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IViveNetworkProvider> viveNetworkProvider;

  private final Provider<BackupFileHandler> backupFileHandlerProvider;

  private final Provider<SyncAndUploadHandler> syncAndUploadHandlerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<IHubDBProvider> hubDBProvider;

  /**
   * Kept apart from the six constructor providers because its value goes into an inherited field
   * after construction.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ViveInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IViveNetworkProvider> viveNetworkProvider,
      Provider<BackupFileHandler> backupFileHandlerProvider,
      Provider<SyncAndUploadHandler> syncAndUploadHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<IHubDBProvider> hubDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.viveNetworkProvider = viveNetworkProvider;
    this.backupFileHandlerProvider = backupFileHandlerProvider;
    this.syncAndUploadHandlerProvider = syncAndUploadHandlerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.hubDBProvider = hubDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public ViveInteractor get() {
    // Provider values are read in constructor parameter order; swapping two of them would break
    // typing only where their types differ.
    ViveInteractor instance = newInstance(contextProvider.get(), viveNetworkProvider.get(), backupFileHandlerProvider.get(), syncAndUploadHandlerProvider.get(), appPreferencesProvider.get(), hubDBProvider.get());
    // Runs after newInstance because the field can be set only on an object that already exists,
    // so ViveInteractor's constructor cannot use the project DB provider.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the seven providers; no dependency is resolved until get()
   * is called.
   */
  public static ViveInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<IViveNetworkProvider> viveNetworkProvider,
      Provider<BackupFileHandler> backupFileHandlerProvider,
      Provider<SyncAndUploadHandler> syncAndUploadHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<IHubDBProvider> hubDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ViveInteractor_Factory(contextProvider, viveNetworkProvider, backupFileHandlerProvider, syncAndUploadHandlerProvider, appPreferencesProvider, hubDBProvider, mProjectDBProvider);
  }

  /**
   * Calls the constructor alone and leaves the inherited ProjectDBProvider field unset, so callers
   * that use this directly must inject that field themselves.
   */
  public static ViveInteractor newInstance(Context appContext,
      IViveNetworkProvider viveNetworkProvider, BackupFileHandler backupFileHandler,
      SyncAndUploadHandler syncAndUploadHandler, AppPreferences appPreferences,
      IHubDBProvider hubDBProvider) {
    return new ViveInteractor(appContext, viveNetworkProvider, backupFileHandler, syncAndUploadHandler, appPreferences, hubDBProvider);
  }
}
