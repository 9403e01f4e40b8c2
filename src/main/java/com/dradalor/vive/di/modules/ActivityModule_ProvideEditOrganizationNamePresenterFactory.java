/*
 * Supplies the edit-organization-name presenter under its contract interface. get asks
 * presenterProvider for a concrete EditOrganizationNamePresenter, hands it to
 * ActivityModule.provideEditOrganizationNamePresenter and returns that method's result. The module
 * and the provider are fixed at construction, so every get call reuses the same pair. Whether get
 * hands back one shared presenter or a new one each time depends on what presenterProvider
 * returns.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditOrganizationNamePresenterFactory implements Factory<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> {
  private final ActivityModule module;

  private final Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>> presenterProvider;

  public ActivityModule_ProvideEditOrganizationNamePresenterFactory(ActivityModule module,
      Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View> get() {
    // The provider is read on each call, not once at construction, so any scoping of the presenter
    // belongs to that provider rather than to this factory.
    return provideEditOrganizationNamePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideEditOrganizationNamePresenterFactory create(
      ActivityModule module,
      Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>> presenterProvider) {
    return new ActivityModule_ProvideEditOrganizationNamePresenterFactory(module, presenterProvider);
  }

  public static EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View> provideEditOrganizationNamePresenter(
      ActivityModule instance,
      EditOrganizationNamePresenter<EditOrganizationNameContract.View> presenter) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // letting null reach the injection site.
    return Preconditions.checkNotNull(
        instance.provideEditOrganizationNamePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
