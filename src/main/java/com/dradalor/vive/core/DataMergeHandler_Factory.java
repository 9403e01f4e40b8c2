/*
 * Builds DataMergeHandler objects for Dagger by running its Context constructor and then setting
 * four interactor fields. Construction and field setting are two steps. get() first calls
 * newInstance with the context, then hands each provider's value to the static setters in
 * DataMergeHandler_MembersInjector. The order is project, hub, contact, snapshot.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataMergeHandler_Factory implements Factory<DataMergeHandler> {
  /**
   * Supplies the Context argument to the constructor. The other four providers feed only field
   * injection.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider;

  private final Provider<HubSyncInteractor> mHubSyncInteractorProvider;

  private final Provider<ContactSyncInteractor> mContactSyncInteractorProvider;

  private final Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider;

  public DataMergeHandler_Factory(
      Provider<Context> contextProvider,
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider) {
    this.contextProvider = contextProvider;
    this.mProjectSyncInteractorProvider = mProjectSyncInteractorProvider;
    this.mHubSyncInteractorProvider = mHubSyncInteractorProvider;
    this.mContactSyncInteractorProvider = mContactSyncInteractorProvider;
    this.mSnapshotSyncInteractorProvider = mSnapshotSyncInteractorProvider;
  }

  /**
   * Each call builds a new DataMergeHandler and calls get() once on each of the five providers.
   */
  @Override
  public DataMergeHandler get() {
    DataMergeHandler instance = newInstance(contextProvider.get());
    // The object already exists at this point, so the constructor cannot see any of the four
    // interactors set here.
    DataMergeHandler_MembersInjector.injectMProjectSyncInteractor(instance, mProjectSyncInteractorProvider.get());
    DataMergeHandler_MembersInjector.injectMHubSyncInteractor(instance, mHubSyncInteractorProvider.get());
    DataMergeHandler_MembersInjector.injectMContactSyncInteractor(instance, mContactSyncInteractorProvider.get());
    DataMergeHandler_MembersInjector.injectMSnapshotSyncInteractor(instance, mSnapshotSyncInteractorProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. No provider is called until get() runs.
   */
  public static DataMergeHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider) {
    return new DataMergeHandler_Factory(contextProvider, mProjectSyncInteractorProvider, mHubSyncInteractorProvider, mContactSyncInteractorProvider, mSnapshotSyncInteractorProvider);
  }

  /**
   * Runs only the constructor. A caller that uses this alone gets no field injection from this
   * class.
   */
  public static DataMergeHandler newInstance(Context context) {
    return new DataMergeHandler(context);
  }
}
