/*
 * Builds UserInfoInteractor instances for Dagger in two steps: constructor injection of the user
 * info network provider, then field injection of BaseInteractor's ProjectDBProvider. Each call to
 * get() reads both providers again and returns a new instance.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoInteractor_Factory implements Factory<UserInfoInteractor> {
  private final Provider<IUserInfoNetworkProvider> userInfoNetworkProvider;

  /**
   * Not a constructor argument of UserInfoInteractor; it is injected into the inherited field only
   * after construction.
   */
  private final Provider<ProjectDBProvider> mProjectDBProvider;

  public UserInfoInteractor_Factory(
      Provider<IUserInfoNetworkProvider> userInfoNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    this.userInfoNetworkProvider = userInfoNetworkProvider;
    this.mProjectDBProvider = mProjectDBProvider;
  }

  @Override
  public UserInfoInteractor get() {
    UserInfoInteractor instance = newInstance(userInfoNetworkProvider.get());
    // This must follow newInstance, because the field belongs to an object that exists only after
    // the constructor returns.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory; it only stores the two providers.
   */
  public static UserInfoInteractor_Factory create(
      Provider<IUserInfoNetworkProvider> userInfoNetworkProvider,
      Provider<ProjectDBProvider> mProjectDBProvider) {
    return new UserInfoInteractor_Factory(userInfoNetworkProvider, mProjectDBProvider);
  }

  /**
   * Builds the interactor through its constructor alone, without setting the inherited
   * ProjectDBProvider field.
   */
  public static UserInfoInteractor newInstance(
      IUserInfoNetworkProvider userInfoNetworkProvider) {
    return new UserInfoInteractor(userInfoNetworkProvider);
  }
}
