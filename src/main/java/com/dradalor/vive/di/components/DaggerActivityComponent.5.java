package com.dradalor.vive.di.components;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment;
import com.dradalor.vive.ui.handOff.HandOffActivity;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity;
import com.dradalor.vive.ui.initialSetup.InitialSetupActivity_MembersInjector;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity_MembersInjector;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity;
import com.dradalor.vive.ui.splash.SplashScreenActivity_MembersInjector;
import com.dradalor.vive.ui.splash.SplashScreenContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity_MembersInjector;
import com.dradalor.vive.ui.webUI.WebUIContract;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by calling the generated *_MembersInjector helpers once for each
 * screen type. Each inject(X) overload only forwards to a private injectX helper, so what a screen
 * actually receives is decided by that helper alone.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * These Provider fields are read with get() during injection and never assigned in this class.
   * An inject call that reaches one while it still holds null throws a NullPointerException before
   * the rest of that screen's fields are set.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<SubscriptionHandler> provideAnalyticsSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideBACnetFileDownloadSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideBACnetPicFileDownloadSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideBackBtnClickSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideBackupFileDownloadSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideExternalLinkClickSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideFileDownloadSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideLocationSettingsScreenSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideDeviceLocationRequestSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideHubRegistrationSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideNativeBridgeLoadSubscriptionHandlerProvider;

  /**
   * Typed to the View-parameterised presenter so that
   * NewProjectActivity_MembersInjector.injectMPresenter accepts it without a cast.
   */
  private Provider<NewProjectContract.Presenter<NewProjectContract.View>> provideNewProjectPresenterProvider;

  private Provider<SubscriptionHandler> provideDisconnectedSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideInitialSetupEventSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideProjectDetailsUpdateEventSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideSupportFileDownloadSubscriptionHandlerProvider;

  private Provider<SubscriptionHandler> provideWifiSettingsUpdateEventSubscriptionHandlerProvider;

  private Provider<SplashScreenContract.Presenter<SplashScreenContract.View>> provideSplashScreenPresenterProvider;

  private Provider<SubscriptionHandler> provideWebAppLoadSubscriptionHandlerProvider;

  private Provider<WebUIContract.Presenter<WebUIContract.View>> provideWebUIPresenterProvider;

  private Provider<SubscriptionHandler> provideAdvancedSettingsSubscriptionHandlerProvider;

  /**
   * Java resolves inject overloads by the static type of the argument. A WebUIActivity held in a
   * variable typed BaseActivity goes to inject(BaseActivity) and receives only the preferences
   * field.
   */
  @Override
  public void inject(WebUIActivity activity) {
    injectWebUIActivity(activity);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Every fragment overload below forwards to its own helper. Keeping one overload per concrete
   * type lets the type checker reject a screen that the component does not list.
   */
  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(InitialSetupActivity activity) {
    injectInitialSetupActivity(activity);
  }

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
   * Each call returns whatever provideActivityProvider.get() yields. Whether that is the same
   * object every time depends on how the provider was built, not on this method.
   */
  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  /**
   * Sets only the shared mAppPreferences field declared on BaseActivity. Several of the subclass
   * helpers below start with this same call before adding their own fields.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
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
    InitialSetupActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private InitialSelectionActivity injectInitialSelectionActivity(InitialSelectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    return instance;
  }

  @CanIgnoreReturnValue
  private WebUIActivity injectWebUIActivity(WebUIActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // The download-completion receiver comes from getFileDownloadCompletionHandler() at call time
    // rather than from a stored Provider field. It is therefore fetched again on every injection.
    WebUIActivity_MembersInjector.injectMFileDownloadCompleteReciever(instance, getFileDownloadCompletionHandler());
    // Each handler Provider is asked once per injection. Calling this helper a second time on the
    // same activity runs every get() again, which may replace the previously injected objects with
    // new ones.
    WebUIActivity_MembersInjector.injectMPresenter(instance, provideWebUIPresenterProvider.get());
    WebUIActivity_MembersInjector.injectMNativeBridgeLoadSubscriptionHandler(instance, provideNativeBridgeLoadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMSupportFileDownloadSubscriptionHandler(instance, provideSupportFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBACnetFileDownloadSubscriptionHandler(instance, provideBACnetFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBACnetPicFileDownloadSubscriptionHandler(instance, provideBACnetPicFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMFileDownloadSubscriptionHandler(instance, provideFileDownloadSubscriptionHandlerProvider.get());
    // The field name says backup request while the provider name says backup file download. The
    // match is made by this line, not by the names, so the two must be renamed together if either
    // changes.
    WebUIActivity_MembersInjector.injectMBackupRequestSubscriptionHandler(instance, provideBackupFileDownloadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMAnalyticsSubscriptionHandler(instance, provideAnalyticsSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMBackBtnClickSubscriptionHandler(instance, provideBackBtnClickSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMHubRegistrationSubscriptionHandler(instance, provideHubRegistrationSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMDisconnectedSubscriptionHandler(instance, provideDisconnectedSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMWebAppLoadEventSubscriptionHandler(instance, provideWebAppLoadSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMExternalLinkClickSubscriptionHandler(instance, provideExternalLinkClickSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMProjectDetailsUpdateEventSubscriptionHandler(instance, provideProjectDetailsUpdateEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMWifiSettingsUpdateEventSubscriptionHandler(instance, provideWifiSettingsUpdateEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMInitialSetupEventSubscriptionHandler(instance, provideInitialSetupEventSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMDeviceLocationRequestSubscriptionHandler(instance, provideDeviceLocationRequestSubscriptionHandlerProvider.get());
    WebUIActivity_MembersInjector.injectMLocationSettingsScreenSubscriptionHandler(instance, provideLocationSettingsScreenSubscriptionHandlerProvider.get());
    // provideAdvancedSettingsSubscriptionHandlerProvider is declared last among the fields and is
    // used only here. Each of the other handler providers is likewise referenced by exactly one
    // line in this method.
    WebUIActivity_MembersInjector.injectMAdvancedSettingsSubscriptionHandler(instance, provideAdvancedSettingsSubscriptionHandlerProvider.get());
    // This line runs after all the subclass fields are set. Moving it above them does not change
    // the final value, since the preferences field is independent of the handler fields.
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
    SplashScreenActivity_MembersInjector.injectMPresenter(instance, provideSplashScreenPresenterProvider.get());
    return instance;
  }
}
