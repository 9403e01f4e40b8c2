package com.dradalor.vive.di.components;

import android.app.Activity;
import android.content.Context;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor_Factory;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.HubInteractor_Factory;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor_Factory;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor_Factory;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider_Factory;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AppPreferences_Factory;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.di.modules.ActivityModule_ProvideActivityFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddHubPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddHubViaAddressPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideChangePasswordPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideConfirmForgotPasswordPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCreateAccountPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCreateProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDiscoveredHubPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditProjectNamePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNewProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDescriptionActivityPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSplashScreenPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideUserSettingsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideVerificationEmailPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWebUIPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory;
import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter_Factory;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationContract;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter_Factory;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.HandOffPresenter;
import com.dradalor.vive.ui.handOff.HandOffPresenter_Factory;
import com.dradalor.vive.ui.projects.addHub.AddHubContract;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter_Factory;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressContract;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter_Factory;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsContract;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter_Factory;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter_Factory;
import com.dradalor.vive.ui.settings.UserSettingsPresenter_Factory;
import com.dradalor.vive.ui.splash.SplashScreenPresenter_Factory;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter_Factory;
import com.dradalor.vive.ui.webUI.WebUIPresenter_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AdvancedSettingsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AdvancedSettingsSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AnalyticsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AnalyticsSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetFileDownloadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetPicFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetPicFileDownloadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackBtnClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackBtnClickSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DeviceLocationRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DeviceLocationRequestSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DisconnectedSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DisconnectedSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ExternalLinkClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ExternalLinkClickSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.FileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.FileDownloadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.LocationSettingsScreenSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.LocationSettingsScreenSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.NativeBridgeLoadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.NativeBridgeLoadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ProjectDetailsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ProjectDetailsUpdateEventSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-level Dagger component. Every dependency is held as a javax.inject.Provider, and
 * initialize wires them into a graph. Nothing is built until a provider's get() is called.
 * Providers wrapped in DoubleCheck hand out one memoized instance for the life of this component.
 * Bare factory providers build a fresh object on every get().
 */
public final class DaggerActivityComponent implements ActivityComponent {
    private Provider<IAccountInteractor> accountInteractorProvider;
    private Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;
    private Provider<AddHubPresenter<AddHubContract.View>> addHubPresenterProvider;
    private Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>> addHubViaAddressPresenterProvider;
    private Provider<AdvancedSettingsSubscriptionHandler> advancedSettingsSubscriptionHandlerProvider;
    private Provider<AnalyticsSubscriptionHandler> analyticsSubscriptionHandlerProvider;
    private Provider<IAppInteractor> appInteractorProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<BACnetFileDownloadSubscriptionHandler> bACnetFileDownloadSubscriptionHandlerProvider;
    private Provider<BACnetPicFileDownloadSubscriptionHandler> bACnetPicFileDownloadSubscriptionHandlerProvider;
    private Provider<BackBtnClickSubscriptionHandler> backBtnClickSubscriptionHandlerProvider;
    private Provider<BackupRequestSubscriptionHandler> backupRequestSubscriptionHandlerProvider;
    private Provider<ChangePasswordPresenter<ChangePasswordContract.View>> changePasswordPresenterProvider;
    private Provider<CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View>> cloudStorageProjectDetailsPresenterProvider;
    private Provider<IContactDBProvider> contactDBProvider;
    private Provider<IContactNetworkProvider> contactNetworkProvider;
    private Provider<ContactSyncInteractor> contactSyncInteractorProvider;
    private Provider<ContactsInteractor> contactsInteractorProvider;
    private Provider<Context> contextProvider;
    private Provider<CreateAccountPresenter<CreateAccountContract.View>> createAccountPresenterProvider;
    private Provider<DaoSession> daoSessionProvider;
    private Provider<DeviceLocationRequestSubscriptionHandler> deviceLocationRequestSubscriptionHandlerProvider;
    private Provider<DisconnectedSubscriptionHandler> disconnectedSubscriptionHandlerProvider;
    private Provider<DiscoveredHubsPresenter<DiscoveredHubsContract.View>> discoveredHubsPresenterProvider;
    private Provider<EditProjectNamePresenter<EditProjectNameContract.View>> editProjectNamePresenterProvider;
    private Provider<EmailResendConfirmationPresenter<EmailResendConfirmationContract.View>> emailResendConfirmationPresenterProvider;
    private Provider<ExternalLinkClickSubscriptionHandler> externalLinkClickSubscriptionHandlerProvider;
    private Provider<FileDownloadSubscriptionHandler> fileDownloadSubscriptionHandlerProvider;
    private Provider<HandOffPresenter<HandOffContract.View>> handOffPresenterProvider;
    private Provider<HubDBProvider> hubDBProvider;
    private Provider<IHubDBProvider> hubDBProvider2;
    private Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;
    private Provider<IHubInteractor> hubInteractorProvider;
    private Provider<HubInteractor> hubInteractorProvider2;
    private Provider<IHubNetworkProvider> hubNetworkProvider;
    private Provider<HubRegistrationSubscriptionHandler> hubRegistrationSubscriptionHandlerProvider;
    private Provider<HubSyncInteractor> hubSyncInteractorProvider;
    private Provider<InitialSetupEventSubscriptionHandler> initialSetupEventSubscriptionHandlerProvider;
    private Provider<ILocationInteractor> locationInteractorProvider;
    private Provider<LocationSettingsScreenSubscriptionHandler> locationSettingsScreenSubscriptionHandlerProvider;
    private Provider<NativeBridgeLoadSubscriptionHandler> nativeBridgeLoadSubscriptionHandlerProvider;
    private Provider<NewProjectPresenter<NewProjectContract.View>> newProjectPresenterProvider;
    private Provider<IProjectDBProvider> projectDBProvider;
    private Provider<ProjectDBProvider> projectDBProvider2;
    private Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>> projectDescriptionActivityPresenterProvider;
    private Provider<ProjectDetailsPresenter<ProjectDetailsContract.View>> projectDetailsPresenterProvider;
    private Provider<ProjectDetailsUpdateEventSubscriptionHandler> projectDetailsUpdateEventSubscriptionHandlerProvider;
    private Provider<IProjectInteractor> projectInteractorProvider;
    private Provider<ProjectInteractor> projectInteractorProvider2;
    private Provider<IProjectNetworkProvider> projectNetworkProvider;
    private Provider<ProjectSyncInteractor> projectSyncInteractorProvider;
    private Provider<Activity> provideActivityProvider;
    private Provider<AddHubContract.Presenter<AddHubContract.View>> provideAddHubPresenterProvider;

    /**
     * Builds the whole provider graph in one pass. Order matters: each factory's create() takes
     * the provider objects it is given at that moment. A field must therefore be assigned before
     * any line that passes it on. If a line is moved above the assignment of a provider it uses,
     * that factory captures null and fails later, when get() is first called, not here. Both
     * parameters are kept only inside the providers built here.
     */
    private void initialize(final ActivityModule activityModuleParam,
                            final ApplicationComponent applicationComponentParam) {
        // Scoped with DoubleCheck so every presenter and handler below that asks for the Activity
        // gets the same instance. That instance comes from the module passed in.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(
            activityModuleParam));
        // This adapter and the other ApplicationComponent adapters below forward get() to the
        // application component. Whatever scoping or lifetime those objects have is decided there,
        // not by this component.
        this.contextProvider = new com_dradalor_vive_di_components_ApplicationComponent_context(
            applicationComponentParam);
        this.hubDiscoveryServiceProvider = new com_dradalor_vive_di_components_ApplicationComponent_hubDiscoveryService(
            applicationComponentParam);
        this.hubInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_hubInteractor(
            applicationComponentParam);
        this.locationInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_locationInteractor(
            applicationComponentParam);
        this.viveInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_viveInteractor(
            applicationComponentParam);
        // Not wrapped in DoubleCheck, so each consumer that calls get() receives its own
        // AppPreferences built from the shared Context.
        this.appPreferencesProvider = AppPreferences_Factory.create(contextProvider);
        // projectInteractorProvider comes from the application component.
        // projectInteractorProvider2 further down is built locally from ProjectInteractor_Factory.
        // Most presenters use the first; UserSettingsPresenter uses the second.
        this.projectInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_projectInteractor(
            applicationComponentParam);
        // Unscoped on its own. Only the DoubleCheck-wrapped module provider on the next statement
        // gives the single presenter shared by all subscription handlers.
        this.webUIPresenterProvider = WebUIPresenter_Factory.create(contextProvider, provideActivityProvider,
            hubDiscoveryServiceProvider, hubInteractorProvider, locationInteractorProvider, viveInteractorProvider,
            appPreferencesProvider, projectInteractorProvider);
        // Every subscription handler below takes provideWebUIPresenterProvider rather than
        // webUIPresenterProvider. This is how they all reach the same memoized WebUI presenter.
        // Pointing a handler at the unscoped provider would give it a separate presenter instance.
        this.provideWebUIPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWebUIPresenterFactory.create(
            activityModuleParam, webUIPresenterProvider));
        // Each subscription handler follows the same two-step pattern: an unscoped factory built
        // from the shared Activity and WebUI presenter providers, then a module method that
        // exposes it through a DoubleCheck-scoped provider. The scoped provider is what makes the
        // handler a single instance per component.
        this.nativeBridgeLoadSubscriptionHandlerProvider = NativeBridgeLoadSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideNativeBridgeLoadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory.create(activityModuleParam,
                nativeBridgeLoadSubscriptionHandlerProvider));
        this.supportFileDownloadSubscriptionHandlerProvider = SupportFileDownloadSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideSupportFileDownloadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory.create(activityModuleParam,
                supportFileDownloadSubscriptionHandlerProvider));
        this.bACnetFileDownloadSubscriptionHandlerProvider = BACnetFileDownloadSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideBACnetFileDownloadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory.create(activityModuleParam,
                bACnetFileDownloadSubscriptionHandlerProvider));
        this.bACnetPicFileDownloadSubscriptionHandlerProvider = BACnetPicFileDownloadSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideBACnetPicFileDownloadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory.create(activityModuleParam,
                bACnetPicFileDownloadSubscriptionHandlerProvider));
        this.fileDownloadSubscriptionHandlerProvider = FileDownloadSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideFileDownloadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory.create(activityModuleParam,
                fileDownloadSubscriptionHandlerProvider));
        // The backup handler is built from BackupRequestSubscriptionHandler_Factory but exposed
        // through the module's ProvideBackupFileDownloadSubscriptionHandler method. Look for it
        // under that method name.
        this.backupRequestSubscriptionHandlerProvider = BackupRequestSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideBackupFileDownloadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory.create(activityModuleParam,
                backupRequestSubscriptionHandlerProvider));
        this.analyticsSubscriptionHandlerProvider = AnalyticsSubscriptionHandler_Factory.create(provideActivityProvider,
            provideWebUIPresenterProvider);
        this.provideAnalyticsSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory.create(activityModuleParam,
                analyticsSubscriptionHandlerProvider));
        this.backBtnClickSubscriptionHandlerProvider = BackBtnClickSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideBackBtnClickSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory.create(activityModuleParam,
                backBtnClickSubscriptionHandlerProvider));
        this.hubRegistrationSubscriptionHandlerProvider = HubRegistrationSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideHubRegistrationSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory.create(activityModuleParam,
                hubRegistrationSubscriptionHandlerProvider));
        this.disconnectedSubscriptionHandlerProvider = DisconnectedSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideDisconnectedSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory.create(activityModuleParam,
                disconnectedSubscriptionHandlerProvider));
        this.webAppLoadEventSubscriptionHandlerProvider = WebAppLoadEventSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        // The field and module method say WebAppLoad, while the factory it wraps is
        // WebAppLoadEventSubscriptionHandler_Factory.
        this.provideWebAppLoadSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory.create(activityModuleParam,
                webAppLoadEventSubscriptionHandlerProvider));
        this.externalLinkClickSubscriptionHandlerProvider = ExternalLinkClickSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideExternalLinkClickSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory.create(activityModuleParam,
                externalLinkClickSubscriptionHandlerProvider));
        this.projectDetailsUpdateEventSubscriptionHandlerProvider = ProjectDetailsUpdateEventSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideProjectDetailsUpdateEventSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory.create(activityModuleParam,
                projectDetailsUpdateEventSubscriptionHandlerProvider));
        this.wifiSettingsUpdateEventSubscriptionHandlerProvider = WifiSettingsUpdateEventSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideWifiSettingsUpdateEventSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory.create(activityModuleParam,
                wifiSettingsUpdateEventSubscriptionHandlerProvider));
        this.initialSetupEventSubscriptionHandlerProvider = InitialSetupEventSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideInitialSetupEventSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory.create(activityModuleParam,
                initialSetupEventSubscriptionHandlerProvider));
        this.deviceLocationRequestSubscriptionHandlerProvider = DeviceLocationRequestSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideDeviceLocationRequestSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory.create(activityModuleParam,
                deviceLocationRequestSubscriptionHandlerProvider));
        this.locationSettingsScreenSubscriptionHandlerProvider = LocationSettingsScreenSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideLocationSettingsScreenSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory.create(activityModuleParam,
                locationSettingsScreenSubscriptionHandlerProvider));
        this.advancedSettingsSubscriptionHandlerProvider = AdvancedSettingsSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        this.provideAdvancedSettingsSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory.create(activityModuleParam,
                advancedSettingsSubscriptionHandlerProvider));
        // Presenter bindings follow the same pattern as the handlers: an unscoped presenter
        // factory, then the module's DoubleCheck-wrapped provide method, which yields one
        // presenter per component.
        this.newProjectPresenterProvider = NewProjectPresenter_Factory.create(contextProvider, provideActivityProvider,
            projectInteractorProvider, locationInteractorProvider);
        this.provideNewProjectPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideNewProjectPresenterFactory.create(
            activityModuleParam, newProjectPresenterProvider));
        // These interactor adapters must be assigned before the splash, create-account,
        // verification, change-password, user-settings and hand-off presenters are built below,
        // because those factories take them as arguments.
        this.userInfoInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_userInfoInteractor(
            applicationComponentParam);
        this.appInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_appInteractor(
            applicationComponentParam);
        this.accountVerificationInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_accountVerificationInteractor(
            applicationComponentParam);
        this.vsfInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_vsfInteractor(
            applicationComponentParam);
        // The splash presenter needs seven providers, all assigned above this line: Context,
        // Activity, user info, app, account verification, the vsf interactor and location.
        this.splashScreenPresenterProvider = SplashScreenPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider, appInteractorProvider,
            accountVerificationInteractorProvider, vsfInteractorProvider, locationInteractorProvider);
        this.provideSplashScreenPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideSplashScreenPresenterFactory.create(activityModuleParam,
                splashScreenPresenterProvider));
        this.addHubPresenterProvider = AddHubPresenter_Factory.create(provideActivityProvider, viveInteractorProvider,
            hubDiscoveryServiceProvider, projectInteractorProvider);
        this.provideAddHubPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAddHubPresenterFactory.create(
            activityModuleParam, addHubPresenterProvider));
        // accountInteractorProvider is first assigned here, so it must stay above the
        // create-account, verification-email, email-resend and user-settings presenter factories
        // that capture it.
        this.accountInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_accountInteractor(
            applicationComponentParam);
        this.createAccountPresenterProvider = CreateAccountPresenter_Factory.create(contextProvider,
            provideActivityProvider, accountInteractorProvider, accountVerificationInteractorProvider,
            locationInteractorProvider, appInteractorProvider);
        this.provideCreateAccountPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideCreateAccountPresenterFactory.create(activityModuleParam,
                createAccountPresenterProvider));
        // Unlike AddHubPresenter above, the discovered-hubs and add-by-address presenters take
        // Context instead of the Activity provider.
        this.discoveredHubsPresenterProvider = DiscoveredHubsPresenter_Factory.create(contextProvider,
            viveInteractorProvider, hubDiscoveryServiceProvider, projectInteractorProvider);
        this.provideDiscoveredHubPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideDiscoveredHubPresenterFactory.create(activityModuleParam,
                discoveredHubsPresenterProvider));
        this.addHubViaAddressPresenterProvider = AddHubViaAddressPresenter_Factory.create(contextProvider,
            viveInteractorProvider, hubDiscoveryServiceProvider, projectInteractorProvider);
        this.provideAddHubViaAddressPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideAddHubViaAddressPresenterFactory.create(activityModuleParam,
                addHubViaAddressPresenterProvider));
        this.projectDescriptionActivityPresenterProvider = ProjectDescriptionActivityPresenter_Factory.create(
            projectInteractorProvider);
        this.provideProjectDescriptionActivityPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideProjectDescriptionActivityPresenterFactory.create(activityModuleParam,
                projectDescriptionActivityPresenterProvider));
        this.cloudStorageProjectDetailsPresenterProvider = CloudStorageProjectDetailsPresenter_Factory.create(
            projectInteractorProvider);
        this.provideCloudStorageProjectDetailsPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory.create(activityModuleParam,
                cloudStorageProjectDetailsPresenterProvider));
        this.verificationEmailPresenterProvider = VerificationEmailPresenter_Factory.create(contextProvider,
            provideActivityProvider, accountInteractorProvider, accountVerificationInteractorProvider);
        this.provideVerificationEmailPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideVerificationEmailPresenterFactory.create(activityModuleParam,
                verificationEmailPresenterProvider));
        // The email-resend confirmation presenter is exposed through the module's
        // ProvideConfirmForgotPasswordPresenter method. The field name follows the module method,
        // not the presenter class.
        this.emailResendConfirmationPresenterProvider = EmailResendConfirmationPresenter_Factory.create(
            provideActivityProvider, accountInteractorProvider);
        this.provideConfirmForgotPasswordPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideConfirmForgotPasswordPresenterFactory.create(activityModuleParam,
                emailResendConfirmationPresenterProvider));
        // From here on, the sync and interactor graph for user settings is assembled. Project,
        // contact, hub and snapshot network and DB providers come from the application component.
        // The concrete DB providers are then built locally from the DaoSession.
        this.projectNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_projectNetworkProvider(
            applicationComponentParam);
        this.projectDBProvider = new com_dradalor_vive_di_components_ApplicationComponent_projectDBProvider(
            applicationComponentParam);
        this.contactNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_contactNetworkProvider(
            applicationComponentParam);
        this.contactDBProvider = new com_dradalor_vive_di_components_ApplicationComponent_contactDBProvider(
            applicationComponentParam);
        this.daoSessionProvider = new com_dradalor_vive_di_components_ApplicationComponent_daoSession(
            applicationComponentParam);
        // The local DB chain must be built in this order. HubDBProvider needs the snapshot DB
        // provider, and ProjectDBProvider needs the hub DB provider, all on the same DaoSession
        // provider. None of these is wrapped in DoubleCheck, so each get() along the chain builds
        // new objects.
        this.snapshotDBProvider = SnapshotDBProvider_Factory.create(daoSessionProvider);
        // hubDBProvider is the concrete HubDBProvider built here. hubDBProvider2 below is the
        // IHubDBProvider supplied by the application component. HubSyncInteractor and
        // HubInteractor receive hubDBProvider2, and hubDBProvider is only used to build
        // projectDBProvider2.
        this.hubDBProvider = HubDBProvider_Factory.create(daoSessionProvider, snapshotDBProvider);
        // Likewise, projectDBProvider2 is the concrete ProjectDBProvider built here, while
        // projectDBProvider is the IProjectDBProvider from the application component. Several sync
        // interactors and interactors take both.
        this.projectDBProvider2 = ProjectDBProvider_Factory.create(daoSessionProvider, hubDBProvider);
        // The contact sync and hub sync interactors must exist before ProjectSyncInteractor, which
        // takes both as arguments.
        this.contactSyncInteractorProvider = ContactSyncInteractor_Factory.create(contextProvider,
            contactNetworkProvider, contactDBProvider, projectDBProvider2);
        this.hubNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_hubNetworkProvider(
            applicationComponentParam);
        this.hubDBProvider2 = new com_dradalor_vive_di_components_ApplicationComponent_hubDBProvider(
            applicationComponentParam);
        this.hubSyncInteractorProvider = HubSyncInteractor_Factory.create(contextProvider, hubNetworkProvider,
            hubDBProvider2, projectDBProvider2);
        // Being unscoped, ProjectSyncInteractor, ContactSyncInteractor and HubSyncInteractor are
        // rebuilt on each get(). ProjectInteractor therefore does not share sync interactor
        // instances with ProjectSyncInteractor through this graph.
        this.projectSyncInteractorProvider = ProjectSyncInteractor_Factory.create(contextProvider,
            projectNetworkProvider, projectDBProvider, contactSyncInteractorProvider, hubSyncInteractorProvider,
            projectDBProvider2);
        // snapshotDBProvider2 is the application component's snapshot DB provider, used by
        // SnapshotSyncInteractor. The locally built snapshotDBProvider from line 391 is what
        // ProjectInteractor receives.
        this.snapshotNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_snapshotNetworkProvider(
            applicationComponentParam);
        this.snapshotDBProvider2 = new com_dradalor_vive_di_components_ApplicationComponent_snapshotDBProvider(
            applicationComponentParam);
        this.snapshotSyncInteractorProvider = SnapshotSyncInteractor_Factory.create(contextProvider,
            snapshotNetworkProvider, snapshotDBProvider2, projectDBProvider, projectDBProvider2);
        // Depends on almost every provider assembled since line 381, plus hubInteractorProvider
        // from the application component. It must stay after all of them.
        this.projectInteractorProvider2 = ProjectInteractor_Factory.create(contextProvider, projectNetworkProvider,
            projectDBProvider, hubInteractorProvider, projectSyncInteractorProvider, hubSyncInteractorProvider,
            contactSyncInteractorProvider, snapshotSyncInteractorProvider, snapshotDBProvider, projectDBProvider2);
        this.hubInteractorProvider2 = HubInteractor_Factory.create(contextProvider, hubNetworkProvider, hubDBProvider2,
            projectDBProvider, projectDBProvider2);
        this.contactsInteractorProvider = ContactsInteractor_Factory.create(contextProvider, contactDBProvider,
            projectDBProvider2);
        // User settings is the only presenter here that uses the locally built project and hub
        // interactors (projectInteractorProvider2, hubInteractorProvider2) and ContactsInteractor.
        // It must remain after line 416.
        this.userSettingsPresenterProvider = UserSettingsPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider, accountInteractorProvider, projectInteractorProvider2,
            hubInteractorProvider2, contactsInteractorProvider);
        this.provideUserSettingsPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideUserSettingsPresenterFactory.create(activityModuleParam,
                userSettingsPresenterProvider));
        this.changePasswordPresenterProvider = ChangePasswordPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider);
        this.provideChangePasswordPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideChangePasswordPresenterFactory.create(activityModuleParam,
                changePasswordPresenterProvider));
        this.handOffPresenterProvider = HandOffPresenter_Factory.create(contextProvider, provideActivityProvider,
            projectInteractorProvider, userInfoInteractorProvider, vsfInteractorProvider);
        this.provideHandOffProjectPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideHandOffProjectPresenterFactory.create(activityModuleParam,
                handOffPresenterProvider));
        // The project-details presenter is exposed through the module's
        // ProvideCreateProjectDetailsPresenter method. It only needs the application component's
        // project interactor.
        this.projectDetailsPresenterProvider = ProjectDetailsPresenter_Factory.create(projectInteractorProvider);
        this.provideCreateProjectDetailsPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideCreateProjectDetailsPresenterFactory.create(activityModuleParam,
                projectDetailsPresenterProvider));
        // Last binding. Like the project-description, cloud-storage and project-details
        // presenters, it depends only on projectInteractorProvider, so its position is free as
        // long as it stays after line 224.
        this.editProjectNamePresenterProvider = EditProjectNamePresenter_Factory.create(projectInteractorProvider);
        this.provideEditProjectNamePresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideEditProjectNamePresenterFactory.create(activityModuleParam,
                editProjectNamePresenterProvider));
    }
}
