/*
 * Fills the injected fields of a ProjectDescriptionFragment through Dagger's MembersInjector.
 * injectMembers pulls one AppPreferences and one presenter from its providers and writes them into
 * the fragment. The preferences go through BaseFragment_MembersInjector, which sets the field held
 * by the base fragment, before the presenter is assigned here.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProjectDescriptionFragment_MembersInjector implements MembersInjector<ProjectDescriptionFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>> mPresenterProvider;

  public ProjectDescriptionFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDescriptionFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>> mPresenterProvider) {
    return new ProjectDescriptionFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDescriptionFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    // Provider.get is called on every injection, so whether two fragments share a presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment.mPresenter")
  public static void injectMPresenter(ProjectDescriptionFragment instance,
      ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View> mPresenter) {
    // Assigning the field directly requires mPresenter to be non-private and visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}
