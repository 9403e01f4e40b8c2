/*
 * Builds ProjectDescriptionPresenter instances for Dagger. The constructor stores eight providers,
 * and get pulls one value from each and hands them to newInstance, which calls the presenter's
 * constructor. create is a static entry point over the same providers, and newInstance can also be
 * called directly with ready-made dependencies. The type parameter V only carries the presenter's
 * View type through; nothing here reads it.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.content.Context;

import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a javax.inject Provider, so it can be passed
 * wherever a Provider of the presenter is expected.
 */
public final class ProjectDescriptionPresenter_Factory<V extends ProjectDescriptionContract.View> implements Factory<ProjectDescriptionPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<IHubInteractor> hubInteractorProvider;

  private final Provider<IVsfInteractor> vsfInteractorProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  public ProjectDescriptionPresenter_Factory(Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.viveInteractorProvider = viveInteractorProvider;
    this.hubInteractorProvider = hubInteractorProvider;
    this.vsfInteractorProvider = vsfInteractorProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public ProjectDescriptionPresenter<V> get() {
    // A new presenter is constructed on every call and each provider is asked again, so nothing is
    // cached here; arguments are read in constructor order: context, then the project, vive, hub
    // and vsf interactors, the discovery service, and finally the app and auth preferences.
    return newInstance(contextProvider.get(), projectInteractorProvider.get(), viveInteractorProvider.get(), hubInteractorProvider.get(), vsfInteractorProvider.get(), hubDiscoveryServiceProvider.get(), appPreferencesProvider.get(), authPreferencesProvider.get());
  }

  /**
   * Equivalent to the constructor, but as a static method it lets V be inferred at the call site.
   */
  public static <V extends ProjectDescriptionContract.View> ProjectDescriptionPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    return new ProjectDescriptionPresenter_Factory<V>(contextProvider, projectInteractorProvider, viveInteractorProvider, hubInteractorProvider, vsfInteractorProvider, hubDiscoveryServiceProvider, appPreferencesProvider, authPreferencesProvider);
  }

  public static <V extends ProjectDescriptionContract.View> ProjectDescriptionPresenter<V> newInstance(
      Context context, IProjectInteractor projectInteractor, IViveInteractor viveInteractor,
      IHubInteractor hubInteractor, IVsfInteractor vsfInteractor,
      IHubDiscoveryService hubDiscoveryService, AppPreferences appPreferences,
      AuthPreferences authPreferences) {
    // Passes the dependencies straight to the presenter constructor in the same order, without
    // checks, so a null dependency reaches the presenter unchanged.
    return new ProjectDescriptionPresenter<V>(context, projectInteractor, viveInteractor, hubInteractor, vsfInteractor, hubDiscoveryService, appPreferences, authPreferences);
  }
}
