/*
 * Dagger members injector for ViveInteractor: it keeps a Provider of ProjectDBProvider, and on
 * each injectMembers call it takes one instance from that provider and passes it to the
 * BaseInteractor injection helper, which sets the inherited database provider on an already
 * constructed interactor.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ViveInteractor_MembersInjector implements MembersInjector<ViveInteractor> {
    private final Provider<ProjectDBProvider> mProjectDBProvider;

    public ViveInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
        this.mProjectDBProvider = mProjectDBProvider;
    }

    public static MembersInjector<ViveInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
        return new ViveInteractor_MembersInjector(mProjectDBProvider);
    }

    @Override
    public void injectMembers(ViveInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    }
}
