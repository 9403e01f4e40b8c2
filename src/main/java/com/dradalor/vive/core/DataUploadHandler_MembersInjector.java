/*
 * Sets the project, hub and contact interactor fields of an existing DataUploadHandler.
 * injectMembers calls get() once on each provider and passes each value to the static setter for
 * that field, in a fixed order. DataUploadHandler_Factory calls the same static setters after
 * construction. Each setter writes the field directly, so those fields must be reachable from this
 * package.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DataUploadHandler_MembersInjector implements MembersInjector<DataUploadHandler> {
  private final Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider;

  private final Provider<HubSyncInteractor> mHubSyncInteractorProvider;

  private final Provider<ContactSyncInteractor> mContactSyncInteractorProvider;

  public DataUploadHandler_MembersInjector(
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider) {
    this.mProjectSyncInteractorProvider = mProjectSyncInteractorProvider;
    this.mHubSyncInteractorProvider = mHubSyncInteractorProvider;
    this.mContactSyncInteractorProvider = mContactSyncInteractorProvider;
  }

  /**
   * Returns only the MembersInjector interface, so callers use injectMembers and cannot reach the
   * providers.
   */
  public static MembersInjector<DataUploadHandler> create(
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider) {
    return new DataUploadHandler_MembersInjector(mProjectSyncInteractorProvider, mHubSyncInteractorProvider, mContactSyncInteractorProvider);
  }

  /**
   * Overwrites all three fields on every call, including any values set earlier.
   */
  @Override
  public void injectMembers(DataUploadHandler instance) {
    injectMProjectSyncInteractor(instance, mProjectSyncInteractorProvider.get());
    injectMHubSyncInteractor(instance, mHubSyncInteractorProvider.get());
    injectMContactSyncInteractor(instance, mContactSyncInteractorProvider.get());
  }

  /**
   * The annotation names the field this setter writes. It must match a renamed field in
   * DataUploadHandler.
   */
  @InjectedFieldSignature("com.dradalor.vive.core.DataUploadHandler.mProjectSyncInteractor")
  public static void injectMProjectSyncInteractor(DataUploadHandler instance,
      ProjectSyncInteractor mProjectSyncInteractor) {
    // The value is stored as given. No null check is made.
    instance.mProjectSyncInteractor = mProjectSyncInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.core.DataUploadHandler.mHubSyncInteractor")
  public static void injectMHubSyncInteractor(DataUploadHandler instance,
      HubSyncInteractor mHubSyncInteractor) {
    instance.mHubSyncInteractor = mHubSyncInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.core.DataUploadHandler.mContactSyncInteractor")
  public static void injectMContactSyncInteractor(DataUploadHandler instance,
      ContactSyncInteractor mContactSyncInteractor) {
    instance.mContactSyncInteractor = mContactSyncInteractor;
  }
}
