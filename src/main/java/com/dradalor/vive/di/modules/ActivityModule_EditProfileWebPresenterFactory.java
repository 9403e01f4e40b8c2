/*
 * Wraps the module's editProfileWebPresenter method as a Factory: each get asks the provider for
 * an EditProfileWebPresenter, passes it to the module and returns the result as the contract's
 * Presenter interface. The static methods offer the same construction and binding without an
 * instance.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_EditProfileWebPresenterFactory implements Factory<EditProfileWebContract.Presenter<EditProfileWebContract.View>> {
  private final ActivityModule module;

  /**
   * Queried before the module method runs, so an exception from the provider surfaces before the
   * module is touched.
   */
  private final Provider<EditProfileWebPresenter<EditProfileWebContract.View>> presenterProvider;

  public ActivityModule_EditProfileWebPresenterFactory(ActivityModule module,
      Provider<EditProfileWebPresenter<EditProfileWebContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileWebContract.Presenter<EditProfileWebContract.View> get() {
    return editProfileWebPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_EditProfileWebPresenterFactory create(ActivityModule module,
      Provider<EditProfileWebPresenter<EditProfileWebContract.View>> presenterProvider) {
    return new ActivityModule_EditProfileWebPresenterFactory(module, presenterProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null, keeping the non-null promise of
   * get.
   */
  public static EditProfileWebContract.Presenter<EditProfileWebContract.View> editProfileWebPresenter(
      ActivityModule instance,
      EditProfileWebPresenter<EditProfileWebContract.View> presenter) {
    return Preconditions.checkNotNull(instance.editProfileWebPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
