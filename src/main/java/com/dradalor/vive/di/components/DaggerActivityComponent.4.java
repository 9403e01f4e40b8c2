package com.dradalor.vive.di.components;

import android.app.Activity;
import android.content.Context;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IAccountVerificationInteractor;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences_Factory;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.di.modules.ActivityModule_ChromeCustomTabPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_CsvDisplayPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_EditProfileWebPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAccountDeactivatedPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAddCustomerPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideAdvanceSettingsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageOffPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageOnPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStoragePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageStatusPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCloudStorageTurnOffPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCompleteViewPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideCustomerListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditCustomerDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditLocationPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditOrganizationNamePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditProjectDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEditUserProfilePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideEmailInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideExistingUserSignInPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideFAQPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffContactInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHandOffCustomerInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHelpScreenPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubConnInstructionsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideHubDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideInviteProgrammersPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideLimitedViewPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNewEmailPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideNoProjectPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideOrganizationInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvidePasswordInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProfileInfoPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectDescriptionPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideProjectListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideRecipientDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideRecipientListPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideReportUnavailablePresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideSenderDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideVerificationStatusPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_ProvideViewCustomerDetailsPresenterFactory;
import com.dradalor.vive.di.modules.ActivityModule_WebSignOutPresenterFactory;
import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.CloudStoragePresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusPresenter_Factory;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffPresenter_Factory;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInPresenter_Factory;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoPresenter_Factory;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoPresenter_Factory;
import com.dradalor.vive.ui.csvSupport.CsvDisplayContract;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter;
import com.dradalor.vive.ui.csvSupport.CsvDisplayPresenter_Factory;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailPresenter_Factory;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoPresenter_Factory;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoPresenter_Factory;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginPresenter_Factory;
import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter;
import com.dradalor.vive.ui.myProfile.EditProfileWebPresenter_Factory;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter_Factory;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewContract;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewPresenter_Factory;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewPresenter_Factory;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListPresenter_Factory;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerContract;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailablePresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationContract;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNamePresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsPresenter_Factory;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsPresenter_Factory;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedPresenter_Factory;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsPresenter_Factory;
import com.dradalor.vive.ui.settings.help.HelpScreenPresenter_Factory;
import com.dradalor.vive.ui.settings.help.faq.FAQPresenter_Factory;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter_Factory;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component for one activity scope. Each presenter comes from an unscoped factory wrapped
 * in a DoubleCheck provider, so each presenter binding yields one shared instance for the life of
 * this component object.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IAccountVerificationInteractor> accountVerificationInteractorProvider;

  private Provider<AddCustomerPresenter<AddCustomerContract.View>> addCustomerPresenterProvider;

  private Provider<AdvanceSettingsPresenter<AdvanceSettingsContract.View>>
      advanceSettingsPresenterProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AuthPreferences> authPreferencesProvider;

  private Provider<ChromeCustomTabLoginPresenter<ChromeCustomTabLoginContract.View>>
      chromeCustomTabLoginPresenterProvider;

  /**
   * Holds the contract-typed, scoped binding; chromeCustomTabLoginPresenterProvider above is the
   * raw factory that creates a new presenter on every get().
   */
  private Provider<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>>
      chromeCustomTabPresenterProvider;

  private Provider<CloudStorageStatusPresenter<CloudStorageStatusContract.View>>
      cloudStorageStatusPresenterProvider;

  private Provider<CloudStorageTurnOffPresenter<CloudStorageTurnOffContract.View>>
      cloudStorageTurnOffPresenterProvider;

  private Provider<CompleteViewPresenter<CompleteViewContract.View>> completeViewPresenterProvider;

  /**
   * The suffix 2 marks the provider built in this class from the application component, as opposed
   * to any similarly named binding elsewhere.
   */
  private Provider<IContactsInteractor> contactsInteractorProvider2;

  private Provider<Context> contextProvider;

  private Provider<CsvDisplayPresenter<CsvDisplayContract.View>> csvDisplayPresenterProvider;

  /**
   * Scoped wrapper over csvDisplayPresenterProvider. Callers that need the shared instance must
   * use this one, not the unsuffixed factory.
   */
  private Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>>
      csvDisplayPresenterProvider2;

  private Provider<CustomerListPresenter<CustomerListContract.View>> customerListPresenterProvider;

  private Provider<EditCustomerDetailsPresenter<EditCustomerDetailsContract.View>>
      editCustomerDetailsPresenterProvider;

  private Provider<EditLocationPresenter<EditLocationContract.View>> editLocationPresenterProvider;

  private Provider<EditOrganizationNamePresenter<EditOrganizationNameContract.View>>
      editOrganizationNamePresenterProvider;

  private Provider<EditProfileWebPresenter<EditProfileWebContract.View>>
      editProfileWebPresenterProvider;

  /**
   * Scoped wrapper over editProfileWebPresenterProvider; the same two-field pattern as the CSV and
   * Chrome tab presenters.
   */
  private Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>>
      editProfileWebPresenterProvider2;

  private Provider<EditProjectDetailsPresenter<EditProjectDetailsContract.View>>
      editProjectDetailsPresenterProvider;

  private Provider<ExistingUserSignInPresenter<ExistingUserSignInContract.View>>
      existingUserSignInPresenterProvider;

  private Provider<HubConnInstructionsPresenter<HubConnInstructionsContract.View>>
      hubConnInstructionsPresenterProvider;

  private Provider<HubDetailsPresenter<HubDetailsContract.View>> hubDetailsPresenterProvider;

  private Provider<IHubDiscoveryService> hubDiscoveryServiceProvider;

  private Provider<IHubInteractor> hubInteractorProvider;

  private Provider<HubSyncInteractor> hubSyncInteractorProvider;

  private Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>>
      inviteProgrammersPresenterProvider;

  private Provider<LimitedViewPresenter<LimitedViewContract.View>> limitedViewPresenterProvider;

  private Provider<NoProjectPresenter<NoProjectContract.View>> noProjectPresenterProvider;

  private Provider<OrganizationInfoPresenter<OrganizationInfoContract.View>>
      organizationInfoPresenterProvider;

  private Provider<PasswordInfoPresenter<PasswordInfoContract.View>> passwordInfoPresenterProvider;

  private Provider<ProfileInfoPresenter<ProfileInfoContract.View>> profileInfoPresenterProvider;

  private Provider<IProjectDBProvider> projectDBProvider;

  private Provider<ProjectDescriptionPresenter<ProjectDescriptionContract.View>>
      projectDescriptionPresenterProvider;

  private Provider<IProjectInteractor> projectInteractorProvider;

  private Provider<ProjectListPresenter<ProjectListContract.View>> projectListPresenterProvider;

  private Provider<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>>
      provideAccountDeactivatedPresenterProvider;

  /**
   * The activity binding passed into presenters that need the host activity, such as the recipient
   * details and CSV display presenters.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<AddCustomerContract.Presenter<AddCustomerContract.View>>
      provideAddCustomerPresenterProvider;

  private Provider<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>>
      provideAdvanceSettingsPresenterProvider;

  private Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>>
      provideCloudStorageOffPresenterProvider;

  private Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>>
      provideCloudStorageOnPresenterProvider;

  private Provider<CloudStorageContract.Presenter<CloudStorageContract.View>>
      provideCloudStoragePresenterProvider;

  // Builds the presenter factories and wraps each module-provided presenter in a scoped provider.
  private void initialize2(ActivityModule module, ApplicationComponent component) {
    // Every factory create call captures the provider objects it is given at that moment. A field
    // assigned after this point is never seen by a factory built here. Any provider read in this
    // method must already be non-null when the method starts, or be assigned earlier in this
    // method.
    this.editOrganizationNamePresenterProvider =
        EditOrganizationNamePresenter_Factory.create(projectInteractorProvider);
    // DoubleCheck.provider memoizes the first get() with double-checked locking. Later calls on
    // this component return the same presenter, even from other threads.
    this.provideEditOrganizationNamePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditOrganizationNamePresenterFactory.create(
                module, editOrganizationNamePresenterProvider));
    // Has no scoped counterpart field of its own. Its presenter is reached only through
    // provideEditUserProfilePresenterProvider below.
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
    // The presenter factory takes no dependencies, so it is created inline rather than stored in a
    // field.
    this.provideHelpScreenPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHelpScreenPresenterFactory.create(
                module, HelpScreenPresenter_Factory.create()));
    // Needs both the activity and vsfInteractorProvider. Both must already be assigned before
    // initialize2 runs, because the factory keeps the references it receives now.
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
    // Adapts the application component's contacts interactor into a Provider. It has to be
    // assigned here, before the add-customer and edit-customer factories below read it. Moving it
    // lower would hand them a null provider.
    this.contactsInteractorProvider2 =
        new com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor(component);
    // Reads contactsInteractorProvider2, which was set just above. This ordering is required.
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
    // Second user of contactsInteractorProvider2. It relies on the same earlier assignment.
    this.editCustomerDetailsPresenterProvider =
        EditCustomerDetailsPresenter_Factory.create(
            contactsInteractorProvider2, projectInteractorProvider);
    this.provideEditCustomerDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditCustomerDetailsPresenterFactory.create(
                module, editCustomerDetailsPresenterProvider));
    // Combines hub discovery, hub sync and project interactors. All four providers must be set
    // before this call for the presenter to get real dependencies.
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
    // Uses both the application context and the activity. They are distinct bindings and are not
    // interchangeable.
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
    // appPreferencesProvider is read here. It must be assigned before initialize2, since it is not
    // set anywhere in this method.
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
    // Shares hubSyncInteractorProvider with the complete-view and limited-view presenters. The
    // component passes that same provider object to all three.
    this.hubDetailsPresenterProvider = HubDetailsPresenter_Factory.create(hubSyncInteractorProvider);
    this.provideHubDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHubDetailsPresenterFactory.create(
                module, hubDetailsPresenterProvider));
    // Like the other dependency-free presenters, the factory is built inline. Scoping still gives
    // one instance per component.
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
    // The unscoped factory is kept in its own field. Calling get() on it directly creates a fresh
    // presenter each time, bypassing the scope.
    this.csvDisplayPresenterProvider = CsvDisplayPresenter_Factory.create(provideActivityProvider);
    // Scoped counterpart of the factory above. This is the binding that gives a single shared CSV
    // presenter.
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
    // authPreferencesProvider must be assigned before projectDescriptionPresenterProvider is built
    // on the next statement, which captures it. Swapping these two statements would pass null. It
    // is unscoped, so every get() builds a new AuthPreferences from the context.
    this.authPreferencesProvider = AuthPreferences_Factory.create(contextProvider);
    // Takes eight providers, the widest dependency set here. Every one of them must be assigned
    // before this line; only authPreferencesProvider is set inside this method.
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
    this.editProjectDetailsPresenterProvider =
        EditProjectDetailsPresenter_Factory.create(
            contextProvider, projectInteractorProvider, vsfInteractorProvider);
    this.provideEditProjectDetailsPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditProjectDetailsPresenterFactory.create(
                module, editProjectDetailsPresenterProvider));
    // Depends only on the context, so it can be built at any point after contextProvider exists.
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
    // Same single dependency as HubDetails and LimitedView, and the same ordering rule:
    // hubSyncInteractorProvider must be set first.
    this.completeViewPresenterProvider =
        CompleteViewPresenter_Factory.create(hubSyncInteractorProvider);
    this.provideCompleteViewPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCompleteViewPresenterFactory.create(
                module, completeViewPresenterProvider));
    // Reads projectDBProvider rather than the project interactor. That field must likewise be
    // assigned before this method.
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
    // appInteractorProvider is read only here in this method. It still has to be set beforehand.
    this.chromeCustomTabLoginPresenterProvider =
        ChromeCustomTabLoginPresenter_Factory.create(
            provideActivityProvider, userInfoInteractorProvider, appInteractorProvider);
    // Adapts the concrete login presenter to its contract type through the module. The scoped
    // result is stored in chromeCustomTabPresenterProvider.
    this.chromeCustomTabPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ChromeCustomTabPresenterFactory.create(
                module, chromeCustomTabLoginPresenterProvider));
    // Unscoped sign-out factory. Its scoped wrapper is webSignOutPresenterProvider2.
    this.webSignOutPresenterProvider =
        WebSignOutPresenter_Factory.create(contextProvider, provideActivityProvider);
    // Wraps the factory assigned on the previous statement, so the two must stay in this order.
    this.webSignOutPresenterProvider2 =
        DoubleCheck.provider(
            ActivityModule_WebSignOutPresenterFactory.create(module, webSignOutPresenterProvider));
    // The last binding built here. Nothing later in this method reads these two fields.
    this.editProfileWebPresenterProvider =
        EditProfileWebPresenter_Factory.create(contextProvider, provideActivityProvider);
    // Wraps the factory just above. Get the shared edit-profile presenter from this field.
    this.editProfileWebPresenterProvider2 =
        DoubleCheck.provider(
            ActivityModule_EditProfileWebPresenterFactory.create(
                module, editProfileWebPresenterProvider));
  }
}
