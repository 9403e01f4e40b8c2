/*
 * Fills the two @Inject fields of ProjectDetailsActivity. injectMembers sets BaseActivity's
 * AppPreferences field through BaseActivity's injector, then sets the presenter through
 * injectMPresenter. Each injection calls get once on each provider. injectMPresenter writes the
 * package-private mPresenter field directly, so that field has to stay visible within the package.
 * The static create method is an alternative to calling the constructor and takes the same two
 * providers in the same order.
 */
package com.dradalor.vive.ui.projects.projectDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProjectDetailsActivity_MembersInjector implements MembersInjector<ProjectDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>> mPresenterProvider;

  public ProjectDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>> mPresenterProvider) {
    return new ProjectDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // The presenter is assigned after the base-class field, with one value from its provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the activity field that this method assigns.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity.mPresenter")
  public static void injectMPresenter(ProjectDetailsActivity instance,
      ProjectDetailsContract.Presenter<ProjectDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
