package com.dradalor.vive.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataMergeHandler_MembersInjector;
import com.dradalor.vive.core.DataUploadHandler;
import com.dradalor.vive.core.DataUploadHandler_MembersInjector;
import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity;
import com.dradalor.vive.ui.changePassword.ChangePasswordActivity_MembersInjector;
import com.dradalor.vive.ui.changePassword.ChangePasswordContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsContract;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity_MembersInjector;
import com.dradalor.vive.ui.createAccount.CreateAccountContract;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationActivity_MembersInjector;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationContract;
import com.dradalor.vive.ui.handOff.HandOffActivity;
import com.dradalor.vive.ui.handOff.HandOffActivity_MembersInjector;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity;
import com.dradalor.vive.ui.myProfile.UserProfileDetailActivity_MembersInjector;
import com.dradalor.vive.ui.myProfile.UserProfileDetailContract;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.AddHubContract;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressContract;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerContract;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListContract;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsContact;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity_MembersInjector;
import com.dradalor.vive.ui.settings.UserSettingsContract;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity;
import com.dradalor.vive.ui.settings.help.HelpScreenActivity_MembersInjector;
import com.dradalor.vive.ui.settings.help.HelpScreenContract;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity_MembersInjector;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by setting the fields of each interactor, handler and activity it
 * is given. Every inject method changes the object passed in and returns that same object.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The presenter providers are not final, so each one must be assigned before any inject method
   * that reads it runs. If a field is still null, the matching inject method throws
   * NullPointerException before the presenter is set.
   */
  private Provider<AddCustomerContract.Presenter<AddCustomerContract.View>> provideAddCustomerPresenterProvider;
  private Provider<AddHubContract.Presenter<AddHubContract.View>> provideAddHubPresenterProvider;
  private Provider<AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View>> provideAddHubViaAddressPresenterProvider;
  private Provider<ChangePasswordContract.Presenter<ChangePasswordContract.View>> provideChangePasswordPresenterProvider;
  private Provider<CloudStorageProjectDetailsContract.Presenter<CloudStorageProjectDetailsContract.View>> provideCloudStorageProjectDetailsPresenterProvider;
  private Provider<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>> provideConfirmForgotPasswordPresenterProvider;
  private Provider<CreateAccountContract.Presenter<CreateAccountContract.View>> provideCreateAccountPresenterProvider;
  private Provider<ProjectDetailsContract.Presenter<ProjectDetailsContract.View>> provideCreateProjectDetailsPresenterProvider;
  private Provider<CustomerListContract.Presenter<CustomerListContract.View>> provideCustomerListPresenterProvider;
  private Provider<DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View>> provideDiscoveredHubPresenterProvider;
  private Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> provideEditOrganizationNamePresenterProvider;
  private Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> provideEditProjectNamePresenterProvider;
  private Provider<UserProfileDetailContract.Presenter<UserProfileDetailContract.View>> provideEditUserProfilePresenterProvider;
  private Provider<HandOffContract.Presenter<HandOffContract.View>> provideHandOffProjectPresenterProvider;
  private Provider<HelpScreenContract.Presenter<HelpScreenContract.View>> provideHelpScreenPresenterProvider;
  private Provider<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> provideInviteProgrammersPresenterProvider;
  private Provider<ProjectDescriptionActivityContract.Presenter<ProjectDescriptionActivityContract.View>> provideProjectDescriptionActivityPresenterProvider;
  private Provider<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> provideRecipientDetailsPresenterProvider;
  private Provider<RecipientListContract.Presenter<RecipientListContract.View>> provideRecipientListPresenterProvider;
  private Provider<SenderDetailsContact.Presenter<SenderDetailsContact.View>> provideSenderDetailsPresenterProvider;
  private Provider<UserSettingsContract.Presenter<UserSettingsContract.View>> provideUserSettingsPresenterProvider;
  private Provider<VerificationEmailContract.Presenter<VerificationEmailContract.View>> provideVerificationEmailPresenterProvider;
  /**
   * Dependencies that this class does not build, such as the interactor used by
   * ProjectDescriptionActivity, come from this parent component.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The return value is only the argument handed back, so callers may ignore it; the annotation
   * stops warnings about that. The same holds for every inject method below.
   */
  @CanIgnoreReturnValue
  private UserInfoInteractor injectUserInfoInteractor(UserInfoInteractor instance) {
    // The interactors here only need the project database provider, which is set through the
    // shared BaseInteractor injector. Any new BaseInteractor subclass needs the same call, or its
    // database field stays unset.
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
    // The merge handler gets all four sync interactors, including snapshots. If a sync interactor
    // is added to DataMergeHandler, it needs its own inject call here, or that field stays unset
    // after injection.
    DataMergeHandler_MembersInjector.injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
    DataMergeHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
    DataMergeHandler_MembersInjector.injectMContactSyncInteractor(instance, getContactSyncInteractor());
    DataMergeHandler_MembersInjector.injectMSnapshotSyncInteractor(instance, getSnapshotSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataUploadHandler injectDataUploadHandler(DataUploadHandler instance) {
    // The upload handler gets only the project, hub and contact sync interactors. Unlike the merge
    // handler, it is never given a snapshot interactor.
    DataUploadHandler_MembersInjector.injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
    DataUploadHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
    DataUploadHandler_MembersInjector.injectMContactSyncInteractor(instance, getContactSyncInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProjectInteractor injectProjectInteractor(ProjectInteractor instance) {
    BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyProjectsActivity injectMyProjectsActivity(MyProjectsActivity instance) {
    // The base activity field goes in first and the subclass fields after it. The two sets of
    // fields are separate, so this order is a convention rather than a dependency. Every activity
    // method below repeats it.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // MyProjectsActivity gets its presenter from a getter instead of a provider field, and it is
    // the only activity that also gets the upload handler and the project interactor.
    MyProjectsActivity_MembersInjector.injectMPresenter(instance, getMyProjectsPresenterOfView());
    MyProjectsActivity_MembersInjector.injectMBackupUploadHandler(instance, getSyncAndUploadHandler());
    MyProjectsActivity_MembersInjector.injectMProjectInteractor(instance, getProjectInteractor());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddHubActivity injectAddHubActivity(AddHubActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // Providers are read only when an activity is injected, not when the component is built. A new
    // object is returned or not depending on each binding's scope, which this class does not
    // decide.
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
    // Preconditions.checkNotNull throws NullPointerException with this message if the parent
    // component returns null. A broken binding therefore fails when the activity is injected,
    // instead of later when the interactor is first used. The interactor is set before the
    // presenter.
    ProjectDescriptionActivity_MembersInjector.injectMViveInteractor(instance, Preconditions.checkNotNull(applicationComponent.viveInteractor(), "Cannot return null from a non-@Nullable component method"));
    ProjectDescriptionActivity_MembersInjector.injectMPresenter(instance, provideProjectDescriptionActivityPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private CloudStorageProjectDetailsActivity injectCloudStorageProjectDetailsActivity(CloudStorageProjectDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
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
    // This activity's presenter comes from a provider whose name does not match the activity name.
    // It is still typed to EmailResendConfirmationContract, so the compiler checks that the types
    // agree.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EmailResendConfirmationActivity_MembersInjector.injectMPresenter(instance, provideConfirmForgotPasswordPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private UserSettingsActivity injectUserSettingsActivity(UserSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    UserSettingsActivity_MembersInjector.injectMPresenter(instance, provideUserSettingsPresenterProvider.get());
    // This activity and HelpScreenActivity are the only activities that also get the app feedback
    // handler, and they get it after the presenter.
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
    // ProjectDetailsActivity is served by the provider named for project creation. Its type is
    // ProjectDetailsContract, so the binding is the same one that the name would suggest.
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
    // The profile detail screen uses the provider named for editing the user profile. Its type is
    // UserProfileDetailContract.
    UserProfileDetailActivity_MembersInjector.injectMPresenter(instance, provideEditUserProfilePresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HelpScreenActivity injectHelpScreenActivity(HelpScreenActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // After the presenter, the feedback handler is set here as well, matching
    // UserSettingsActivity.
    HelpScreenActivity_MembersInjector.injectMPresenter(instance, provideHelpScreenPresenterProvider.get());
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
    // The contract type for this screen is SenderDetailsContact, and it must match the declared
    // provider field exactly for the assignment to compile.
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
}
