package com.dradalor.vive.di.components;

import android.app.Activity;
import com.dradalor.vive.core.BackupUploadHandler;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataMergeHandler_Factory;
import com.dradalor.vive.core.DataUploadHandler;
import com.dradalor.vive.core.DataUploadHandler_Factory;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IViveInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.SyncAndUploadHandler_Factory;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor_Factory;
import com.dradalor.vive.core.interactor.UserInfoInteractor;
import com.dradalor.vive.core.interactor.UserInfoInteractor_Factory;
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
import com.dradalor.vive.data.db.pds.providers.HubDBProvider;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.sync.SyncHandler;
import com.dradalor.vive.sync.SyncHandler_Factory;
import com.dradalor.vive.ui.base.AppFeedbackHandler;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailContract;
import com.dradalor.vive.ui.handOff.HandOffContract;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoContract;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailContract;
import com.dradalor.vive.ui.myProfile.UserProfileDetailPresenter;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsContract;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsPresenter;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivityContract;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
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
import com.dradalor.vive.ui.settings.help.HelpScreenContract;
import com.dradalor.vive.ui.settings.help.faq.FAQContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutPresenter;
import com.dradalor.vive.ui.splash.SplashScreenContract;
import com.dradalor.vive.ui.splash.SplashScreenPresenter;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusPresenter;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailContract;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailPresenter;
import com.dradalor.vive.ui.webUI.FileDownloadCompletionHandler;
import com.dradalor.vive.ui.webUI.WebUIContract;
import com.dradalor.vive.ui.webUI.WebUIPresenter;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SupportFileDownloadSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WebAppLoadEventSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.WifiSettingsUpdateEventSubscriptionHandler;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-scoped graph that builds presenters, interactors and handlers from the objects exposed
 * by ApplicationComponent. The private get methods below keep no cache: every call builds a fresh
 * object tree. Only the values already held by applicationComponent and the Provider fields are
 * shared.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  private Provider<Activity> provideActivityProvider;
  private Provider<EditOrganizationNameContract.Presenter<EditOrganizationNameContract.View>> provideEditOrganizationNamePresenterProvider;
  private Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>> provideEditProjectDetailsPresenterProvider;
  private Provider<EditProjectNameContract.Presenter<EditProjectNameContract.View>> provideEditProjectNamePresenterProvider;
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
  private Provider<SubscriptionHandler> provideWebAppLoadSubscriptionHandlerProvider;
  private Provider<WebUIContract.Presenter<WebUIContract.View>> provideWebUIPresenterProvider;
  private Provider<SubscriptionHandler> provideWifiSettingsUpdateEventSubscriptionHandlerProvider;
  private Provider<RecipientDetailsPresenter<RecipientDetailsContract.View>> recipientDetailsPresenterProvider;
  private Provider<RecipientListPresenter<RecipientListContract.View>> recipientListPresenterProvider;
  private Provider<SenderDetailsPresenter<SenderDetailsContact.View>> senderDetailsPresenterProvider;
  private Provider<SnapshotDBProvider> snapshotDBProvider;
  /**
   * Same underlying provider as snapshotDBProvider, held under its interface type. Consumers that
   * ask for ISnapshotDBProvider are wired to this field instead.
   */
  private Provider<ISnapshotDBProvider> snapshotDBProvider2;
  private Provider<ISnapshotNetworkProvider> snapshotNetworkProvider;
  private Provider<SnapshotSyncInteractor> snapshotSyncInteractorProvider;
  private Provider<SplashScreenPresenter<SplashScreenContract.View>> splashScreenPresenterProvider;
  private Provider<SupportFileDownloadSubscriptionHandler> supportFileDownloadSubscriptionHandlerProvider;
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
  /**
   * Interface-typed twin of webSignOutPresenterProvider, used where WebSignOutContract.Presenter
   * is requested rather than the concrete class.
   */
  private Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> webSignOutPresenterProvider2;
  private Provider<WebUIPresenter<WebUIContract.View>> webUIPresenterProvider;
  private Provider<WifiSettingsUpdateEventSubscriptionHandler> wifiSettingsUpdateEventSubscriptionHandlerProvider;
  /**
   * Final and set once in the constructor. Every get method reads it, so it must never be null
   * after construction.
   */
  private final ApplicationComponent applicationComponent;


  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    // Assigned before the initialize steps run, so anything they call that reads
    // applicationComponent already sees it.
    this.applicationComponent = applicationComponentParam;
    // Provider setup is split across two methods and runs in this order. Move a field between them
    // only if everything it depends on is still assigned before it is read.
    initialize(activityModuleParam, applicationComponentParam);
    initialize2(activityModuleParam, applicationComponentParam);

  }

  /**
   * The only way to create the component; the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new AppPreferences wrapper on each call. It relies only on the application context.
   */
  private AppPreferences getAppPreferences() {
    // checkNotNull throws NullPointerException with the given message if applicationComponent
    // returns null, so a missing dependency fails here rather than later inside the consumer.
    return new AppPreferences(
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates another SnapshotDBProvider over the same shared daoSession. Separate
   * instances therefore see the same database but hold no state in common.
   */
  private SnapshotDBProvider getSnapshotDBProvider() {
    return new SnapshotDBProvider(
        Preconditions.checkNotNull(
            applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds its own SnapshotDBProvider through getSnapshotDBProvider rather than reusing one.
   */
  private HubDBProvider getHubDBProvider() {
    return new HubDBProvider(Preconditions.checkNotNull(
        applicationComponent.daoSession(),
        "Cannot return null from a non-@Nullable component method"), getSnapshotDBProvider());
  }

  /**
   * One call creates three objects: a ProjectDBProvider, a HubDBProvider and a SnapshotDBProvider,
   * all over a single daoSession. This local chain is separate from
   * applicationComponent.projectDBProvider(), which the methods below pass instead.
   */
  private ProjectDBProvider getProjectDBProvider() {
    return new ProjectDBProvider(Preconditions.checkNotNull(
        applicationComponent.daoSession(),
        "Cannot return null from a non-@Nullable component method"), getHubDBProvider());
  }

  /**
   * Constructs the interactor through its factory, then runs member injection on the new instance
   * before returning it. Callers receive an object that already has its fields filled.
   */
  private UserInfoInteractor getUserInfoInteractor() {
    return injectUserInfoInteractor(UserInfoInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.userInfoNetworkProvider(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Context, network provider and DB provider all come from the application graph. Only the
   * HubSyncInteractor wrapper itself is per call.
   */
  private HubSyncInteractor getHubSyncInteractor() {
    return injectHubSyncInteractor(HubSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.hubNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.hubDBProvider(),
            "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Uses the application-level projectInteractor(), not getProjectInteractor(). It also needs
   * provideActivityProvider to be initialized before this is called, otherwise get() fails on a
   * null field.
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
   * Each call yields a new ContactSyncInteractor. Both getProjectSyncInteractor and
   * getProjectInteractor call this, so those two end up holding different instances.
   */
  private ContactSyncInteractor getContactSyncInteractor() {
    return injectContactSyncInteractor(ContactSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.contactNetworkProvider(),
            "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.contactDBProvider(),
            "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Builds its own ContactSyncInteractor and HubSyncInteractor as nested dependencies.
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
   * Takes four application-level objects. The snapshotDBProvider() used here is the application
   * one, not the local getSnapshotDBProvider().
   */
  private SnapshotSyncInteractor getSnapshotSyncInteractor() {
    return injectSnapshotSyncInteractor(SnapshotSyncInteractor_Factory.newInstance((Preconditions.checkNotNull(applicationComponent.context(),"Cannot return null from a non-@Nullable component method")),
        (Preconditions.checkNotNull(applicationComponent.snapshotNetworkProvider(),
            "Cannot return null from a non-@Nullable component method")), (Preconditions.checkNotNull(applicationComponent.snapshotDBProvider(),
            "Cannot return null from a non-@Nullable component method")), (Preconditions.checkNotNull(applicationComponent.projectDBProvider(),
            "Cannot return null from a non-@Nullable component method"))));
  }

  /**
   * Bound to the current Activity from provideActivityProvider. The handler must not outlive that
   * Activity.
   */
  private FileDownloadCompletionHandler getFileDownloadCompletionHandler() {
    return new FileDownloadCompletionHandler(provideActivityProvider.get());
  }

  /**
   * Needs only the context. Member injection fills the rest after construction.
   */
  private DataMergeHandler getDataMergeHandler() {
    return injectDataMergeHandler(DataMergeHandler_Factory.newInstance(Preconditions.checkNotNull(
        applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method")));
  }

  private DataUploadHandler getDataUploadHandler() {
    return injectDataUploadHandler(DataUploadHandler_Factory.newInstance(Preconditions.checkNotNull(
        applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Merge runs through a DataMergeHandler and upload through a DataUploadHandler, both created
   * fresh for this SyncHandler.
   */
  private SyncHandler getSyncHandler() {
    return SyncHandler_Factory.newInstance(getDataMergeHandler(), getDataUploadHandler());
  }

  /**
   * Pulls in a full SnapshotSyncInteractor tree plus a new AppPreferences for every handler built.
   */
  private BackupUploadHandler getBackupUploadHandler() {
    return new BackupUploadHandler(Preconditions.checkNotNull(applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method"), getSnapshotSyncInteractor(), getAppPreferences());
  }

  /**
   * Combines one new SyncHandler and one new BackupUploadHandler. Nothing is shared with other
   * SyncAndUploadHandler instances.
   */
  private SyncAndUploadHandler getSyncAndUploadHandler() {
    return SyncAndUploadHandler_Factory.newInstance(getSyncHandler(), getBackupUploadHandler());
  }

  /**
   * The most expensive method here. HubSyncInteractor is built twice, once inside
   * getProjectSyncInteractor and once directly, and ContactSyncInteractor is also built twice. The
   * interactor therefore holds independent copies, not a single shared one.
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
   * Holds both the application context and the current Activity, so its lifetime is tied to that
   * Activity.
   */
  private AppFeedbackHandler getAppFeedbackHandler() {
    return new AppFeedbackHandler(Preconditions.checkNotNull(applicationComponent.context(),
        "Cannot return null from a non-@Nullable component method"), provideActivityProvider.get());
  }

  /**
   * A new AuthPreferences on each call over the application context. Like AppPreferences, it keeps
   * no cached instance here.
   */
  private AuthPreferences getAuthPreferences() {
    return new AuthPreferences(
        Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

}
