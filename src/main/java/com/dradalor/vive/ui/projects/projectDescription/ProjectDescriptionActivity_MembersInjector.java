/*
 * Fills the three @Inject fields of ProjectDescriptionActivity from three providers. injectMembers
 * sets BaseActivity's AppPreferences field through BaseActivity's injector, then the activity's
 * interactor and presenter fields. It calls get on each provider once per injection. The static
 * inject methods each assign one field and can be used on their own. They write the activity's
 * package-private fields directly, so those fields cannot be made private without breaking this
 * class.
 */
package com.dradalor.vive.ui.projects.projectDescription;

import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProjectDescriptionActivity_MembersInjector implements MembersInjector<ProjectDescriptionActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<IViveInteractor> mViveInteractorProvider;

  /**
   * This type must match the generic type of the activity's mPresenter field exactly, or the
   * assignment will not compile.
   */
  private final Provider<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> mPresenterProvider;

  public ProjectDescriptionActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<IViveInteractor> mViveInteractorProvider,
      Provider<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mViveInteractorProvider = mViveInteractorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDescriptionActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<IViveInteractor> mViveInteractorProvider,
      Provider<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> mPresenterProvider) {
    return new ProjectDescriptionActivity_MembersInjector(
        mAppPreferencesProvider, mViveInteractorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDescriptionActivity instance) {
    // The base-class field is filled first, then this class's fields, in the order the providers
    // were given to the constructor.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMViveInteractor(instance, mViveInteractorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the single activity field that this method assigns.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity.mViveInteractor")
  public static void injectMViveInteractor(
      ProjectDescriptionActivity instance, IViveInteractor mViveInteractor) {
    instance.mViveInteractor = mViveInteractor;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity.mPresenter")
  public static void injectMPresenter(ProjectDescriptionActivity instance,
      ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
