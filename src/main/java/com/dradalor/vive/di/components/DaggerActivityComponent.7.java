package com.dradalor.vive.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity;
import com.dradalor.vive.ui.cloudStorage.CloudStorageActivity_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.CloudStorageContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment_MembersInjector;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusContract;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageUK.CloudStorageStatusFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoContract;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment;
import com.dradalor.vive.ui.createAccount.emailInfo.EmailInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInContract;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment;
import com.dradalor.vive.ui.createAccount.existingUser.ExistingUserSignInFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoContract;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment;
import com.dradalor.vive.ui.createAccount.organizationInfo.OrganizationInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoContract;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment;
import com.dradalor.vive.ui.createAccount.passwordInfo.PasswordInfoFragment_MembersInjector;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoContract;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment;
import com.dradalor.vive.ui.createAccount.profileInfo.ProfileInfoFragment_MembersInjector;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity;
import com.dradalor.vive.ui.csvSupport.CsvDisplayActivity_MembersInjector;
import com.dradalor.vive.ui.csvSupport.CsvDisplayContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailContract;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment;
import com.dradalor.vive.ui.forgotPassword.unregisteredEmail.NewEmailFragment_MembersInjector;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoContract;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment_MembersInjector;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoContract;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment_MembersInjector;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsContract;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectContract;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionContract;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment;
import com.dradalor.vive.ui.projects.projectDetails.editProjectDetails.EditProjectDetailsFragment_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsContract;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity_MembersInjector;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedContract;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsActivity_MembersInjector;
import com.dradalor.vive.ui.settings.advanceSettings.AdvanceSettingsContract;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity;
import com.dradalor.vive.ui.settings.help.faq.FAQActivity_MembersInjector;
import com.dradalor.vive.ui.settings.help.faq.FAQContract;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusActivity_MembersInjector;
import com.dradalor.vive.ui.verificationStatus.VerificationStatusContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects presenters and app preferences into activities and fragments.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of shared app-wide objects; every inject method reads app preferences through
   * getAppPreferences, and the network-disconnection screen pulls its hub discovery service
   * straight from this component.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * One provider per screen contract. Each inject method calls get() on its provider once per
   * injection, so whether a screen gets a new presenter each time or a shared one depends on how
   * that provider was built, not on these methods.
   */
  private Provider<VerificationStatusContract.Presenter<VerificationStatusContract.View>>
      provideVerificationStatusPresenterProvider;

  private Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>>
      provideEditCustomerDetailsPresenterProvider;

  private Provider<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>>
      provideViewCustomerDetailsPresenterProvider;

  /**
   * Named differently from its neighbours but used the same way: it supplies the presenter for
   * CsvDisplayActivity.
   */
  private Provider<CsvDisplayContract.Presenter<CsvDisplayContract.View>>
      csvDisplayPresenterProvider2;

  private Provider<EditLocationContract.Presenter<EditLocationContract.View>>
      provideEditLocationPresenterProvider;

  private Provider<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>>
      provideHubConnInstructionsPresenterProvider;

  private Provider<AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View>>
      provideAdvanceSettingsPresenterProvider;

  private Provider<HubDetailsContract.Presenter<HubDetailsContract.View>>
      provideHubDetailsPresenterProvider;

  private Provider<AccountDeactivatedContract.Presenter<AccountDeactivatedContract.View>>
      provideAccountDeactivatedPresenterProvider;

  private Provider<FAQContract.Presenter<FAQContract.View>> provideFAQPresenterProvider;

  private Provider<CloudStorageContract.Presenter<CloudStorageContract.View>>
      provideCloudStoragePresenterProvider;

  private Provider<HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View>>
      provideHandOffContactInfoPresenterProvider;

  private Provider<HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View>>
      provideHandOffCustomerInfoPresenterProvider;

  private Provider<EmailInfoContract.Presenter<EmailInfoContract.View>>
      provideEmailInfoPresenterProvider;

  private Provider<ProfileInfoContract.Presenter<ProfileInfoContract.View>>
      provideProfileInfoPresenterProvider;

  private Provider<NewEmailContract.Presenter<NewEmailContract.View>> provideNewEmailPresenterProvider;

  private Provider<ExistingUserSignInContract.Presenter<ExistingUserSignInContract.View>>
      provideExistingUserSignInPresenterProvider;

  private Provider<ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View>>
      provideProjectDescriptionPresenterProvider;

  private Provider<EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View>>
      provideEditProjectDetailsPresenterProvider;

  private Provider<NoProjectContract.Presenter<NoProjectContract.View>> provideNoProjectPresenterProvider;

  private Provider<OrganizationInfoContract.Presenter<OrganizationInfoContract.View>>
      provideOrganizationInfoPresenterProvider;

  private Provider<PasswordInfoContract.Presenter<PasswordInfoContract.View>>
      providePasswordInfoPresenterProvider;

  private Provider<CloudStorageOffContract.Presenter<CloudStorageOffContract.View>>
      provideCloudStorageOffPresenterProvider;

  private Provider<CloudStorageOnContract.Presenter<CloudStorageOnContract.View>>
      provideCloudStorageOnPresenterProvider;

  private Provider<CloudStorageStatusContract.Presenter<CloudStorageStatusContract.View>>
      provideCloudStorageStatusPresenterProvider;

  @CanIgnoreReturnValue
  private ViewCustomerDetailsActivity injectViewCustomerDetailsActivity(
      ViewCustomerDetailsActivity instance) {
    // Base-class fields go in before the subclass fields, so anything that runs during the
    // subclass injection can already see the preferences.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // Asks the provider for a presenter on every call, so an activity that is recreated and
    // injected again gets whatever the provider hands out at that moment.
    ViewCustomerDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideViewCustomerDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditCustomerDetailsActivity injectEditCustomerDetailsActivity(
      EditCustomerDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EditCustomerDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideEditCustomerDetailsPresenterProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HubConnInstructionsActivity injectHubConnInstructionsActivity(
      HubConnInstructionsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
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

  /**
   * Injects a discovery service instead of a presenter. The hub discovery service comes from the
   * application component through a checked call, not from a provider field of this class.
   */
  @CanIgnoreReturnValue
  private NetworkDisconnectionActivity injectNetworkDisconnectionActivity(
      NetworkDisconnectionActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    // Unlike the other screens, this activity gets no presenter; its only screen-specific
    // dependency is the hub discovery service from the application component.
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

  /**
   * Injects FAQActivity with preferences followed by its presenter, like the other activities.
   */
  @CanIgnoreReturnValue
  private FAQActivity injectFAQActivity(FAQActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    FAQActivity_MembersInjector.injectMPresenter(instance, provideFAQPresenterProvider.get());
    return instance;
  }

  /**
   * The activity's presenter comes from provideCloudStoragePresenterProvider, which is a separate
   * provider from those of the on, off and status fragments.
   */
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
    // The CSV screen's presenter comes from csvDisplayPresenterProvider2, the one provider field
    // not named provide...PresenterProvider.
    CsvDisplayActivity_MembersInjector.injectMPresenter(
        instance, csvDisplayPresenterProvider2.get());
    return instance;
  }

  /**
   * Fragment injectors follow the same order as the activity ones, but set the preferences through
   * the base fragment's injector rather than the base activity's.
   */
  @CanIgnoreReturnValue
  private HandOffContactInfoFragment injectHandOffContactInfoFragment(
      HandOffContactInfoFragment instance) {
    // Base fragment preferences are injected before the presenter, matching the order used for
    // activities.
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

  /**
   * Injects three fields: preferences, presenter, and a ValidationHandler built right here rather
   * than obtained from a provider.
   */
  @CanIgnoreReturnValue
  private EmailInfoFragment injectEmailInfoFragment(EmailInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    EmailInfoFragment_MembersInjector.injectMPresenter(
        instance, provideEmailInfoPresenterProvider.get());
    // Each injection creates a fresh ValidationHandler, so two EmailInfoFragment instances never
    // share one; any state a handler keeps stays with its own fragment.
    EmailInfoFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
    return instance;
  }

  /**
   * Same three-field injection as the email screen: preferences, presenter and a fresh
   * ValidationHandler.
   */
  @CanIgnoreReturnValue
  private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    ProfileInfoFragment_MembersInjector.injectMPresenter(
        instance, provideProfileInfoPresenterProvider.get());
    // Same rule as the email screen: a new ValidationHandler per ProfileInfoFragment, not a shared
    // one.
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

  /**
   * Organization details fragment: preferences, presenter and a fresh ValidationHandler, in that
   * order.
   */
  @CanIgnoreReturnValue
  private OrganizationInfoFragment injectOrganizationInfoFragment(
      OrganizationInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    OrganizationInfoFragment_MembersInjector.injectMPresenter(
        instance, provideOrganizationInfoPresenterProvider.get());
    // OrganizationInfoFragment also gets its own new ValidationHandler. Only the email, profile
    // and organization fragments receive one; PasswordInfoFragment does not, so adding validation
    // there means adding an injection step here too.
    OrganizationInfoFragment_MembersInjector.injectMValidationHandler(
        instance, new ValidationHandler());
    return instance;
  }

  /**
   * Gets only preferences and presenter; unlike the other account-creation steps shown, no
   * ValidationHandler is set here.
   */
  @CanIgnoreReturnValue
  private PasswordInfoFragment injectPasswordInfoFragment(PasswordInfoFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    PasswordInfoFragment_MembersInjector.injectMPresenter(
        instance, providePasswordInfoPresenterProvider.get());
    return instance;
  }

  /**
   * The three cloud storage fragments (off, on, status) each have their own contract and provider,
   * so they never share a presenter type with one another or with CloudStorageActivity.
   */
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

  /**
   * The status fragment lives in the cloudStorageUK package but is injected the same way as the
   * other fragments: preferences, then presenter.
   */
  @CanIgnoreReturnValue
  private CloudStorageStatusFragment injectCloudStorageStatusFragment(
      CloudStorageStatusFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
    CloudStorageStatusFragment_MembersInjector.injectMPresenter(
        instance, provideCloudStorageStatusPresenterProvider.get());
    return instance;
  }
}
