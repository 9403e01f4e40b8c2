/*
 * Dagger factory that builds a new VsfInteractor on each get call. It first constructs the
 * interactor with an IVsfNetworkProvider taken from its provider. It then takes a
 * ProjectDBProvider and injects it into the inherited field. The static create and newInstance
 * helpers let generated code build the factory or a bare instance separately.
 */
package com.dradalor.vive.core.interactor;

import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VsfInteractor_Factory implements Factory<VsfInteractor> {
    private final Provider<IVsfNetworkProvider> vsfNetworkProvider;

    private final Provider<ProjectDBProvider> mProjectDBProvider;

    public VsfInteractor_Factory(Provider<IVsfNetworkProvider> vsfNetworkProvider,
            Provider<ProjectDBProvider> mProjectDBProvider) {
        this.vsfNetworkProvider = vsfNetworkProvider;
        this.mProjectDBProvider = mProjectDBProvider;
    }

    @Override
    public VsfInteractor get() {
        VsfInteractor instance = newInstance(vsfNetworkProvider.get());
    // Field injection has to follow construction; an instance made only through newInstance has
    // not had its ProjectDBProvider injected.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, mProjectDBProvider.get());
    return instance;
    }

    public static VsfInteractor_Factory create(Provider<IVsfNetworkProvider> vsfNetworkProvider,
            Provider<ProjectDBProvider> mProjectDBProvider) {
        return new VsfInteractor_Factory(vsfNetworkProvider, mProjectDBProvider);
    }

    public static VsfInteractor newInstance(IVsfNetworkProvider vsfNetworkProvider) {
        return new VsfInteractor(vsfNetworkProvider);
    }
}
