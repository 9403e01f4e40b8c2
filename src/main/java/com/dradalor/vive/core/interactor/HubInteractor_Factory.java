/*
 * Builds HubInteractor instances for Dagger injection. It holds one Provider per dependency and
 * asks each for a fresh value on every get(). Construction runs in two steps: the interface-typed
 * project provider goes to the constructor, and then the concrete ProjectDBProvider is set on the
 * member inherited from BaseInteractor. create() and newInstance() offer the same entry points
 * without a factory instance, but newInstance skips the member step.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubInteractor_Factory implements Factory<HubInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IHubNetworkProvider> hubNetworkProvider;

  private final Provider<IHubDBProvider> hubDBProvider;

  private final Provider<IProjectDBProvider> projectDBProvider;

  /**
   * This is separate from projectDBProvider: it supplies the concrete type for the BaseInteractor
   * member, not the constructor argument.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public HubInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IHubNetworkProvider> hubNetworkProvider,
      Provider<IHubDBProvider> hubDBProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.hubNetworkProvider = hubNetworkProvider;
    this.hubDBProvider = hubDBProvider;
    this.projectDBProvider = projectDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public HubInteractor get() {
    // Member injection must come after construction, since it writes into the object that was just
    // built.
    HubInteractor instance = newInstance(contextProvider.get(), hubNetworkProvider.get(), hubDBProvider.get(), projectDBProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static HubInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<IHubNetworkProvider> hubNetworkProvider,
      Provider<IHubDBProvider> hubDBProvider,
      Provider<IProjectDBProvider> projectDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new HubInteractor_Factory(contextProvider, hubNetworkProvider, hubDBProvider, projectDBProvider, mProjectDBProvider);
  }

  public static HubInteractor newInstance(
      Context context,
      IHubNetworkProvider hubNetworkProvider,
      IHubDBProvider hubDBProvider,
      IProjectDBProvider projectDBProvider) {
    return new HubInteractor(context, hubNetworkProvider, hubDBProvider, projectDBProvider);
  }
}
