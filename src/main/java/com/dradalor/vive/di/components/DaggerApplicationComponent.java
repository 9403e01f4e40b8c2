/*
 * Builds and holds the application's object graph from a single ApplicationModule. The module
 * seeds a set of providers, which initialize wires together once. Those providers then serve the
 * interface-typed accessors and the inject methods. Providers wrapped in DoubleCheck hand out one
 * instance per component, created on first use, while the raw factory providers beside them are
 * not cached at all. The inject methods for the app, the sync adapter and the sync handlers
 * assemble fresh object trees through private getters that call constructors directly, reusing
 * only the DaoSession and the other DoubleCheck-held bindings.
 */
package com.dradalor.vive.di.components;

import android.app.Application;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.ViveApp_MembersInjector;
import com.dradalor.vive.core.BackupFileHandler;
import com.dradalor.vive.core.BackupFileHandler_Factory;
import com.dradalor.vive.core.BackupUploadHandler;
import com.dradalor.vive.core.BackupUploadHandler_Factory;
import com.dradalor.vive.core.BackupUploadTriggerHandler;
import com.dradalor.vive.core.BackupUploadTriggerHandler_Factory;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataMergeHandler_Factory;
import com.dradalor.vive.core.DataMergeHandler_MembersInjector;
import com.dradalor.vive.core.DataUploadHandler;
import com.dradalor.vive.core.DataUploadHandler_Factory;
import com.dradalor.vive.core.DataUploadHandler_MembersInjector;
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
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.SyncAndUploadHandler_Factory;
import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interactor.AccountInteractor;
import com.dradalor.vive.core.interactor.AccountInteractor_Factory;
import com.dradalor.vive.core.interactor.AccountVerificationInteractor;
import com.dradalor.vive.core.interactor.AccountVerificationInteractor_Factory;
import com.dradalor.vive.core.interactor.AppInteractor;
import com.dradalor.vive.core.interactor.AppInteractor_Factory;
import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor_Factory;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.HubInteractor_Factory;
import com.dradalor.vive.core.interactor.LocationInteractor;
import com.dradalor.vive.core.interactor.LocationInteractor_Factory;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor_Factory;
import com.dradalor.vive.core.interactor.SnapshotInteractor;
import com.dradalor.vive.core.interactor.SnapshotInteractor_Factory;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor_Factory;
import com.dradalor.vive.core.interactor.ViveInteractor;
import com.dradalor.vive.core.interactor.ViveInteractor_Factory;
import com.dradalor.vive.core.interactor.VsfInteractor;
import com.dradalor.vive.core.interactor.VsfInteractor_Factory;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IUserInfoNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.interfaces.user.IUserDBProvider;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.interfaces.vsf.IVsfNetworkProvider;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor_Factory;
import com.dradalor.vive.data.base.network.IAccessInfoProvider;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.myDradalor.providers.UserDBProvider;
import com.dradalor.vive.data.db.myDradalor.providers.UserDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.ContactInfoDBProvider;
import com.dradalor.vive.data.db.pds.providers.ContactInfoDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider_Factory;
import com.dradalor.vive.data.dnssd.HubDiscoveryService;
import com.dradalor.vive.data.dnssd.HubDiscoveryService_Factory;
import com.dradalor.vive.data.dnssd.RxDNSSDProvider;
import com.dradalor.vive.data.dnssd.RxDNSSDProvider_Factory;
import com.dradalor.vive.data.dnssd.ViveHubBrowser;
import com.dradalor.vive.data.dnssd.ViveHubBrowser_Factory;
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider;
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider_Factory;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider_Factory;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.network.myDradalor.providers.AccountNetworkProvider;
import com.dradalor.vive.data.network.myDradalor.providers.AccountNetworkProvider_Factory;
import com.dradalor.vive.data.network.myDradalor.providers.UserInfoNetworkProvider;
import com.dradalor.vive.data.network.myDradalor.providers.UserInfoNetworkProvider_Factory;
import com.dradalor.vive.data.network.pds.providers.ContactNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ContactNetworkProvider_Factory;
import com.dradalor.vive.data.network.pds.providers.JobNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.JobNetworkProvider_Factory;
import com.dradalor.vive.data.network.pds.providers.ProductNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.ProductNetworkProvider_Factory;
import com.dradalor.vive.data.network.pds.providers.SnapshotNetworkProvider;
import com.dradalor.vive.data.network.pds.providers.SnapshotNetworkProvider_Factory;
import com.dradalor.vive.data.network.vive.providers.ViveNetworkProvider;
import com.dradalor.vive.data.network.vive.providers.ViveNetworkProvider_Factory;
import com.dradalor.vive.data.network.vsf.providers.VsfNetworkProvider;
import com.dradalor.vive.data.network.vsf.providers.VsfNetworkProvider_Factory;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AppPreferences_Factory;
import com.dradalor.vive.data.zeroConf.ZeroConfServiceProvider;
import com.dradalor.vive.data.zeroConf.ZeroConfServiceProvider_Factory;
import com.dradalor.vive.di.modules.ApplicationModule;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAccessInfoProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAccountInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAccountNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAccountVerificationInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAppInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideAppTokenAccessInfoProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideContactDBProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideContactNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideContactsInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideContextFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideDNSSDServiceFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideDaoSessionFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideHubDBProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideHubDiscoveryServiceFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideHubInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideHubNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideLocaleproviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideLocationInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideLocationProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideProjectDBProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideProjectInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideProjectNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideSnapshotDBProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideSnapshotInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideSnapshotNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideUserDBProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideUserInfoInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideUserInfoNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideUserTokenAccessInfoProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideViveInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideViveNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideVsfInteractorFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProvideVsfNetworkProviderFactory;
import com.dradalor.vive.di.modules.ApplicationModule_ProviderAuthTokenRefreshHandlerFactory;
import com.dradalor.vive.sync.SyncAdapter;
import com.dradalor.vive.sync.SyncAdapter_MembersInjector;
import com.dradalor.vive.sync.SyncHandler;
import com.dradalor.vive.sync.SyncHandler_Factory;
import com.dradalor.vive.sync.ViveJobScheduler;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent over one ApplicationModule; every provider field below is
 * assigned in initialize, which the constructor runs, so accessors and inject methods can rely on
 * them once construction finishes.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fields named after a concrete class hold raw factory providers that are not wrapped in
   * DoubleCheck, so nothing in this class caches what their get() returns.
   */
  private Provider<AccountInteractor> accountInteractorProvider;

  private Provider<AccountNetworkProvider> accountNetworkProvider;

  private Provider<AccountVerificationInteractor> accountVerificationInteractorProvider;

  private Provider<AppInteractor> appInteractorProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<BackupFileHandler> backupFileHandlerProvider;

  private Provider<BackupUploadHandler> backupUploadHandlerProvider;

  private Provider<ContactInfoDBProvider> contactInfoDBProvider;

  private Provider<ContactNetworkProvider> contactNetworkProvider;

  private Provider<ContactSyncInteractor> contactSyncInteractorProvider;

  private Provider<ContactsInteractor> contactsInteractorProvider;

  private Provider<DataMergeHandler> dataMergeHandlerProvider;

  private Provider<DataUploadHandler> dataUploadHandlerProvider;

  private Provider<DeviceLocaleProvider> deviceLocaleProvider;

  private Provider<GeoLocationProvider> geoLocationProvider;

  private Provider<HubDBProvider> hubDBProvider;

  private Provider<HubDiscoveryService> hubDiscoveryServiceProvider;

  private Provider<HubInteractor> hubInteractorProvider;

  private Provider<HubSyncInteractor> hubSyncInteractorProvider;

  private Provider<JobNetworkProvider> jobNetworkProvider;

  private Provider<LocationInteractor> locationInteractorProvider;

  private Provider<ProductNetworkProvider> productNetworkProvider;

  private Provider<ProjectDBProvider> projectDBProvider;

  private Provider<ProjectInteractor> projectInteractorProvider;

  private Provider<ProjectSyncInteractor> projectSyncInteractorProvider;

  /**
   * Fields starting with provide hold the module's bindings; all of them except
   * provideContextProvider are wrapped in DoubleCheck, so the first get() creates the object and
   * every later get() on this component returns that same object.
   */
  private Provider<IAccessInfoProvider> provideAccessInfoProvider;

  private Provider<IAccountInteractor> provideAccountInteractorProvider;

  private Provider<IAccountNetworkProvider> provideAccountNetworkProvider;

  private Provider<IAccountVerificationInteractor>
      provideAccountVerificationInteractorProvider;

  private Provider<IAppInteractor> provideAppInteractorProvider;

  /**
   * This and provideUserTokenAccessInfoProvider are passed together to every network provider
   * factory in initialize; provideAccessInfoProvider is a third, separate singleton built from its
   * own module method.
   */
  private Provider<IAccessInfoProvider> provideAppTokenAccessInfoProvider;

  private Provider<IContactDBProvider> provideContactDBProvider;

  private Provider<IContactNetworkProvider> provideContactNetworkProvider;

  private Provider<IContactsInteractor> provideContactsInteractorProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's context method again; context()
   * and the private getters bypass this field and call that module method directly.
   */
  private Provider<Context> provideContextProvider;

  private Provider<IDNSSDService> provideDNSSDServiceProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<IHubDBProvider> provideHubDBProvider;

  private Provider<IHubDiscoveryService> provideHubDiscoveryServiceProvider;

  private Provider<IHubInteractor> provideHubInteractorProvider;

  private Provider<IHubNetworkProvider> provideHubNetworkProvider;

  private Provider<ILocaleProvider> provideLocaleproviderProvider;

  private Provider<ILocationInteractor> provideLocationInteractorProvider;

  private Provider<ILocationProvider> provideLocationProvider;

  private Provider<IProjectDBProvider> provideProjectDBProvider;

  private Provider<IProjectInteractor> provideProjectInteractorProvider;

  private Provider<IProjectNetworkProvider> provideProjectNetworkProvider;

  private Provider<ISnapshotDBProvider> provideSnapshotDBProvider;

  private Provider<ISnapshotInteractor> provideSnapshotInteractorProvider;

  private Provider<ISnapshotNetworkProvider> provideSnapshotNetworkProvider;

  private Provider<IUserDBProvider> provideUserDBProvider;

  private Provider<IUserInfoInteractor> provideUserInfoInteractorProvider;

  private Provider<IUserInfoNetworkProvider> provideUserInfoNetworkProvider;

  private Provider<IAccessInfoProvider> provideUserTokenAccessInfoProvider;

  private Provider<IViveInteractor> provideViveInteractorProvider;

  private Provider<IViveNetworkProvider> provideViveNetworkProvider;

  private Provider<IVsfInteractor> provideVsfInteractorProvider;

  private Provider<IVsfNetworkProvider> provideVsfNetworkProvider;

  /**
   * Token-refresh handler held by DoubleCheck, so every network provider that asks this component
   * for it receives the one instance.
   */
  private Provider<AuthTokenRefreshHandler> providerAuthTokenRefreshHandlerProvider;

  private Provider<RxDNSSDProvider> rxDNSSDProvider;

  private Provider<SnapshotDBProvider> snapshotDBProvider;

  private Provider<SnapshotInteractor> snapshotInteractorProvider;

  private Provider<SnapshotNetworkProvider> snapshotNetworkProvider;

  private Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;

  private Provider<SyncAndUploadHandler> syncAndUploadHandlerProvider;

  private Provider<SyncHandler> syncHandlerProvider;

  private Provider<UserDBProvider> userDBProvider;

  private Provider<UserInfoInteractor> userInfoInteractorProvider;

  private Provider<UserInfoNetworkProvider> userInfoNetworkProvider;

  private Provider<ViveHubBrowser> viveHubBrowserProvider;

  private Provider<ViveInteractor> viveInteractorProvider;

  private Provider<ViveNetworkProvider> viveNetworkProvider;

  private Provider<VsfInteractor> vsfInteractorProvider;

  private Provider<VsfNetworkProvider> vsfNetworkProvider;

  private Provider<ZeroConfServiceProvider> zeroConfServiceProvider;

  /**
   * Kept for the accessors and private getters that call module methods directly instead of going
   * through a provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Private, so a component exists only through Builder.build, which has already rejected a
   * missing module. initialize must run here so that no accessor or inject method can observe an
   * unassigned provider field.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule);
  }

  /**
   * Returns a new builder on each call; components built from different builders, or from repeated
   * build calls, share no singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the provider graph in dependency order. Each factory receives providers assigned on
   * earlier lines, so moving an assignment above one it depends on would hand that factory a
   * still-null field. Only providers are created here; no interactor or network object is built
   * until something calls get().
   */
  private void initialize(ApplicationModule module) {
    // The two access-info singletons and the token-refresh handler come first because every
    // network provider factory below takes all three.
    this.provideUserTokenAccessInfoProvider =
        DoubleCheck.provider(ApplicationModule_ProvideUserTokenAccessInfoProviderFactory.create(module));

    this.provideAppTokenAccessInfoProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppTokenAccessInfoProviderFactory.create(module));

    this.providerAuthTokenRefreshHandlerProvider =
        DoubleCheck.provider(ApplicationModule_ProviderAuthTokenRefreshHandlerFactory.create(module));

    // JobNetworkProvider is the class behind the project network binding; like the other network
    // providers it is built from the two access-info providers and the token-refresh handler.
    this.jobNetworkProvider =
        JobNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideProjectNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProjectNetworkProviderFactory.create(module, jobNetworkProvider));

    // One DaoSession for the whole component; every database provider here, whether produced by a
    // factory or constructed in a private getter, is handed this instance.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDaoSessionFactory.create(module));

    // Database chain: the snapshot provider feeds the hub provider, which feeds the project
    // provider, all over the one DaoSession. These three raw providers yield a new chain on each
    // get().
    this.snapshotDBProvider = SnapshotDBProvider_Factory.create(provideDaoSessionProvider);

    this.hubDBProvider = HubDBProvider_Factory.create(provideDaoSessionProvider, snapshotDBProvider);

    this.projectDBProvider = ProjectDBProvider_Factory.create(provideDaoSessionProvider, hubDBProvider);

    // The DoubleCheck wrapper caches whatever the module's project DB method returns, so
    // projectDBProvider() always gives the same object, while the raw projectDBProvider used by
    // many factories below does not.
    this.provideProjectDBProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProjectDBProviderFactory.create(module, projectDBProvider));

    this.contactNetworkProvider =
        ContactNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideContactNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContactNetworkProviderFactory.create(module, contactNetworkProvider));

    this.contactInfoDBProvider = ContactInfoDBProvider_Factory.create(provideDaoSessionProvider);

    this.provideContactDBProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContactDBProviderFactory.create(module, contactInfoDBProvider));

    this.productNetworkProvider =
        ProductNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    // The hub network binding is built from ProductNetworkProvider, not from a hub-named class;
    // hubNetworkProvider() returns this cached result.
    this.provideHubNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHubNetworkProviderFactory.create(module, productNetworkProvider));

    // Reuses the raw hubDBProvider already created for the project chain, so the hub binding sits
    // over the same DaoSession.
    this.provideHubDBProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHubDBProviderFactory.create(module, hubDBProvider));

    this.snapshotNetworkProvider =
        SnapshotNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideSnapshotNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSnapshotNetworkProviderFactory.create(module, snapshotNetworkProvider));

    this.provideSnapshotDBProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSnapshotDBProviderFactory.create(module, snapshotDBProvider));

    // Assigned before the first factory that needs a Context, the account interactor below.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(module);

    this.accountNetworkProvider =
        AccountNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideAccountNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountNetworkProviderFactory.create(module, accountNetworkProvider));

    this.userDBProvider = UserDBProvider_Factory.create(provideDaoSessionProvider);

    this.provideUserDBProvider =
        DoubleCheck.provider(ApplicationModule_ProvideUserDBProviderFactory.create(module, userDBProvider));

    // Interactor factories take both the shared DoubleCheck bindings and the raw
    // projectDBProvider; since the raw provider does not cache, an interactor fed from it is not
    // guaranteed the instance held by provideProjectDBProvider.
    this.accountInteractorProvider =
        AccountInteractor_Factory.create(
            provideContextProvider,
            provideAccountNetworkProvider,
            provideUserDBProvider,
            projectDBProvider);

    this.provideAccountInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountInteractorFactory.create(module, accountInteractorProvider));

    // GeoLocationProvider and DeviceLocaleProvider need only the Context; their wrappers must
    // exist before the location interactor factory that takes them.
    this.geoLocationProvider = GeoLocationProvider_Factory.create(provideContextProvider);

    this.provideLocationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocationProviderFactory.create(module, geoLocationProvider));

    this.deviceLocaleProvider = DeviceLocaleProvider_Factory.create(provideContextProvider);

    this.provideLocaleproviderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleproviderFactory.create(module, deviceLocaleProvider));

    // Takes the location and locale bindings assigned just above, plus the shared account network
    // binding, which is why those three precede it.
    this.locationInteractorProvider =
        LocationInteractor_Factory.create(
            provideContextProvider,
            provideLocationProvider,
            provideLocaleproviderProvider,
            provideAccountNetworkProvider,
            projectDBProvider);

    this.provideLocationInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocationInteractorFactory.create(module, locationInteractorProvider));

    // AppInteractor depends on the wrapped location interactor binding, so
    // provideLocationInteractorProvider has to be assigned first; appInteractor() and the
    // AppInteractor thus share the same location interactor.
    this.appInteractorProvider =
        AppInteractor_Factory.create(
            provideContextProvider,
            provideAccountNetworkProvider,
            provideLocationInteractorProvider,
            projectDBProvider);

    this.provideAppInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppInteractorFactory.create(module, appInteractorProvider));

    // The only network provider factory that also takes a Context, alongside the two access-info
    // providers and the token-refresh handler.
    this.viveNetworkProvider =
        ViveNetworkProvider_Factory.create(
            provideContextProvider,
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideViveNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideViveNetworkProviderFactory.create(module, viveNetworkProvider));

    // Left unscoped and fed to the ProjectInteractor, BackupFileHandler, DataMergeHandler and
    // BackupUploadHandler factories, so none of those is guaranteed to receive the same snapshot
    // sync interactor as another.
    this.snapshotSyncInteractorProvider =
        SnapshotSyncInteractor_Factory.create(
            provideContextProvider,
            provideSnapshotNetworkProvider,
            provideSnapshotDBProvider,
            provideProjectDBProvider,
            projectDBProvider);

    this.hubInteractorProvider =
        HubInteractor_Factory.create(
            provideContextProvider,
            provideHubNetworkProvider,
            provideHubDBProvider,
            provideProjectDBProvider,
            projectDBProvider);

    // Must be assigned before the ProjectInteractor factory, which takes this wrapped binding
    // rather than the raw hubInteractorProvider.
    this.provideHubInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHubInteractorFactory.create(module, hubInteractorProvider));

    // Contact and hub sync interactor providers are unscoped; they are shared as providers by the
    // project sync, project interactor, merge and upload factories, not as instances.
    this.contactSyncInteractorProvider =
        ContactSyncInteractor_Factory.create(
            provideContextProvider,
            provideContactNetworkProvider,
            provideContactDBProvider,
            projectDBProvider);

    this.hubSyncInteractorProvider =
        HubSyncInteractor_Factory.create(
            provideContextProvider,
            provideHubNetworkProvider,
            provideHubDBProvider,
            projectDBProvider);

    // Takes the contact and hub sync providers assigned just above, so those two must precede it.
    this.projectSyncInteractorProvider =
        ProjectSyncInteractor_Factory.create(
            provideContextProvider,
            provideProjectNetworkProvider,
            provideProjectDBProvider,
            contactSyncInteractorProvider,
            hubSyncInteractorProvider,
            projectDBProvider);

    // The widest factory here, taking all four sync interactor providers and the hub interactor
    // binding; it stays unscoped until provideProjectInteractorProvider wraps it further down.
    this.projectInteractorProvider =
        ProjectInteractor_Factory.create(
            provideContextProvider,
            provideProjectNetworkProvider,
            provideProjectDBProvider,
            provideHubInteractorProvider,
            projectSyncInteractorProvider,
            hubSyncInteractorProvider,
            contactSyncInteractorProvider,
            snapshotSyncInteractorProvider,
            snapshotDBProvider,
            projectDBProvider);

    // Receives the raw projectInteractorProvider, so a BackupFileHandler is not guaranteed the
    // same ProjectInteractor that projectInteractor() returns.
    this.backupFileHandlerProvider =
        BackupFileHandler_Factory.create(
            provideContextProvider,
            provideViveNetworkProvider,
            snapshotSyncInteractorProvider,
            projectInteractorProvider);

    // Within initialize, the merge, upload, sync, backup upload and sync-and-upload providers feed
    // only ViveInteractor; SyncAdapter injection builds its own chain through the private getters
    // instead.
    this.dataMergeHandlerProvider =
        DataMergeHandler_Factory.create(
            provideContextProvider,
            projectSyncInteractorProvider,
            hubSyncInteractorProvider,
            contactSyncInteractorProvider,
            snapshotSyncInteractorProvider);

    this.dataUploadHandlerProvider =
        DataUploadHandler_Factory.create(
            provideContextProvider,
            projectSyncInteractorProvider,
            hubSyncInteractorProvider,
            contactSyncInteractorProvider);

    this.syncHandlerProvider =
        SyncHandler_Factory.create(dataMergeHandlerProvider, dataUploadHandlerProvider);

    // AppPreferences is unscoped here, and the private getters construct it with new as well, so
    // ViveInteractor, the backup upload handler and the job scheduler are not guaranteed one
    // shared instance.
    this.appPreferencesProvider = AppPreferences_Factory.create(provideContextProvider);

    this.backupUploadHandlerProvider =
        BackupUploadHandler_Factory.create(
            provideContextProvider,
            snapshotSyncInteractorProvider,
            appPreferencesProvider);

    this.syncAndUploadHandlerProvider =
        SyncAndUploadHandler_Factory.create(syncHandlerProvider, backupUploadHandlerProvider);

    // ViveInteractor is the end of the sync-and-upload provider chain; it also takes the shared
    // hub DB binding and the raw project DB provider.
    this.viveInteractorProvider =
        ViveInteractor_Factory.create(
            provideContextProvider,
            provideViveNetworkProvider,
            backupFileHandlerProvider,
            syncAndUploadHandlerProvider,
            appPreferencesProvider,
            provideHubDBProvider,
            projectDBProvider);

    this.provideViveInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideViveInteractorFactory.create(module, viveInteractorProvider));

    this.accountVerificationInteractorProvider =
        AccountVerificationInteractor_Factory.create(
            provideContextProvider,
            provideAccountNetworkProvider,
            projectDBProvider);

    this.provideAccountVerificationInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountVerificationInteractorFactory.create(
                module, accountVerificationInteractorProvider));

    // Its position is free because nothing else in initialize takes this wrapper; only
    // projectInteractor() reads it.
    this.provideProjectInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProjectInteractorFactory.create(module, projectInteractorProvider));

    this.contactsInteractorProvider =
        ContactsInteractor_Factory.create(
            provideContextProvider,
            provideContactDBProvider,
            projectDBProvider);

    this.provideContactsInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContactsInteractorFactory.create(module, contactsInteractorProvider));

    // SnapshotInteractor needs nothing but the raw project DB provider.
    this.snapshotInteractorProvider = SnapshotInteractor_Factory.create(projectDBProvider);

    this.provideSnapshotInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSnapshotInteractorFactory.create(module, snapshotInteractorProvider));

    this.userInfoNetworkProvider =
        UserInfoNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideUserInfoNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserInfoNetworkProviderFactory.create(module, userInfoNetworkProvider));

    // UserInfoInteractor and VsfInteractor below follow the same shape: the wrapped network
    // binding plus the raw project DB provider.
    this.userInfoInteractorProvider =
        UserInfoInteractor_Factory.create(provideUserInfoNetworkProvider, projectDBProvider);

    this.provideUserInfoInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserInfoInteractorFactory.create(module, userInfoInteractorProvider));

    this.vsfNetworkProvider =
        VsfNetworkProvider_Factory.create(
            provideUserTokenAccessInfoProvider,
            provideAppTokenAccessInfoProvider,
            providerAuthTokenRefreshHandlerProvider);

    this.provideVsfNetworkProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVsfNetworkProviderFactory.create(module, vsfNetworkProvider));

    this.vsfInteractorProvider =
        VsfInteractor_Factory.create(provideVsfNetworkProvider, projectDBProvider);

    this.provideVsfInteractorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVsfInteractorFactory.create(module, vsfInteractorProvider));

    // Separate from the user-token and app-token bindings; it serves only the accessInfoProvider()
    // accessor.
    this.provideAccessInfoProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAccessInfoProviderFactory.create(module));

    // The DNS-SD service binding is built from RxDNSSDProvider over the Context.
    this.rxDNSSDProvider = RxDNSSDProvider_Factory.create(provideContextProvider);

    this.provideDNSSDServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDNSSDServiceFactory.create(module, rxDNSSDProvider));

    this.zeroConfServiceProvider = ZeroConfServiceProvider_Factory.create(provideContextProvider);

    // Both parameters are filled from the same unscoped provider, so the browser is not guaranteed
    // to receive one shared ZeroConfServiceProvider for the two.
    this.viveHubBrowserProvider =
        ViveHubBrowser_Factory.create(zeroConfServiceProvider, zeroConfServiceProvider);

    this.hubDiscoveryServiceProvider =
        HubDiscoveryService_Factory.create(provideContextProvider, viveHubBrowserProvider);

    // Wrapped last because nothing else in initialize depends on hub discovery;
    // hubDiscoveryService() reads this wrapper.
    this.provideHubDiscoveryServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHubDiscoveryServiceFactory.create(
                module, hubDiscoveryServiceProvider));
  }

  /**
   * Each public inject delegates to a private injector that returns the instance; injection only
   * sets fields on an object the caller already created.
   */
  @Override
  public void inject(ViveApp app) {
    injectViveApp(app);
  }

  @Override
  public void inject(SyncAdapter syncAdapter) {
    injectSyncAdapter(syncAdapter);
  }

  /**
   * Overwrites the handler's four sync interactor fields with newly built interactors each time it
   * is called.
   */
  @Override
  public void inject(DataMergeHandler handler) {
    injectDataMergeHandler(handler);
  }

  @Override
  public void inject(DataUploadHandler handler) {
    injectDataUploadHandler(handler);
  }

  @Override
  public void inject(MyDradalorAuthenticatorService service) {
    injectMyDradalorAuthenticatorService(service);
  }

  /**
   * Calls the module method directly on every call rather than reading provideContextProvider;
   * nothing here caches the result.
   */
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  /**
   * Has no provider field at all; the module's application method runs on every call.
   */
  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  /**
   * Every interactor accessor returns the DoubleCheck-held instance, so all callers of one
   * component see the same object, created on the first call even if several threads ask at once.
   */
  @Override
  public IAppInteractor appInteractor() {
    return provideAppInteractorProvider.get();
  }

  @Override
  public IViveInteractor viveInteractor() {
    return provideViveInteractorProvider.get();
  }

  @Override
  public IAccountInteractor accountInteractor() {
    return provideAccountInteractorProvider.get();
  }

  @Override
  public IAccountVerificationInteractor accountVerificationInteractor() {
    return provideAccountVerificationInteractorProvider.get();
  }

  @Override
  public IProjectInteractor projectInteractor() {
    return provideProjectInteractorProvider.get();
  }

  @Override
  public IHubInteractor hubInteractor() {
    return provideHubInteractorProvider.get();
  }

  @Override
  public IContactsInteractor contactsInteractor() {
    return provideContactsInteractorProvider.get();
  }

  @Override
  public ILocationInteractor locationInteractor() {
    return provideLocationInteractorProvider.get();
  }

  /**
   * Returns the shared snapshot interactor; the accessor keeps the interface's spelling.
   */
  @Override
  public ISnapshotInteractor snaphotInteractor() {
    return provideSnapshotInteractorProvider.get();
  }

  @Override
  public IUserInfoInteractor userInfoInteractor() {
    return provideUserInfoInteractorProvider.get();
  }

  @Override
  public IVsfInteractor vsfInteractor() {
    return provideVsfInteractorProvider.get();
  }

  @Override
  public IAccessInfoProvider accessInfoProvider() {
    return provideAccessInfoProvider.get();
  }

  /**
   * Network accessors return the cached module results, so callers share the same objects that the
   * shared interactors were built with.
   */
  @Override
  public IProjectNetworkProvider projectNetworkProvider() {
    return provideProjectNetworkProvider.get();
  }

  @Override
  public IHubNetworkProvider hubNetworkProvider() {
    return provideHubNetworkProvider.get();
  }

  @Override
  public ISnapshotNetworkProvider snapshotNetworkProvider() {
    return provideSnapshotNetworkProvider.get();
  }

  @Override
  public IContactNetworkProvider contactNetworkProvider() {
    return provideContactNetworkProvider.get();
  }

  @Override
  public IUserInfoNetworkProvider userInfoNetworkProvider() {
    return provideUserInfoNetworkProvider.get();
  }

  @Override
  public IAccountNetworkProvider accountNetworkProvider() {
    return provideAccountNetworkProvider.get();
  }

  /**
   * Returns the same session that every DB provider in this component works on; closing or
   * clearing it affects all of them.
   */
  @Override
  public DaoSession daoSession() {
    return provideDaoSessionProvider.get();
  }

  @Override
  public IProjectDBProvider projectDBProvider() {
    return provideProjectDBProvider.get();
  }

  @Override
  public IHubDBProvider hubDBProvider() {
    return provideHubDBProvider.get();
  }

  @Override
  public IContactDBProvider contactDBProvider() {
    return provideContactDBProvider.get();
  }

  @Override
  public ISnapshotDBProvider snapshotDBProvider() {
    return provideSnapshotDBProvider.get();
  }

  @Override
  public IDNSSDService dnssdService() {
    return provideDNSSDServiceProvider.get();
  }

  @Override
  public IHubDiscoveryService hubDiscoveryService() {
    return provideHubDiscoveryServiceProvider.get();
  }

  @Override
  public IViveNetworkProvider viveNetworkProvider() {
    return provideViveNetworkProvider.get();
  }

  /**
   * Builds a new scheduler with its own new AppPreferences on each call; used only when building
   * the backup upload trigger handler.
   */
  private ViveJobScheduler getViveJobScheduler() {
    return new ViveJobScheduler(
        ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
        getAppPreferences());
  }

  /**
   * Used only by injectViveApp, so each app injection gets a trigger handler with its own
   * scheduler.
   */
  private BackupUploadTriggerHandler getBackupUploadTriggerHandler() {
    return BackupUploadTriggerHandler_Factory.newInstance(
        ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
        getViveJobScheduler());
  }

  /**
   * Construct, then member-inject: the constructor takes the shared contact network and DB
   * bindings, then injectContactSyncInteractor sets the base interactor's project DB field to a
   * newly built ProjectDBProvider chain.
   */
  private ContactSyncInteractor getContactSyncInteractor() {
    return injectContactSyncInteractor(
        ContactSyncInteractor_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
            provideContactNetworkProvider.get(),
            provideContactDBProvider.get()));
  }

  /**
   * Same two steps as the contact getter, with the hub network and DB bindings in the constructor.
   */
  private HubSyncInteractor getHubSyncInteractor() {
    return injectHubSyncInteractor(
        HubSyncInteractor_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
            provideHubNetworkProvider.get(),
            provideHubDBProvider.get()));
  }

  /**
   * Worked count: one call builds a contact sync interactor, a hub sync interactor and the project
   * sync interactor itself, each given its own new ProjectDBProvider, so three new chains, each
   * with its own HubDBProvider and SnapshotDBProvider on the single DaoSession.
   */
  private ProjectSyncInteractor getProjectSyncInteractor() {
    return injectProjectSyncInteractor(
        ProjectSyncInteractor_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
            provideProjectNetworkProvider.get(),
            provideProjectDBProvider.get(),
            getContactSyncInteractor(),
            getHubSyncInteractor()));
  }

  /**
   * Receives the shared project DB binding through its constructor and, through member injection,
   * a separate newly built ProjectDBProvider, so the two fields refer to different objects.
   */
  private SnapshotSyncInteractor getSnapshotSyncInteractor() {
    return injectSnapshotSyncInteractor(
        SnapshotSyncInteractor_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
            provideSnapshotNetworkProvider.get(),
            provideSnapshotDBProvider.get(),
            provideProjectDBProvider.get()));
  }

  /**
   * Uses the constructor that takes only a Context; the sync interactor fields are set afterwards
   * by injectDataMergeHandler, so the handler is incomplete until that call returns.
   */
  private DataMergeHandler getDataMergeHandler() {
    return injectDataMergeHandler(
        DataMergeHandler_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule)));
  }

  /**
   * Same as the merge getter: Context through the constructor, sync interactors through
   * injectDataUploadHandler.
   */
  private DataUploadHandler getDataUploadHandler() {
    return injectDataUploadHandler(
        DataUploadHandler_Factory.newInstance(
            ApplicationModule_ProvideContextFactory.provideContext(applicationModule)));
  }

  /**
   * Each call builds new merge and upload handlers; successive SyncHandler instances share only
   * the DoubleCheck-held bindings underneath.
   */
  private SyncHandler getSyncHandler() {
    return SyncHandler_Factory.newInstance(getDataMergeHandler(), getDataUploadHandler());
  }

  /**
   * Builds its own snapshot sync interactor and AppPreferences rather than reusing those inside
   * the sync handler built alongside it.
   */
  private BackupUploadHandler getBackupUploadHandler() {
    return new BackupUploadHandler(
        ApplicationModule_ProvideContextFactory.provideContext(applicationModule),
        getSnapshotSyncInteractor(),
        getAppPreferences());
  }

  /**
   * A new AppPreferences on every call; instances are not shared between callers.
   */
  private AppPreferences getAppPreferences() {
    return new AppPreferences(
        ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Used only for SyncAdapter injection. Each call builds a full sync-and-upload graph, including
   * one member-injection pass for each of DataMergeHandler and DataUploadHandler.
   */
  private SyncAndUploadHandler getSyncAndUploadHandler() {
    // Worked count: the merge handler builds 6 new ProjectDBProvider chains, the upload handler 5
    // and the backup upload handler 1, so each call creates 12 chains over the one DaoSession.
    return SyncAndUploadHandler_Factory.newInstance(getSyncHandler(), getBackupUploadHandler());
  }

  @CanIgnoreReturnValue
  private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
    // The handler is built at injection time, so injecting the same adapter twice replaces its
    // handler with a completely new graph.
    SyncAdapter_MembersInjector.injectMSyncThenUploadHandler(
        instance, getSyncAndUploadHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyDradalorAuthenticatorService injectMyDradalorAuthenticatorService(
      MyDradalorAuthenticatorService instance) {
    // The authenticator service receives the shared account interactor, the same instance that
    // accountInteractor() returns.
    MyDradalorAuthenticatorService_MembersInjector.injectMAccountInteractor(
        instance, provideAccountInteractorProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataUploadHandler injectDataUploadHandler(DataUploadHandler instance) {
    // Each setter gets its own freshly built interactor, so the hub and contact sync interactors
    // set here are different objects from those inside the project sync interactor. Worked count:
    // 3 + 1 + 1 = 5 new ProjectDBProvider chains per call.
    DataUploadHandler_MembersInjector.injectMProjectSyncInteractor(
        instance, getProjectSyncInteractor());
    DataUploadHandler_MembersInjector.injectMHubSyncInteractor(
        instance, getHubSyncInteractor());
    DataUploadHandler_MembersInjector.injectMContactSyncInteractor(
        instance, getContactSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataMergeHandler injectDataMergeHandler(DataMergeHandler instance) {
    // Same pattern as the upload handler plus a snapshot sync interactor: 3 + 1 + 1 + 1 = 6 new
    // ProjectDBProvider chains per call. Shared by getDataMergeHandler and the public
    // inject(DataMergeHandler).
    DataMergeHandler_MembersInjector.injectMProjectSyncInteractor(
        instance, getProjectSyncInteractor());
    DataMergeHandler_MembersInjector.injectMHubSyncInteractor(
        instance, getHubSyncInteractor());
    DataMergeHandler_MembersInjector.injectMContactSyncInteractor(
        instance, getContactSyncInteractor());
    DataMergeHandler_MembersInjector.injectMSnapshotSyncInteractor(
        instance, getSnapshotSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectSyncInteractor injectProjectSyncInteractor(ProjectSyncInteractor instance) {
    // Sets only the project DB field inherited from the base interactor; the constructor arguments
    // were supplied by the getter that called this.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private SnapshotSyncInteractor injectSnapshotSyncInteractor(SnapshotSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private HubSyncInteractor injectHubSyncInteractor(HubSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private ContactSyncInteractor injectContactSyncInteractor(ContactSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  /**
   * Builds the whole database chain anew on every call: a ProjectDBProvider over a new
   * HubDBProvider over a new SnapshotDBProvider, all sharing the single DaoSession.
   */
  private ProjectDBProvider getProjectDBProvider() {
    return new ProjectDBProvider(provideDaoSessionProvider.get(), getHubDBProvider());
  }

  private HubDBProvider getHubDBProvider() {
    return new HubDBProvider(provideDaoSessionProvider.get(), getSnapshotDBProvider());
  }

  /**
   * The innermost link of the chain; it takes only the DaoSession.
   */
  private SnapshotDBProvider getSnapshotDBProvider() {
    return new SnapshotDBProvider(provideDaoSessionProvider.get());
  }

  @CanIgnoreReturnValue
  private ViveApp injectViveApp(ViveApp instance) {
    // The trigger handler comes with a new job scheduler and AppPreferences; injecting the app
    // again replaces it with another new one.
    ViveApp_MembersInjector.injectMUploadTriggerHandler(
        instance, getBackupUploadTriggerHandler());
    return instance;
  }

  /**
   * Satisfies the interface without setting anything on the handler; these two inject methods
   * leave the instance as it was.
   */
  @Override
  public void inject(BackupUploadHandler handler) {}

  @Override
  public void inject(BackupFileHandler handler) {}

  /**
   * Collects the one required module; build may be called more than once, and each call creates an
   * independent component with its own singletons.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set, so a component cannot be
      // created without a module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once with a NullPointerException; calling this again replaces the module
      // that build will use.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
