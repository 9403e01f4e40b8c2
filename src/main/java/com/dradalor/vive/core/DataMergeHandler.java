package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.SyncAndUploadTriggerEvent;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles data merging.
 * Resolves changes for
 * 1) Project properties
 * <p>
 * 2) Associations between child objects - Hub, snapshots, contacts
 * <p>
 * 3) Adding, updating, deleting child objects
 * <p>
 * 4) Adding, updating, deleting project objects
 */
public class DataMergeHandler {
    /**
     * The shared prefix lets every step of one sync run be filtered together in the log.
     */
    private static final String TAG = "SYNC_PROCESS-" + DataMergeHandler.class.getSimpleName();

    @Inject
    ProjectSyncInteractor mProjectSyncInteractor;
    @Inject
    HubSyncInteractor mHubSyncInteractor;
    @Inject
    SnapshotSyncInteractor mSnapshotSyncInteractor;
    @Inject
    ContactSyncInteractor mContactSyncInteractor;

    /**
     * Field injection runs in the constructor, so the four interactors are set before any public
     * method can be called. The context must be the application object, which is cast to ViveApp.
     */
    @Inject
    public DataMergeHandler(@ApplicationContext Context context) {
        ((ViveApp) context).getComponent().inject(this);
    }

    /**
     * Compares server and local projects and resolves differences for properties, child objects and projects.
     *
     * @return - Completable
     */
    public Completable startMergeOpObv() {
        //Downloads meta-data for projects
        return mProjectSyncInteractor.downloadProjectListMetaDataObv()//get the project list meta-data
                .flatMapCompletable(new Function<List<ProjectModel>, Completable>() {
                    @Override
                    public Completable apply(List<ProjectModel> serverList) throws Exception {
                        return mergeProjectsAndChildrenObv(serverList); //handles changes, updates, additions for projects and their child objects
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Data merging complete");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ViveLog.e(TAG, "Data merging failed: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Resolves changes, after comparing etags, for projects and also their child objects and
     * performs database operations.
     *
     * @param serverList - List of projects from the server
     * @return - Completable
     */
    private Completable mergeProjectsAndChildrenObv(List<ProjectModel> serverList) {
        ViveLog.i(TAG, "Data merging starting");

        //gets raw local projects from db and finds the ones that no longer exist on the server
        final List<ProjectModel> localList = mProjectSyncInteractor.getRawProjectsDefinition();
        // Deleted projects are found before any etag is touched, so this scan compares the server
        // list with the local list exactly as it was read from the database.
        final List<ProjectModel> deleteList = mProjectSyncInteractor.scanDeletedServerProjects(serverList, localList);

        // This runs before the changed-project scan, so that scan sees whatever etag values this
        // call writes.
        mProjectSyncInteractor.updateEtagForOfflineProjects(serverList, localList);
        final List<ProjectModel> updateList = mProjectSyncInteractor.scanChangedProjectsWhereEtagDoesNotMatch(serverList, localList);
        // The changed, new and unaltered scans all take the same two lists. Each project is
        // expected to fall into at most one of them.
        final List<ProjectModel> addList = mProjectSyncInteractor.scanNewServerProjects(serverList, localList);
        final List<ProjectModel> unalteredProjectList = mProjectSyncInteractor.scanUnalteredProjects(serverList, localList);

        // The trigger is posted as soon as anything needs updating or adding, before the returned
        // Completable is subscribed. It is sticky, so a subscriber that registers later still
        // receives it. Deletions alone never post it.
        if (updateList.size() > 0 || addList.size() > 0) {
            //Post sticky event to trigger sync and upload
            EventBus.getDefault().postSticky(new SyncAndUploadTriggerEvent());
        }

        // Local deletion runs now, while the chain is being built, not when it is subscribed. It
        // therefore happens even if the returned Completable later fails or is never subscribed.
        mProjectSyncInteractor.deleteProjectsFromLocalDB(deleteList);

        // concatArray runs the three parts one after another: updates first, then additions, then
        // unaltered projects. An error in one part stops the later parts from running.
        return Completable.concatArray(
                downloadAndUpdateProjectsAndChildrenInDBObv(updateList), //updates changed projects
                downloadAndAddProjectsAndChildrenInDBObv(addList), //adds new projects
                updateChangesForUnalteredProjectsObv(unalteredProjectList) //for unaltered projects hub etag values get updated and snapshots of changed hubs are merged
        );
    }

    /**
     * Makes sure changes for unaltered projects, such as changed hub etag values and their snapshots, get updated.
     *
     * @param unalteredProjectList - List of unaltered projects
     * @return - Completable
     */
    private Completable updateChangesForUnalteredProjectsObv(final List<ProjectModel> unalteredProjectList) {
        // The hub etag pass finishes fully before any hub download starts, because the downloads
        // need its result list.
        return updateHubChangesForUnalteredProjectsObv(unalteredProjectList)
                .flatMapCompletable(new Function<List<HubModel>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<HubModel> changedHubList) throws Exception {
                        List<Completable> completableList = new ArrayList<>();
                        for (HubModel hubModel : changedHubList) {
                            completableList.add(downloadHubAndUpdateSnapshotsObv(hubModel.getHref()));
                        }
                        // Hubs are downloaded one at a time, in list order. An empty list
                        // completes at once, and the first failure ends the chain.
                        return Completable.concat(completableList);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Updating unaltered projects starting");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ViveLog.i(TAG, "Updating unaltered projects complete");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ViveLog.e(TAG, "Updating unaltered projects failed: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Updates hubs that were altered (determined by comparing etag values with the ones in db).
     * The hub definition is not downloaded here; only the hub etag values are updated in db.
     *
     * @param unalteredProjectList - List of un-altered projects (etag values for these projects match between server list and db list)
     * @return - Single (List) of altered hubs
     */
    private Single<List<HubModel>> updateHubChangesForUnalteredProjectsObv(final List<ProjectModel> unalteredProjectList) {
        // Single.create defers the database reads and writes until subscription. An exception
        // thrown inside subscribe reaches the subscriber as onError.
        return Single.create(new SingleOnSubscribe<List<HubModel>>() {

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<List<HubModel>> e) throws Exception {
                final List<HubModel> hubList = new ArrayList<>();
                for (ProjectModel unalteredProject : unalteredProjectList) {
                    // The project is read fresh from the database for each unaltered project. Its
                    // hub list is compared with the hub list in the server metadata.
                    ProjectModel projectFromDB = mProjectSyncInteractor.getProjectFromDB(unalteredProject.getHref());
                    List<HubModel> serverHubList = unalteredProject.getHubList();
                    List<HubModel> localHubList = projectFromDB.getHubList();
                    // The nested match costs server hubs times local hubs comparisons. Hubs that
                    // exist on only one side are ignored here.
                    for (HubModel serverHub : serverHubList) {
                        for (HubModel localHub : localHubList) {
                            if (serverHub.getHref().equals(localHub.getHref())) { //match hubs and then determine if their etag changed
                                if (!serverHub.getETag().equals(localHub.getETag())) {
                                    ViveLog.i(TAG, "Updating etag value for hub: " + serverHub.getName());
                                    // Only the etag is copied onto the local hub before it is
                                    // written back. The rest of the local hub stays as it was
                                    // until the snapshot merge.
                                    localHub.setETag(serverHub.getETag());
                                    mHubSyncInteractor.updateHub(localHub.getHref(), localHub);
                                    // The server hub is collected, and only its href is used
                                    // afterwards to download the full definition.
                                    hubList.add(serverHub);
                                }
                            }
                        }
                    }
                }
                // This always emits, with an empty list when no hub etag changed.
                e.onSuccess(hubList);
            }
        });
    }

    /**
     * Downloads hub definition and merges its snapshots with the local ones.
     *
     * @param hubHref - Hub href
     * @return - Completable
     */
    private Completable downloadHubAndUpdateSnapshotsObv(String hubHref) {
        // The downloaded definition, not the metadata hub, drives the snapshot merge.
        return mHubSyncInteractor.downloadHubDefintion(hubHref)
                .flatMapCompletable(new Function<HubModel, Completable>() {
                    @Override
                    public Completable apply(final HubModel serverHubModel) throws Exception {
                        ViveLog.i(TAG, "Updating snapshots for hub: " + serverHubModel.getName());
                        return mergeHubSnapshotsObv(serverHubModel);

                    }
                });
    }

    /**
     * Downloads project definition and updates DB. The differences for child objects that might have changed are updates and changes to simple properties like project name are updated too.
     *
     * @param updateList - List of projects with definition that have potentially changes for the properties and associated child objects.
     * @return - Completable
     */
    private Completable downloadAndUpdateProjectsAndChildrenInDBObv(List<ProjectModel> updateList) {
        // Projects are processed one after another. An empty list gives a Completable that
        // completes at once.
        List<Completable> completableList = new ArrayList<>();
        for (ProjectModel projectModel : updateList) {
            completableList.add(downloadAndUpdateProjectAndChildrenInDBObv(projectModel));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads project definition and updates DB. The differences for child objects that might have changed are updates and changes to simple properties like project name are updated too.
     *
     * @param serverProject - Project definition that has potentially changes for the properties and associated child objects.
     * @return - Completable
     */
    private Completable downloadAndUpdateProjectAndChildrenInDBObv(final ProjectModel serverProject) {
        // Order per project: download the definition, store its child hrefs, merge hubs and
        // contacts, then write the project itself.
        return downloadProjectDefObv(serverProject)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Updating project - Project : " + serverProject.getName());
                    }
                })
                .doOnSuccess(new Consumer<ProjectModel>() {
                    @Override
                    public void accept(final ProjectModel serverProjectWithObjHrefs) throws Exception {
                        ViveLog.i(TAG, "Update associated child hrefs - Project :" + serverProjectWithObjHrefs.getName());
                        // The child hrefs are stored before the merge so that the local project
                        // read in mergeProjectChildrenObv already holds them.
                        mProjectSyncInteractor.updateAssociatedChildHrefs(serverProjectWithObjHrefs);
                    }
                })
                .flatMap(new Function<ProjectModel, SingleSource<ProjectModel>>() {
                    @Override
                    public SingleSource<ProjectModel> apply(final ProjectModel serverProjectForUpdate) throws Exception {
                        // toSingleDefault passes the same project on once the child merge
                        // completes. The following step therefore runs only after hubs and
                        // contacts were merged without error.
                        return mergeProjectChildrenObv(serverProjectForUpdate)
                                .toSingleDefault(serverProjectForUpdate);
                    }
                })
                .doOnSuccess(new Consumer<ProjectModel>() {
                    @Override
                    public void accept(ProjectModel serverProjectForUpdate) throws Exception {
                        // The project is marked SYNCED only after all its children have been
                        // merged.
                        serverProjectForUpdate.setSyncStatus(SyncStatus.SYNCED);
                        mProjectSyncInteractor.updateProject(serverProjectForUpdate);
                        ViveLog.i(TAG, "Updating project done - Project: " + serverProjectForUpdate.getName());
                        // The update event carries the href and is raised after the project row
                        // has been written.
                        mProjectSyncInteractor.raiseProjectUpdateEvent(serverProjectForUpdate.getHref());
                    }
                })
                .toCompletable();
    }

    /**
     * Starts the process to resolve changes for children object like hubs and contacts that are associated with a project.
     *
     * @param serverProject - Project
     * @return - Completable
     */
    private Completable mergeProjectChildrenObv(final ProjectModel serverProject) {
        // The local project is read when the flatMap runs, which is after
        // updateAssociatedChildHrefs.
        final ProjectModel localProjectModel = mProjectSyncInteractor.getProjectFromDB(serverProject.getHref());
        // Hubs are merged before contacts, and a hub failure skips the contact merge.
        return Completable.concatArray(
                mergeHubsAndChildrenObv(serverProject, localProjectModel),
                mergeContactsObv(serverProject, localProjectModel)
        );
    }

    /**
     * Downloads project definitions and adds them to DB along with their hubs and snapshots.
     *
     * @param addList List of projects
     */
    private Completable downloadAndAddProjectsAndChildrenInDBObv(List<ProjectModel> addList) {
        // Additions run one after another, and the first failure stops the rest.
        List<Completable> completableList = new ArrayList<>();
        for (ProjectModel serverProject : addList) {
            completableList.add(downloadAndAddProjectAndChildrenInDBObv(serverProject));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads project definition and adds to DB along with its hubs and snapshots.
     *
     * @param serverProject - Project
     */
    private Completable downloadAndAddProjectAndChildrenInDBObv(final ProjectModel serverProject) {
        // Order for an addition: download the project, download all of its hubs and their
        // snapshots into the model, then write everything in a single step.
        return downloadProjectDefObv(serverProject)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ViveLog.i(TAG, "Adding project - Project : " + serverProject.getName());
                    }
                })
                .flatMap(new Function<ProjectModel, SingleSource<ProjectModel>>() {
                    @Override
                    public SingleSource<ProjectModel> apply(ProjectModel serverProjectWithObjHrefs) throws Exception {
                        return downloadProjectChildrenAndUpdateProjectDefObv(serverProjectWithObjHrefs);
                    }
                })
                .doOnSuccess(new Consumer<ProjectModel>() {
                    @Override
                    public void accept(ProjectModel serverProjectForAdd) throws Exception {
                        // SYNCED is set on the model before either branch writes it, so both the
                        // update path and the add path store that status.
                        serverProjectForAdd.setSyncStatus(SyncStatus.SYNCED);
                        //check if project with same job number exists in db, if yes update it else add a new one
                        ProjectModel existingProject = mProjectSyncInteractor.getProjectWithJobNumber(serverProjectForAdd.getJobNumber());
                        // A local project with the same job number receives the server data under
                        // its own local href instead of a second project being added. The event is
                        // raised with the server href.
                        if (existingProject != null) {
                            ViveLog.i(TAG, "Updating existing project with same job number " + serverProjectForAdd.getJobNumber());
                            mProjectSyncInteractor.updateAssociatedChildHrefs(existingProject.getHref(), serverProjectForAdd);
                            mProjectSyncInteractor.updateProject(existingProject.getHref(), serverProjectForAdd);
                            mProjectSyncInteractor.raiseProjectUpdateEvent(serverProjectForAdd.getHref());
                        } else {
                            ViveLog.i(TAG, "No project with same job number found");
                            // This path raises an add event. The branch above raises an update
                            // event.
                            mProjectSyncInteractor.addProjectToLocalDB(serverProjectForAdd);
                            mProjectSyncInteractor.raiseProjectAddEvent(serverProjectForAdd);
                        }
                    }
                })
                .toCompletable();
    }

    /**
     * Downloads project definition from server.
     *
     * @param serverProjectModel - Project
     * @return - Single (project definition)
     */
    private Single<ProjectModel> downloadProjectDefObv(ProjectModel serverProjectModel) {
        // The project href from the metadata list is the only field used for the download.
        return mProjectSyncInteractor.downloadProjectDefintionObv(serverProjectModel.getHref());
    }

    /**
     * Downloads project hubs and their snapshots and updates model.
     *
     * @param serverProjectModel - Server Project
     * @return - Single (project with downloaded hubs)
     */
    private Single<ProjectModel> downloadProjectChildrenAndUpdateProjectDefObv(final ProjectModel serverProjectModel) {
        // The hub list on the given model is replaced in place, and the same instance is returned.
        return downloadProjectHubsAndChildrenObv(serverProjectModel)
                .map(new Function<List<HubModel>, ProjectModel>() {
                    @Override
                    public ProjectModel apply(List<HubModel> serverHubList) throws Exception {
                        serverProjectModel.setHubList(serverHubList); //save to obj model
                        return serverProjectModel;
                    }
                });
    }

    /**
     * Downloads hubs and children and gets ready for db transaction.
     *
     * @param serverProjectModel - Server Project
     * @return - Single (list of hubs)
     */
    private Single<List<HubModel>> downloadProjectHubsAndChildrenObv(final ProjectModel serverProjectModel) {
        // A null hub list is treated as empty, which yields an empty list rather than an error.
        List<HubModel> serverHubList = new ArrayList<>();
        if (serverProjectModel.getHubList() != null) {
            serverHubList = serverProjectModel.getHubList();
        }
        List<Single<HubModel>> singleList = new ArrayList<>();
        for (HubModel serverHubModel : serverHubList) {
            singleList.add(downloadProjectHubAndChildrenObv(serverHubModel));
        }
        // Single.concat downloads hubs in order, so the resulting list keeps the server order.
        // With no hubs, toList emits an empty list.
        return Single.concat(singleList).toList();
    }

    /**
     * Downloads hubs and snapshots and updates and gets ready for db transaction.
     *
     * @param serverHubDefition - Server hub with href
     * @return - Single (hub)
     */
    private Single<HubModel> downloadProjectHubAndChildrenObv(final HubModel serverHubDefition) {
        // Each hub's snapshots are downloaded only after that hub's definition has arrived.
        return downloadHubDefinition(serverHubDefition)
                .flatMap(new Function<HubModel, SingleSource<HubModel>>() {
                    @Override
                    public SingleSource<HubModel> apply(HubModel serverHubModel) throws Exception {
                        return downloadHubChildrenAndUpdateHubDefObv(serverHubModel); //downloads the hub snapshots
                    }
                });
    }

    /**
     * Downloads snapshots and updates hub model.
     *
     * @param serverHubDefinition - Server hub
     * @return - Hub
     */
    private SingleSource<HubModel> downloadHubChildrenAndUpdateHubDefObv(final HubModel serverHubDefinition) {
        return downloadHubSnapshotDefsObv(serverHubDefinition)
                .map(new Function<List<SnapshotModel>, HubModel>() {
                    @Override
                    public HubModel apply(List<SnapshotModel> serverSnapshotList) throws Exception {
                        // The snapshot list on the downloaded hub is replaced in place, and the
                        // same instance is returned.
                        serverHubDefinition.setSnapshotList(serverSnapshotList);
                        return serverHubDefinition;
                    }
                });
    }

    /**
     * Downloads hub definition.
     *
     * @param serverHubModel - Hub
     * @return - Single (hub)
     */
    private Single<HubModel> downloadHubDefinition(HubModel serverHubModel) {
        return mHubSyncInteractor.downloadHubDefintion(serverHubModel.getHref());
    }

    /**
     * Sync data from server. Compares new and current hubs and resolves changes for hub and its children.
     *
     * @param serverProjectModel - Server project.
     * @param localProjectModel  - Local project.
     */
    private Completable mergeHubsAndChildrenObv(final ProjectModel serverProjectModel, final ProjectModel localProjectModel) {
        // The scans and the local delete below run when this method is called, inside the project
        // flatMap, not when the returned Completable is subscribed.
        ViveLog.i(TAG, "Merging hubs - Project : " + serverProjectModel.getName());
        //delete the local hubs that got deleted on the server
        final List<HubModel> hubListForDelete = mHubSyncInteractor.scanDeletedServerHubs(serverProjectModel.getHubList(), localProjectModel.getHubList());

        final List<HubModel> hubListForUpdate = mHubSyncInteractor.scanChangedHubsWhereEtagDoesNotMatch(serverProjectModel.getHubList(), localProjectModel.getHubList());
        final List<HubModel> hubListForAdd = mHubSyncInteractor.scanNewServerHubs(serverProjectModel.getHubList(), localProjectModel.getHubList());

        // Deleted hubs are removed before any update or addition starts.
        mHubSyncInteractor.deleteHubsFromLocalDB(hubListForDelete);

        // Changed hubs are processed before new ones, and a failure stops any remaining hubs.
        return Completable.concatArray(
                downloadAndUpdateHubsAndChildrenInDBObv(hubListForUpdate), //updates changed hubs
                downloadAndAddHubsAndChildrenInDBObv(serverProjectModel.getHref(), serverProjectModel.getHubListHref(), hubListForAdd)//adds new hubs
        );
    }

    /**
     * Downloads hub definitions and children to perform update operation in db.
     *
     * @param localHubListForUpdate - List of hubs
     * @return - Completable
     */
    private Completable downloadAndUpdateHubsAndChildrenInDBObv(List<HubModel> localHubListForUpdate) {
        List<Completable> completableList = new ArrayList<>();
        for (HubModel localHubModel : localHubListForUpdate) {
            completableList.add(downloadAndUpdateHubAndChildrenInDBObv(localHubModel));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads hub definition and children to perform update operation in db.
     * At the hub level the local version is replaced with the server version; the merging is done at the level of the hub children like the snapshots.
     *
     * @param localHub - Local hub
     * @return - Completable
     */
    private Completable downloadAndUpdateHubAndChildrenInDBObv(final HubModel localHub) {
        // Per hub: download the definition, store its child hrefs, merge its snapshots, then
        // replace the hub row.
        return mHubSyncInteractor.downloadHubDefintion(localHub.getHref())
                .doOnSuccess(new Consumer<HubModel>() {
                    @Override
                    public void accept(HubModel serverHubModel) throws Exception {
                        ViveLog.i(TAG, "Update hub associated child hrefs : " + serverHubModel.getName());
                        // The child hrefs are stored first so that the local hub read by
                        // mergeHubSnapshotsObv reflects them.
                        mHubSyncInteractor.updateAssociatedChildHrefs(serverHubModel);
                    }
                })
                .flatMap(new Function<HubModel, SingleSource<HubModel>>() {
                    @Override
                    public SingleSource<HubModel> apply(HubModel serverHubModel) throws Exception {
                        return mergeHubSnapshotsObv(serverHubModel).toSingleDefault(serverHubModel);
                    }
                })
                .doOnSuccess(new Consumer<HubModel>() {
                    @Override
                    public void accept(HubModel serverHubModel) throws Exception {
                        // This runs only after the snapshot merge completes. It writes the
                        // downloaded hub definition, keeping the phone's own OOBs flag and hub
                        // list href from the stored hub.
                        serverHubModel.setSyncStatus(SyncStatus.SYNCED);
                        serverHubModel.setIsOOBs(localHub.getIsOOBs());
                        serverHubModel.setHubListHref(localHub.getHubListHref());
                        mHubSyncInteractor.replaceHubDefinition(serverHubModel); //note this replaces the hub object from db
                        ViveLog.i(TAG, "Updating hub done - Hub : " + serverHubModel.getName());
                    }
                })
                .toCompletable();
    }

    /**
     * Downloads hubs and children and adds to db.
     *
     * @param projectHref            - Project href value
     * @param hubListHref            - Hub list href value
     * @param serverHubListForAdd -List of hubs
     * @return - Completable
     */
    private Completable downloadAndAddHubsAndChildrenInDBObv(final String projectHref, final String hubListHref, List<HubModel> serverHubListForAdd) {
        // New hubs are added one at a time. All of them share the project href and the hub list
        // href.
        List<Completable> completableList = new ArrayList<>();
        for (HubModel serverhubForAdd : serverHubListForAdd) {
            completableList.add(downloadAndAddHubAndChildrenInDBObv(projectHref, hubListHref, serverhubForAdd));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads hub and children and adds to db.
     *
     * @param projectHref           - Project href value
     * @param hubListHref           - Hub list href value
     * @param serverHubListForAdded - Hub
     * @return - Completable
     */
    private Completable downloadAndAddHubAndChildrenInDBObv(final String projectHref, final String hubListHref, final HubModel serverHubListForAdded) {
        return mHubSyncInteractor.downloadHubDefintion(serverHubListForAdded.getHref())
                .doOnSuccess(new Consumer<HubModel>() {
                    @Override
                    public void accept(HubModel hubModel) throws Exception {
                        ViveLog.i(TAG, "Adding hub - Hub : " + hubModel.getName());
                        // SYNCED is set before either branch stores the hub.
                        hubModel.setSyncStatus(SyncStatus.SYNCED);
                        //check if a hub with same serial number exists in list, if yes update it else add a new one
                        HubModel existingHub = mHubSyncInteractor.getHubWithSerialNumber(hubListHref, hubModel.getSerialNumber());
                        if (existingHub != null) {
                            ViveLog.i(TAG, "Updating existing hub with same serial number " + hubModel.getSerialNumber());
                            mHubSyncInteractor.updateHub(existingHub.getHref(), hubModel); //note this replaces the hub object from db
                        } else {
                            ViveLog.i(TAG, "No hub with same serial number found");
                            mHubSyncInteractor.addHubToLocalDB(projectHref, hubModel);
                        }
                    }
                })
                .toCompletable();
    }

    /**
     * Sync data from server. Compares new and current contacts and resolves changes
     *
     * @param serverProjectModel - Server project.
     * @param localProjectModel  - Local project.
     */
    private Completable mergeContactsObv(final ProjectModel serverProjectModel, final ProjectModel localProjectModel) {
        ViveLog.i(TAG, "Merging contacts - Project : " + serverProjectModel.getName());
        // All three contact scans use the lists held in memory, so deleting contacts first does
        // not change what they see.
        final List<ContactInfoModel> contactListForDelete = mContactSyncInteractor.scanDeletedServerContacts(serverProjectModel.getContactInfoList(), localProjectModel.getContactInfoList());
        final List<ContactInfoModel> contactListForUpdate = mContactSyncInteractor.scanChangedContactsWhereEtagDoesNotMatch(serverProjectModel.getContactInfoList(), localProjectModel.getContactInfoList());
        final List<ContactInfoModel> contactListForAdd = mContactSyncInteractor.scanNewServerContacts(serverProjectModel.getContactInfoList(), localProjectModel.getContactInfoList());
        mContactSyncInteractor.deleteContactsFromLocalDB(contactListForDelete);
        // Changed contacts are processed before new ones, and each contact is downloaded in turn.
        return Completable.concatArray(
                downloadAndUpdateContactsInDB(contactListForUpdate), //update db for changed contacts,
                downloadAndAddContactsInDB(serverProjectModel.getHref(), contactListForAdd)//updates db for added contacts
        );
    }

    /**
     * Downloads contact definitions and updates data in db.
     *
     * @param localContactListForUpdate -List Contacts
     * @return - Completable
     */
    private Completable downloadAndUpdateContactsInDB(List<ContactInfoModel> localContactListForUpdate) {
        // An empty list completes at once, and the first failure stops the rest.
        List<Completable> completableList = new ArrayList<>();
        for (ContactInfoModel localContactModel : localContactListForUpdate) {
            completableList.add(downloadAndUpdateContactInDB(localContactModel));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads contact definition and replaces the local version with the server version.
     *
     * @param localContactModel - Contact
     * @return - Completable
     */
    private Completable downloadAndUpdateContactInDB(final ContactInfoModel localContactModel) {
        return mContactSyncInteractor.downloadContactDefintion(localContactModel.getHref())
                .doOnSuccess(new Consumer<ContactInfoModel>() {
                    @Override
                    public void accept(ContactInfoModel contact) throws Exception {
                        ViveLog.i(TAG, "Updating contact - Contact : " + contact.getFirstName());
                        // SYNCED is set before the replace, so the stored contact carries that
                        // status.
                        contact.setSyncStatus(SyncStatus.SYNCED);
                        mContactSyncInteractor.replaceContactDefinition(contact); //note this replaces the contact object from db
                    }
                }).toCompletable();
    }

    /**
     * Adds contact to database.
     *
     * @param projectHref            - Project href value
     * @param serverContactListForAdd - List of Contacts
     */
    private Completable downloadAndAddContactsInDB(final String projectHref, List<ContactInfoModel> serverContactListForAdd) {
        // Contacts are added one at a time under the same project href.
        List<Completable> completableList = new ArrayList<>();
        for (ContactInfoModel serverContactModel : serverContactListForAdd) {
            completableList.add(downloadAndAddContactInDB(projectHref, serverContactModel));
        }
        return Completable.concat(completableList);
    }

    /**
     * Adds contact to db.
     *
     * @param projectHref          - Project href value
     * @param serverContactForAdd - Contact
     */
    private Completable downloadAndAddContactInDB(final String projectHref, final ContactInfoModel serverContactForAdd) {
        return mContactSyncInteractor.downloadContactDefintion(serverContactForAdd.getHref())
                .doOnSuccess(new Consumer<ContactInfoModel>() {
                    @Override
                    public void accept(ContactInfoModel contact) throws Exception {
                        ViveLog.i(TAG, "Adding contact - Contact : " + contact.getFirstName());
                        contact.setSyncStatus(SyncStatus.SYNCED);
                        // A contact counted as a duplicate within the project receives the server
                        // data under its existing href, so no second row is added.
                        ContactInfoModel duplicateContact = mContactSyncInteractor.findDuplicateContact(projectHref, contact);
                        if (duplicateContact != null) {
                            ViveLog.i(TAG, "Updating existing contact with email address");
                            mContactSyncInteractor.replaceContactDefinition(contact, duplicateContact.getHref()); //note this replaces the contact object from db
                        } else {
                            ViveLog.i(TAG, "No contact with same email address found");
                            mContactSyncInteractor.addContactToLocalDB(projectHref, contact);
                        }
                    }
                })
                .toCompletable();
    }

    /**
     * Downloads snapshot definitions.
     *
     * @param downloadedHubDefinition - Hub
     * @return - Single of list of snapshots
     */
    private Single<List<SnapshotModel>> downloadHubSnapshotDefsObv(final HubModel downloadedHubDefinition) {
        ViveLog.i(TAG, "Downloading snapshots definition");
        List<SnapshotModel> snapshotsIdList = new ArrayList<>();
        // A null or empty snapshot list both yield an empty result, which toList emits as an empty
        // list.
        if (downloadedHubDefinition.getSnapshotList() != null && !downloadedHubDefinition.getSnapshotList().isEmpty()) {
            snapshotsIdList = downloadedHubDefinition.getSnapshotList();
        }
        List<Single<SnapshotModel>> singleList = new ArrayList<>();
        for (SnapshotModel snapshot : snapshotsIdList) {
            singleList.add(mSnapshotSyncInteractor.downloadSnapshotDefinition(snapshot.getHref()));
        }

        // Snapshots are downloaded one after another, so the list keeps the hub's snapshot order.
        return Single.concat(singleList)
                .map(new Function<SnapshotModel, SnapshotModel>() {
                    @Override
                    public SnapshotModel apply(SnapshotModel snapshotModel) throws Exception {
                        //we need to retain the parent hub snapshot list href
                        snapshotModel.setSnapshotListHref(downloadedHubDefinition.getSnapshotListHref());
                        return snapshotModel;
                    }
                })
                .toList();
    }

    /**
     * Merges the snapshots of the downloaded hub with the ones of the local hub.
     *
     * @param downloadedHubModel - Hub model
     */
    private Completable mergeHubSnapshotsObv(HubModel downloadedHubModel) {
        // The local hub is read when this method is called, which follows
        // updateAssociatedChildHrefs on the update path.
        final HubModel localhubModel = mHubSyncInteractor.getHubFromDB(downloadedHubModel.getHref());
        return mergeSnapshotsObv(downloadedHubModel, localhubModel);
    }

    /**
     * Sync data from server. Compares new and current snapshots and resolves changes.
     *
     * @param downloadedHubModel - Hub.
     * @param currentHub - Hub
     */
    private Completable mergeSnapshotsObv(HubModel downloadedHubModel, HubModel currentHub) {
        ViveLog.i(TAG, "Merging snapshots - Hub : " + downloadedHubModel.getName());
        // New snapshots are found before duplicates are removed. Both calls use the same two
        // in-memory lists.
        final List<SnapshotModel> snapshotListForAdd = mSnapshotSyncInteractor.scanNewServerSnapshots(downloadedHubModel.getSnapshotList(), currentHub.getSnapshotList());

        mSnapshotSyncInteractor.deleteDuplicateSnapshots(downloadedHubModel.getSnapshotList(), currentHub.getSnapshotList());

        // Only new snapshots are downloaded. Snapshots that exist on both sides are not downloaded
        // here.
        return downloadAndAddSnapshotsInDB(downloadedHubModel.getHref(), snapshotListForAdd);
    }

    /**
     * Download snapshot definitions and add to local database.
     *
     * @param hubHref - Hub href value.
     * @param serverSnapshotsList Server snapshot list.
     */
    private Completable downloadAndAddSnapshotsInDB(final String hubHref, List<SnapshotModel> serverSnapshotsList) {
        // Snapshots are added one at a time, and the first failure stops the rest.
        List<Completable> completableList = new ArrayList<>();
        for (SnapshotModel serverSnapshotForAdd : serverSnapshotsList) {
            completableList.add(downloadAndAddSnapshotInDB(hubHref, serverSnapshotForAdd));
        }
        return Completable.concat(completableList);
    }

    /**
     * Downloads one snapshot definition, marks it SYNCED and adds it under the given hub href.
     * Nothing is written if the download fails.
     */
    private Completable downloadAndAddSnapshotInDB(final String hubHref, final SnapshotModel serverSnapshotForAdd) {
        return mSnapshotSyncInteractor.downloadSnapshotDefinition(serverSnapshotForAdd.getHref())
                .doOnSuccess(new Consumer<SnapshotModel>() {
                    @Override
                    public void accept(SnapshotModel snapshotModel) throws Exception {
                        ViveLog.i(TAG, "Adding snapshot - Snapshot : " + snapshotModel.getName());
                        snapshotModel.setSyncStatus(SyncStatus.SYNCED);
                        mSnapshotSyncInteractor.addSnapshotToDB(hubHref, snapshotModel);
                    }
                })
                .toCompletable();
    }
}
