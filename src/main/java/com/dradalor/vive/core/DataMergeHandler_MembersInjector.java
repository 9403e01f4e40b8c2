/*
 * Sets the four interactor fields of an existing DataMergeHandler. Dagger uses it for objects it
 * did not construct, and the factory reuses its static setters. injectMembers calls get() once on
 * each provider and passes each value to the setter for the matching field. The order is project,
 * hub, contact, snapshot. Each static setter writes the field directly, so those fields in
 * DataMergeHandler must stay reachable from this package.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DataMergeHandler_MembersInjector implements MembersInjector<DataMergeHandler> {
  private final Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider;

  private final Provider<HubSyncInteractor> mHubSyncInteractorProvider;

  private final Provider<ContactSyncInteractor> mContactSyncInteractorProvider;

  private final Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider;

  public DataMergeHandler_MembersInjector(
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider) {
    this.mProjectSyncInteractorProvider = mProjectSyncInteractorProvider;
    this.mHubSyncInteractorProvider = mHubSyncInteractorProvider;
    this.mContactSyncInteractorProvider = mContactSyncInteractorProvider;
    this.mSnapshotSyncInteractorProvider = mSnapshotSyncInteractorProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<DataMergeHandler> create(
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> mSnapshotSyncInteractorProvider) {
    return new DataMergeHandler_MembersInjector(mProjectSyncInteractorProvider, mHubSyncInteractorProvider, mContactSyncInteractorProvider, mSnapshotSyncInteractorProvider);
  }

  /**
   * The instance is changed in place. Calling this again replaces all four fields with fresh
   * values from the providers.
   */
  @Override
  public void injectMembers(DataMergeHandler instance) {
    injectMProjectSyncInteractor(instance, mProjectSyncInteractorProvider.get());
    injectMHubSyncInteractor(instance, mHubSyncInteractorProvider.get());
    injectMContactSyncInteractor(instance, mContactSyncInteractorProvider.get());
    injectMSnapshotSyncInteractor(instance, mSnapshotSyncInteractorProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. A renamed field in DataMergeHandler
   * has to match it.
   */
  @InjectedFieldSignature("com.dradalor.vive.core.DataMergeHandler.mProjectSyncInteractor")
  public static void injectMProjectSyncInteractor(DataMergeHandler instance,
      ProjectSyncInteractor mProjectSyncInteractor) {
    // Assigns the value with no null check, so whatever the provider returned is stored.
    instance.mProjectSyncInteractor = mProjectSyncInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.core.DataMergeHandler.mHubSyncInteractor")
  public static void injectMHubSyncInteractor(DataMergeHandler instance,
      HubSyncInteractor mHubSyncInteractor) {
    instance.mHubSyncInteractor = mHubSyncInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.core.DataMergeHandler.mContactSyncInteractor")
  public static void injectMContactSyncInteractor(DataMergeHandler instance,
      ContactSyncInteractor mContactSyncInteractor) {
    instance.mContactSyncInteractor = mContactSyncInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.core.DataMergeHandler.mSnapshotSyncInteractor")
  public static void injectMSnapshotSyncInteractor(DataMergeHandler instance,
      SnapshotSyncInteractor mSnapshotSyncInteractor) {
    instance.mSnapshotSyncInteractor = mSnapshotSyncInteractor;
  }
}
