/*
 * Builds DataUploadHandler objects for Dagger. Each get() runs the Context constructor through
 * newInstance, then sets the project, hub and contact interactor fields with the static setters in
 * DataUploadHandler_MembersInjector. Each provider is called once per get(). create and the
 * constructor only store the four providers.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataUploadHandler_Factory implements Factory<DataUploadHandler> {
  /**
   * Supplies the Context that the constructor uses to reach the app component.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider;

  private final Provider<HubSyncInteractor> mHubSyncInteractorProvider;

  private final Provider<ContactSyncInteractor> mContactSyncInteractorProvider;

  public DataUploadHandler_Factory(
      Provider<Context> contextProvider,
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider) {
    this.contextProvider = contextProvider;
    this.mProjectSyncInteractorProvider = mProjectSyncInteractorProvider;
    this.mHubSyncInteractorProvider = mHubSyncInteractorProvider;
    this.mContactSyncInteractorProvider = mContactSyncInteractorProvider;
  }

  /**
   * Each call returns a new DataUploadHandler. The fields hold whatever the three providers return
   * on this call.
   */
  @Override
  public DataUploadHandler get() {
    // Construction and field injection are separate steps; these calls set the fields.
    DataUploadHandler instance = newInstance(contextProvider.get());
    DataUploadHandler_MembersInjector.injectMProjectSyncInteractor(instance, mProjectSyncInteractorProvider.get());
    DataUploadHandler_MembersInjector.injectMHubSyncInteractor(instance, mHubSyncInteractorProvider.get());
    DataUploadHandler_MembersInjector.injectMContactSyncInteractor(instance, mContactSyncInteractorProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them. Work happens only in get().
   */
  public static DataUploadHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<ProjectSyncInteractor> mProjectSyncInteractorProvider,
      Provider<HubSyncInteractor> mHubSyncInteractorProvider,
      Provider<ContactSyncInteractor> mContactSyncInteractorProvider) {
    return new DataUploadHandler_Factory(contextProvider, mProjectSyncInteractorProvider, mHubSyncInteractorProvider, mContactSyncInteractorProvider);
  }

  /**
   * Runs only the constructor. Unlike get(), it makes no calls to the setters.
   */
  public static DataUploadHandler newInstance(Context context) {
    return new DataUploadHandler(context);
  }
}
