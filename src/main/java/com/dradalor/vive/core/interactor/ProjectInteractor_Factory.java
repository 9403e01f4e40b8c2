/*
 * Dagger factory that builds a ProjectInteractor on each get() call. It holds a Provider for every
 * dependency, resolves them only when get() runs, creates the instance through the constructor,
 * and then fills the inherited BaseInteractor project DB field with a second, concrete
 * ProjectDBProvider. Two project stores are therefore involved: the IProjectDBProvider goes to the
 * constructor and the ProjectDBProvider goes to the base field.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectInteractor_Factory implements Factory<ProjectInteractor> {
  /**
   * Each field holds a Provider rather than a value, so dependencies are looked up again on every
   * get() call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IProjectNetworkProvider> projectNetworkProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  private final Provider<IHubInteractor> hubInteractorProvider;

  private final Provider<ProjectSyncInteractor> projectSyncInteractorProvider;

  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  private final Provider<ContactSyncInteractor> contactSyncInteractorProvider;

  private final Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;

  private final Provider<SnapshotDBProvider> snapshotDBProvider;

  /**
   * Feeds only the BaseInteractor field through member injection; it is not a constructor
   * argument.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ProjectInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IProjectNetworkProvider> projectNetworkProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<ProjectSyncInteractor> projectSyncInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<ContactSyncInteractor> contactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<SnapshotDBProvider> snapshotDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.projectNetworkProvider = projectNetworkProvider;
    this.projectDBProvider = projectDBProvider;
    this.hubInteractorProvider = hubInteractorProvider;
    this.projectSyncInteractorProvider = projectSyncInteractorProvider;
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
    this.contactSyncInteractorProvider = contactSyncInteractorProvider;
    this.snapshotSyncInteractorProvider = snapshotSyncInteractorProvider;
    this.snapshotDBProvider = snapshotDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public ProjectInteractor get() {
    // The order matters: the constructor runs first, so the base field is still unset while it
    // executes, and it is filled immediately afterward.
    ProjectInteractor instance = newInstance(contextProvider.get(), projectNetworkProvider.get(), projectDBProvider.get(), hubInteractorProvider.get(), projectSyncInteractorProvider.get(), hubSyncInteractorProvider.get(), contactSyncInteractorProvider.get(), snapshotSyncInteractorProvider.get(), snapshotDBProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the ten providers; no dependency is resolved until get() is
   * called.
   */
  public static ProjectInteractor_Factory create(Provider<Context> contextProvider,
      Provider<IProjectNetworkProvider> projectNetworkProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<ProjectSyncInteractor> projectSyncInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<ContactSyncInteractor> contactSyncInteractorProvider,
      Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider,
      Provider<SnapshotDBProvider> snapshotDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ProjectInteractor_Factory(contextProvider, projectNetworkProvider, projectDBProvider, hubInteractorProvider, projectSyncInteractorProvider, hubSyncInteractorProvider, contactSyncInteractorProvider, snapshotSyncInteractorProvider, snapshotDBProvider, mProjectDBProvider);
  }

  /**
   * Calls the constructor with nine values and performs no member injection, so a caller using
   * this directly must set the BaseInteractor field itself.
   */
  public static ProjectInteractor newInstance(Context context,
      IProjectNetworkProvider projectNetworkProvider, IProjectDBProvider projectDBProvider,
      IHubInteractor hubInteractor, ProjectSyncInteractor projectSyncInteractor,
      HubSyncInteractor hubSyncInteractor, ContactSyncInteractor contactSyncInteractor,
      SnapshotSyncInteractor snapshotSyncInteractor, SnapshotDBProvider snapshotDBProvider) {
    return new ProjectInteractor(context, projectNetworkProvider, projectDBProvider, hubInteractor, projectSyncInteractor, hubSyncInteractor, contactSyncInteractor, snapshotSyncInteractor, snapshotDBProvider);
  }
}
