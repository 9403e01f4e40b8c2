/*
 * Builds organization-name presenters for dependency injection. get draws an interactor from the
 * provider on every call and hands it to newInstance, so each call makes a new presenter. The
 * static create wraps a provider in a factory, and newInstance builds a presenter from an
 * interactor the caller already has.
 */
package com.dradalor.vive.ui.projects.projectDetails.editOrganizationName;

import com.dradalor.vive.core.IProjectInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrganizationNamePresenter_Factory<V extends EditOrganizationNameContract.View>
        implements Factory<EditOrganizationNamePresenter<V>> {
    private final Provider<IProjectInteractor> projectInteractorProvider;

    public EditOrganizationNamePresenter_Factory(
            Provider<IProjectInteractor> projectInteractorProvider
    ) {
        this.projectInteractorProvider = projectInteractorProvider;
    }

    @Override
    public EditOrganizationNamePresenter<V> get() {
        return newInstance(
                projectInteractorProvider.get()
        );
    }

    public static <V extends EditOrganizationNameContract.View> EditOrganizationNamePresenter_Factory<V> create(
            Provider<IProjectInteractor> projectInteractorProvider
    ) {
        return new EditOrganizationNamePresenter_Factory<>(
                projectInteractorProvider
        );
    }

    public static <V extends EditOrganizationNameContract.View> EditOrganizationNamePresenter<V> newInstance(
            IProjectInteractor projectInteractor
    ) {
        return new EditOrganizationNamePresenter<V>(
                projectInteractor
        );
    }
}
