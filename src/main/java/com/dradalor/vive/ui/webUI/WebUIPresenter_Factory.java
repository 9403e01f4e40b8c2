/*
 * Dagger factory that builds a WebUIPresenter from eight dependency providers. Each get() call
 * resolves every provider once and passes the results to newInstance, which calls the presenter
 * constructor. A new presenter therefore comes back on every call unless the component that owns
 * this factory scopes it. The static create and newInstance methods let the component build the
 * factory, or build a presenter directly from values it has already resolved.
 */
package com.dradalor.vive.ui.webUI;

import android.app.Activity;
import android.content.Context;

import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.data.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * V only carries through to the WebUIPresenter<V> return type; the factory itself never uses the
 * View.
 */
public final class WebUIPresenter_Factory<V extends WebUIContract.View> implements Factory<WebUIPresenter<V>> {
  /**
   * Providers are stored instead of resolved values, so each get() picks up whatever instance each
   * provider's scope hands out at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private final Provider<IHubInteractor> hubInteractorProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  private final Provider<IViveInteractor> viveInteractorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  public WebUIPresenter_Factory(Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.hubDiscoveryServiceProvider = hubDiscoveryServiceProvider;
    this.hubInteractorProvider = hubInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.viveInteractorProvider = viveInteractorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.projectInteractorProvider = projectInteractorProvider;
  }

  @Override
  public WebUIPresenter<V> get() {
    // Arguments must follow the constructor's parameter order. Because Activity extends Context,
    // passing activityProvider.get() where Context is expected would still compile, so a swap in
    // that direction would go unnoticed.
    return newInstance(contextProvider.get(), activityProvider.get(), hubDiscoveryServiceProvider.get(), hubInteractorProvider.get(), locationInteractorProvider.get(), viveInteractorProvider.get(), appPreferencesProvider.get(), projectInteractorProvider.get());
  }

  public static <V extends WebUIContract.View> WebUIPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<IHubDiscoveryService> hubDiscoveryServiceProvider,
      Provider<IHubInteractor> hubInteractorProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<IViveInteractor> viveInteractorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<IProjectInteractor> projectInteractorProvider) {
    return new WebUIPresenter_Factory<V>(contextProvider, activityProvider, hubDiscoveryServiceProvider, hubInteractorProvider, locationInteractorProvider, viveInteractorProvider, appPreferencesProvider, projectInteractorProvider);
  }

  /**
   * Builds the presenter directly from ready dependencies, with no providers involved; get()
   * routes through here so the two ways of building always match.
   */
  public static <V extends WebUIContract.View> WebUIPresenter<V> newInstance(Context context,
      Activity activity, IHubDiscoveryService hubDiscoveryService, IHubInteractor hubInteractor,
      ILocationInteractor locationInteractor, IViveInteractor viveInteractor,
      AppPreferences appPreferences, IProjectInteractor projectInteractor) {
    return new WebUIPresenter<V>(context, activity, hubDiscoveryService, hubInteractor, locationInteractor, viveInteractor, appPreferences, projectInteractor);
  }
}
