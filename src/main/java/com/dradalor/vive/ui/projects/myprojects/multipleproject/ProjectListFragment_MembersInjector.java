/*
 * Fills the fragment's injected fields from three providers. injectMembers sets the base class's
 * app preferences first, then the project interactor, then the presenter. It calls get on each
 * provider once per injection, so each provider's scope decides whether the objects are shared.
 * The static inject methods each assign one field and can also be called on their own.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProjectListFragment_MembersInjector implements MembersInjector<ProjectListFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ProjectInteractor> mProjectInteractorProvider;

  private final Provider<ProjectListContract.Presenter<ProjectListContract.View>> mPresenterProvider;

  public ProjectListFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectInteractor> mProjectInteractorProvider,
      Provider<ProjectListContract.Presenter<ProjectListContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mProjectInteractorProvider = mProjectInteractorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectListFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectInteractor> mProjectInteractorProvider,
      Provider<ProjectListContract.Presenter<ProjectListContract.View>> mPresenterProvider) {
    // Same as calling the constructor; no provider is queried until injectMembers runs.
    return new ProjectListFragment_MembersInjector(mAppPreferencesProvider, mProjectInteractorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectListFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMProjectInteractor(instance, mProjectInteractorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment.mProjectInteractor")
  public static void injectMProjectInteractor(ProjectListFragment instance,
      ProjectInteractor mProjectInteractor) {
    instance.mProjectInteractor = mProjectInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment.mPresenter")
  public static void injectMPresenter(ProjectListFragment instance,
      ProjectListContract.Presenter<ProjectListContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
