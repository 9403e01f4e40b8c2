/*
 * Builds AppInteractor instances for dependency injection. Each get() takes the context, account
 * network provider and location interactor from their providers and calls the constructor, then
 * sets the inherited mProjectDBProvider field. Because that field is assigned after construction,
 * code in the AppInteractor constructor cannot use it.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInteractor_Factory implements Factory<AppInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountNetworkProvider> accountNetworkProvider;

  private final Provider<ILocationInteractor> locationInteractorProvider;

  /**
   * Supplies the base-class field, not a constructor argument.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AppInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.accountNetworkProvider = accountNetworkProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public AppInteractor get() {
    // Every call creates a new instance, and because the constructor registers on the EventBus,
    // each instance becomes a separate subscriber.
    AppInteractor instance = newInstance(contextProvider.get(), accountNetworkProvider.get(), locationInteractorProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static AppInteractor_Factory create(
      Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ILocationInteractor> locationInteractorProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AppInteractor_Factory(contextProvider, accountNetworkProvider, locationInteractorProvider, mProjectDBProvider);
  }

  /**
   * Builds an instance without field injection. A caller using this directly must set
   * mProjectDBProvider itself, for example through BaseInteractor_MembersInjector.
   */
  public static AppInteractor newInstance(Context context,
      IAccountNetworkProvider accountNetworkProvider, ILocationInteractor locationInteractor) {
    return new AppInteractor(context, accountNetworkProvider, locationInteractor);
  }
}
