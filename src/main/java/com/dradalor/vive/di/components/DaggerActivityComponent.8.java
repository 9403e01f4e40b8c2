package com.dradalor.vive.di.components;
import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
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
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.interfaces.contact.IContactDBProvider;
import com.dradalor.vive.core.interfaces.contact.IContactNetworkProvider;
import com.dradalor.vive.core.interfaces.hub.IHubDBProvider;
import com.dradalor.vive.core.interfaces.hub.IHubNetworkProvider;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.di.modules.ActivityModule;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffContract;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn.CloudStorageTurnOffFragment_MembersInjector;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity_MembersInjector;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginContract;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity;
import com.dradalor.vive.ui.myProfile.EditProfileWebActivity_MembersInjector;
import com.dradalor.vive.ui.myProfile.EditProfileWebContract;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment;
import com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment_MembersInjector;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment;
import com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewContract;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment_MembersInjector;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewContract;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment_MembersInjector;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListContract;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableActivity_MembersInjector;
import com.dradalor.vive.ui.projects.projectDetails.cloudOptOut.ReportUnavailableContract;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity;
import com.dradalor.vive.ui.settings.logout.WebSignOutActivity_MembersInjector;
import com.dradalor.vive.ui.settings.logout.WebSignOutContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for activity-scoped objects. Every dependency that this component does not
 * provide itself is drawn from applicationComponent, so building it requires a live
 * ApplicationComponent. The presenter providers are fields that the class body shown here never
 * assigns; each inject method dereferences one of them, so each must be set before the matching
 * inject method runs, or it throws a NullPointerException.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * This is the parent component. The wrapper Provider classes below read from it on every get()
     * rather than caching the result, so whatever scoping the parent applies to a binding also
     * holds here.
     */
    private final ApplicationComponent applicationComponent;

    private Provider<ChromeCustomTabLoginContract.Presenter<ChromeCustomTabLoginContract.View>> chromeCustomTabPresenterProvider;

    private Provider<WebSignOutContract.Presenter<WebSignOutContract.View>> webSignOutPresenterProvider2;

    private Provider<EditProfileWebContract.Presenter<EditProfileWebContract.View>> editProfileWebPresenterProvider2;

    private Provider<ProjectListContract.Presenter<ProjectListContract.View>> provideProjectListPresenterProvider;

    private Provider<LimitedViewContract.Presenter<LimitedViewContract.View>> provideLimitedViewPresenterProvider;

    private Provider<CompleteViewContract.Presenter<CompleteViewContract.View>> provideCompleteViewPresenterProvider;

    private Provider<ReportUnavailableContract.Presenter<ReportUnavailableContract.View>> provideReportUnavailablePresenterProvider;

    private Provider<CloudStorageTurnOffContract.Presenter<CloudStorageTurnOffContract.View>> provideCloudStorageTurnOffPresenterProvider;

    /**
     * Fills a CloudStorageTurnOffFragment's injected fields in place and returns the same
     * instance, which callers may ignore. The base-class field is set first so the superclass
     * state exists before the subclass presenter is assigned.
     */
    @CanIgnoreReturnValue
    private CloudStorageTurnOffFragment injectCloudStorageTurnOffFragment(CloudStorageTurnOffFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // Each call takes a value from the provider, so whether fragments share a presenter
        // depends only on how that provider is scoped.
        CloudStorageTurnOffFragment_MembersInjector.injectMPresenter(instance, provideCloudStorageTurnOffPresenterProvider.get());
        return instance;
    }

    /**
     * No presenter is bound for this fragment. It gets the shared preferences and a validator of
     * its own.
     */
    @CanIgnoreReturnValue
    private CustomerInformationFragment injectCustomerInformationFragment(CustomerInformationFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // A new ValidationHandler is built on every injection, so no two fragments ever share
        // validation state.
        CustomerInformationFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
        return instance;
    }

    /**
     * Mirrors the customer information fragment: preferences from the parent, plus a validator
     * created just for this instance.
     */
    @CanIgnoreReturnValue
    private JobSiteDetailsFragment injectJobSiteDetailsFragment(JobSiteDetailsFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // A new handler is created on every call, the same as in CustomerInformationFragment.
        JobSiteDetailsFragment_MembersInjector.injectMValidationHandler(instance, new ValidationHandler());
        return instance;
    }

    /**
     * CompleteViewFragment carries two preferences fields, one declared on BaseFragment and one on
     * itself. Both are filled from getAppPreferences(), so they hold whatever that method returns
     * on two separate calls.
     */
    @CanIgnoreReturnValue
    private CompleteViewFragment injectCompleteViewFragment(CompleteViewFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // The subclass's own preferences field is set apart from the base one. Removing this line
        // leaves it null even though the base field is set.
        CompleteViewFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        CompleteViewFragment_MembersInjector.injectMPresenter(instance, provideCompleteViewPresenterProvider.get());
        return instance;
    }

    /**
     * Besides its presenter, the project list fragment takes the project interactor directly.
     */
    @CanIgnoreReturnValue
    private ProjectListFragment injectProjectListFragment(ProjectListFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        // The interactor is injected before the presenter, so it is already present if presenter
        // setup relies on the fragment's fields.
        ProjectListFragment_MembersInjector.injectMProjectInteractor(instance, getProjectInteractor());
        ProjectListFragment_MembersInjector.injectMPresenter(instance, provideProjectListPresenterProvider.get());
        return instance;
    }

    /**
     * Fills the base preferences and the limited-view presenter.
     */
    @CanIgnoreReturnValue
    private LimitedViewFragment injectLimitedViewFragment(LimitedViewFragment instance) {
        BaseFragment_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        LimitedViewFragment_MembersInjector.injectMPresenter(instance, provideLimitedViewPresenterProvider.get());
        return instance;
    }

    /**
     * Activity counterpart of the fragment injectors: BaseActivity preferences first, then the
     * presenter.
     */
    @CanIgnoreReturnValue
    private ReportUnavailableActivity injectReportUnavailableActivity(ReportUnavailableActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        ReportUnavailableActivity_MembersInjector.injectMPresenter(instance, provideReportUnavailablePresenterProvider.get());
        return instance;
    }

    /**
     * The login activity needs the most members of any target here: the presenter, two preference
     * stores and the location interactor, in addition to the base preferences.
     */
    @CanIgnoreReturnValue
    private ChromeCustomTabLoginActivity injectChromeCustomTabLoginActivity(ChromeCustomTabLoginActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        ChromeCustomTabLoginActivity_MembersInjector.injectLoginPresenter(instance, chromeCustomTabPresenterProvider.get());
        // This is a separate preferences field on the subclass, filled independently of the
        // BaseActivity field above.
        ChromeCustomTabLoginActivity_MembersInjector.injectAppPreferences(instance, getAppPreferences());
        ChromeCustomTabLoginActivity_MembersInjector.injectAuthPreferences(instance, getAuthPreferences());
        // The location interactor is fetched straight from the parent with a null check rather
        // than through a provider. A null from the parent fails fast with the Dagger message
        // instead of surfacing later inside the activity.
        ChromeCustomTabLoginActivity_MembersInjector.injectLocationInteractor(instance, Preconditions.checkNotNull(applicationComponent.locationInteractor(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets the base preferences, then the sign-out presenter.
     */
    @CanIgnoreReturnValue
    private WebSignOutActivity injectWebSignOutActivity(WebSignOutActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        WebSignOutActivity_MembersInjector.injectSignOutPresenter(instance, webSignOutPresenterProvider2.get());
        return instance;
    }

    /**
     * Sets the base preferences, then the edit-profile presenter.
     */
    @CanIgnoreReturnValue
    private EditProfileWebActivity injectEditProfileWebActivity(EditProfileWebActivity instance) {
        BaseActivity_MembersInjector.injectMAppPreferences(instance, getAppPreferences());
        EditProfileWebActivity_MembersInjector.injectEditProfileWebPresenter(instance, editProfileWebPresenterProvider2.get());
        return instance;
    }

    /**
     * Builder for this component. Both setters reject null right away, and build() rejects a
     * missing module or parent, so a component can never be built half-configured.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModuleParam) {
            // checkNotNull throws a NullPointerException here, at the call site, rather than later
            // during injection.
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Both requirements are checked before construction. If either setter was never called,
         * build() throws IllegalStateException naming the missing class.
         */
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }

    /**
     * This wrapper and the ones below adapt a parent component accessor to a javax.inject Provider
     * so it can feed other bindings. None of them caches: each get() calls through to the parent.
     */
    private static class com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor implements Provider<IContactsInteractor> {
        private final ApplicationComponent applicationComponent;

        com_dradalor_vive_di_components_ApplicationComponent_contactsInteractor(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public IContactsInteractor get() {
            // The parent accessor is declared non-@Nullable, so a null return is treated as a
            // wiring error and throws a NullPointerException with this message rather than being
            // passed on to consumers.
            return Preconditions.checkNotNull(applicationComponent.contactsInteractor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the parent's snapshot database provider, with the same null check on every get().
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

    /**
     * Exposes the parent's snapshot network provider, with the same null check on every get().
     */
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
     * Exposes the parent's hub database provider through the Provider interface.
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

    /**
     * Exposes the parent's hub network provider through the Provider interface.
     */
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
     * Hands out the parent's DaoSession. Whether it is shared is decided by the parent's binding,
     * not here.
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

    /**
     * Exposes the parent's contact database provider, checked for null on every get().
     */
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

    /**
     * Exposes the parent's contact network provider, checked for null on every get().
     */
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
     * Exposes the parent's project database provider.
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

    /**
     * Exposes the parent's project network provider.
     */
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

    /**
     * Exposes the parent's account interactor.
     */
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

    /**
     * Exposes the parent's vsf interactor, keeping its accessor name as declared.
     */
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

    /**
     * Exposes the parent's account verification interactor.
     */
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

    /**
     * Exposes the parent's app interactor.
     */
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

    /**
     * Exposes the parent's user info interactor.
     */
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
     * Exposes the parent's project interactor through a Provider, separate from the direct
     * getProjectInteractor() lookup used in the project list injection.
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

    /**
     * Exposes the parent's vive interactor.
     */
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

    /**
     * A Provider form of the location accessor. The login activity injection calls the parent
     * directly with the same null check instead of using this class.
     */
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

    /**
     * Exposes the parent's hub interactor.
     */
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

    /**
     * Exposes the parent's hub discovery service.
     */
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
     * Exposes the parent's Context. Whatever the parent returns, whether the application or some
     * other context, is passed through unchanged.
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
