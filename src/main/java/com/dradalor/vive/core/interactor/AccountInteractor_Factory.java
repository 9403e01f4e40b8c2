/*
 * Dagger factory that builds AccountInteractor instances from four stored providers: three feed
 * the constructor and the fourth supplies the ProjectDBProvider. That provider's value is injected
 * through BaseInteractor_MembersInjector only after the constructor has returned. create() just
 * stores the providers, so no provider is asked for a value until get() runs.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInteractor_Factory implements Factory<AccountInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountNetworkProvider> accountNetworkProvider;

  private final Provider<IUserDBProvider> userDBProvider;

  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AccountInteractor_Factory(Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<IUserDBProvider> userDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.accountNetworkProvider = accountNetworkProvider;
    this.userDBProvider = userDBProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public AccountInteractor get() {
    // Each call builds a fresh instance, and its constructor registers it on the default EventBus
    // before the ProjectDBProvider below is injected.
    AccountInteractor instance = newInstance(contextProvider.get(), accountNetworkProvider.get(), userDBProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static AccountInteractor_Factory create(Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<IUserDBProvider> userDBProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AccountInteractor_Factory(contextProvider, accountNetworkProvider, userDBProvider, mProjectDBProvider);
  }

  /**
   * Constructs directly with no member injection, so a caller using only this must still supply
   * the ProjectDBProvider, as get() does.
   */
  public static AccountInteractor newInstance(Context context,
      IAccountNetworkProvider accountNetworkProvider, IUserDBProvider userDBProvider) {
    return new AccountInteractor(context, accountNetworkProvider, userDBProvider);
  }
}
