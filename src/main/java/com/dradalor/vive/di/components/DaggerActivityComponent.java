package com.dradalor.vive.di.components;

import android.app.Activity;
import android.content.Context;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter;
import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter;
import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter;
import com.dradalor.vive.ui.csvSupport.CsvDisplayContract;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationContract;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.HandOffPresenter;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter;
import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter;
import com.dradalor.vive.ui.projects.addHub.AddHubContract;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressContract;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsContract;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewContract;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerContract;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationContract;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AdvancedSettingsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.AnalyticsSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BACnetPicFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackBtnClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DeviceLocationRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.DisconnectedSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ExternalLinkClickSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.FileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.HubRegistrationSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.InitialSetupEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.LocationSettingsScreenSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.NativeBridgeLoadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.ProjectDetailsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import javax.inject.Provider;

/**
 * Activity component. Holds the provider fields that the component keeps
 * for its interactors, handlers, presenters and the activity and context
 * objects it supplies.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Fields come in pairs for many types: one typed by the concrete class and one by the contract
     * or interface it fulfils. The "2" suffix does not mark which half of a pair a field is, so
     * check the declared type before reusing a field.
     */
    private Provider<Context> contextProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<AuthPreferences> authPreferencesProvider;
    private Provider<DaoSession> daoSessionProvider;

    private Provider<IAccountInteractor> accountInteractorProvider;
    private Provider<IAccountVerificationInteractor>
            accountVerificationInteractorProvider;
    private Provider<IAppInteractor> appInteractorProvider;
    private Provider<IHubInteractor> hubInteractorProvider;
    /**
     * Typed by the concrete HubInteractor, while hubInteractorProvider above is typed by
     * IHubInteractor. Here the suffixed field is the concrete one.
     */
    private Provider<HubInteractor> hubInteractorProvider2;
    /**
     * Typed by the contract's Presenter interface. chromeCustomTabLoginPresenterProvider below
     * holds the concrete presenter type for the same View.
     */
    private Provider<ChromeCustomTabLoginContract.Presenter<
            ChromeCustomTabLoginContract.View>>
            chromeCustomTabPresenterProvider;

    private Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>>
            chromeCustomTabLoginPresenterProvider;

    /**
     * The suffixed field is the contract-typed one here. csvDisplayPresenterProvider, without the
     * suffix, holds the concrete CsvDisplayPresenter.
     */
    private Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>>
            csvDisplayPresenterProvider2;

    private Provider<CsvDisplayPresenter<CsvDisplayContract.View>>
            csvDisplayPresenterProvider;

    /**
     * As with the CSV pair, the suffixed field is contract-typed and the unsuffixed one is
     * concrete.
     */
    private Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>>
            editProfileWebPresenterProvider2;

    private Provider<EditProfileWebPresenter<EditProfileWebContract.View>>
            editProfileWebPresenterProvider;

    private Provider<CreateAccountPresenter<CreateAccountContract.View>>
            createAccountPresenterProvider;

    private Provider<ProfileInfoPresenter<ProfileInfoContract.View>>
            profileInfoPresenterProvider;

    private Provider<OrganizationInfoPresenter<OrganizationInfoContract.View>>
            organizationInfoPresenterProvider;

    private Provider<PasswordInfoPresenter<PasswordInfoContract.View>>
            passwordInfoPresenterProvider;

    private Provider<EmailResendConfirmationPresenter<EmailResendConfirmationContract.View>>
            emailResendConfirmationPresenterProvider;

    private Provider<ExistingUserSignInPresenter<ExistingUserSignInContract.View>>
            existingUserSignInPresenterProvider;

    private Provider<NoProjectPresenter<NoProjectContract.View>>
            noProjectPresenterProvider;

    private Provider<ProjectListPresenter<ProjectListContract.View>>
            projectListPresenterProvider;

    private Provider<ProjectDescriptionPresenter<ProjectDescriptionContract.View>>
            projectDescriptionPresenterProvider;

    private Provider<HandOffPresenter<HandOffContract.View>>
            handOffPresenterProvider;

    private Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>>
            projectDescriptionActivityPresenterProvider;

    /**
     * Fields named "provide...PresenterProvider" are typed by a contract's Presenter interface.
     * The matching unsuffixed "...PresenterProvider" field, where one exists, is typed by the
     * concrete presenter class.
     */
    private Provider<
            CloudStorageTurnOffContract.Presenter<
                    CloudStorageTurnOffContract.View>>
            provideCloudStorageTurnOffPresenterProvider;

    private Provider<CloudStorageStatusContract.Presenter<
            CloudStorageStatusContract.View>>
            provideCloudStorageStatusPresenterProvider;

    private Provider<AdvanceSettingsContract.Presenter<
            AdvanceSettingsContract.View>>
            provideAdvanceSettingsPresenterProvider;

    private Provider<AdvanceSettingsPresenter<AdvanceSettingsContract.View>>
            advanceSettingsPresenterProvider;

    private Provider<CloudStorageContract.Presenter<
            CloudStorageContract.View>>
            provideCloudStoragePresenterProvider;

    private Provider<CloudStorageProjectDetailsPresenter<
            CloudStorageProjectDetailsContract.View>>
            cloudStorageProjectDetailsPresenterProvider;

    private Provider<CloudStorageProjectDetailsContract.Presenter<
            CloudStorageProjectDetailsContract.View>>
            provideCloudStorageProjectDetailsPresenterProvider;

    private Provider<AccountDeactivatedContract.Presenter<
            AccountDeactivatedContract.View>>
            provideAccountDeactivatedPresenterProvider;

    private Provider<
            CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View>>
            cloudStorageTurnOffPresenterProvider;

    private Provider<CloudStorageStatusPresenter<CloudStorageStatusContract.View>>
            cloudStorageStatusPresenterProvider;

    private Provider<ChangePasswordContract.Presenter<
            ChangePasswordContract.View>>
            provideChangePasswordPresenterProvider;

    private Provider<ChangePasswordPresenter<ChangePasswordContract.View>>
            changePasswordPresenterProvider;

    private Provider<CustomerListContract.Presenter<CustomerListContract.View>>
            provideCustomerListPresenterProvider;

    private Provider<CustomerListPresenter<CustomerListContract.View>>
            customerListPresenterProvider;

    private Provider<NewProjectPresenter<NewProjectContract.View>>
            newProjectPresenterProvider;

    private Provider<AddHubContract.Presenter<AddHubContract.View>>
            provideAddHubPresenterProvider;

    private Provider<AddHubPresenter<AddHubContract.View>>
            addHubPresenterProvider;

    private Provider<DiscoveredHubsContract.Presenter<
            DiscoveredHubsContract.View>>
            provideDiscoveredHubPresenterProvider;

    private Provider<DiscoveredHubsPresenter<DiscoveredHubsContract.View>>
            discoveredHubsPresenterProvider;

    /**
     * The name says "CreateProjectDetails", but the type is ProjectDetailsContract's Presenter. It
     * pairs with projectDetailsPresenterProvider, not with any create-project type.
     */
    private Provider<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>>
            provideCreateProjectDetailsPresenterProvider;

    private Provider<ProjectDetailsPresenter<ProjectDetailsContract.View>>
            projectDetailsPresenterProvider;

    private Provider<AddCustomerContract.Presenter<AddCustomerContract.View>>
            provideAddCustomerPresenterProvider;

    private Provider<AddCustomerPresenter<AddCustomerContract.View>>
            addCustomerPresenterProvider;

    private Provider<HubConnInstructionsPresenter<HubConnInstructionsContract.View>>
            hubConnInstructionsPresenterProvider;

    private Provider<CompleteViewContract.Presenter<CompleteViewContract.View>>
            provideCompleteViewPresenterProvider;

    private Provider<CompleteViewPresenter<CompleteViewContract.View>>
            completeViewPresenterProvider;

    private Provider<LimitedViewPresenter<LimitedViewContract.View>>
            limitedViewPresenterProvider;

    private Provider<HubDetailsPresenter<HubDetailsContract.View>>
            hubDetailsPresenterProvider;

    private Provider<EditCustomerDetailsPresenter<EditCustomerDetailsContract.View>>
            editCustomerDetailsPresenterProvider;

    private Provider<EditProjectDetailsPresenter<EditProjectDetailsContract.View>>
            editProjectDetailsPresenterProvider;

    private Provider<CreateAccountContract.Presenter<CreateAccountContract.View>>
            provideCreateAccountPresenterProvider;

    /**
     * The name says "ConfirmForgotPassword", but the field is typed by
     * EmailResendConfirmationContract's Presenter. It is the contract-typed partner of
     * emailResendConfirmationPresenterProvider.
     */
    private Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>>
            provideConfirmForgotPasswordPresenterProvider;

    private Provider<HubRegistrationSubscriptionHandler>
            hubRegistrationSubscriptionHandlerProvider;

    private Provider<AnalyticsSubscriptionHandler>
            analyticsSubscriptionHandlerProvider;

    private Provider<DisconnectedSubscriptionHandler>
            disconnectedSubscriptionHandlerProvider;

    private Provider<NativeBridgeLoadSubscriptionHandler>
            nativeBridgeLoadSubscriptionHandlerProvider;

    private Provider<DeviceLocationRequestSubscriptionHandler>
            deviceLocationRequestSubscriptionHandlerProvider;

    private Provider<FileDownloadSubscriptionHandler>
            fileDownloadSubscriptionHandlerProvider;

    private Provider<BackupRequestSubscriptionHandler>
            backupRequestSubscriptionHandlerProvider;

    private Provider<BACnetFileDownloadSubscriptionHandler>
            bACnetFileDownloadSubscriptionHandlerProvider;

    private Provider<InitialSetupEventSubscriptionHandler>
            initialSetupEventSubscriptionHandlerProvider;

    private Provider<AdvancedSettingsSubscriptionHandler>
            advancedSettingsSubscriptionHandlerProvider;

    private Provider<BackBtnClickSubscriptionHandler>
            backBtnClickSubscriptionHandlerProvider;

    private Provider<ExternalLinkClickSubscriptionHandler>
            externalLinkClickSubscriptionHandlerProvider;

    private Provider<ProjectDetailsUpdateEventSubscriptionHandler>
            projectDetailsUpdateEventSubscriptionHandlerProvider;

    private Provider<LocationSettingsScreenSubscriptionHandler>
            locationSettingsScreenSubscriptionHandlerProvider;

    /**
     * These fields all share the declared type Provider<SubscriptionHandler>. The compiler cannot
     * tell them apart, so only the field name ties each one to its concrete handler provider
     * above. Swapping two of them would still compile.
     */
    private Provider<SubscriptionHandler>
            provideAnalyticsSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideDisconnectedSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideDeviceLocationRequestSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideBackupFileDownloadSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideBACnetFileDownloadSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideAdvancedSettingsSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideBackBtnClickSubscriptionHandlerProvider;

    private Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>>
            provideCloudStorageOnPresenterProvider;

    private Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>>
            provideCloudStorageOffPresenterProvider;

    /**
     * Same pairing rule. projectInteractorProvider is interface-typed and
     * projectInteractorProvider2 is concrete.
     */
    private Provider<IProjectInteractor> projectInteractorProvider;
    private Provider<ProjectInteractor> projectInteractorProvider2;
    private Provider<ProjectSyncInteractor> projectSyncInteractorProvider;
    private Provider<HubSyncInteractor> hubSyncInteractorProvider;
    private Provider<ILocationInteractor> locationInteractorProvider;
    /**
     * The suffix runs the other way here. contactsInteractorProvider2 is typed by
     * IContactsInteractor, and contactsInteractorProvider holds the concrete ContactsInteractor.
     */
    private Provider<IContactsInteractor> contactsInteractorProvider2;
    private Provider<ContactSyncInteractor> contactSyncInteractorProvider;
    private Provider<ContactsInteractor> contactsInteractorProvider;
    private Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;
    private Provider<IProjectNetworkProvider> projectNetworkProvider;
    /**
     * projectDBProvider is typed by IProjectDBProvider, and projectDBProvider2 is typed by the
     * concrete ProjectDBProvider.
     */
    private Provider<IProjectDBProvider> projectDBProvider;
    private Provider<ProjectDBProvider> projectDBProvider2;
    private Provider<IHubNetworkProvider> hubNetworkProvider;
    /**
     * The order is reversed from the project pair. hubDBProvider is the concrete HubDBProvider,
     * and hubDBProvider2 is the IHubDBProvider interface.
     */
    private Provider<HubDBProvider> hubDBProvider;
    private Provider<IHubDBProvider> hubDBProvider2;
    private Provider<IContactNetworkProvider> contactNetworkProvider;
    private Provider<IContactDBProvider> contactDBProvider;
    private Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>>
            editOrganizationNamePresenterProvider;

    private Provider<EditLocationPresenter<EditLocationContract.View>>
            editLocationPresenterProvider;

    /**
     * The contract-typed presenter provider is declared before its concrete partner,
     * addHubViaAddressPresenterProvider.
     */
    private Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>>
            provideAddHubViaAddressPresenterProvider;

    private Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>>
            addHubViaAddressPresenterProvider;

    /**
     * This is the contract-typed partner of editLocationPresenterProvider, which is declared above
     * it.
     */
    private Provider<EditLocationContract.Presenter<EditLocationContract.View>>
            provideEditLocationPresenterProvider;

    private Provider<EditProjectNamePresenter<EditProjectNameContract.View>>
            editProjectNamePresenterProvider;

    private Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>>
            provideEditCustomerDetailsPresenterProvider;

    private Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>>
            inviteProgrammersPresenterProvider;

    /**
     * Unlike the other "provide...SubscriptionHandlerProvider" fields, this one is declared before
     * the concrete handler provider it corresponds to. The type still does not distinguish it from
     * the other SubscriptionHandler providers.
     */
    private Provider<SubscriptionHandler>
            provideBACnetPicFileDownloadSubscriptionHandlerProvider;

    private Provider<BACnetPicFileDownloadSubscriptionHandler>
            bACnetPicFileDownloadSubscriptionHandlerProvider;

}
