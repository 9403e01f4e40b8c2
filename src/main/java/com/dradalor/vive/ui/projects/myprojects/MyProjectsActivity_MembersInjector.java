/*
 * Fills the injected fields of MyProjectsActivity. It keeps one provider per dependency, and
 * injectMembers takes a value from each provider and assigns it. The base activity's preferences
 * field is filled first through the base class's injector; then the presenter, sync-and-upload
 * handler and project interactor fields are filled through the static inject methods. These
 * methods assign the package-visible fields directly and can also be called on their own.
 */
package com.dradalor.vive.ui.projects.myprojects;

import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyProjectsActivity_MembersInjector implements MembersInjector<MyProjectsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<MyProjectsPresenter<MyProjectsContract.View>> mPresenterProvider;

  private final Provider<SyncAndUploadHandler> mBackupUploadHandlerProvider;

  private final Provider<ProjectInteractor> mProjectInteractorProvider;

  public MyProjectsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<MyProjectsPresenter<MyProjectsContract.View>> mPresenterProvider,
      Provider<SyncAndUploadHandler> mBackupUploadHandlerProvider,
      Provider<ProjectInteractor> mProjectInteractorProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mBackupUploadHandlerProvider = mBackupUploadHandlerProvider;
    this.mProjectInteractorProvider = mProjectInteractorProvider;
  }

  /**
   * Factory equivalent to the constructor; it passes the four providers on in the same order.
   */
  public static MembersInjector<MyProjectsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<MyProjectsPresenter<MyProjectsContract.View>> mPresenterProvider,
      Provider<SyncAndUploadHandler> mBackupUploadHandlerProvider,
      Provider<ProjectInteractor> mProjectInteractorProvider) {
    return new MyProjectsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider, mBackupUploadHandlerProvider, mProjectInteractorProvider);
  }

  /**
   * Each call asks the providers again, so whether two activities share an instance depends on
   * each provider's scope, not on this class.
   */
  @Override
  public void injectMembers(MyProjectsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMBackupUploadHandler(instance, mBackupUploadHandlerProvider.get());
    injectMProjectInteractor(instance, mProjectInteractorProvider.get());
  }

  /**
   * The annotation names the field this method writes. The direct assignment works because the
   * field has package access and this class is in the same package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity.mPresenter")
  public static void injectMPresenter(MyProjectsActivity instance,
      MyProjectsPresenter<MyProjectsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity.mBackupUploadHandler")
  public static void injectMBackupUploadHandler(MyProjectsActivity instance,
      SyncAndUploadHandler mBackupUploadHandler) {
    instance.mBackupUploadHandler = mBackupUploadHandler;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity.mProjectInteractor")
  public static void injectMProjectInteractor(MyProjectsActivity instance,
      ProjectInteractor mProjectInteractor) {
    instance.mProjectInteractor = mProjectInteractor;
  }
}
