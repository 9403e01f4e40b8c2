/*
 * Dagger members injector for VsfInteractor: on each injectMembers call it fetches one
 * ProjectDBProvider from the stored Provider and hands it to the shared BaseInteractor helper,
 * which sets the field on an interactor that already exists.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VsfInteractor_MembersInjector implements MembersInjector<VsfInteractor> {
    private final Provider<ProjectDBProvider> mProjectDBProvider;

    public VsfInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
        this.mProjectDBProvider = mProjectDBProvider;
    }

    public static MembersInjector<VsfInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
        return new VsfInteractor_MembersInjector(mProjectDBProvider);
    }

    @Override
    public void injectMembers(VsfInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    }
}
