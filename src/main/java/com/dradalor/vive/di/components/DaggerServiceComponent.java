/*
 * Builds the object graphs for two service types and injects them, using an ApplicationComponent
 * as the only source of shared objects such as the context, the DAO session, network and DB
 * providers and the account interactor. Each inject call walks the private get methods, which
 * construct every object anew with no caching, so two injections never share a handler, interactor
 * or locally built DB provider. Interactors are made in two steps: the factory constructor runs
 * first, then a ProjectDBProvider is set into a field through the matching inject helper. A
 * Builder must receive the ApplicationComponent before build is called.
 */
package com.dradalor.vive.di.components;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dradalor.vive.core.BackupUploadHandler;
import com.dradalor.vive.core.DataMergeHandler;
import com.dradalor.vive.core.DataMergeHandler_Factory;
import com.dradalor.vive.core.DataMergeHandler_MembersInjector;
import com.dradalor.vive.core.DataUploadHandler;
import com.dradalor.vive.core.DataUploadHandler_Factory;
import com.dradalor.vive.core.DataUploadHandler_MembersInjector;
import com.dradalor.vive.core.SyncAndUploadHandler;
import com.dradalor.vive.core.SyncAndUploadHandler_Factory;
import com.dradalor.vive.core.interactor.BaseInteractor_MembersInjector;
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
import com.dradalor.vive.di.modules.ServiceModule;
import com.dradalor.vive.sync.ScheduleTasksService;
import com.dradalor.vive.sync.ScheduleTasksService_MembersInjector;
import com.dradalor.vive.sync.SyncHandler;
import com.dradalor.vive.sync.SyncHandler_Factory;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService;
import com.dradalor.vive.sync.auth.MyDradalorAuthenticatorService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
    /**
     * Sole state of the component; every context, DAO session, provider and interactor taken from
     * outside is fetched from it again on each use rather than kept here.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Private so instances come only from Builder.build, which has already checked that the
     * argument is set.
     */
    private DaggerServiceComponent(ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the ProjectDBProvider field inherited from BaseInteractor after construction, so the
     * interactor's constructor cannot rely on it; each call gets a freshly built provider chain.
     */
    @CanIgnoreReturnValue
    private ContactSyncInteractor injectContactSyncInteractor(ContactSyncInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
        return instance;
    }

    /**
     * The handler was constructed with only the context, so it is incomplete until these four
     * fields are set. Each getter builds its own graph, so the contact and hub interactors inside
     * the project interactor are different objects from the ones set directly here.
     */
    @CanIgnoreReturnValue
    private DataMergeHandler injectDataMergeHandler(DataMergeHandler instance) {
        DataMergeHandler_MembersInjector
                .injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
        DataMergeHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
        DataMergeHandler_MembersInjector
                .injectMContactSyncInteractor(instance, getContactSyncInteractor());
        DataMergeHandler_MembersInjector
                .injectMSnapshotSyncInteractor(instance, getSnapshotSyncInteractor());
        return instance;
    }

    /**
     * Same pattern as the merge handler minus the snapshot interactor; the three objects set here
     * are new and unrelated to those held by any DataMergeHandler.
     */
    @CanIgnoreReturnValue
    private DataUploadHandler injectDataUploadHandler(DataUploadHandler instance) {
        DataUploadHandler_MembersInjector
                .injectMProjectSyncInteractor(instance, getProjectSyncInteractor());
        DataUploadHandler_MembersInjector.injectMHubSyncInteractor(instance, getHubSyncInteractor());
        DataUploadHandler_MembersInjector
                .injectMContactSyncInteractor(instance, getContactSyncInteractor());
        return instance;
    }

    /**
     * The hub DB provider given to this interactor's constructor comes from the application
     * component, while the ProjectDBProvider set here is built locally together with its own
     * HubDBProvider.
     */
    @CanIgnoreReturnValue
    private HubSyncInteractor injectHubSyncInteractor(HubSyncInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
        return instance;
    }

    /**
     * The account interactor comes straight from the application component; a null result throws
     * NullPointerException with the given message instead of leaving the field empty.
     */
    @CanIgnoreReturnValue
    private MyDradalorAuthenticatorService injectMyDradalorAuthenticatorService(
            MyDradalorAuthenticatorService instance) {
        MyDradalorAuthenticatorService_MembersInjector
                .injectMAccountInteractor(instance, Preconditions.checkNotNull(applicationComponent.accountInteractor(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Runs after getProjectSyncInteractor has already built and injected the contact and hub
     * interactors passed to the constructor.
     */
    @CanIgnoreReturnValue
    private ProjectSyncInteractor injectProjectSyncInteractor(ProjectSyncInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
        return instance;
    }

    /**
     * Hands the service the whole sync-and-upload graph. Tracing the getters, one call creates
     * twelve interactors (six for merging, five for uploading, one for backup), and since each
     * receives its own ProjectDBProvider, also twelve ProjectDBProvider, HubDBProvider and
     * SnapshotDBProvider instances; four of the interactors are ContactSyncInteractor and four
     * HubSyncInteractor.
     */
    @CanIgnoreReturnValue
    private ScheduleTasksService injectScheduleTasksService(ScheduleTasksService instance) {
        ScheduleTasksService_MembersInjector.injectMUploadHandler(instance, getSyncAndUploadHandler());
        return instance;
    }

    /**
     * This interactor ends up with two project DB providers: one from the application component
     * through its constructor and the locally built one set into the inherited field here.
     */
    @CanIgnoreReturnValue
    private SnapshotSyncInteractor injectSnapshotSyncInteractor(SnapshotSyncInteractor instance) {
        BaseInteractor_MembersInjector.injectMProjectDBProvider(instance, getProjectDBProvider());
        return instance;
    }

    /**
     * The context is fetched for this handler and again inside getAppPreferences, once for each
     * object that needs it.
     */
    private BackupUploadHandler getBackupUploadHandler() {
        return new BackupUploadHandler(Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
                getSnapshotSyncInteractor(), getAppPreferences());
    }

    /**
     * Each constructor argument is null-checked, so an application component that returns null
     * fails here with NullPointerException; the ProjectDBProvider is added afterwards.
     */
    private ContactSyncInteractor getContactSyncInteractor() {
        return injectContactSyncInteractor(
                ContactSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.contactNetworkProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.contactDBProvider(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Only the context goes to the constructor; the interactors arrive through
     * injectDataMergeHandler before the handler is returned.
     */
    private DataMergeHandler getDataMergeHandler() {
        return injectDataMergeHandler(DataMergeHandler_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
    }

    private DataUploadHandler getDataUploadHandler() {
        return injectDataUploadHandler(DataUploadHandler_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Building a hub provider always builds a new snapshot provider first, each with the DAO
     * session from the application component.
     */
    private HubDBProvider getHubDBProvider() {
        return new HubDBProvider(Preconditions.checkNotNull(applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method"), getSnapshotDBProvider());
    }

    private HubSyncInteractor getHubSyncInteractor() {
        return injectHubSyncInteractor(
                HubSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.hubNetworkProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.hubDBProvider(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Chain order is snapshot provider, then the hub provider wrapping it, then this project
     * provider wrapping the hub provider.
     */
    private ProjectDBProvider getProjectDBProvider() {
        return new ProjectDBProvider(Preconditions.checkNotNull(applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method"), getHubDBProvider());
    }

    /**
     * Java evaluates arguments left to right, so the contact interactor is built and injected
     * before the hub interactor, and both exist before the project interactor is constructed.
     */
    private ProjectSyncInteractor getProjectSyncInteractor() {
        return injectProjectSyncInteractor(ProjectSyncInteractor_Factory.newInstance(
                Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.projectNetworkProvider(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(applicationComponent.projectDBProvider(), "Cannot return null from a non-@Nullable component method"),
                getContactSyncInteractor(), getHubSyncInteractor()));
    }

    private SnapshotDBProvider getSnapshotDBProvider() {
        return new SnapshotDBProvider(Preconditions.checkNotNull(applicationComponent.daoSession(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes both the snapshot and the project DB provider from the application component for the
     * constructor.
     */
    private SnapshotSyncInteractor getSnapshotSyncInteractor() {
        return injectSnapshotSyncInteractor(SnapshotSyncInteractor_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.snapshotNetworkProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.snapshotDBProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.projectDBProvider(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Top of the graph given to ScheduleTasksService: a sync handler and a backup upload handler
     * built independently of each other.
     */
    private SyncAndUploadHandler getSyncAndUploadHandler() {
        return SyncAndUploadHandler_Factory.newInstance(getSyncHandler(), getBackupUploadHandler());
    }

    /**
     * The merge handler is built before the upload handler; neither sees the other's interactors.
     */
    private SyncHandler getSyncHandler() {
        return SyncHandler_Factory.newInstance(getDataMergeHandler(), getDataUploadHandler());
    }

    private AppPreferences getAppPreferences() {
        return new AppPreferences(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Public entry point; the service keeps whatever interactor the application component returned
     * at this moment.
     */
    @Override
    public void inject(MyDradalorAuthenticatorService myDradalorAuthenticatorService) {
        injectMyDradalorAuthenticatorService(myDradalorAuthenticatorService);
    }

    /**
     * Each call builds a complete new graph, so injecting the same service twice replaces its
     * handler with a fresh one.
     */
    @Override
    public void inject(ScheduleTasksService scheduleTasksService) {
        injectScheduleTasksService(scheduleTasksService);
    }

    /**
     * Collects the one required dependency; a service module is accepted but never stored.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {

        }

        /**
         * checkBuilderRequirement throws IllegalStateException when applicationComponent was never
         * set, so the omission fails here rather than at the first injection.
         */
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerServiceComponent(applicationComponent);
        }

        /**
         * Null is rejected at once with NullPointerException; calling again overwrites the earlier
         * value.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Only null-checks the module and drops it, since nothing in the component reads from
         * ServiceModule.
         */
        @Deprecated
        public Builder serviceModule(ServiceModule serviceModule) {
            Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }
}
