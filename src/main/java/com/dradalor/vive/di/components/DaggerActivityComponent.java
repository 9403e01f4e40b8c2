/*
 * Wires the objects that one activity's screens use, one instance per built component. A scoped
 * Activity, the presenters and the web-bridge subscription handlers are each memoized, so every
 * injection through the same component instance receives the same object. Interactors, network and
 * database providers, the context and the DAO session come from ApplicationComponent through small
 * adapters that call it on every get() and reject null. A few local graphs, such as preference
 * objects, sync interactors and the project, hub and snapshot DB providers, are instead
 * constructed anew on each request. The constructor must run initialize before initialize2, and
 * both must finish before any inject or activity() call, because later steps read provider fields
 * that earlier steps assign.
 */
package com.dradalor.vive.di.components;

import android.app.Activity;
import android.content.Context;
import com.dradalor.vive.core.BackupUploadHandler;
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
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.SyncAndUploadHandler_Factory;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interactor.ContactsInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor_Factory;
import com.dradalor.vive.core.interactor.HubInteractor;
import com.dradalor.vive.core.interactor.HubInteractor_Factory;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor_Factory;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor_Factory;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor_Factory;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor_Factory;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.HubDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider_Factory;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider_Factory;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AppPreferences_Factory;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences_Factory;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.di.modules.ActivityModule_ChromeCustomTabPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_CsvDisplayPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_EditProfileWebPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAccountDeactivatedPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideActivityFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddCustomerPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddHubPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddHubViaAddressPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAdvanceSettingsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAdvancedSettingsSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAnalyticsSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBACnetFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBACnetPicFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBackBtnClickSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideChangePasswordPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageOffPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageOnPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStoragePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageStatusPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageTurnOffPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCompleteViewPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideConfirmForgotPasswordPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCreateAccountPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCreateProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCustomerListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDeviceLocationRequestSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDisconnectedSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideDiscoveredHubPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditCustomerDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditLocationPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditOrganizationNamePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditProjectNamePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditUserProfilePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEmailInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideExistingUserSignInPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideExternalLinkClickSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideFAQPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffContactInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffCustomerInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHelpScreenPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubConnInstructionsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubRegistrationSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideInitialSetupEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideInviteProgrammersPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideLimitedViewPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideLocationSettingsScreenSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNativeBridgeLoadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNewEmailPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNewProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNoProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideOrganizationInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvidePasswordInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProfileInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDescriptionActivityPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDescriptionPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDetailsUpdateEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideRecipientDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideRecipientListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideReportUnavailablePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSenderDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSplashScreenPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSupportFileDownloadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideUserSettingsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideVerificationEmailPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideVerificationStatusPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideViewCustomerDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWebAppLoadSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWebUIPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideWifiSettingsUpdateEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory;
import com.dradalor.vive.di.modules.ActivityModule_WebSignOutPresenterFactory;
import com.dradalor.vive.sync.SyncHandler;
import com.dradalor.vive.sync.SyncHandler_Factory;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity_MembersInjector;
import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.CloudStoragePresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter_Factory;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity_MembersInjector;
import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter_Factory;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoContract;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter_Factory;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter_Factory;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity_MembersInjector;
import com.dradalor.vive.ui.csvSupport.CsvDisplayContract;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter_Factory;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity_MembersInjector;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationContract;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter_Factory;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment_MembersInjector;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailPresenter_Factory;
import com.dradalor.vive.ui.handOff.HandOffActivity;
import com.dradalor.vive.ui.handOff.HandOffActivity_MembersInjector;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.HandOffPresenter;
import com.dradalor.vive.ui.handOff.HandOffPresenter_Factory;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoContract;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment_MembersInjector;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoPresenter_Factory;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoContract;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment_MembersInjector;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoPresenter_Factory;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity_MembersInjector;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity_MembersInjector;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter_Factory;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity_MembersInjector;
import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter_Factory;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity_MembersInjector;
import com.dradalor.vive.ui.myProfile.UserProfileDetailContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter_Factory;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.AddHubContract;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter;
import com.dradalor.vive.ui.projects.addHub.AddHubPresenter_Factory;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressContract;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressPresenter_Factory;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsContract;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsPresenter_Factory;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity_MembersInjector;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectPresenter_Factory;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment_MembersInjector;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewContract;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter_Factory;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter_Factory;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsPresenter;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerContract;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailablePresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationContract;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNamePresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListPresenter;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsContact;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsPresenter_Factory;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity_MembersInjector;
import com.dradalor.vive.ui.settings.UserSettingsContract;
import com.dradalor.vive.ui.settings.UserSettingsPresenter;
import com.dradalor.vive.ui.settings.UserSettingsPresenter_Factory;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity_MembersInjector;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedPresenter_Factory;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity_MembersInjector;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter_Factory;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity_MembersInjector;
import com.dradalor.vive.ui.settings.help.HelpScreenContract;
import com.dradalor.vive.ui.settings.help.HelpScreenPresenter_Factory;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity_MembersInjector;
import com.dradalor.vive.ui.settings.help.faq.FAQContract;
import com.dradalor.vive.ui.settings.help.faq.FAQPresenter_Factory;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity_MembersInjector;
import com.dradalor.vive.ui.settings.logout.WebSignOutContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter_Factory;
import com.dradalor.vive.ui.splash.SplashScreenActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity_MembersInjector;
import com.dradalor.vive.ui.splash.SplashScreenContract;
import com.dradalor.vive.ui.splash.SplashScreenPresenter;
import com.dradalor.vive.ui.splash.SplashScreenPresenter_Factory;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity_MembersInjector;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter_Factory;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity_MembersInjector;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailContract;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter_Factory;
import com.dradalor.vive.ui.webUI.FileDownloadCompletionHandler;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity_MembersInjector;
import com.dradalor.vive.ui.webUI.WebUIContract;
import com.dradalor.vive.ui.webUI.WebUIPresenter;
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
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler_Factory;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Activity component. Holds the provider fields that the component keeps
 * for its interactors, handlers, presenters and the activity and context
 * objects it supplies.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Adapter that calls applicationComponent.context() on each get() and keeps nothing itself.
     * Unscoped factories capture this adapter, not a fixed Context, so a null context surfaces as
     * a NullPointerException only when a presenter is first built, not while this component is
     * constructed.
     */
    private Provider<Context> contextProvider;

    /**
     * Wrapped in DoubleCheck, so the Activity supplied by ActivityModule is fetched once and then
     * shared by every presenter, handler, helper and activity() call on this component. initialize
     * assigns it first because almost every factory created after it captures this field.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Unscoped factory over contextProvider, so each get() constructs a new AppPreferences. It
     * feeds the WebUI, AdvanceSettings and ProjectDescription presenter factories. The inject
     * methods do not read it; they call getAppPreferences(), which also builds a new object on
     * each call.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * Unscoped AuthPreferences factory, assigned in initialize2 just before
     * ProjectDescriptionPresenter_Factory, its only consumer. ChromeCustomTabLoginActivity gets
     * its AuthPreferences from getAuthPreferences() instead.
     */
    private Provider<AuthPreferences> authPreferencesProvider;
    /**
     * Forwards to applicationComponent.daoSession() on each get(). It is the root of the local
     * snapshot, hub and project DB-provider factories, so those local providers wrap whatever
     * session the application component returns at the time they are built.
     */
    private Provider<DaoSession> daoSessionProvider;

    /**
     * The interface-typed interactor fields are adapters over ApplicationComponent methods. This
     * component adds no caching to them, so whether two consumers share an instance depends on how
     * the application component binds that interactor.
     */
    private Provider<IAccountInteractor> accountInteractorProvider;
    private Provider<IAccountVerificationInteractor>
            accountVerificationInteractorProvider;
    private Provider<IAppInteractor> appInteractorProvider;
    /**
     * Adapter over the application component's IHubInteractor. WebUIPresenter and the two
     * project-description presenters receive this one.
     */
    private Provider<IHubInteractor> hubInteractorProvider;
    /**
     * Builds a local concrete HubInteractor from the hub network provider, both project DB
     * providers and the application component's hub DB provider on every get(). Only
     * UserSettingsPresenter receives it, and that presenter is cached, so the first UserSettings
     * injection creates it.
     */
    private Provider<HubInteractor> hubInteractorProvider2;
    /**
     * Scoped binding injected into ChromeCustomTabLoginActivity as its login presenter. It wraps
     * chromeCustomTabLoginPresenterProvider, the unscoped concrete factory declared next, so the
     * concrete presenter is created at most once per component.
     */
    private Provider<ChromeCustomTabLoginContract.Presenter<
            ChromeCustomTabLoginContract.View>>
            chromeCustomTabPresenterProvider;

    private Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>>
            chromeCustomTabLoginPresenterProvider;

    /**
     * Here the numbering runs the other way from most pairs: the field ending in 2 is the
     * DoubleCheck-wrapped module binding that CsvDisplayActivity receives, and
     * csvDisplayPresenterProvider is the raw factory it wraps. The edit-profile-web and
     * web-sign-out pairs follow the same scheme.
     */
    private Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>>
            csvDisplayPresenterProvider2;

    private Provider<CsvDisplayPresenter<CsvDisplayContract.View>>
            csvDisplayPresenterProvider;

    private Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>>
            editProfileWebPresenterProvider2;

    private Provider<EditProfileWebPresenter<EditProfileWebContract.View>>
            editProfileWebPresenterProvider;

    /**
     * Unscoped, so each get() would build a new CreateAccountPresenter. Only
     * provideCreateAccountPresenterProvider reads it, and that wrapper keeps its first result, so
     * one presenter exists per component. The other concrete presenter factories in this list pair
     * with a scoped wrapper in the same way.
     */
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

    /**
     * Read only by provideHandOffProjectPresenterProvider, whose name differs from the presenter
     * class. HandOffActivity receives the wrapped, cached instance.
     */
    private Provider<HandOffPresenter<HandOffContract.View>>
            handOffPresenterProvider;

    private Provider<ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View>>
            projectDescriptionActivityPresenterProvider;

    /**
     * Scoped binding that CloudStorageTurnOffFragment receives. It wraps
     * cloudStorageTurnOffPresenterProvider, a factory over the context and the application
     * component's project interactor.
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

    /**
     * Concrete factory over the project interactor only. Its scoped wrapper, declared next, is
     * injected into both CloudStorageProjectDetailsActivity and CloudStorageTurnedOffInfoFragment.
     */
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
     * Despite "Create" in its name, this scoped binding is what ProjectDetailsActivity receives.
     * It wraps ProjectDetailsPresenter_Factory, which is built over the application component's
     * project interactor.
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
     * Scoped binding for EmailResendConfirmationActivity. The field is named after a
     * confirm-forgot-password module method, but it wraps
     * emailResendConfirmationPresenterProvider, so the object it holds is an
     * EmailResendConfirmationPresenter.
     */
    private Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>>
            provideConfirmForgotPasswordPresenterProvider;

    /**
     * The concrete handler factories in this block each take the scoped Activity and the scoped
     * WebUI presenter. They are unscoped, and each is read only by its SubscriptionHandler-typed
     * wrapper, so every handler still exists once per component.
     */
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
     * All the handler wrappers share the declared type SubscriptionHandler. The type does not tell
     * them apart; the field name and the matching ActivityModule factory decide which handler
     * lands in which WebUIActivity member.
     */
    private Provider<SubscriptionHandler>
            provideAnalyticsSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideDisconnectedSubscriptionHandlerProvider;

    private Provider<SubscriptionHandler>
            provideDeviceLocationRequestSubscriptionHandlerProvider;

    /**
     * Wraps backupRequestSubscriptionHandlerProvider, so this backup-file-download binding holds a
     * BackupRequestSubscriptionHandler. WebUIActivity receives it through
     * injectMBackupRequestSubscriptionHandler.
     */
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
     * Adapter over the application component's IProjectInteractor. Most presenters receive this
     * one, so they share whatever project interactor the application component hands out.
     */
    private Provider<IProjectInteractor> projectInteractorProvider;
    /**
     * Builds a local ProjectInteractor over local sync interactors, snapshot and project DB
     * providers on every get(). It reaches only UserSettingsPresenter.
     */
    private Provider<ProjectInteractor> projectInteractorProvider2;
    /**
     * Unscoped, and consumed only as an input to projectInteractorProvider2. Each local
     * ProjectInteractor built from that factory therefore gets its own ProjectSyncInteractor, with
     * its own contact and hub sync interactors inside it.
     */
    private Provider<ProjectSyncInteractor> projectSyncInteractorProvider;
    /**
     * Unscoped, so every get() returns a new HubSyncInteractor. The HubDetails, CompleteView,
     * LimitedView and HubConnInstructions presenters are each cached separately, and so each holds
     * a different HubSyncInteractor.
     */
    private Provider<HubSyncInteractor> hubSyncInteractorProvider;
    private Provider<ILocationInteractor> locationInteractorProvider;
    /**
     * The names run the other way here: contactsInteractorProvider2 adapts the application
     * component's IContactsInteractor, which the AddCustomer and EditCustomerDetails presenters
     * use. contactsInteractorProvider, two lines down, is the local ContactsInteractor factory
     * that only UserSettingsPresenter uses.
     */
    private Provider<IContactsInteractor> contactsInteractorProvider2;
    private Provider<ContactSyncInteractor> contactSyncInteractorProvider;
    private Provider<ContactsInteractor> contactsInteractorProvider;
    private Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;
    private Provider<IProjectNetworkProvider> projectNetworkProvider;
    /**
     * Adapter over the application component's IProjectDBProvider. It is passed to
     * MyProjects-related and list presenters and as the constructor argument of the sync and
     * project interactors.
     */
    private Provider<IProjectDBProvider> projectDBProvider;
    /**
     * Local ProjectDBProvider factory over daoSessionProvider and the local hub DB provider. Each
     * get() builds three objects: a snapshot provider, a hub provider and this one. It fills the
     * trailing position in the interactor factories.
     */
    private Provider<ProjectDBProvider> projectDBProvider2;
    private Provider<IHubNetworkProvider> hubNetworkProvider;
    /**
     * Here the local concrete factory has no suffix and the application-component adapter,
     * hubDBProvider2, carries the 2, the opposite of the project pair above. hubDBProvider feeds
     * only projectDBProvider2.
     */
    private Provider<HubDBProvider> hubDBProvider;
    private Provider<IHubDBProvider> hubDBProvider2;
    private Provider<IContactNetworkProvider> contactNetworkProvider;
    private Provider<IContactDBProvider> contactDBProvider;
    private Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>>
            editOrganizationNamePresenterProvider;

    private Provider<EditLocationPresenter<EditLocationContract.View>>
            editLocationPresenterProvider;

    private Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>>
            provideAddHubViaAddressPresenterProvider;

    private Provider<AddHubViaAddressPresenter<AddHubViaAddressContract.View>>
            addHubViaAddressPresenterProvider;

    private Provider<EditLocationContract.Presenter<EditLocationContract.View>>
            provideEditLocationPresenterProvider;

    private Provider<EditProjectNamePresenter<EditProjectNameContract.View>>
            editProjectNamePresenterProvider;

    private Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>>
            provideEditCustomerDetailsPresenterProvider;

    private Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>>
            inviteProgrammersPresenterProvider;

    /**
     * Scoped SubscriptionHandler binding over bACnetPicFileDownloadSubscriptionHandlerProvider. It
     * is assigned in initialize between the BACnet file download and the generic file download
     * handlers.
     */
    private Provider<SubscriptionHandler>
            provideBACnetPicFileDownloadSubscriptionHandlerProvider;

    private Provider<BACnetPicFileDownloadSubscriptionHandler>
            bACnetPicFileDownloadSubscriptionHandlerProvider;
  private Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> provideEditOrganizationNamePresenterProvider;
  private Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> provideEditProjectDetailsPresenterProvider;
  private Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> provideEditProjectNamePresenterProvider;
  /**
   * Holds a UserProfileDetailPresenter although the field is named for an edit-user-profile module
   * method. UserProfileDetailActivity receives it.
   */
  private Provider<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> provideEditUserProfilePresenterProvider;
  private Provider<EmailInfoContract.Presenter<EmailInfoContract.View>> provideEmailInfoPresenterProvider;
  private Provider<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>> provideExistingUserSignInPresenterProvider;
  private Provider<SubscriptionHandler> provideExternalLinkClickSubscriptionHandlerProvider;
  private Provider<FAQContract.Presenter<FAQContract.View>> provideFAQPresenterProvider;
  private Provider<SubscriptionHandler> provideFileDownloadSubscriptionHandlerProvider;
  private Provider<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>> provideHandOffContactInfoPresenterProvider;
  private Provider<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>> provideHandOffCustomerInfoPresenterProvider;
  private Provider<HandOffContract.Presenter<HandOffContract.View>> provideHandOffProjectPresenterProvider;
  private Provider<HelpScreenContract.Presenter<HelpScreenContract.View>> provideHelpScreenPresenterProvider;
  private Provider<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>> provideHubConnInstructionsPresenterProvider;
  private Provider<HubDetailsContract.Presenter<HubDetailsContract.View>> provideHubDetailsPresenterProvider;
  private Provider<SubscriptionHandler> provideHubRegistrationSubscriptionHandlerProvider;
  private Provider<SubscriptionHandler> provideInitialSetupEventSubscriptionHandlerProvider;
  private Provider<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> provideInviteProgrammersPresenterProvider;
  private Provider<LimitedViewContract.Presenter<LimitedViewContract.View>> provideLimitedViewPresenterProvider;
  private Provider<SubscriptionHandler> provideLocationSettingsScreenSubscriptionHandlerProvider;
  private Provider<SubscriptionHandler> provideNativeBridgeLoadSubscriptionHandlerProvider;
  private Provider<NewEmailContract.Presenter<NewEmailContract.View>> provideNewEmailPresenterProvider;
  private Provider<NewProjectContract.Presenter<NewProjectContract.View>> provideNewProjectPresenterProvider;
  private Provider<NoProjectContract.Presenter<NoProjectContract.View>> provideNoProjectPresenterProvider;
  private Provider<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>> provideOrganizationInfoPresenterProvider;
  private Provider<PasswordInfoContract.Presenter<PasswordInfoContract.View>> providePasswordInfoPresenterProvider;
  private Provider<ProfileInfoContract.Presenter<ProfileInfoContract.View>> provideProfileInfoPresenterProvider;
  private Provider<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> provideProjectDescriptionActivityPresenterProvider;
  private Provider<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>> provideProjectDescriptionPresenterProvider;
  private Provider<SubscriptionHandler> provideProjectDetailsUpdateEventSubscriptionHandlerProvider;
  private Provider<ProjectListContract.Presenter<ProjectListContract.View>> provideProjectListPresenterProvider;
  private Provider<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> provideRecipientDetailsPresenterProvider;
  private Provider<RecipientListContract.Presenter<RecipientListContract.View>> provideRecipientListPresenterProvider;
  private Provider<ReportUnavailableContract.Presenter<ReportUnavailableContract.View>> provideReportUnavailablePresenterProvider;
  private Provider<SenderDetailsContact.Presenter<SenderDetailsContact.View>> provideSenderDetailsPresenterProvider;
  private Provider<SplashScreenContract.Presenter<SplashScreenContract.View>> provideSplashScreenPresenterProvider;
  private Provider<SubscriptionHandler> provideSupportFileDownloadSubscriptionHandlerProvider;
  private Provider<UserSettingsContract.Presenter<UserSettingsContract.View>> provideUserSettingsPresenterProvider;
  private Provider<VerificationEmailContract.Presenter<VerificationEmailContract.View>> provideVerificationEmailPresenterProvider;
  private Provider<VerificationStatusContract.Presenter<VerificationStatusContract.View>> provideVerificationStatusPresenterProvider;
  private Provider<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>> provideViewCustomerDetailsPresenterProvider;
  /**
   * Wraps webAppLoadEventSubscriptionHandlerProvider. The module method name drops the word Event
   * that the handler class carries.
   */
  private Provider<SubscriptionHandler> provideWebAppLoadSubscriptionHandlerProvider;
  /**
   * The single WebUI presenter for this component. WebUIActivity's mPresenter and every web
   * subscription handler draw on this binding, so a handler acts on the same presenter object the
   * activity holds.
   */
  private Provider<WebUIContract.Presenter<WebUIContract.View>> provideWebUIPresenterProvider;
  private Provider<SubscriptionHandler> provideWifiSettingsUpdateEventSubscriptionHandlerProvider;
  private Provider<SubscriptionHandler> provideEthernetSettingsUpdateEventSubscriptionHandlerProvider;
  private Provider<RecipientDetailsPresenter<RecipientDetailsContract.View>> recipientDetailsPresenterProvider;
  private Provider<RecipientListPresenter<RecipientListContract.View>> recipientListPresenterProvider;
  private Provider<SenderDetailsPresenter<SenderDetailsContact.View>> senderDetailsPresenterProvider;
  /**
   * Local SnapshotDBProvider factory over the DAO session. It feeds the local hub DB provider and
   * projectInteractorProvider2. snapshotDBProvider2, the next field, instead adapts the
   * application component's ISnapshotDBProvider and feeds the snapshot sync interactor factory.
   */
  private Provider<SnapshotDBProvider> snapshotDBProvider;
  private Provider<ISnapshotDBProvider> snapshotDBProvider2;
  private Provider<ISnapshotNetworkProvider> snapshotNetworkProvider;
  private Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;
  private Provider<SplashScreenPresenter<SplashScreenContract.View>> splashScreenPresenterProvider;
  private Provider<SupportFileDownloadSubscriptionHandler> supportFileDownloadSubscriptionHandlerProvider;
  /**
   * Adapter over the application component's IUserInfoInteractor, used by the factory-built
   * presenters. getMyProjectsPresenterOfView does not use it; it builds its own local
   * UserInfoInteractor through getUserInfoInteractor.
   */
  private Provider<IUserInfoInteractor> userInfoInteractorProvider;
  private Provider<UserProfileDetailPresenter<UserProfileDetailContract.View>> userProfileDetailPresenterProvider;
  private Provider<UserSettingsPresenter<UserSettingsContract.View>> userSettingsPresenterProvider;
  private Provider<VerificationEmailPresenter<VerificationEmailContract.View>> verificationEmailPresenterProvider;
  private Provider<VerificationStatusPresenter<VerificationStatusContract.View>> verificationStatusPresenterProvider;
  private Provider<ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View>> viewCustomerDetailsPresenterProvider;
  private Provider<IViveInteractor> viveInteractorProvider;
  private Provider<IVsfInteractor> vsfInteractorProvider;
  private Provider<WebAppLoadEventSubscriptionHandler> webAppLoadEventSubscriptionHandlerProvider;
  private Provider<WebSignOutPresenter<WebSignOutContract.View>> webSignOutPresenterProvider;
  private Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> webSignOutPresenterProvider2;
  private Provider<WebUIPresenter<WebUIContract.View>> webUIPresenterProvider;
  private Provider<WifiSettingsUpdateEventSubscriptionHandler> wifiSettingsUpdateEventSubscriptionHandlerProvider;
  private Provider<EthernetSettingsUpdateEventSubscriptionHandler> ethernetSettingsUpdateEventSubscriptionHandlerProvider;
  /**
   * Used by the get helpers and by the inject methods that call the application component
   * directly, such as the vive interactor, hub discovery service and location interactor lookups.
   * The initialize methods take the same object as a parameter instead of reading this field.
   */
  private final ApplicationComponent applicationComponent;


  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    // Assigned before any initialize step runs. The initialize steps themselves do not read the
    // field; they use the parameter.
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);
    // Must run after initialize. initialize2 passes projectInteractorProvider, contextProvider,
    // provideActivityProvider, userInfoInteractorProvider, accountInteractorProvider,
    // hubSyncInteractorProvider, appPreferencesProvider and other fields that only the first step
    // assigns. A factory created before them would capture null and fail at its first get().
    initialize2(activityModuleParam, applicationComponentParam);

  }

  /**
   * Every instance comes from Builder.build, since the constructor is private. build checks that
   * both the module and the application component were supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AppPreferences on every call rather than keeping one. Each injected screen, and
   * each member within one screen that calls this, gets its own instance. checkNotNull throws
   * NullPointerException with the fixed message if the application component returns a null
   * context.
   */
  private AppPreferences getAppPreferences() {
    return new AppPreferences(
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Leaf of the local DB-provider chain. Each call wraps the application component's DAO session
   * in a new SnapshotDBProvider.
   */
  private SnapshotDBProvider getSnapshotDBProvider() {
    return new SnapshotDBProvider(
        Preconditions.checkNotNull(
            applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call also builds a new SnapshotDBProvider as its second argument, so two HubDBProvider
   * objects from this helper never share a snapshot provider.
   */
  private HubDBProvider getHubDBProvider() {
    return new HubDBProvider(Preconditions.checkNotNull(
        applicationComponent.daoSession(),
        "Cannot return null from a non-@Nullable component method"), getSnapshotDBProvider());
  }

  /**
   * Three constructions per call: a SnapshotDBProvider, a HubDBProvider over it and the returned
   * ProjectDBProvider. Every interactor-injection helper below calls this for the
   * mProjectDBProvider member, so each interactor gets its own chain.
   */
  private ProjectDBProvider getProjectDBProvider() {
    return new ProjectDBProvider(Preconditions.checkNotNull(
        applicationComponent.daoSession(),
        "Cannot return null from a non-@Nullable component method"), getHubDBProvider());
  }

  /**
   * Builds a local UserInfoInteractor from the application component's user-info network provider.
   * injectUserInfoInteractor then sets the project DB provider member, so the object is fully
   * wired only when this method returns. Worked count: one interactor plus three DB providers
   * gives four constructions.
   */
  private UserInfoInteractor getUserInfoInteractor() {
    return injectUserInfoInteractor(UserInfoInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.userInfoNetworkProvider(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Context, hub network provider and hub DB provider come from the application component and are
   * each null-checked. The project DB provider is added afterwards as a member. Worked count: one
   * HubSyncInteractor plus the three objects from getProjectDBProvider, four constructions per
   * call.
   */
  private HubSyncInteractor getHubSyncInteractor() {
    return injectHubSyncInteractor(HubSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.hubNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.hubDBProvider(),
            "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Unlike most presenters here, this one has no cached provider: each MyProjectsActivity
   * injection builds a new presenter with a new UserInfoInteractor and a new HubSyncInteractor.
   * The project interactor, location interactor and project DB provider come from the application
   * component. The activity argument is read from the scoped provider, so it is the same Activity
   * that other bindings receive.
   */
  private MyProjectsPresenter<MyProjectsContract.View> getMyProjectsPresenterOfView() {
    return new MyProjectsPresenter<>(
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.projectInteractor(), "Cannot return null from a non-@Nullable component method"),
        getUserInfoInteractor(),
        Preconditions.checkNotNull(
            applicationComponent.locationInteractor(), "Cannot return null from a non-@Nullable component method"),
        getHubSyncInteractor(), Preconditions.checkNotNull(applicationComponent.projectDBProvider(),
        "Cannot return null from a non-@Nullable component method"), provideActivityProvider.get());
  }

  /**
   * Same shape as getHubSyncInteractor, with the contact network and DB providers from the
   * application component. Four constructions per call once the member's DB-provider chain is
   * counted.
   */
  private ContactSyncInteractor getContactSyncInteractor() {
    return injectContactSyncInteractor(ContactSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.contactNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.contactDBProvider(),
            "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Worked count: the nested getContactSyncInteractor and getHubSyncInteractor calls contribute
   * four constructions each, the ProjectSyncInteractor itself one, and the member's
   * getProjectDBProvider three, which gives twelve per call. The nested interactors are evaluated
   * as arguments, so they are complete before the outer object is constructed.
   */
  private ProjectSyncInteractor getProjectSyncInteractor() {
    return injectProjectSyncInteractor(ProjectSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.projectNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.projectDBProvider(),
            "Cannot return null from a non-@Nullable component method"),
        getContactSyncInteractor(),
        getHubSyncInteractor()));
  }

  /**
   * Four null-checked application-component values go to the constructor, including the project DB
   * provider; the member injection then sets a separate, locally built project DB provider. Four
   * constructions per call.
   */
  private SnapshotSyncInteractor getSnapshotSyncInteractor() {
    return injectSnapshotSyncInteractor(SnapshotSyncInteractor_Factory.newInstance((Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method")),
        (Preconditions.checkNotNull(applicationComponent.snapshotNetworkProvider(),
            "Cannot return null from a non-@Nullable component method")), (Preconditions.checkNotNull(applicationComponent.snapshotDBProvider(),
            "Cannot return null from a non-@Nullable component method")), (Preconditions.checkNotNull(applicationComponent.projectDBProvider(),
            "Cannot return null from a non-@Nullable component method"))));
  }

  /**
   * A new handler per WebUIActivity injection, bound to the component's scoped Activity. It reads
   * provideActivityProvider, so it only works after initialize has run.
   */
  private FileDownloadCompletionHandler getFileDownloadCompletionHandler() {
    return new FileDownloadCompletionHandler(provideActivityProvider.get());
  }

  /**
   * Constructed from the context, then injectDataMergeHandler fills four members with newly built
   * project, hub, contact and snapshot sync interactors. Worked count: 1 + 12 + 4 + 4 + 4 = 25
   * constructions.
   */
  private DataMergeHandler getDataMergeHandler() {
    return injectDataMergeHandler(DataMergeHandler_Factory.newInstance(Preconditions.checkNotNull(
        applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Same pattern as the merge handler, but with three sync interactors and no snapshot one. Worked
   * count: 1 + 12 + 4 + 4 = 21 constructions.
   */
  private DataUploadHandler getDataUploadHandler() {
    return injectDataUploadHandler(DataUploadHandler_Factory.newInstance(Preconditions.checkNotNull(
        applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Java evaluates the arguments left to right, so the merge handler is built before the upload
   * handler. Worked count: 25 for the merge handler, 21 for the upload handler and one
   * SyncHandler, 47 in total.
   */
  private SyncHandler getSyncHandler() {
    return SyncHandler_Factory.newInstance(getDataMergeHandler(), getDataUploadHandler());
  }

  /**
   * Built with a plain constructor from the context, a new SnapshotSyncInteractor and a new
   * AppPreferences. Worked count: 1 + 4 + 1 = 6 constructions.
   */
  private BackupUploadHandler getBackupUploadHandler() {
    return new BackupUploadHandler(Preconditions.checkNotNull(applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method"), getSnapshotSyncInteractor(), getAppPreferences());
  }

  /**
   * Worked count: 47 for the sync handler, 6 for the backup handler and one for this object, 54
   * constructions per call. It runs on every MyProjectsActivity injection, and its result goes
   * into the member named mBackupUploadHandler.
   */
  private SyncAndUploadHandler getSyncAndUploadHandler() {
    return SyncAndUploadHandler_Factory.newInstance(getSyncHandler(), getBackupUploadHandler());
  }

  /**
   * Mixes the application component's project network provider, project DB provider and hub
   * interactor with locally built sync interactors and a local SnapshotDBProvider; the project DB
   * provider member is set last. Worked count: 1 + 12 + 4 + 4 + 4 + 1 + 3 = 29 constructions.
   * MyProjectsActivity and ProjectListFragment each call it, so each receives its own interactor.
   */
  private ProjectInteractor getProjectInteractor() {
    return injectProjectInteractor(ProjectInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.projectNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.projectDBProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.hubInteractor(),
            "Cannot return null from a non-@Nullable component method"),getProjectSyncInteractor(),
        getHubSyncInteractor(), getContactSyncInteractor(), getSnapshotSyncInteractor(), getSnapshotDBProvider()));
  }

  /**
   * A new handler per call, built from the application context and the scoped Activity.
   * UserSettingsActivity and HelpScreenActivity each receive a separate instance.
   */
  private AppFeedbackHandler getAppFeedbackHandler() {
    return new AppFeedbackHandler(Preconditions.checkNotNull(applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method"), provideActivityProvider.get());
  }

  /**
   * A new AuthPreferences per call over the application context. Only
   * injectChromeCustomTabLoginActivity uses it.
   */
  private AuthPreferences getAuthPreferences() {
    return new AuthPreferences(
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

    /**
     * First wiring step. It creates only providers, adapters and DoubleCheck wrappers; none of
     * them is asked for a value here, so no presenter, interactor or Activity is obtained yet. A
     * statement that passes a field must follow the statement that assigns it.
     */
    private void initialize(final ActivityModule activityModuleParam,
                            final ApplicationComponent applicationComponentParam) {
        // Comes first because nearly every factory below captures this provider. DoubleCheck makes
        // ActivityModule supply the Activity at most once for this component.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(
            activityModuleParam));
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
        // Must follow contextProvider, which it captures. It is unscoped, so every presenter built
        // from it gets its own AppPreferences.
        this.appPreferencesProvider = AppPreferences_Factory.create(contextProvider);
        this.projectInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_projectInteractor(
            applicationComponentParam);
        // Eight inputs. All except the Activity and the preferences factory are
        // application-component adapters. This raw factory is unscoped; only the wrapper on the
        // next statement is passed onward.
        this.webUIPresenterProvider = WebUIPresenter_Factory.create(contextProvider, provideActivityProvider,
            hubDiscoveryServiceProvider, hubInteractorProvider, locationInteractorProvider, viveInteractorProvider,
            appPreferencesProvider, projectInteractorProvider);
        // This wrapper, not the raw factory, is handed to every subscription-handler factory
        // below. That is what makes all handlers and WebUIActivity share one presenter; passing
        // webUIPresenterProvider instead would give each handler its own.
        this.provideWebUIPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWebUIPresenterFactory.create(
            activityModuleParam, webUIPresenterProvider));
        // Each web handler takes two steps: an unscoped concrete factory over the Activity and the
        // shared presenter, then a DoubleCheck-wrapped module binding that exposes it as a
        // SubscriptionHandler. A new handler needs both steps here, both fields, and an injection
        // line in injectWebUIActivity.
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
        this.backupRequestSubscriptionHandlerProvider = BackupRequestSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        // The module binding named for backup file downloads is built from the
        // BackupRequestSubscriptionHandler factory of the previous statement.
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
        // Wraps the WebAppLoadEvent handler factory. The field and module method names omit the
        // word Event.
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
        this.ethernetSettingsUpdateEventSubscriptionHandlerProvider = EthernetSettingsUpdateEventSubscriptionHandler_Factory.create(
            provideActivityProvider, provideWebUIPresenterProvider);
        // Wired like its Wi-Fi counterpart just above, over the same Activity and shared
        // presenter. WebUIActivity receives the two through separate members.
        this.provideEthernetSettingsUpdateEventSubscriptionHandlerProvider = DoubleCheck.provider(
            ActivityModule_ProvideEthernetSettingsUpdateEventSubscriptionHandlerFactory.create(activityModuleParam,
                ethernetSettingsUpdateEventSubscriptionHandlerProvider));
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
        // Takes the project and location interactors from the application component. The scoped
        // wrapper on the next statement is what NewProjectActivity receives.
        this.newProjectPresenterProvider = NewProjectPresenter_Factory.create(contextProvider, provideActivityProvider,
            projectInteractorProvider, locationInteractorProvider);
        this.provideNewProjectPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideNewProjectPresenterFactory.create(
            activityModuleParam, newProjectPresenterProvider));
        // These four adapters are assigned only here, partway through the method. Any factory that
        // needs them has to appear after this point; the splash presenter on the statements below
        // is the first consumer.
        this.userInfoInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_userInfoInteractor(
            applicationComponentParam);
        this.appInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_appInteractor(
            applicationComponentParam);
        this.accountVerificationInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_accountVerificationInteractor(
            applicationComponentParam);
        this.vsfInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_vsfInteractor(
            applicationComponentParam);
        // Seven inputs, five of them application-component adapters. The scoped wrapper builds the
        // splash presenter once per component, when SplashScreenActivity is first injected.
        this.splashScreenPresenterProvider = SplashScreenPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider, appInteractorProvider,
            accountVerificationInteractorProvider, vsfInteractorProvider, locationInteractorProvider);
        this.provideSplashScreenPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideSplashScreenPresenterFactory.create(activityModuleParam,
                splashScreenPresenterProvider));
        // Unlike the similar hub presenters below, this factory gets the Activity rather than the
        // context.
        this.addHubPresenterProvider = AddHubPresenter_Factory.create(provideActivityProvider, viveInteractorProvider,
            hubDiscoveryServiceProvider, projectInteractorProvider);
        this.provideAddHubPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideAddHubPresenterFactory.create(
            activityModuleParam, addHubPresenterProvider));
        // Assigned just before the create-account factory, its first consumer. Later consumers in
        // this method and in initialize2 depend on this ordering too.
        this.accountInteractorProvider = new com_dradalor_vive_di_components_ApplicationComponent_accountInteractor(
            applicationComponentParam);
        this.createAccountPresenterProvider = CreateAccountPresenter_Factory.create(contextProvider,
            provideActivityProvider, accountInteractorProvider, accountVerificationInteractorProvider,
            locationInteractorProvider, appInteractorProvider);
        this.provideCreateAccountPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideCreateAccountPresenterFactory.create(activityModuleParam,
                createAccountPresenterProvider));
        // DiscoveredHubs and AddHubViaAddress presenters take the same four inputs: context, vive
        // interactor, hub discovery service and project interactor. Each is cached separately.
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
            projectInteractorProvider, hubInteractorProvider);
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
        // Built from the Activity and the account interactor, then wrapped under the
        // confirm-forgot-password name that EmailResendConfirmationActivity is injected from.
        this.emailResendConfirmationPresenterProvider = EmailResendConfirmationPresenter_Factory.create(
            provideActivityProvider, accountInteractorProvider);
        this.provideConfirmForgotPasswordPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideConfirmForgotPasswordPresenterFactory.create(activityModuleParam,
                emailResendConfirmationPresenterProvider));
        // These adapters over project and contact network and DB providers and the DAO session
        // feed the local sync graph assembled in the statements that follow.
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
        // Local chain matching the get helpers: each get() on projectDBProvider2 asks
        // hubDBProvider, which asks snapshotDBProvider, so three new objects per request. The
        // order of these three assignments follows that dependency.
        this.snapshotDBProvider = SnapshotDBProvider_Factory.create(daoSessionProvider);
        this.hubDBProvider = HubDBProvider_Factory.create(daoSessionProvider, snapshotDBProvider);
        this.projectDBProvider2 = ProjectDBProvider_Factory.create(daoSessionProvider, hubDBProvider);
        // Three constructor inputs, matching getContactSyncInteractor, plus projectDBProvider2
        // last. That last provider lines up with the mProjectDBProvider member the helper sets
        // after construction.
        this.contactSyncInteractorProvider = ContactSyncInteractor_Factory.create(contextProvider,
            contactNetworkProvider, contactDBProvider, projectDBProvider2);
        this.hubNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_hubNetworkProvider(
            applicationComponentParam);
        this.hubDBProvider2 = new com_dradalor_vive_di_components_ApplicationComponent_hubDBProvider(
            applicationComponentParam);
        // The hub DB provider here is the application-component adapter, hubDBProvider2, while the
        // trailing project DB provider is the local projectDBProvider2.
        this.hubSyncInteractorProvider = HubSyncInteractor_Factory.create(contextProvider, hubNetworkProvider,
            hubDBProvider2, projectDBProvider2);
        // Receives both project DB providers: the application component's as a constructor input
        // and the local one last. The contact and hub sync factories it takes are unscoped, so
        // each ProjectSyncInteractor gets new ones.
        this.projectSyncInteractorProvider = ProjectSyncInteractor_Factory.create(contextProvider,
            projectNetworkProvider, projectDBProvider, contactSyncInteractorProvider, hubSyncInteractorProvider,
            projectDBProvider2);
        this.snapshotNetworkProvider = new com_dradalor_vive_di_components_ApplicationComponent_snapshotNetworkProvider(
            applicationComponentParam);
        this.snapshotDBProvider2 = new com_dradalor_vive_di_components_ApplicationComponent_snapshotDBProvider(
            applicationComponentParam);
        // Receives the snapshot network and DB adapters from the application component, the
        // application component's project DB provider, then the local one last.
        this.snapshotSyncInteractorProvider = SnapshotSyncInteractor_Factory.create(contextProvider,
            snapshotNetworkProvider, snapshotDBProvider2, projectDBProvider, projectDBProvider2);
        // Ten inputs. The snapshotDBProvider here is the local factory, matching the
        // getSnapshotDBProvider() argument in getProjectInteractor. Every input is unscoped, so
        // each get() rebuilds the whole local sync graph.
        this.projectInteractorProvider2 = ProjectInteractor_Factory.create(contextProvider, projectNetworkProvider,
            projectDBProvider, hubInteractorProvider, projectSyncInteractorProvider, hubSyncInteractorProvider,
            contactSyncInteractorProvider, snapshotSyncInteractorProvider, snapshotDBProvider, projectDBProvider2);
        // Local concrete hub interactor over the application component's hub network and hub DB
        // providers plus both project DB providers. It is wired only into UserSettingsPresenter.
        this.hubInteractorProvider2 = HubInteractor_Factory.create(contextProvider, hubNetworkProvider, hubDBProvider2,
            projectDBProvider, projectDBProvider2);
        this.contactsInteractorProvider = ContactsInteractor_Factory.create(contextProvider, contactDBProvider,
            projectDBProvider2);
        // Mixes application-component interactors (user info, account) with three local concrete
        // ones (project, hub, contacts). The scoped wrapper below keeps the presenter, so those
        // local interactors are built once per component, on the first UserSettings injection.
        this.userSettingsPresenterProvider = UserSettingsPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider, accountInteractorProvider, projectInteractorProvider2,
            hubInteractorProvider2, contactsInteractorProvider);
        this.provideUserSettingsPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideUserSettingsPresenterFactory.create(activityModuleParam,
                userSettingsPresenterProvider));
        // Context, Activity and the application component's user-info interactor.
        // ChangePasswordActivity receives the scoped wrapper.
        this.changePasswordPresenterProvider = ChangePasswordPresenter_Factory.create(contextProvider,
            provideActivityProvider, userInfoInteractorProvider);
        this.provideChangePasswordPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideChangePasswordPresenterFactory.create(activityModuleParam,
                changePasswordPresenterProvider));
        // Five inputs, including the VSF interactor adapter assigned earlier in this method. The
        // wrapper on the next statement uses the hand-off-project name.
        this.handOffPresenterProvider = HandOffPresenter_Factory.create(contextProvider, provideActivityProvider,
            projectInteractorProvider, userInfoInteractorProvider, vsfInteractorProvider);
        this.provideHandOffProjectPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideHandOffProjectPresenterFactory.create(activityModuleParam,
                handOffPresenterProvider));
        // Project interactor only. The wrapper below it is named for creating project details,
        // though ProjectDetailsActivity is the target that receives it.
        this.projectDetailsPresenterProvider = ProjectDetailsPresenter_Factory.create(projectInteractorProvider);
        this.provideCreateProjectDetailsPresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideCreateProjectDetailsPresenterFactory.create(activityModuleParam,
                projectDetailsPresenterProvider));
        // Project interactor only. The last assignment of the first stage; initialize2 continues
        // the same pattern.
        this.editProjectNamePresenterProvider = EditProjectNamePresenter_Factory.create(projectInteractorProvider);
        this.provideEditProjectNamePresenterProvider = DoubleCheck.provider(
            ActivityModule_ProvideEditProjectNamePresenterFactory.create(activityModuleParam,
                editProjectNamePresenterProvider));
    }

  // Builds the presenter factories and wraps each module-provided presenter in a scoped provider.
  private void initialize2(ActivityModule module, ApplicationComponent component) {
    // Project interactor only, taken from the field assigned in initialize. This is one of the
    // reasons initialize2 must run second.
    this.editOrganizationNamePresenterProvider =
        EditOrganizationNamePresenter_Factory.create(projectInteractorProvider);
    this.provideEditOrganizationNamePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditOrganizationNamePresenterFactory.create(
                module, editOrganizationNamePresenterProvider));
    // Argument order is context, user-info interactor, account interactor, then Activity. Its
    // scoped wrapper carries the edit-user-profile name used by UserProfileDetailActivity.
    this.userProfileDetailPresenterProvider =
        UserProfileDetailPresenter_Factory.create(
            contextProvider,
            userInfoInteractorProvider,
            accountInteractorProvider,
            provideActivityProvider);
    this.provideEditUserProfilePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditUserProfilePresenterFactory.create(
                module, userProfileDetailPresenterProvider));
    // HelpScreenPresenter_Factory.create() takes no providers, so the presenter has no injected
    // dependencies. DoubleCheck still limits it to one per component. The AccountDeactivated, FAQ,
    // CloudStorage, hand-off info, EmailInfo, NewEmail, CloudStorage on and off, and
    // ReportUnavailable presenters follow the same pattern.
    this.provideHelpScreenPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHelpScreenPresenterFactory.create(
                module, HelpScreenPresenter_Factory.create()));
    // Takes the Activity and the application component's project, user-info and VSF interactors,
    // all assigned in initialize.
    this.inviteProgrammersPresenterProvider =
        InviteProgrammersPresenter_Factory.create(
            provideActivityProvider,
            projectInteractorProvider,
            userInfoInteractorProvider,
            vsfInteractorProvider);
    this.provideInviteProgrammersPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideInviteProgrammersPresenterFactory.create(
                module, inviteProgrammersPresenterProvider));
    this.senderDetailsPresenterProvider =
        SenderDetailsPresenter_Factory.create(projectInteractorProvider);
    this.provideSenderDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSenderDetailsPresenterFactory.create(
                module, senderDetailsPresenterProvider));
    this.recipientListPresenterProvider =
        RecipientListPresenter_Factory.create(projectInteractorProvider);
    this.provideRecipientListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRecipientListPresenterFactory.create(
                module, recipientListPresenterProvider));
    // The only input is the Activity, so this presenter reaches no interactor through this
    // component.
    this.recipientDetailsPresenterProvider =
        RecipientDetailsPresenter_Factory.create(provideActivityProvider);
    this.provideRecipientDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRecipientDetailsPresenterFactory.create(
                module, recipientDetailsPresenterProvider));
    this.customerListPresenterProvider =
        CustomerListPresenter_Factory.create(projectInteractorProvider);
    this.provideCustomerListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCustomerListPresenterFactory.create(
                module, customerListPresenterProvider));
    // Assigned here, before the add-customer and edit-customer factories that capture it. Moving
    // it below them would leave those factories holding null.
    this.contactsInteractorProvider2 =
        new com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor(component);
    this.addCustomerPresenterProvider =
        AddCustomerPresenter_Factory.create(
            provideActivityProvider, contactsInteractorProvider2, projectInteractorProvider);
    this.provideAddCustomerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddCustomerPresenterFactory.create(
                module, addCustomerPresenterProvider));
    this.viewCustomerDetailsPresenterProvider =
        ViewCustomerDetailsPresenter_Factory.create(projectInteractorProvider);
    this.provideViewCustomerDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideViewCustomerDetailsPresenterFactory.create(
                module, viewCustomerDetailsPresenterProvider));
    this.editCustomerDetailsPresenterProvider =
        EditCustomerDetailsPresenter_Factory.create(
            contactsInteractorProvider2, projectInteractorProvider);
    this.provideEditCustomerDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditCustomerDetailsPresenterFactory.create(
                module, editCustomerDetailsPresenterProvider));
    // Uses the local, unscoped hubSyncInteractorProvider from initialize. The presenter is cached,
    // so it keeps the single HubSyncInteractor made on its first build.
    this.hubConnInstructionsPresenterProvider =
        HubConnInstructionsPresenter_Factory.create(
            viveInteractorProvider,
            hubDiscoveryServiceProvider,
            hubSyncInteractorProvider,
            projectInteractorProvider);
    this.provideHubConnInstructionsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHubConnInstructionsPresenterFactory.create(
                module, hubConnInstructionsPresenterProvider));
    // Context, Activity and the account-verification adapter. VerificationStatusActivity receives
    // the scoped wrapper.
    this.verificationStatusPresenterProvider =
        VerificationStatusPresenter_Factory.create(
            contextProvider, provideActivityProvider, accountVerificationInteractorProvider);
    this.provideVerificationStatusPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVerificationStatusPresenterFactory.create(
                module, verificationStatusPresenterProvider));
    this.editLocationPresenterProvider =
        EditLocationPresenter_Factory.create(projectInteractorProvider);
    this.provideEditLocationPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditLocationPresenterFactory.create(
                module, editLocationPresenterProvider));
    // Takes appPreferencesProvider, which builds a new AppPreferences per get(). Because the
    // wrapper caches the presenter, it keeps one preferences object for the life of the component.
    this.advanceSettingsPresenterProvider =
        AdvanceSettingsPresenter_Factory.create(
            contextProvider,
            provideActivityProvider,
            userInfoInteractorProvider,
            appPreferencesProvider);
    this.provideAdvanceSettingsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAdvanceSettingsPresenterFactory.create(
                module, advanceSettingsPresenterProvider));
    // Hub sync interactor only. CompleteView and LimitedView presenters below are built the same
    // way, each with a separate HubSyncInteractor.
    this.hubDetailsPresenterProvider = HubDetailsPresenter_Factory.create(hubSyncInteractorProvider);
    this.provideHubDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHubDetailsPresenterFactory.create(
                module, hubDetailsPresenterProvider));
    this.provideAccountDeactivatedPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAccountDeactivatedPresenterFactory.create(
                module, AccountDeactivatedPresenter_Factory.create()));
    this.provideFAQPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFAQPresenterFactory.create(
                module, FAQPresenter_Factory.create()));
    this.provideCloudStoragePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCloudStoragePresenterFactory.create(
                module, CloudStoragePresenter_Factory.create()));
    // The factory gets the Activity only. Its wrapper is stored in the field ending in 2, which
    // CsvDisplayActivity receives.
    this.csvDisplayPresenterProvider = CsvDisplayPresenter_Factory.create(provideActivityProvider);
    this.csvDisplayPresenterProvider2 =
        DoubleCheck.provider(
            ActivityModule_CsvDisplayPresenterFactory.create(module, csvDisplayPresenterProvider));
    this.provideHandOffContactInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHandOffContactInfoPresenterFactory.create(
                module, HandOffContactInfoPresenter_Factory.create()));
    this.provideHandOffCustomerInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHandOffCustomerInfoPresenterFactory.create(
                module, HandOffCustomerInfoPresenter_Factory.create()));
    this.provideEmailInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEmailInfoPresenterFactory.create(
                module, EmailInfoPresenter_Factory.create()));
    // ProfileInfo, ExistingUserSignIn and OrganizationInfo presenters are each built over the
    // context and the application component's account interactor.
    this.profileInfoPresenterProvider =
        ProfileInfoPresenter_Factory.create(contextProvider, accountInteractorProvider);
    this.provideProfileInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProfileInfoPresenterFactory.create(
                module, profileInfoPresenterProvider));
    this.provideNewEmailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNewEmailPresenterFactory.create(
                module, NewEmailPresenter_Factory.create()));
    this.existingUserSignInPresenterProvider =
        ExistingUserSignInPresenter_Factory.create(contextProvider, accountInteractorProvider);
    this.provideExistingUserSignInPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideExistingUserSignInPresenterFactory.create(
                module, existingUserSignInPresenterProvider));
    // Assigned immediately before its only consumer, the project description factory on the next
    // statement.
    this.authPreferencesProvider = AuthPreferences_Factory.create(contextProvider);
    // Eight inputs, the most of any presenter in this step, including both preference factories.
    // Its scoped wrapper is what ProjectDescriptionFragment receives.
    this.projectDescriptionPresenterProvider =
        ProjectDescriptionPresenter_Factory.create(
            contextProvider,
            projectInteractorProvider,
            viveInteractorProvider,
            hubInteractorProvider,
            vsfInteractorProvider,
            hubDiscoveryServiceProvider,
            appPreferencesProvider,
            authPreferencesProvider);
    this.provideProjectDescriptionPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProjectDescriptionPresenterFactory.create(
                module, projectDescriptionPresenterProvider));
    // Context, project interactor and VSF interactor. EditProjectDetailsFragment receives the
    // scoped wrapper.
    this.editProjectDetailsPresenterProvider =
        EditProjectDetailsPresenter_Factory.create(
            contextProvider, projectInteractorProvider, vsfInteractorProvider);
    this.provideEditProjectDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditProjectDetailsPresenterFactory.create(
                module, editProjectDetailsPresenterProvider));
    // Context only. The password-info presenter a few statements below is built the same way.
    this.noProjectPresenterProvider = NoProjectPresenter_Factory.create(contextProvider);
    this.provideNoProjectPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNoProjectPresenterFactory.create(
                module, noProjectPresenterProvider));
    this.organizationInfoPresenterProvider =
        OrganizationInfoPresenter_Factory.create(contextProvider, accountInteractorProvider);
    this.provideOrganizationInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideOrganizationInfoPresenterFactory.create(
                module, organizationInfoPresenterProvider));
    this.passwordInfoPresenterProvider = PasswordInfoPresenter_Factory.create(contextProvider);
    this.providePasswordInfoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePasswordInfoPresenterFactory.create(
                module, passwordInfoPresenterProvider));
    this.provideCloudStorageOffPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCloudStorageOffPresenterFactory.create(
                module, CloudStorageOffPresenter_Factory.create()));
    this.provideCloudStorageOnPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCloudStorageOnPresenterFactory.create(
                module, CloudStorageOnPresenter_Factory.create()));
    // CloudStorageStatus and CloudStorageTurnOff presenters take the same two inputs, the context
    // and the project interactor, and are cached separately.
    this.cloudStorageStatusPresenterProvider =
        CloudStorageStatusPresenter_Factory.create(contextProvider, projectInteractorProvider);
    this.provideCloudStorageStatusPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCloudStorageStatusPresenterFactory.create(
                module, cloudStorageStatusPresenterProvider));
    this.cloudStorageTurnOffPresenterProvider =
        CloudStorageTurnOffPresenter_Factory.create(contextProvider, projectInteractorProvider);
    this.provideCloudStorageTurnOffPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCloudStorageTurnOffPresenterFactory.create(
                module, cloudStorageTurnOffPresenterProvider));
    this.completeViewPresenterProvider =
        CompleteViewPresenter_Factory.create(hubSyncInteractorProvider);
    this.provideCompleteViewPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCompleteViewPresenterFactory.create(
                module, completeViewPresenterProvider));
    // Uses the application component's project DB adapter, not the local projectDBProvider2,
    // together with the Activity.
    this.projectListPresenterProvider =
        ProjectListPresenter_Factory.create(provideActivityProvider, projectDBProvider);
    this.provideProjectListPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProjectListPresenterFactory.create(
                module, projectListPresenterProvider));
    this.limitedViewPresenterProvider =
        LimitedViewPresenter_Factory.create(hubSyncInteractorProvider);
    this.provideLimitedViewPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLimitedViewPresenterFactory.create(
                module, limitedViewPresenterProvider));
    this.provideReportUnavailablePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideReportUnavailablePresenterFactory.create(
                module, ReportUnavailablePresenter_Factory.create()));
    // Activity plus the application component's user-info and app interactors.
    // ChromeCustomTabLoginActivity receives the wrapper, not this raw factory.
    this.chromeCustomTabLoginPresenterProvider =
        ChromeCustomTabLoginPresenter_Factory.create(
            provideActivityProvider, userInfoInteractorProvider, appInteractorProvider);
    this.chromeCustomTabPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ChromeCustomTabPresenterFactory.create(
                module, chromeCustomTabLoginPresenterProvider));
    // WebSignOut and EditProfileWeb presenters each take the context and Activity. Their scoped
    // wrappers go into the fields ending in 2.
    this.webSignOutPresenterProvider =
        WebSignOutPresenter_Factory.create(contextProvider, provideActivityProvider);
    this.webSignOutPresenterProvider2 =
        DoubleCheck.provider(
            ActivityModule_WebSignOutPresenterFactory.create(module, webSignOutPresenterProvider));
    this.editProfileWebPresenterProvider =
        EditProfileWebPresenter_Factory.create(contextProvider, provideActivityProvider);
    this.editProfileWebPresenterProvider2 =
        DoubleCheck.provider(
            ActivityModule_EditProfileWebPresenterFactory.create(
                module, editProfileWebPresenterProvider));
  }

  @Override
  public void inject(WebUIActivity activity) {
    injectWebUIActivity(activity);
  }

  /**
   * Java picks the overload from the argument's compile-time type. A WebUIActivity passed as a
   * BaseActivity variable reaches this method, so only its base preferences member is set and its
   * presenter and handlers stay unset.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Same rule as the BaseActivity overload: a fragment typed as BaseFragment gets only its base
   * preferences member, whatever its runtime class.
   */
  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(InitialSetupActivity activity) {
    injectInitialSetupActivity(activity);
  }

  /**
   * InitialSelectionActivity has no member injector of its own here, so injection sets only the
   * base preferences member.
   */
  @Override
  public void inject(InitialSelectionActivity activity) {
    injectInitialSelectionActivity(activity);
  }

  @Override
  public void inject(NewProjectActivity activity) {
    injectNewProjectActivity(activity);
  }

  @Override
  public void inject(SplashScreenActivity activity) {
    injectSplashScreenActivity(activity);
  }

  @Override
  public void inject(MyProjectsActivity activity) {
    injectMyProjectsActivity(activity);
  }

  @Override
  public void inject(AddHubActivity activity) {
    injectAddHubActivity(activity);
  }

  @Override
  public void inject(CreateAccountActivity activity) {
    injectCreateAccountActivity(activity);
  }

  @Override
  public void inject(DiscoveredHubsActivity activity) {
    injectDiscoveredHubsActivity(activity);
  }

  @Override
  public void inject(AddHubViaAddressActivity activity) {
    injectAddHubViaAddressActivity(activity);
  }

  @Override
  public void inject(ProjectDescriptionActivity activity) {
    injectProjectDescriptionActivity(activity);
  }

  @Override
  public void inject(CloudStorageProjectDetailsActivity activity) {
    injectCloudStorageProjectDetailsActivity(activity);
  }

  @Override
  public void inject(VerificationEmailActivity activity) {
    injectVerificationEmailActivity(activity);
  }

  @Override
  public void inject(EmailResendConfirmationActivity activity) {
    injectEmailResendConfirmationActivity(activity);
  }

  @Override
  public void inject(UserSettingsActivity activity) {
    injectUserSettingsActivity(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  @Override
  public void inject(HandOffActivity activity) {
    injectHandOffActivity(activity);
  }

  @Override
  public void inject(ProjectDetailsActivity activity) {
    injectProjectDetailsActivity(activity);
  }

  @Override
  public void inject(EditProjectNameActivity activity) {
    injectEditProjectNameActivity(activity);
  }

  @Override
  public void inject(EditOrganizationNameActivity activity) {
    injectEditOrganizationNameActivity(activity);
  }

  @Override
  public void inject(UserProfileDetailActivity activity) {
    injectUserProfileDetailActivity(activity);
  }

  @Override
  public void inject(HelpScreenActivity activity) {
    injectHelpScreenActivity(activity);
  }

  @Override
  public void inject(InviteProgrammersActivity activity) {
    injectInviteProgrammersActivity(activity);
  }

  @Override
  public void inject(SenderDetailsActivity activity) {
    injectSenderDetailsActivity(activity);
  }

  @Override
  public void inject(RecipientListActivity activity) {
    injectRecipientListActivity(activity);
  }

  @Override
  public void inject(RecipientDetailsActivity activity) {
    injectRecipientDetailsActivity(activity);
  }

  @Override
  public void inject(CustomerListActivity activity) {
    injectCustomerListActivity(activity);
  }

  @Override
  public void inject(AddCustomerActivity activity) {
    injectAddCustomerActivity(activity);
  }

  @Override
  public void inject(ViewCustomerDetailsActivity activity) {
    injectViewCustomerDetailsActivity(activity);
  }

  @Override
  public void inject(EditCustomerDetailsActivity activity) {
    injectEditCustomerDetailsActivity(activity);
  }

  @Override
  public void inject(HubConnInstructionsActivity activity) {
    injectHubConnInstructionsActivity(activity);
  }

  @Override
  public void inject(VerificationStatusActivity activity) {
    injectVerificationStatusActivity(activity);
  }

  @Override
  public void inject(EditLocationActivity activity) {
    injectEditLocationActivity(activity);
  }

  @Override
  public void inject(AdvanceSettingsActivity activity) {
    injectAdvanceSettingsActivity(activity);
  }

  @Override
  public void inject(HubDetailsActivity activity) {
    injectHubDetailsActivity(activity);
  }

  /**
   * Sets the base preferences and the hub discovery service, read directly from the application
   * component rather than through hubDiscoveryServiceProvider.
   */
  @Override
  public void inject(NetworkDisconnectionActivity activity) {
    injectNetworkDisconnectionActivity(activity);
  }

  @Override
  public void inject(AccountDeactivatedActivity activity) {
    injectAccountDeactivatedActivity(activity);
  }

  @Override
  public void inject(FAQActivity activity) {
    injectFAQActivity(activity);
  }

  @Override
  public void inject(CloudStorageActivity activity) {
    injectCloudStorageActivity(activity);
  }

  @Override
  public void inject(CsvDisplayActivity activity) {
    injectCsvDisplayActivity(activity);
  }

  @Override
  public void inject(HandOffContactInfoFragment fragment) {
    injectHandOffContactInfoFragment(fragment);
  }

  @Override
  public void inject(HandOffCustomerInfoFragment fragment) {
    injectHandOffCustomerInfoFragment(fragment);
  }

  @Override
  public void inject(EmailInfoFragment fragment) {
    injectEmailInfoFragment(fragment);
  }

  @Override
  public void inject(ProfileInfoFragment fragment) {
    injectProfileInfoFragment(fragment);
  }

  @Override
  public void inject(NewEmailFragment fragment) {
    injectNewEmailFragment(fragment);
  }

  @Override
  public void inject(ExistingUserSignInFragment fragment) {
    injectExistingUserSignInFragment(fragment);
  }

  @Override
  public void inject(ProjectDescriptionFragment fragment) {
    injectProjectDescriptionFragment(fragment);
  }

  @Override
  public void inject(EditProjectDetailsFragment fragment) {
    injectEditProjectDetailsFragment(fragment);
  }

  @Override
  public void inject(NoProjectFragment fragment) {
    injectNoProjectFragment(fragment);
  }

  @Override
  public void inject(OrganizationInfoFragment fragment) {
    injectOrganizationInfoFragment(fragment);
  }

  @Override
  public void inject(PasswordInfoFragment fragment) {
    injectPasswordInfoFragment(fragment);
  }

  @Override
  public void inject(CloudStorageOffFragment fragment) {
    injectCloudStorageOffFragment(fragment);
  }

  @Override
  public void inject(CloudStorageOnFragment fragment) {
    injectCloudStorageOnFragment(fragment);
  }

  @Override
  public void inject(CloudStorageStatusFragment fragment) {
    injectCloudStorageStatusFragment(fragment);
  }

  @Override
  public void inject(CloudStorageTurnOffFragment fragment) {
    injectCloudStorageTurnOffFragment(fragment);
  }

  @Override
  public void inject(CloudStorageTurnedOffInfoFragment fragment) {
    injectCloudStorageTurnedOffInfoFragment(fragment);
  }

  /**
   * The customer-information and job-site fragments receive no presenter through this component,
   * only preferences and a new ValidationHandler.
   */
  @Override
  public void inject(CustomerInformationFragment fragment) {
    injectCustomerInformationFragment(fragment);
  }

  @Override
  public void inject(JobSiteDetailsFragment fragment) {
    injectJobSiteDetailsFragment(fragment);
  }

  @Override
  public void inject(CompleteViewFragment fragment) {
    injectCompleteViewFragment(fragment);
  }

  @Override
  public void inject(ProjectListFragment fragment) {
    injectProjectListFragment(fragment);
  }

  @Override
  public void inject(LimitedViewFragment fragment) {
    injectLimitedViewFragment(fragment);
  }

  @Override
  public void inject(ReportUnavailableActivity activity) {
    injectReportUnavailableActivity(activity);
  }

  @Override
  public void inject(ChromeCustomTabLoginActivity activity) {
    injectChromeCustomTabLoginActivity(activity);
  }

  @Override
  public void inject(WebSignOutActivity activity) {
    injectWebSignOutActivity(activity);
  }

  @Override
  public void inject(EditProfileWebActivity activity) {
    injectEditProfileWebActivity(activity);
  }

  /**
   * Returns the scoped Activity, the same object handed to every presenter and handler that took
   * provideActivityProvider.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  /**
   * Each injector returns its argument. The inject overloads ignore the result, as the annotation
   * permits.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // A new AppPreferences per call, so two BaseActivity injections never share one.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private InitialSetupActivity injectInitialSetupActivity(InitialSetupActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The subclass injector sets its own preferences member after the base one. Each call to
    // getAppPreferences builds a separate object, so the two members hold different AppPreferences
    // instances.
    InitialSetupActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private InitialSelectionActivity injectInitialSelectionActivity(InitialSelectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  /**
   * Sets members in a fixed order: base preferences, download receiver, presenter, then each
   * handler. Every handler's get() returns the object cached by its wrapper, so a second injection
   * through the same component receives the same presenter and handlers.
   */
  @CanIgnoreReturnValue
  private WebUIActivity injectWebUIActivity(WebUIActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The download completion receiver is not cached; each injection builds a new one bound to the
    // scoped Activity.
    WebUIActivity_MembersInjector.injectMFileDownloadCompleteReciever(instance, getFileDownloadCompletionHandler());
    // The same presenter object that every handler below was built with. The handlers' wrappers
    // call this wrapper when first asked, so presenter and handlers always match within a
    // component.
    WebUIActivity_MembersInjector.injectMPresenter(instance, provideWebUIPresenterProvider.get());
    WebUIActivity_MembersInjector.injectMNativeBridgeLoadSubscriptionHandler(instance, provideNativeBridgeLoadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMSupportFileDownloadSubscriptionHandler(instance, provideSupportFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBACnetFileDownloadSubscriptionHandler(instance, provideBACnetFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBACnetPicFileDownloadSubscriptionHandler(instance, provideBACnetPicFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMFileDownloadSubscriptionHandler(instance, provideFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBackupRequestSubscriptionHandler(instance, provideBackupFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMAnalyticsSubscriptionHandler(instance, provideAnalyticsSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBackBtnClickSubscriptionHandler(instance, provideBackBtnClickSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMHubRegistrationSubscriptionHandler(instance, provideHubRegistrationSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMDisconnectedSubscriptionHandler(instance, provideDisconnectedSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMWebAppLoadEventSubscriptionHandler(instance, provideWebAppLoadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMExternalLinkClickSubscriptionHandler(instance, provideExternalLinkClickSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMProjectDetailsUpdateEventSubscriptionHandler(instance, provideProjectDetailsUpdateEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMWifiSettingsUpdateEventSubscriptionHandler(instance, provideWifiSettingsUpdateEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMEthernetSettingsUpdateEventSubscriptionHandler(instance, provideEthernetSettingsUpdateEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMInitialSetupEventSubscriptionHandler(instance, provideInitialSetupEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMDeviceLocationRequestSubscriptionHandler(instance, provideDeviceLocationRequestSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMLocationSettingsScreenSubscriptionHandler(instance, provideLocationSettingsScreenSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMAdvancedSettingsSubscriptionHandler(instance, provideAdvancedSettingsSubscriptionHandlerProvider.get());
    // A second preferences member on the subclass. It receives a different AppPreferences instance
    // from the base member set at the top of this method.
    WebUIActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewProjectActivity injectNewProjectActivity(NewProjectActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    NewProjectActivity_MembersInjector.injectMPresenter(instance, provideNewProjectPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The splash presenter's wrapper builds it on first injection, pulling the user-info, app,
    // account-verification, VSF and location interactors from the application component.
    SplashScreenActivity_MembersInjector.injectMPresenter(instance, provideSplashScreenPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserInfoInteractor injectUserInfoInteractor(UserInfoInteractor instance) {
    // Member injection runs after construction, so the interactor's constructor cannot use
    // mProjectDBProvider; it is set only when this method runs. The hub, contact, project and
    // snapshot sync helpers below follow the same rule.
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

  @CanIgnoreReturnValue
  private ProjectSyncInteractor injectProjectSyncInteractor(ProjectSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private SnapshotSyncInteractor injectSnapshotSyncInteractor(SnapshotSyncInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataMergeHandler injectDataMergeHandler(DataMergeHandler instance) {
    // Each member receives a newly built sync interactor. None of them is the instance held inside
    // another handler or interactor from this component.
    DataMergeHandler_MembersInjector.injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
    DataMergeHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
    DataMergeHandler_MembersInjector.injectMContactSyncInteractor(instance, getContactSyncInteractor());
    DataMergeHandler_MembersInjector.injectMSnapshotSyncInteractor(instance, getSnapshotSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataUploadHandler injectDataUploadHandler(DataUploadHandler instance) {
    // Three members are set; unlike injectDataMergeHandler, there is no snapshot sync interactor
    // member here.
    DataUploadHandler_MembersInjector.injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
    DataUploadHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
    DataUploadHandler_MembersInjector.injectMContactSyncInteractor(instance, getContactSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectInteractor injectProjectInteractor(ProjectInteractor instance) {
    // The member is a fresh three-object DB-provider chain, separate from the local
    // SnapshotDBProvider passed to the constructor in getProjectInteractor.
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  /**
   * Uses no cached provider apart from the Activity inside the presenter. Worked count for one
   * injection: preferences 1, presenter 1 + 4 + 4 = 9, sync-and-upload 54, project interactor 29,
   * for 93 constructions in total.
   */
  @CanIgnoreReturnValue
  private MyProjectsActivity injectMyProjectsActivity(MyProjectsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    MyProjectsActivity_MembersInjector.injectMPresenter(instance, getMyProjectsPresenterOfView());
    MyProjectsActivity_MembersInjector.injectMBackupUploadHandler(instance, getSyncAndUploadHandler());
    MyProjectsActivity_MembersInjector.injectMProjectInteractor(instance, getProjectInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddHubActivity injectAddHubActivity(AddHubActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    AddHubActivity_MembersInjector.injectMPresenter(instance, provideAddHubPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CreateAccountActivity_MembersInjector.injectMPresenter(instance, provideCreateAccountPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private DiscoveredHubsActivity injectDiscoveredHubsActivity(DiscoveredHubsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    DiscoveredHubsActivity_MembersInjector.injectMPresenter(instance, provideDiscoveredHubPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddHubViaAddressActivity injectAddHubViaAddressActivity(AddHubViaAddressActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    AddHubViaAddressActivity_MembersInjector.injectMPresenter(instance, provideAddHubViaAddressPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectDescriptionActivity injectProjectDescriptionActivity(ProjectDescriptionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The vive interactor comes straight from the application component and is null-checked on
    // each injection. The presenter on the next line is cached.
    ProjectDescriptionActivity_MembersInjector.injectMViveInteractor(instance, Preconditions.checkNotNull(applicationComponent.viveInteractor(), "Cannot return null from a non-@Nullable component method"));
    ProjectDescriptionActivity_MembersInjector.injectMPresenter(instance, provideProjectDescriptionActivityPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageProjectDetailsActivity injectCloudStorageProjectDetailsActivity(CloudStorageProjectDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The same cached presenter that injectCloudStorageTurnedOffInfoFragment supplies, as long as
    // both go through the same component.
    CloudStorageProjectDetailsActivity_MembersInjector.injectMPresenter(instance, provideCloudStorageProjectDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerificationEmailActivity injectVerificationEmailActivity(VerificationEmailActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    VerificationEmailActivity_MembersInjector.injectMPresenter(instance, provideVerificationEmailPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmailResendConfirmationActivity injectEmailResendConfirmationActivity(
      EmailResendConfirmationActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The confirm-forgot-password binding holds an EmailResendConfirmationPresenter.
    EmailResendConfirmationActivity_MembersInjector.injectMPresenter(instance, provideConfirmForgotPasswordPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The cached presenter holds the local project, hub and contacts interactors built when it was
    // first requested.
    UserSettingsActivity_MembersInjector.injectMPresenter(instance, provideUserSettingsPresenterProvider.get());
    // A new feedback handler per injection, bound to the scoped Activity.
    UserSettingsActivity_MembersInjector.injectMAppFeedbackHandler(instance, getAppFeedbackHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    ChangePasswordActivity_MembersInjector.injectMPresenter(instance, provideChangePasswordPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HandOffActivity injectHandOffActivity(HandOffActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    HandOffActivity_MembersInjector.injectMPresenter(instance, provideHandOffProjectPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectDetailsActivity injectProjectDetailsActivity(ProjectDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // ProjectDetailsActivity is injected from the binding named for creating project details.
    ProjectDetailsActivity_MembersInjector.injectMPresenter(instance, provideCreateProjectDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditProjectNameActivity injectEditProjectNameActivity(EditProjectNameActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EditProjectNameActivity_MembersInjector.injectMPresenter(instance, provideEditProjectNamePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditOrganizationNameActivity injectEditOrganizationNameActivity(
      EditOrganizationNameActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EditOrganizationNameActivity_MembersInjector.injectMPresenter(instance, provideEditOrganizationNamePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserProfileDetailActivity injectUserProfileDetailActivity(UserProfileDetailActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // UserProfileDetailActivity is injected from the binding named for editing the user profile.
    UserProfileDetailActivity_MembersInjector.injectMPresenter(instance, provideEditUserProfilePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HelpScreenActivity injectHelpScreenActivity(HelpScreenActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    HelpScreenActivity_MembersInjector.injectMPresenter(instance, provideHelpScreenPresenterProvider.get());
    // A feedback handler separate from the one any UserSettingsActivity receives, since
    // getAppFeedbackHandler builds a new one each call.
    HelpScreenActivity_MembersInjector.injectMAppFeedbackHandler(instance, getAppFeedbackHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private InviteProgrammersActivity injectInviteProgrammersActivity(InviteProgrammersActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    InviteProgrammersActivity_MembersInjector.injectMPresenter(instance, provideInviteProgrammersPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SenderDetailsActivity injectSenderDetailsActivity(SenderDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    SenderDetailsActivity_MembersInjector.injectMPresenter(instance, provideSenderDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RecipientListActivity injectRecipientListActivity(RecipientListActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    RecipientListActivity_MembersInjector.injectMPresenter(instance, provideRecipientListPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RecipientDetailsActivity injectRecipientDetailsActivity(RecipientDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    RecipientDetailsActivity_MembersInjector.injectMPresenter(instance, provideRecipientDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CustomerListActivity injectCustomerListActivity(CustomerListActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CustomerListActivity_MembersInjector.injectMPresenter(instance, provideCustomerListPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddCustomerActivity injectAddCustomerActivity(AddCustomerActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    AddCustomerActivity_MembersInjector.injectMPresenter(instance, provideAddCustomerPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ViewCustomerDetailsActivity injectViewCustomerDetailsActivity(
      ViewCustomerDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // Project interactor only, via the cached wrapper assigned in initialize2.
    ViewCustomerDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideViewCustomerDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditCustomerDetailsActivity injectEditCustomerDetailsActivity(
      EditCustomerDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The cached presenter holds the application component's contacts interactor and project
    // interactor.
    EditCustomerDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideEditCustomerDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HubConnInstructionsActivity injectHubConnInstructionsActivity(
      HubConnInstructionsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The cached presenter keeps the HubSyncInteractor made when it was first built.
    HubConnInstructionsActivity_MembersInjector.injectMPresenter(
        instance, provideHubConnInstructionsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerificationStatusActivity injectVerificationStatusActivity(
      VerificationStatusActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    VerificationStatusActivity_MembersInjector.injectMPresenter(
        instance, provideVerificationStatusPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditLocationActivity injectEditLocationActivity(EditLocationActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EditLocationActivity_MembersInjector.injectMPresenter(
        instance, provideEditLocationPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AdvanceSettingsActivity injectAdvanceSettingsActivity(AdvanceSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The cached presenter keeps the one AppPreferences it took from appPreferencesProvider when
    // first built.
    AdvanceSettingsActivity_MembersInjector.injectMPresenter(
        instance, provideAdvanceSettingsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HubDetailsActivity injectHubDetailsActivity(HubDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    HubDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideHubDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NetworkDisconnectionActivity injectNetworkDisconnectionActivity(
      NetworkDisconnectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // No presenter for this screen. The discovery service is read from the application component
    // on each injection and must not be null.
    NetworkDisconnectionActivity_MembersInjector.injectMHubDiscoveryService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.hubDiscoveryService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private AccountDeactivatedActivity injectAccountDeactivatedActivity(
      AccountDeactivatedActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    AccountDeactivatedActivity_MembersInjector.injectMPresenter(
        instance, provideAccountDeactivatedPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FAQActivity injectFAQActivity(FAQActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    FAQActivity_MembersInjector.injectMPresenter(instance, provideFAQPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageActivity injectCloudStorageActivity(CloudStorageActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CloudStorageActivity_MembersInjector.injectMPresenter(
        instance, provideCloudStoragePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CsvDisplayActivity injectCsvDisplayActivity(CsvDisplayActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // Reads the field ending in 2, the cached module binding, not the raw factory.
    CsvDisplayActivity_MembersInjector.injectMPresenter(
        instance, csvDisplayPresenterProvider2.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HandOffContactInfoFragment injectHandOffContactInfoFragment(
      HandOffContactInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    HandOffContactInfoFragment_MembersInjector.injectMPresenter(
        instance, provideHandOffContactInfoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HandOffCustomerInfoFragment injectHandOffCustomerInfoFragment(
      HandOffCustomerInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    HandOffCustomerInfoFragment_MembersInjector.injectMPresenter(
        instance, provideHandOffCustomerInfoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EmailInfoFragment injectEmailInfoFragment(EmailInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EmailInfoFragment_MembersInjector.injectMPresenter(
        instance, provideEmailInfoPresenterProvider.get());
    // Each injection creates a new ValidationHandler with a plain constructor, so no two fragments
    // share one.
    EmailInfoFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    ProfileInfoFragment_MembersInjector.injectMPresenter(
        instance, provideProfileInfoPresenterProvider.get());
    // Also a new ValidationHandler per injection; the presenter comes from the cached provider
    // built over the account interactor.
    ProfileInfoFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewEmailFragment injectNewEmailFragment(NewEmailFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    NewEmailFragment_MembersInjector.injectMPresenter(
        instance, provideNewEmailPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExistingUserSignInFragment injectExistingUserSignInFragment(
      ExistingUserSignInFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    ExistingUserSignInFragment_MembersInjector.injectMPresenter(
        instance, provideExistingUserSignInPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectDescriptionFragment injectProjectDescriptionFragment(
      ProjectDescriptionFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The cached project-description presenter, which holds both preference objects and six
    // interactor or service inputs.
    ProjectDescriptionFragment_MembersInjector.injectMPresenter(
        instance, provideProjectDescriptionPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditProjectDetailsFragment injectEditProjectDetailsFragment(
      EditProjectDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EditProjectDetailsFragment_MembersInjector.injectMPresenter(
        instance, provideEditProjectDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NoProjectFragment injectNoProjectFragment(NoProjectFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    NoProjectFragment_MembersInjector.injectMPresenter(
        instance, provideNoProjectPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrganizationInfoFragment injectOrganizationInfoFragment(
      OrganizationInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    OrganizationInfoFragment_MembersInjector.injectMPresenter(
        instance, provideOrganizationInfoPresenterProvider.get());
    // Same pattern as the email and profile fragments: cached presenter, then a new
    // ValidationHandler.
    OrganizationInfoFragment_MembersInjector.injectMValidationHandler(
        instance, new ValidationHandler());
    return instance;
  }

  @CanIgnoreReturnValue
  private PasswordInfoFragment injectPasswordInfoFragment(PasswordInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    PasswordInfoFragment_MembersInjector.injectMPresenter(
        instance, providePasswordInfoPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageOffFragment injectCloudStorageOffFragment(CloudStorageOffFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CloudStorageOffFragment_MembersInjector.injectMPresenter(
        instance, provideCloudStorageOffPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageOnFragment injectCloudStorageOnFragment(CloudStorageOnFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CloudStorageOnFragment_MembersInjector.injectMPresenter(
        instance, provideCloudStorageOnPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageStatusFragment injectCloudStorageStatusFragment(
      CloudStorageStatusFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CloudStorageStatusFragment_MembersInjector.injectMPresenter(
        instance, provideCloudStorageStatusPresenterProvider.get());
    return instance;
  }

    @CanIgnoreReturnValue
    private CloudStorageTurnOffFragment injectCloudStorageTurnOffFragment(CloudStorageTurnOffFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        CloudStorageTurnOffFragment_MembersInjector.injectMPresenter(instance, provideCloudStorageTurnOffPresenterProvider.get());
        return instance;
    }

    /**
     * The turned-off info fragment shares its activity's presenter binding (per activity), which
     * only reads the current project.
     */
    @CanIgnoreReturnValue
    private CloudStorageTurnedOffInfoFragment injectCloudStorageTurnedOffInfoFragment(
            CloudStorageTurnedOffInfoFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // Caching is per component instance: if this fragment and its host activity were injected
        // through different components, each would receive a separate presenter.
        CloudStorageTurnedOffInfoFragment_MembersInjector.injectMPresenter(
                instance, provideCloudStorageProjectDetailsPresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private CustomerInformationFragment injectCustomerInformationFragment(CustomerInformationFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // No presenter member is set; injection supplies only preferences and a new
        // ValidationHandler.
        CustomerInformationFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
        return instance;
    }

    @CanIgnoreReturnValue
    private JobSiteDetailsFragment injectJobSiteDetailsFragment(JobSiteDetailsFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        JobSiteDetailsFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
        return instance;
    }

    @CanIgnoreReturnValue
    private CompleteViewFragment injectCompleteViewFragment(CompleteViewFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // The fragment's own preferences member gets a second AppPreferences, separate from the
        // one just given to the base member.
        CompleteViewFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        CompleteViewFragment_MembersInjector.injectMPresenter(instance, provideCompleteViewPresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ProjectListFragment injectProjectListFragment(ProjectListFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // Worked count: 29 constructions for the project interactor on each injection, while the
        // presenter on the next line comes from the cache.
        ProjectListFragment_MembersInjector.injectMProjectInteractor(instance, getProjectInteractor());
        ProjectListFragment_MembersInjector.injectMPresenter(instance, provideProjectListPresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private LimitedViewFragment injectLimitedViewFragment(LimitedViewFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        LimitedViewFragment_MembersInjector.injectMPresenter(instance, provideLimitedViewPresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ReportUnavailableActivity injectReportUnavailableActivity(ReportUnavailableActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        ReportUnavailableActivity_MembersInjector.injectMPresenter(instance, provideReportUnavailablePresenterProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ChromeCustomTabLoginActivity injectChromeCustomTabLoginActivity(ChromeCustomTabLoginActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // The login presenter comes from the wrapper assigned in initialize2. The following lines
        // add the fragment's own preferences, a new AuthPreferences and the location interactor
        // taken directly from the application component.
        ChromeCustomTabLoginActivity_MembersInjector.injectLoginPresenter(instance, chromeCustomTabPresenterProvider.get());
        // A second AppPreferences, separate from the base member set just above.
        ChromeCustomTabLoginActivity_MembersInjector.injectAppPreferences(instance, getAppPreferences());
        ChromeCustomTabLoginActivity_MembersInjector.injectAuthPreferences(instance, getAuthPreferences());
        ChromeCustomTabLoginActivity_MembersInjector.injectLocationInteractor(instance, Preconditions.checkNotNull(applicationComponent.locationInteractor(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private WebSignOutActivity injectWebSignOutActivity(WebSignOutActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // Reads the field ending in 2, the cached module binding.
        WebSignOutActivity_MembersInjector.injectSignOutPresenter(instance, webSignOutPresenterProvider2.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private EditProfileWebActivity injectEditProfileWebActivity(EditProfileWebActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // Reads the field ending in 2, the cached module binding, under the injector name
        // EditProfileWebPresenter.
        EditProfileWebActivity_MembersInjector.injectEditProfileWebPresenter(instance, editProfileWebPresenterProvider2.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build. Each setter rejects null immediately with
     * NullPointerException, and a later call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModuleParam) {
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException if either input was never set. Each call creates an
         * independent component with its own scoped Activity, presenters and handlers, so reusing
         * one Builder gives separate caches over the same module and application component.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }

    /**
     * Each static adapter below keeps only the application component and forwards get() to one of
     * its methods on every call, with no caching. A null result throws NullPointerException with
     * the fixed message. Being static classes, they hold no reference to this component.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor implements Provider<IContactsInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IContactsInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.contactsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs snapshotDBProvider2, which the snapshot sync interactor factory uses. The local
     * snapshotDBProvider field is a different, concrete factory.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_snapshotDBProvider implements Provider<ISnapshotDBProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_snapshotDBProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ISnapshotDBProvider get() {
            return Preconditions.checkNotNull(applicationComponent.snapshotDBProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_snapshotNetworkProvider implements Provider<ISnapshotNetworkProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_snapshotNetworkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ISnapshotNetworkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.snapshotNetworkProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs hubDBProvider2, the application component's hub DB provider. The unsuffixed
     * hubDBProvider field is the local concrete factory.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_hubDBProvider implements Provider<IHubDBProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_hubDBProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IHubDBProvider get() {
            return Preconditions.checkNotNull(applicationComponent.hubDBProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_hubNetworkProvider implements Provider<IHubNetworkProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_hubNetworkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IHubNetworkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.hubNetworkProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs daoSessionProvider, the root of the local DB-provider factories. A new local provider
     * is built over whatever this returns at that moment.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_daoSession implements Provider<DaoSession> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_daoSession(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DaoSession get() {
            return Preconditions.checkNotNull(applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_contactDBProvider implements Provider<IContactDBProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_contactDBProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IContactDBProvider get() {
            return Preconditions.checkNotNull(applicationComponent.contactDBProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_contactNetworkProvider implements Provider<IContactNetworkProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_contactNetworkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IContactNetworkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.contactNetworkProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs projectDBProvider, the application component's binding. The local concrete one is
     * projectDBProvider2.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_projectDBProvider implements Provider<IProjectDBProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_projectDBProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IProjectDBProvider get() {
            return Preconditions.checkNotNull(applicationComponent.projectDBProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_projectNetworkProvider implements Provider<IProjectNetworkProvider> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_projectNetworkProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IProjectNetworkProvider get() {
            return Preconditions.checkNotNull(applicationComponent.projectNetworkProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_accountInteractor implements Provider<IAccountInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_accountInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IAccountInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.accountInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_vsfInteractor implements Provider<IVsfInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_vsfInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IVsfInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.vsfInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_accountVerificationInteractor implements Provider<IAccountVerificationInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_accountVerificationInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IAccountVerificationInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.accountVerificationInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_appInteractor implements Provider<IAppInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_appInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IAppInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.appInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_userInfoInteractor implements Provider<IUserInfoInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_userInfoInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IUserInfoInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.userInfoInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs projectInteractorProvider, which most presenters receive. The local concrete
     * ProjectInteractor factory is projectInteractorProvider2.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_projectInteractor implements Provider<IProjectInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_projectInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IProjectInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.projectInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_viveInteractor implements Provider<IViveInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_viveInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IViveInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.viveInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_locationInteractor implements Provider<ILocationInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_locationInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ILocationInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.locationInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_hubInteractor implements Provider<IHubInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_hubInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IHubInteractor get() {
            return Preconditions.checkNotNull(applicationComponent.hubInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_dradalor_vive_di_components_ApplicationComponent_hubDiscoveryService implements Provider<IHubDiscoveryService> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_hubDiscoveryService(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IHubDiscoveryService get() {
            return Preconditions.checkNotNull(applicationComponent.hubDiscoveryService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs contextProvider. The get helpers call applicationComponent.context() directly instead
     * of going through this adapter.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_context implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_context(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
