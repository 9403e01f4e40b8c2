/*
 * Dagger factory for AccountVerificationInteractor. get() asks the context and account-network
 * providers for the two constructor arguments and builds the instance. It then injects the
 * ProjectDBProvider through BaseInteractor_MembersInjector. The three providers are stored by
 * create() and resolved only inside get(), once per call.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountVerificationInteractor_Factory implements
        Factory<AccountVerificationInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<IAccountNetworkProvider> accountNetworkProvider;

  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public AccountVerificationInteractor_Factory(Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.contextProvider = contextProvider;
    this.accountNetworkProvider = accountNetworkProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public AccountVerificationInteractor get() {
    // A new instance on every call; the constructor only stores its two arguments, so nothing else
    // starts before the injection below.
    AccountVerificationInteractor instance = newInstance(contextProvider.get(), accountNetworkProvider.get());
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  public static AccountVerificationInteractor_Factory create(Provider<Context> contextProvider,
      Provider<IAccountNetworkProvider> accountNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new AccountVerificationInteractor_Factory(contextProvider, accountNetworkProvider, mProjectDBProvider);
  }

  /**
   * Plain construction, without the ProjectDBProvider injection that get() performs afterwards.
   */
  public static AccountVerificationInteractor newInstance(Context context,
      IAccountNetworkProvider accountNetworkProvider) {
    return new AccountVerificationInteractor(context, accountNetworkProvider);
  }
}
