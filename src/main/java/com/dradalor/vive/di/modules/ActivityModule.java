/*
 * Supplies a Dagger graph with per-activity bindings: the Activity given to the constructor, plus
 * many presenters and subscription handlers exposed under interface types. Each provider method
 * receives a concrete instance that Dagger builds from some other binding and returns it
 * unchanged, so the only work done here is mapping a concrete class onto the key a caller asks
 * for. Presenters are keyed by their contract's generic Presenter<View> type. The handlers all
 * share the SubscriptionHandler type and are told apart only by @Named strings. An instance of
 * this module must be created with the activity and handed to the component before any of these
 * bindings can be requested.
 */
package com.dradalor.vive.di.modules;

import android.app.Activity;

import com.dradalor.vive.di.scopes.PerActivity;
import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.changePassword.ChangePasswordPresenter;
import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.CloudStoragePresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffPresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnPresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter;
import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.createAccount.CreateAccountPresenter;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoContract;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoPresenter;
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
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailPresenter;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.HandOffPresenter;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoContract;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoPresenter;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoContract;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoPresenter;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter;
import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter;
import com.dradalor.vive.ui.myProfile.UserProfileDetailContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter;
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
import com.dradalor.vive.ui.projects.myprojects.MyProjectsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsPresenter;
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
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailablePresenter;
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
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListPresenter;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsContact;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsPresenter;
import com.dradalor.vive.ui.settings.UserSettingsContract;
import com.dradalor.vive.ui.settings.UserSettingsPresenter;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedPresenter;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter;
import com.dradalor.vive.ui.settings.help.HelpScreenContract;
import com.dradalor.vive.ui.settings.help.HelpScreenPresenter;
import com.dradalor.vive.ui.settings.help.faq.FAQContract;
import com.dradalor.vive.ui.settings.help.faq.FAQPresenter;
import com.dradalor.vive.ui.settings.logout.WebSignOutContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter;
import com.dradalor.vive.ui.splash.SplashScreenContract;
import com.dradalor.vive.ui.splash.SplashScreenPresenter;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailContract;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter;
import com.dradalor.vive.ui.webUI.WebUIContract;
import com.dradalor.vive.ui.webUI.WebUIPresenter;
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
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.EthernetSettingsUpdateEventSubscriptionHandler;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ActivityModule {
    /**
     * The module holds this activity for as long as the module, and any component built with it,
     * stays reachable. Their lifetime is therefore tied to that activity's.
     */
    private Activity mActivity;

    public ActivityModule(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Binds the plain android.app.Activity type, so any class in the graph that asks for Activity
     * receives this module's activity. A request for a subclass type, such as one specific
     * activity class, does not match this key.
     */
    @PerActivity
    @Provides
    Activity provideActivity() {
        // Returns the same stored reference on every call, so every consumer of Activity in this
        // component sees the object passed to the constructor.
        return mActivity;
    }

    /**
     * Maps the concrete splash presenter onto the contract-level key. A field typed
     * SplashScreenContract.Presenter<SplashScreenContract.View> receives it. A request with
     * another type argument, or for the raw Presenter type, does not match, because Dagger keys
     * include generic arguments.
     */
    @PerActivity
    @Provides
    SplashScreenContract.Presenter<SplashScreenContract.View> provideSplashScreenPresenter(SplashScreenPresenter<SplashScreenContract.View> presenter){
        // Dagger produces the parameter from whatever binding exists for
        // SplashScreenPresenter<SplashScreenContract.View>, for instance an @Inject constructor.
        // If no such binding exists, the component fails to compile instead of failing at run
        // time.
        return presenter;
    }

    @PerActivity
    @Provides
    UserSettingsContract.Presenter<UserSettingsContract.View> provideUserSettingsPresenter(UserSettingsPresenter<UserSettingsContract.View> presenter){
        return presenter;
    }

    /**
     * Injecting HelpScreenPresenter directly goes around this method. Unless that class carries
     * its own scope, such a request gets a fresh instance that is not shared with holders of the
     * contract key.
     */
    @PerActivity
    @Provides
    HelpScreenContract.Presenter<HelpScreenContract.View> provideHelpScreenPresenter(HelpScreenPresenter<HelpScreenContract.View> presenter){
        return presenter;
    }

    /**
     * The contract package is advanceSettings, while the handler bound further down is
     * AdvancedSettingsSubscriptionHandler. These are unrelated keys and do not collide.
     */
    @PerActivity
    @Provides
    AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View> provideAdvanceSettingsPresenter(AdvanceSettingsPresenter<AdvanceSettingsContract.View> presenter){
        return presenter;
    }

    /**
     * The method name mentions editing, but Dagger ignores provider names. The binding is keyed
     * only by the UserProfileDetailContract return type, so renaming the method changes nothing at
     * injection sites.
     */
    @PerActivity
    @Provides
    UserProfileDetailContract.Presenter<UserProfileDetailContract.View> provideEditUserProfilePresenter(UserProfileDetailPresenter<UserProfileDetailContract.View> presenter){
        return presenter;
    }
    /**
     * A component may hold only one binding per key. A second method returning
     * FAQContract.Presenter<FAQContract.View>, here or in another installed module, is a
     * duplicate-binding compile error.
     */
    @PerActivity
    @Provides
    FAQContract.Presenter<FAQContract.View> provideFAQPresenter(FAQPresenter<FAQContract.View> presenter){
        return presenter;
    }
    /**
     * No setup runs here, since the parameter comes back untouched. Any initialisation of the
     * hub-connection instructions presenter beyond its construction is left to the code that
     * receives it.
     */
    @PerActivity
    @Provides
    HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View> provideHubConnInstructionsPresenter(HubConnInstructionsPresenter<HubConnInstructionsContract.View> presenter){
        return presenter;
    }
    /**
     * The parameter's name plays no role; only the parameter and return types define what is
     * bound.
     */
    @PerActivity
    @Provides
    NewProjectContract.Presenter<NewProjectContract.View> provideNewProjectPresenter(NewProjectPresenter<NewProjectContract.View> newProjectPresent){
        return newProjectPresent;
    }

    /**
     * Keyed by the WebUIContract types alone. The handlers from the webUI.subscriptionHandlers
     * package are bound separately below under their own names, so this binding does not supply
     * them.
     */
    @PerActivity
    @Provides
    WebUIContract.Presenter<WebUIContract.View> provideWebUIPresenter(WebUIPresenter<WebUIContract.View> webUIPresenter){
        return webUIPresenter;
    }

    /**
     * Named without the provide prefix, which Dagger does not require. The key is
     * WebSignOutContract.Presenter<WebSignOutContract.View>, and injection sites find it by that
     * type.
     */
    @PerActivity
    @Provides
    WebSignOutContract.Presenter<WebSignOutContract.View> webSignOutPresenter(WebSignOutPresenter<WebSignOutContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    @Named("nativeBridgeLoadSubscriptionHandler")
    SubscriptionHandler provideNativeBridgeLoadSubscriptionHandler(NativeBridgeLoadSubscriptionHandler nativeBridgeLoadSubscriptionHandler){
        // Widening to SubscriptionHandler hides the concrete class from consumers. Members
        // specific to NativeBridgeLoadSubscriptionHandler are reachable only by injecting that
        // class directly, which bypasses this binding.
        return nativeBridgeLoadSubscriptionHandler;
    }


    @PerActivity
    @Provides
    @Named("hubRegistrationSubscriptionHandler")
    SubscriptionHandler provideHubRegistrationSubscriptionHandler(HubRegistrationSubscriptionHandler hubRegistrationSubscriptionHandler){
        return hubRegistrationSubscriptionHandler;
    }

    /**
     * Each qualifier must be unique among SubscriptionHandler bindings in the component. Reusing
     * "initialSetupEventSubscriptionHandler" on another method would be a duplicate-binding error.
     */
    @PerActivity
    @Provides
    @Named("initialSetupEventSubscriptionHandler")
    SubscriptionHandler provideInitialSetupEventSubscriptionHandler(InitialSetupEventSubscriptionHandler initialSetupEventSubscriptionHandler){
        return initialSetupEventSubscriptionHandler;
    }

    /**
     * The method name says WebAppLoad, while the qualifier and class say WebAppLoadEvent. Only the
     * qualifier string matters to whoever injects it.
     */
    @PerActivity
    @Provides
    @Named("webAppLoadEventSubscriptionHandler")
    SubscriptionHandler provideWebAppLoadSubscriptionHandler(WebAppLoadEventSubscriptionHandler webAppLoadEventSubscriptionHandler){
        return webAppLoadEventSubscriptionHandler;
    }

    /**
     * Scoped like the presenters, so all consumers in one component that name this qualifier share
     * one device-location handler instance rather than each getting its own.
     */
    @PerActivity
    @Provides
    @Named("deviceLocationRequestSubscriptionHandler")
    SubscriptionHandler provideDeviceLocationRequestSubscriptionHandler(DeviceLocationRequestSubscriptionHandler deviceLocationRequestSubscriptionHandler){
        return deviceLocationRequestSubscriptionHandler;
    }

    /**
     * Dagger builds the analytics handler from its own binding. Every dependency that class
     * declares must also be resolvable in this component's graph, or the component will not
     * compile.
     */
    @PerActivity
    @Provides
    @Named("analyticsSubscriptionHandler")
    SubscriptionHandler provideAnalyticsSubscriptionHandler(AnalyticsSubscriptionHandler analyticsSubscriptionHandler){
        return analyticsSubscriptionHandler;
    }

    @PerActivity
    @Provides
    @Named("externalLinkClickSubscriptionHandler")
    SubscriptionHandler provideExternalLinkClickSubscriptionHandler(ExternalLinkClickSubscriptionHandler externalLinkClickSubscriptionHandler){
        return externalLinkClickSubscriptionHandler;
    }

    /**
     * The concrete back-button class must be a subtype of SubscriptionHandler, or returning it
     * under this type would not compile.
     */
    @PerActivity
    @Provides
    @Named("backBtnClickSubscriptionHandler")
    SubscriptionHandler provideBackBtnClickSubscriptionHandler(BackBtnClickSubscriptionHandler backBtnClickSubscriptionHandler){
        return backBtnClickSubscriptionHandler;
    }

    /**
     * The Wi-Fi settings handler and the Ethernet settings handler below are separate bindings
     * with distinct names. Either can be swapped for another implementation without touching the
     * other.
     */
    @PerActivity
    @Provides
    @Named("wifiSettingsUpdateEventSubscriptionHandler")
    SubscriptionHandler provideWifiSettingsUpdateEventSubscriptionHandler(WifiSettingsUpdateEventSubscriptionHandler wifiSettingsUpdateEventHandler){
        return wifiSettingsUpdateEventHandler;
    }

    /**
     * Keeps the same naming pattern as the Wi-Fi entry: the camel-case class name with a
     * lower-case first letter. Injection sites must use exactly
     * "ethernetSettingsUpdateEventSubscriptionHandler".
     */
    @PerActivity
    @Provides
    @Named("ethernetSettingsUpdateEventSubscriptionHandler")
    SubscriptionHandler provideEthernetSettingsUpdateEventSubscriptionHandler(EthernetSettingsUpdateEventSubscriptionHandler ethernetSettingsUpdateEventHandler){
        return ethernetSettingsUpdateEventHandler;
    }

    /**
     * Consumers that ask for this qualifier receive the project-details-update handler only as a
     * SubscriptionHandler. Any cast back to the concrete class at the call site depends on this
     * method returning that class.
     */
    @PerActivity
    @Provides
    @Named("projectDetailsUpdateEventSubscriptionHandler")
    SubscriptionHandler provideProjectDetailsUpdateEventSubscriptionHandler(ProjectDetailsUpdateEventSubscriptionHandler projectDetailsUpdateEventSubscriptionHandler){
        return projectDetailsUpdateEventSubscriptionHandler;
    }

    /**
     * The support-file, general-file, BACnet and BACnet-picture download handlers share one key
     * type and differ only by qualifier. A typo that made two of those names equal would break
     * compilation.
     */
    @PerActivity
    @Provides
    @Named("supportFileDownloadSubscriptionHandler")
    SubscriptionHandler provideSupportFileDownloadSubscriptionHandler(SupportFileDownloadSubscriptionHandler supportFileDownloadSubscriptionHandler){
        return supportFileDownloadSubscriptionHandler;
    }

    /**
     * The general file-download handler's qualifier has no prefix beyond "file". It is still
     * distinct from the support and BACnet names, so each resolves to its own class.
     */
    @PerActivity
    @Provides
    @Named("fileDownloadSubscriptionHandler")
    SubscriptionHandler provideFileDownloadSubscriptionHandler(FileDownloadSubscriptionHandler fileDownloadSubscriptionHandler){
        return fileDownloadSubscriptionHandler;
    }

    /**
     * The qualifier spells "bacnet" in lower case although the class uses BACnet. Injection sites
     * must use this lower-case spelling.
     */
    @PerActivity
    @Provides
    @Named("bacnetFileDownloadSubscriptionHandler")
    SubscriptionHandler provideBACnetFileDownloadSubscriptionHandler(BACnetFileDownloadSubscriptionHandler BACnetFileDownloadSubscriptionHandler){
        // The parameter is named exactly like its type. In this expression it refers to the
        // parameter, because Java resolves a bare identifier as a variable before a type.
        return BACnetFileDownloadSubscriptionHandler;
    }

    /**
     * Same spelling rule as the entry above: the qualifier is
     * "bacnetPicFileDownloadSubscriptionHandler", not a BACnet form.
     */
    @PerActivity
    @Provides
    @Named("bacnetPicFileDownloadSubscriptionHandler")
    SubscriptionHandler provideBACnetPicFileDownloadSubscriptionHandler(BACnetPicFileDownloadSubscriptionHandler BACnetPicFileDownloadSubscriptionHandler){
        return BACnetPicFileDownloadSubscriptionHandler;
    }

    /**
     * Binds BackupRequestSubscriptionHandler under "backupRequestSubscriptionHandler". The method
     * and parameter speak of a file download, but only the qualifier and parameter type define
     * what is supplied.
     */
    @PerActivity
    @Provides
    @Named("backupRequestSubscriptionHandler")
    SubscriptionHandler provideBackupFileDownloadSubscriptionHandler(BackupRequestSubscriptionHandler backupFileDownloadSubscriptionHandler){
        return backupFileDownloadSubscriptionHandler;
    }

    /**
     * The location-settings handler is distinct from the device-location handler above. The two
     * qualifiers differ, so requesting one never yields the other.
     */
    @PerActivity
    @Provides
    @Named("locationSettingsScreenSubscriptionHandler")
    SubscriptionHandler provideLocationSettingsScreenSubscriptionHandler(LocationSettingsScreenSubscriptionHandler locationSettingsScreenSubscriptionHandler){
        return locationSettingsScreenSubscriptionHandler;
    }

    @PerActivity
    @Provides
    @Named("advancedSettingsSubscriptionHandler")
    SubscriptionHandler provideAdvancedSettingsSubscriptionHandler(AdvancedSettingsSubscriptionHandler advancedSettingsSubscriptionHandler){
        return advancedSettingsSubscriptionHandler;
    }

    @PerActivity
    @Provides
    @Named("disconnectedSubscriptionHandler")
    SubscriptionHandler provideDisconnectedSubscriptionHandler(DisconnectedSubscriptionHandler disconnectedSubscriptionHandler){
        return disconnectedSubscriptionHandler;
    }

    @PerActivity
    @Provides
    VerificationEmailContract.Presenter<VerificationEmailContract.View> provideVerificationEmailPresenter(VerificationEmailPresenter<VerificationEmailContract.View> emailPresenter){
        return emailPresenter;
    }

    /**
     * The parameter and return types must name the same View type argument. A presenter built for
     * another contract's View is not assignable to this return type, so the method would not
     * compile.
     */
    @PerActivity
    @Provides
    ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View> provideExistingUserSignInPresenter(ExistingUserSignInPresenter<ExistingUserSignInContract.View> signInPresenter){
        return signInPresenter;
    }


    /**
     * Keyed independently of the emailInfo, passwordInfo, organizationInfo and profileInfo
     * presenters below. This module creates no link between those account-creation presenters.
     */
    @PerActivity
    @Provides
    CreateAccountContract.Presenter<CreateAccountContract.View> provideCreateAccountPresenter(CreateAccountPresenter<CreateAccountContract.View> accountPresenter){
        return accountPresenter;
    }

    /**
     * Requesting EmailInfoContract.Presenter<EmailInfoContract.View> lands here. The concrete
     * EmailInfoPresenter must have a binding in the graph for the parameter to resolve.
     */
    @PerActivity
    @Provides
    EmailInfoContract.Presenter<EmailInfoContract.View> provideEmailInfoPresenter(EmailInfoPresenter<EmailInfoContract.View> emailInfoPresenter){
        return emailInfoPresenter;
    }

    /**
     * With the scope in effect, the password-info presenter handed to a second requester in the
     * same component is the object given to the first. State kept in it survives between those
     * requesters.
     */
    @PerActivity
    @Provides
    PasswordInfoContract.Presenter<PasswordInfoContract.View> providePasswordInfoPresenter(PasswordInfoPresenter<PasswordInfoContract.View> passwordInfoPresenter){
        return passwordInfoPresenter;
    }
    /**
     * Returns the organization-info presenter as its contract type, so callers depend only on
     * OrganizationInfoContract and not on the concrete class.
     */
    @PerActivity
    @Provides
    OrganizationInfoContract.Presenter<OrganizationInfoContract.View> provideOrganizationInfoPresenter(OrganizationInfoPresenter<OrganizationInfoContract.View> organizationInfoPresenter){
        return organizationInfoPresenter;
    }

    /**
     * A new component, such as one created for a recreated activity, builds its own profile-info
     * presenter. The scope caches per component instance, not across instances.
     */
    @PerActivity
    @Provides
    ProfileInfoContract.Presenter<ProfileInfoContract.View> provideProfileInfoPresenter(ProfileInfoPresenter<ProfileInfoContract.View> profileInfoPresenter){
        return profileInfoPresenter;
    }

    /**
     * The add-hub presenter, the add-hub-via-address presenter and the discovered-hubs presenter
     * are three separate keys, each with its own instance.
     */
    @PerActivity
    @Provides
    AddHubContract.Presenter<AddHubContract.View> provideAddHubPresenter(AddHubPresenter<AddHubContract.View> addHubPresenter){
        return addHubPresenter;
    }

    /**
     * The complete-view and limited-view presenters below are distinct contracts, so a hub-details
     * screen must request whichever one it needs by type.
     */
    @PerActivity
    @Provides
    CompleteViewContract.Presenter<CompleteViewContract.View> provideCompleteViewPresenter(CompleteViewPresenter<CompleteViewContract.View> completeViewPresenter){
        return completeViewPresenter;
    }

    /**
     * Binds the presenter from the forgotPassword.unregisteredEmail package, despite its generic
     * NewEmail name.
     */
    @PerActivity
    @Provides
    NewEmailContract.Presenter<NewEmailContract.View> provideNewEmailPresenter(NewEmailPresenter<NewEmailContract.View> newEmailPresenter){
        return newEmailPresenter;
    }

    /**
     * The method name says ConfirmForgotPassword, but the key is EmailResendConfirmationContract.
     * Search injection sites by that type, not by the method name.
     */
    @PerActivity
    @Provides
    EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View> provideConfirmForgotPasswordPresenter(EmailResendConfirmationPresenter<EmailResendConfirmationContract.View> presenter){
        return presenter;
    }

    @PerActivity
    @Provides
    EditProfileWebContract.Presenter<EditProfileWebContract.View> editProfileWebPresenter(EditProfileWebPresenter<EditProfileWebContract.View> editProfileWebPresenter){
        return editProfileWebPresenter;
    }

    /**
     * The view-customer-details and edit-customer-details presenters are bound separately, so an
     * edit screen does not receive the viewing presenter.
     */
    @PerActivity
    @Provides
    ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View> provideViewCustomerDetailsPresenter(ViewCustomerDetailsPresenter<ViewCustomerDetailsContract.View> viewCustomerDetailsPresenter){
        return viewCustomerDetailsPresenter;
    }

    /**
     * The my-projects presenter is separate from the no-project, project-list and single-project
     * presenters that follow, each under its own contract key.
     */
    @PerActivity
    @Provides
    MyProjectsContract.Presenter<MyProjectsContract.View> provideMyProjectPresenter(MyProjectsPresenter<MyProjectsContract.View> myProjectPresenter){
        return myProjectPresenter;
    }

    /**
     * Provides the presenter for the hasnoproject package, keyed by NoProjectContract.
     */
    @PerActivity
    @Provides
    NoProjectContract.Presenter<NoProjectContract.View> provideNoProjectPresenter(NoProjectPresenter<NoProjectContract.View> noProjectPresenter){
        return noProjectPresenter;
    }

    /**
     * The method name says HandOffProject, but the key is HandOffContract. The customer-info and
     * contact-info hand-off presenters further down are separate keys.
     */
    @PerActivity
    @Provides
    HandOffContract.Presenter<HandOffContract.View> provideHandOffProjectPresenter(HandOffPresenter<HandOffContract.View> handoffPresenter){
        return handoffPresenter;
    }

    /**
     * The project-list presenter comes from the multipleproject package.
     */
    @PerActivity
    @Provides
    ProjectListContract.Presenter<ProjectListContract.View> provideProjectListPresenter(ProjectListPresenter<ProjectListContract.View> projectListPresenter){
        return projectListPresenter;
    }

    /**
     * The ProjectDescriptionContract key from the singleproject package differs from
     * ProjectDescriptionActivityContract near the end. Mixing up the two contract types at an
     * injection site resolves to the other presenter or fails.
     */
    @PerActivity
    @Provides
    ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View> provideProjectDescriptionPresenter(ProjectDescriptionPresenter<ProjectDescriptionContract.View> projectDescriptionPresenter){
        return projectDescriptionPresenter;
    }

    /**
     * Returns the address-entry hub presenter under its contract type. Its parameter must come
     * from a concrete binding that Dagger can build.
     */
    @PerActivity
    @Provides
    AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View> provideAddHubViaAddressPresenter(AddHubViaAddressPresenter<AddHubViaAddressContract.View> addHubViaAddressPresenter){
        return addHubViaAddressPresenter;
    }

    /**
     * The cloud-storage presenter is the first of several cloud-storage contracts (on, off,
     * status, project details, turned-off info, turn-off), each a separate binding.
     */
    @PerActivity
    @Provides
    CloudStorageContract.Presenter<CloudStorageContract.View> provideCloudStoragePresenter(CloudStoragePresenter<CloudStorageContract.View> cloudStoragePresenter){
        return cloudStoragePresenter;
    }

    /**
     * The on and off cloud-storage presenters are distinct keys. Requesting one never supplies the
     * other.
     */
    @PerActivity
    @Provides
    CloudStorageOnContract.Presenter<CloudStorageOnContract.View> provideCloudStorageOnPresenter(CloudStorageOnPresenter<CloudStorageOnContract.View> cloudStorageOnPresenter){
        return cloudStorageOnPresenter;
    }

    /**
     * Provides the cloud-storage-off presenter under its own contract.
     */
    @PerActivity
    @Provides
    CloudStorageOffContract.Presenter<CloudStorageOffContract.View> provideCloudStorageOffPresenter(CloudStorageOffPresenter<CloudStorageOffContract.View> cloudStorageOffPresenter){
        return cloudStorageOffPresenter;
    }

    /**
     * The hub-details presenter is separate from the complete-view and limited-view presenters, so
     * there are three objects for those three keys.
     */
    @PerActivity
    @Provides
    HubDetailsContract.Presenter<HubDetailsContract.View> provideHubDetailsPresenter(HubDetailsPresenter<HubDetailsContract.View> hubDetailsPresenter){
        return hubDetailsPresenter;
    }

    /**
     * The method name is singular, DiscoveredHub, while the key is DiscoveredHubsContract. Only
     * the key matters.
     */
    @PerActivity
    @Provides
    DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View> provideDiscoveredHubPresenter(DiscoveredHubsPresenter<DiscoveredHubsContract.View> discoveredHubsPresenter){
        return discoveredHubsPresenter;
    }

    /**
     * Named provideCreateProjectDetailsPresenter, yet it binds the ProjectDetailsContract key,
     * which is the key any project-details screen would request.
     */
    @PerActivity
    @Provides
    ProjectDetailsContract.Presenter<ProjectDetailsContract.View> provideCreateProjectDetailsPresenter(ProjectDetailsPresenter<ProjectDetailsContract.View> createProjectDetailsPresenter){
        return createProjectDetailsPresenter;
    }

    /**
     * The contract lives in the cloudStorageUK package but is named CloudStorageStatus. Injection
     * sites use the CloudStorageStatusContract type.
     */
    @PerActivity
    @Provides
    CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View> provideCloudStorageStatusPresenter(CloudStorageStatusPresenter<CloudStorageStatusContract.View> cloudStorageStatusPresenter){
        return cloudStorageStatusPresenter;
    }

    /**
     * The project-details cloud-storage presenter is a different key from ProjectDetailsContract
     * above, so the two never resolve to each other.
     */
    @PerActivity
    @Provides
    CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View> provideCloudStorageProjectDetailsPresenter(CloudStorageProjectDetailsPresenter<CloudStorageProjectDetailsContract.View> cloudStorageProjectDetailsPresenter){
        return cloudStorageProjectDetailsPresenter;
    }

    /**
     * Provides the limited-view presenter, the counterpart of the complete-view binding above.
     */
    @PerActivity
    @Provides
    LimitedViewContract.Presenter<LimitedViewContract.View> provideLimitedViewPresenter(LimitedViewPresenter<LimitedViewContract.View> limitedViewPresenter){
        return limitedViewPresenter;
    }

    /**
     * The customer-info hand-off presenter is distinct from the contact-info one below, though
     * both sit under the handOff package.
     */
    @PerActivity
    @Provides
    HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View> provideHandOffCustomerInfoPresenter(HandOffCustomerInfoPresenter<HandOffCustomerInfoContract.View> handOffCustomerInfoPresenter){
        return handOffCustomerInfoPresenter;
    }

    /**
     * Provides the contact-info hand-off presenter under its own contract.
     */
    @PerActivity
    @Provides
    HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View> provideHandOffContactInfoPresenter(HandOffContactInfoPresenter<HandOffContactInfoContract.View> handOffContactInfoPresenter){
        return handOffContactInfoPresenter;
    }

    /**
     * TurnedOffInfo and TurnOff, below, are separate contracts with similar names. Swapping them
     * in a signature fails the type check instead of silently crossing over.
     */
    @PerActivity
    @Provides
    CloudStorageTurnedOffInfoContract.Presenter<CloudStorageTurnedOffInfoContract.View> provideCloudStorageTurnedOffInfoPresenter(CloudStorageTurnedOffInfoPresenter<CloudStorageTurnedOffInfoContract.View> cloudStorageTurnedOffInfoPresenter){
        return cloudStorageTurnedOffInfoPresenter;
    }

    /**
     * Provides the presenter from the projectDetailsCloudStorageOn package, keyed by
     * CloudStorageTurnOffContract.
     */
    @PerActivity
    @Provides
    CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View> provideCloudStorageTurnOffPresenter(CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View> cloudStorageTurnOffPresenter){
        return cloudStorageTurnOffPresenter;
    }

    /**
     * The verification-status presenter is a separate key from the verification-email presenter
     * earlier in the module.
     */
    @PerActivity
    @Provides
    VerificationStatusContract.Presenter<VerificationStatusContract.View> provideVerificationStatusPresenter(VerificationStatusPresenter<VerificationStatusContract.View> statusPresenter){
        return statusPresenter;
    }

    /**
     * Provides the invite-programmers presenter under its contract key.
     */
    @PerActivity
    @Provides
    InviteProgrammersContract.Presenter<InviteProgrammersContract.View> provideInviteProgrammersPresenter(InviteProgrammersPresenter<InviteProgrammersContract.View> invitePresenter){
        return invitePresenter;
    }

    /**
     * The customer-list presenter is separate from the add, view and edit customer presenters.
     */
    @PerActivity
    @Provides
    CustomerListContract.Presenter<CustomerListContract.View> provideCustomerListPresenter(CustomerListPresenter<CustomerListContract.View> listPresenter){
        return listPresenter;
    }

    ///////////// ADD CUSTOMER///////////////////

    @PerActivity
    @Provides
    AddCustomerContract.Presenter<AddCustomerContract.View> provideAddCustomerPresenter(AddCustomerPresenter<AddCustomerContract.View> addCustomerPresenter){
        // Provides the add-customer presenter under its contract key.
        return addCustomerPresenter;
    }

    /**
     * The interface is spelled SenderDetailsContact here, and injection sites must use that exact
     * name for both the Presenter and View types.
     */
    @PerActivity
    @Provides
    SenderDetailsContact.Presenter<SenderDetailsContact.View> provideSenderDetailsPresenter(SenderDetailsPresenter<SenderDetailsContact.View> senderDetailsPresenter){
        return senderDetailsPresenter;
    }

    /**
     * The recipient-list and recipient-details presenters are two keys, so a list and a detail
     * screen each get their own presenter.
     */
    @PerActivity
    @Provides
    RecipientListContract.Presenter<RecipientListContract.View> provideRecipientListPresenter(RecipientListPresenter<RecipientListContract.View> recipientPresenter){
        return recipientPresenter;
    }

    /**
     * Provides the recipient-details presenter under its contract key.
     */
    @PerActivity
    @Provides
    RecipientDetailsContract.Presenter<RecipientDetailsContract.View> provideRecipientDetailsPresenter(RecipientDetailsPresenter<RecipientDetailsContract.View> recipientDetailsPresenter){
        return recipientDetailsPresenter;
    }

    /**
     * The edit-project-details presenter sits alongside the narrower edit-name,
     * edit-organization-name and edit-location presenters. Each is bound independently.
     */
    @PerActivity
    @Provides
    EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View> provideEditProjectDetailsPresenter(EditProjectDetailsPresenter<EditProjectDetailsContract.View> editProjectPresenter){
        return editProjectPresenter;
    }

    /**
     * Provides the presenter for the editProjectName package.
     */
    @PerActivity
    @Provides
    EditProjectNameContract.Presenter<EditProjectNameContract.View> provideEditProjectNamePresenter(EditProjectNamePresenter<EditProjectNameContract.View> projectNamePresenter){
        return projectNamePresenter;
    }

    /**
     * Provides the edit-organization-name presenter under its contract key.
     */
    @PerActivity
    @Provides
    EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View> provideEditOrganizationNamePresenter(EditOrganizationNamePresenter<EditOrganizationNameContract.View> organizationNamePresenter){
        return organizationNamePresenter;
    }

    /**
     * Provides the edit-location presenter under its contract key.
     */
    @PerActivity
    @Provides
    EditLocationContract.Presenter<EditLocationContract.View> provideEditLocationPresenter(EditLocationPresenter<EditLocationContract.View> editLocationPresenter){
        return editLocationPresenter;
    }

    /**
     * Provides the change-password presenter, which is independent of the account-creation
     * password-info presenter above.
     */
    @PerActivity
    @Provides
    ChangePasswordContract.Presenter<ChangePasswordContract.View> provideChangePasswordPresenter(ChangePasswordPresenter<ChangePasswordContract.View> changePasswordPresenter){
        return changePasswordPresenter;
    }

    /**
     * Provides the presenter that edits customer details.
     */
    @PerActivity
    @Provides
    EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View> provideEditCustomerDetailsPresenter(EditCustomerDetailsPresenter<EditCustomerDetailsContract.View> customerDetailsPresenter){
        return customerDetailsPresenter;
    }

    /**
     * The contract comes from the cloudOptOut package but is named ReportUnavailable, and the
     * binding follows the contract type.
     */
    @PerActivity
    @Provides
    ReportUnavailableContract.Presenter<ReportUnavailableContract.View> provideReportUnavailablePresenter(ReportUnavailablePresenter<ReportUnavailableContract.View> reportUnavailablePresenter){
        return reportUnavailablePresenter;
    }

    /**
     * Provides the account-deactivated presenter from the settings package.
     */
    @PerActivity
    @Provides
    AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View> provideAccountDeactivatedPresenter(AccountDeactivatedPresenter<AccountDeactivatedContract.View> presenter){
        return presenter;
    }

    /**
     * Provides the ProjectDescriptionActivityContract presenter, which is distinct from the
     * single-project ProjectDescriptionContract binding.
     */
    @PerActivity
    @Provides
    ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View> provideProjectDescriptionActivityPresenter(ProjectDescriptionActivityPresenter<ProjectDescriptionActivityContract.View> projectDescriptionActivityPresenter){
        return projectDescriptionActivityPresenter;
    }

    @PerActivity
    @Provides
    CsvDisplayContract.Presenter<CsvDisplayContract.View> csvDisplayPresenter(CsvDisplayPresenter<CsvDisplayContract.View> csvDisplayPresenter){
        return csvDisplayPresenter;
    }

    /**
     * Binds the custom-tab login presenter under ChromeCustomTabLoginContract; the method name
     * carries no provide prefix.
     */
    @PerActivity
    @Provides
    ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View> chromeCustomTabPresenter(ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View> presenter) {
        // As with every presenter here, the parameter comes back unchanged, so swapping
        // implementations means changing only the parameter type.
        return presenter;
    }

}
