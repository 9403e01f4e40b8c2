/*
 * Builds HubSyncInteractor objects for Dagger. get() takes a value from each provider and calls
 * the constructor with the context, network provider and database provider. It then sets the
 * ProjectDBProvider field inherited from BaseInteractor. That field can only be set after
 * construction, because it lives on the built object.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubSyncInteractor_Factory implements Factory<HubSyncInteractor> {

    private final Provider<Context> contextProvider;
    private final Provider<IHubNetworkProvider> hubNetworkProvider;
    private final Provider<IHubDBProvider> hubDBProvider;
    /**
     * Not a constructor argument; it only fills BaseInteractor's field after the object is built.
     */
    private final Provider<ProjectDBProvider> mProjectDBProvider;

    public HubSyncInteractor_Factory(Provider<Context> contextProvider,
                                     Provider<IHubNetworkProvider> hubNetworkProvider,
                                     Provider<IHubDBProvider> hubDBProvider,
                                     Provider<ProjectDBProvider> mProjectDBProvider) {
        this.contextProvider = contextProvider;
        this.hubNetworkProvider = hubNetworkProvider;
        this.hubDBProvider = hubDBProvider;
        this.mProjectDBProvider = mProjectDBProvider;
    }

    @Override
    public HubSyncInteractor get() {
        // Each get() builds a new instance; whether the providers return shared objects is up to
        // them.
        HubSyncInteractor hubSyncInteractor = newInstance(contextProvider.get(), hubNetworkProvider.get(), hubDBProvider.get());
        // Without this step the inherited ProjectDBProvider field stays unset.
        BaseInteractor_MembersInjector.injectMProjectDBProvider(hubSyncInteractor, mProjectDBProvider.get());
        return hubSyncInteractor;
    }

    public static HubSyncInteractor_Factory create(Provider<Context> context,
                                                   Provider<IHubNetworkProvider> hubNetworkProvider,
                                                   Provider<IHubDBProvider> hubDBProvider,
                                                   Provider<ProjectDBProvider> mProjectDBProvider) {
        return new HubSyncInteractor_Factory(context, hubNetworkProvider, hubDBProvider, mProjectDBProvider);
    }

    /**
     * Calls the constructor alone; unlike get(), it does not set the ProjectDBProvider field.
     */
    public static HubSyncInteractor newInstance(Context context,
                                                IHubNetworkProvider hubNetworkProvider,
                                                IHubDBProvider hubDBProvider) {
        return new HubSyncInteractor(context, hubNetworkProvider, hubDBProvider);
    }
}
