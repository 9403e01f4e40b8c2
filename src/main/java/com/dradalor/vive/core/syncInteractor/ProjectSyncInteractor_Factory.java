/*
 * Builds ProjectSyncInteractor for Dagger. get() takes one value from each constructor provider,
 * calls newInstance, then injects the ProjectDBProvider field inherited from BaseInteractor before
 * returning the instance. create() only wraps the six providers. newInstance() builds an instance
 * without that field injection. Each get() call asks every provider again, so whether dependencies
 * are shared depends on how those providers are scoped.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectSyncInteractor_Factory implements Factory<ProjectSyncInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IProjectNetworkProvider> projectNetworkProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  private final Provider<ContactSyncInteractor> contactSyncInteractorProvider;

  private final Provider<HubSyncInteractor> hubSyncInteractorProvider;

  /**
   * Supplies the field injected after construction, not a constructor argument.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public ProjectSyncInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IProjectNetworkProvider> projectNetworkProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ContactSyncInteractor> contactSyncInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.projectNetworkProvider = projectNetworkProvider;
    this.projectDBProvider = projectDBProvider;
    this.contactSyncInteractorProvider = contactSyncInteractorProvider;
    this.hubSyncInteractorProvider = hubSyncInteractorProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public ProjectSyncInteractor get() {
    ProjectSyncInteractor instance =
        newInstance(
            contextProvider.get(),
            projectNetworkProvider.get(),
            projectDBProvider.get(),
            contactSyncInteractorProvider.get(),
            hubSyncInteractorProvider.get());
    // Field injection runs after the constructor, so the constructor cannot rely on this field
    // being set.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static ProjectSyncInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<IProjectNetworkProvider> projectNetworkProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ContactSyncInteractor> contactSyncInteractorProvider,
      Provider<HubSyncInteractor> hubSyncInteractorProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new ProjectSyncInteractor_Factory(
        contextProvider,
        projectNetworkProvider,
        projectDBProvider,
        contactSyncInteractorProvider,
        hubSyncInteractorProvider,
        mProjectDBProvider);
  }

  /**
   * Performs no member injection, so the inherited ProjectDBProvider field is not set through this
   * path.
   */
  public static ProjectSyncInteractor newInstance(
      Context context,
      IProjectNetworkProvider projectNetworkProvider,
      IProjectDBProvider projectDBProvider,
      ContactSyncInteractor contactSyncInteractor,
      HubSyncInteractor hubSyncInteractor) {
    return new ProjectSyncInteractor(
        context,
        projectNetworkProvider,
        projectDBProvider,
        contactSyncInteractor,
        hubSyncInteractor);
  }
}
