/*
 * Sets injectable fields on a HubSyncInteractor that already exists. The class declares none of
 * its own, so only BaseInteractor's ProjectDBProvider field is set. A value is taken from the
 * provider on each injectMembers call.
 */
package com.dradalor.vive.core.syncInteractor;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubSyncInteractor_MembersInjector implements MembersInjector<HubSyncInteractor> {

    private final Provider<ProjectDBProvider> mProjectDBProvider;

    public HubSyncInteractor_MembersInjector(Provider<ProjectDBProvider> mProjectDBProvider) {
        this.mProjectDBProvider = mProjectDBProvider;
    }

    public static MembersInjector<HubSyncInteractor> create(Provider<ProjectDBProvider> mProjectDBProvider) {
        return new HubSyncInteractor_MembersInjector(mProjectDBProvider);
    }

    @Override
    public void injectMembers(HubSyncInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    }
}
