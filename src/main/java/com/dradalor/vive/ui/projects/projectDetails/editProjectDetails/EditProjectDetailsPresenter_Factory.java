/*
 * Builds EditProjectDetailsPresenter instances from three providers: the application Context, the
 * IProjectInteractor and the IVsfInteractor. get() draws one value from each provider and passes
 * them to newInstance, so every call yields a new presenter. The static create and newInstance
 * methods build the factory or the presenter directly, with the view type V left to the caller.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectDetails;

import android.content.Context;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IVsfInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProjectDetailsPresenter_Factory<V extends EditProjectDetailsContract.View> implements Factory<EditProjectDetailsPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<IProjectInteractor> projectInteractorProvider;

  private final Provider<IVsfInteractor> vsfInteractorProvider;

  public EditProjectDetailsPresenter_Factory(Provider<Context> contextProvider,
      Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    this.contextProvider = contextProvider;
    this.projectInteractorProvider = projectInteractorProvider;
    this.vsfInteractorProvider = vsfInteractorProvider;
  }

  @Override
  public EditProjectDetailsPresenter<V> get() {
    // Provider values are read in constructor parameter order: the context, then the project
    // interactor, then the IVsfInteractor.
    return newInstance(contextProvider.get(), projectInteractorProvider.get(), vsfInteractorProvider.get());
  }

  public static <V extends EditProjectDetailsContract.View> EditProjectDetailsPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<IProjectInteractor> projectInteractorProvider,
      Provider<IVsfInteractor> vsfInteractorProvider) {
    return new EditProjectDetailsPresenter_Factory<V>(contextProvider, projectInteractorProvider, vsfInteractorProvider);
  }

  /**
   * Skips the providers, so the caller supplies the three dependencies itself.
   */
  public static <V extends EditProjectDetailsContract.View> EditProjectDetailsPresenter<V> newInstance(
      Context context, IProjectInteractor projectInteractor, IVsfInteractor vsfInteractor) {
    return new EditProjectDetailsPresenter<V>(context, projectInteractor, vsfInteractor);
  }
}
