/*
 * Provides the user-profile-detail contract presenter. A UserProfileDetailPresenter from
 * presenterProvider is passed through ActivityModule.provideEditUserProfilePresenter, and the
 * result is returned from get. The method is named provideEditUserProfilePresenter while the types
 * it carries are the detail presenter and contract, and that name must match the module's method
 * exactly.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.myProfile.UserProfileDetailContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditUserProfilePresenterFactory implements Factory<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> {
  private final ActivityModule module;

  private final Provider<UserProfileDetailPresenter<UserProfileDetailContract.View>> presenterProvider;

  public ActivityModule_ProvideEditUserProfilePresenterFactory(ActivityModule module,
      Provider<UserProfileDetailPresenter<UserProfileDetailContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UserProfileDetailContract.Presenter<UserProfileDetailContract.View> get() {
    // Each call consults the provider again, so whether callers share one presenter depends on
    // that provider.
    return provideEditUserProfilePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEditUserProfilePresenterFactory create(
      ActivityModule module,
      Provider<UserProfileDetailPresenter<UserProfileDetailContract.View>> presenterProvider) {
    return new ActivityModule_ProvideEditUserProfilePresenterFactory(module, presenterProvider);
  }

  public static UserProfileDetailContract.Presenter<UserProfileDetailContract.View> provideEditUserProfilePresenter(
      ActivityModule instance,
      UserProfileDetailPresenter<UserProfileDetailContract.View> presenter) {
    // A null result from the module fails here with a NullPointerException and the given message.
    return Preconditions.checkNotNull(
        instance.provideEditUserProfilePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
