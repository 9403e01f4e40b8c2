/*
 * Dagger component that injects activities and fragments. It sits on ApplicationComponent, so it
 * can use that component's provision methods together with the bindings from ActivityModule. Each
 * inject overload fills the @Inject members declared on its parameter type and that type's
 * superclasses, and Java picks the overload from the argument's compile-time type. So a concrete
 * screen with injected fields of its own needs a separate method here, and a new screen of that
 * kind needs one added.
 */
package com.dradalor.vive.di.components;

import android.app.Activity;

import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.di.scopes.PerActivity;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment;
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
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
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
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
@PerActivity
public interface ActivityComponent {
    /**
     * Provision method that hands the Activity binding to anything holding this component.
     */
    Activity activity();
    void inject(BaseActivity activity);
    /**
     * A variable typed as BaseFragment selects this overload even when it refers to a listed
     * subclass, so callers need the concrete static type to reach the specific method.
     */
    void inject(BaseFragment fragment);

    void inject(ChangePasswordActivity activity);

    /**
     * Injecting a host activity does not reach its fragments. Each fragment object is a separate
     * target and must be passed to its own overload.
     */
    void inject(CloudStorageActivity activity);
    void inject(CloudStorageOffFragment fragment);
    void inject(CloudStorageOnFragment fragment);
    void inject(CloudStorageStatusFragment fragment);

    void inject(CloudStorageProjectDetailsActivity activity);
    void inject(CloudStorageTurnOffFragment fragment);
    void inject(CloudStorageTurnedOffInfoFragment fragment);

    void inject(CreateAccountActivity activity);
    void inject(EmailInfoFragment fragment);
    void inject(ExistingUserSignInFragment fragment);
    void inject(OrganizationInfoFragment fragment);
    void inject(PasswordInfoFragment fragment);
    void inject(ProfileInfoFragment fragment);

    void inject(CsvDisplayActivity activity);

    void inject(EmailResendConfirmationActivity activity);

    /**
     * This is the only type from the forgotPassword package with an overload here. Other types
     * from that package that extend BaseActivity or BaseFragment resolve to the base overloads.
     */
    void inject(NewEmailFragment fragment);

    void inject(HandOffActivity activity);
    void inject(HandOffContactInfoFragment fragment);
    void inject(HandOffCustomerInfoFragment fragment);

    void inject(InitialSelectionActivity activity);
    void inject(InitialSetupActivity activity);

    void inject(ChromeCustomTabLoginActivity activity);
    void inject(EditProfileWebActivity activity);
    void inject(UserProfileDetailActivity activity);

    void inject(NetworkDisconnectionActivity activity);

    void inject(AddHubActivity activity);
    void inject(AddHubViaAddressActivity activity);
    void inject(DiscoveredHubsActivity activity);

    void inject(NewProjectActivity activity);
    void inject(CustomerInformationFragment fragment);
    void inject(JobSiteDetailsFragment fragment);

    void inject(HubDetailsActivity activity);
    void inject(CompleteViewFragment fragment);
    void inject(LimitedViewFragment fragment);

    void inject(HubConnInstructionsActivity activity);

    void inject(MyProjectsActivity activity);
    void inject(NoProjectFragment fragment);
    void inject(ProjectListFragment fragment);
    void inject(ProjectDescriptionFragment fragment);

    void inject(ProjectDescriptionActivity activity);

    /**
     * Fourteen targets share this package branch: the activity, twelve further activities and one
     * fragment. Each needs its own call, because injecting one never fills another.
     */
    void inject(ProjectDetailsActivity activity);
    void inject(AddCustomerActivity activity);
    void inject(ReportUnavailableActivity activity);
    void inject(CustomerListActivity activity);
    void inject(EditCustomerDetailsActivity activity);
    void inject(EditLocationActivity activity);
    void inject(EditOrganizationNameActivity activity);
    void inject(EditProjectDetailsFragment fragment);
    void inject(EditProjectNameActivity activity);
    void inject(InviteProgrammersActivity activity);
    void inject(RecipientDetailsActivity activity);
    void inject(RecipientListActivity activity);
    void inject(SenderDetailsActivity activity);
    void inject(ViewCustomerDetailsActivity activity);

    void inject(UserSettingsActivity activity);
    void inject(AccountDeactivatedActivity activity);
    void inject(AdvanceSettingsActivity activity);
    void inject(HelpScreenActivity activity);
    void inject(FAQActivity activity);
    void inject(WebSignOutActivity activity);
    /**
     * SplashScreenActivity, which DeepLinksActivity starts with the deep-link data, gets its
     * fields through this overload rather than the BaseActivity one.
     */
    void inject(SplashScreenActivity activity);
    void inject(VerificationStatusActivity activity);
    void inject(VerificationEmailActivity activity);
    void inject(WebUIActivity activity);
}
