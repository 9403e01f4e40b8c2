/*
 * Application-wide Dagger component built from ApplicationModule. Its provision methods publish
 * interactors, network and database providers, the discovery services and the DaoSession to
 * dependent components such as ActivityComponent. Its inject methods fill the fields of objects
 * that are passed in already constructed, such as the app, the sync adapter and the authenticator
 * service.
 */
package com.dradalor.vive.di.components;

import android.app.Application;
import android.content.Context;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.BackupFileHandler;
import com.dradalor.vive.core.BackupUploadHandler;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataUploadHandler;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.ISnapshotInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.di.modules.ApplicationModule;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.sync.SyncAdapter;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    // Exposed to sub-graphs.
    @ApplicationContext
    Context context();
    Application application();

    /**
     * Both discovery services are exposed as interfaces, so callers get whatever implementation
     * ApplicationModule binds.
     */
    IHubDiscoveryService hubDiscoveryService();
    IDNSSDService dnssdService();

    IVsfInteractor vsfInteractor();

    IAppInteractor appInteractor();

    ILocationInteractor locationInteractor();

    IUserInfoInteractor userInfoInteractor();
    IUserInfoNetworkProvider userInfoNetworkProvider();

    IAccountInteractor accountInteractor();
    IAccountNetworkProvider accountNetworkProvider();

    IProjectInteractor projectInteractor();
    IProjectNetworkProvider projectNetworkProvider();
    IProjectDBProvider projectDBProvider();

    IHubInteractor hubInteractor();
    IHubNetworkProvider hubNetworkProvider();
    IHubDBProvider hubDBProvider();

    IContactsInteractor contactsInteractor();
    ISnapshotInteractor snaphotInteractor();
    ISnapshotNetworkProvider snapshotNetworkProvider();
    ISnapshotDBProvider snapshotDBProvider();

    IContactDBProvider contactDBProvider();
    IContactNetworkProvider contactNetworkProvider();
    /**
     * DaoSession is exposed as a concrete type, unlike the interface-typed entries around it.
     */
    DaoSession daoSession();

    IAccessInfoProvider accessInfoProvider();
    IViveInteractor viveInteractor();
    IViveNetworkProvider viveNetworkProvider();
    IAccountVerificationInteractor accountVerificationInteractor();

    /**
     * Members injection for objects Dagger does not construct. Each must be passed in explicitly,
     * and only fields declared on the exact parameter type and its superclasses are set.
     */
    void inject(ViveApp viveApp);
    void inject(BackupFileHandler backupFileHandler);
    void inject(BackupUploadHandler backupUploadHandler);
    void inject(DataMergeHandler dataMergeHandler);
    void inject(DataUploadHandler dataUploadHandler);
    void inject(SyncAdapter syncAdapter);
    void inject(MyDradalorAuthenticatorService myDradalorAuthenticatorService);
}
