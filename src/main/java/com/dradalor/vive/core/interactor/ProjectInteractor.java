/*
 * Coordinates project data between a remote job endpoint, the local project store and the sync
 * helpers. A network fetch marks every returned project and hub as SYNCED, fills in a missing
 * device creation date, requests each hub's definition, saves the list and passes it to the
 * callback; on a network error the stored projects are returned instead. Local edits follow a
 * status ladder: new projects become CREATED, later edits turn any non-CREATED row into UPDATED,
 * and a delete either drops a CREATED row or marks the row DELETED. Adding and delete-marking post
 * a SyncTriggerEvent on the default EventBus. Uploads are handed to the sync interactors as
 * Completables, and the readiness checks count changed projects and new snapshots.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IHubInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.project.IProjectNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.syncInteractor.ContactSyncInteractor;
import com.dradalor.vive.core.syncInteractor.HubSyncInteractor;
import com.dradalor.vive.core.syncInteractor.ProjectSyncInteractor;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.db.pds.providers.SnapshotDBProvider;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Completable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProjectInteractor extends BaseInteractor implements IProjectInteractor {

    private static final String TAG = LocationInteractor.class.getSimpleName();
    /**
     * Relative path passed as the first argument to the network provider's getAll in
     * fetchProjectList.
     */
    private static final String SOLUTIONS_URL = "/api/v1/job";
    /**
     * Format pattern in which %1$s is replaced by the project href, so an href of "/p/7" yields
     * "/p/7/opt-out".
     */
    private static final String PROJECT_OPT_OUT_URL = "%1$s/opt-out";

    /**
     * Every collaborator is set once in the constructor and never reassigned; mContext is read
     * only to build AppPreferences in prepareAllDataReadyForSync.
     */
    private Context mContext;
    private IProjectNetworkProvider mProjectNetworkProvider;
    private IProjectDBProvider mProjectDBProvider;
    private IHubInteractor mHubInteractor;
    private ProjectSyncInteractor mProjectSyncInteractor;
    private HubSyncInteractor mHubSyncInteractor;
    private ContactSyncInteractor mContactSyncInteractor;
    private SnapshotSyncInteractor mSnapshotSyncInteractor;
    /**
     * Used only to store the adjusted download time of immature snapshots.
     */
    private SnapshotDBProvider mSnapshotDBProvider;

    /**
     * Dagger builds this through ProjectInteractor_Factory, which then also injects the
     * BaseInteractor project DB field after construction.
     */
    @Inject
    public ProjectInteractor(@ApplicationContext Context context,
                             IProjectNetworkProvider projectNetworkProvider,
                             IProjectDBProvider projectDBProvider,
                             IHubInteractor hubInteractor,
                             ProjectSyncInteractor projectSyncInteractor,
                             HubSyncInteractor hubSyncInteractor,
                             ContactSyncInteractor contactSyncInteractor,
                             SnapshotSyncInteractor snapshotSyncInteractor,
                             SnapshotDBProvider snapshotDBProvider) {
        mContext = context;
        mProjectNetworkProvider = projectNetworkProvider;
        mProjectDBProvider = projectDBProvider;
        mHubInteractor = hubInteractor;
        mProjectSyncInteractor = projectSyncInteractor;
        mHubSyncInteractor = hubSyncInteractor;
        mContactSyncInteractor = contactSyncInteractor;
        mSnapshotSyncInteractor = snapshotSyncInteractor;
        mSnapshotDBProvider = snapshotDBProvider;
    }

    @Override
    public void fetchProjectList(final InteractorCallback<List<ProjectModel>> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:fetchProjectList");

        try {
            mProjectNetworkProvider.getAll(SOLUTIONS_URL, null, null, null, new INetworkProviderCallback<List<ProjectModel>, ErrorModel>() {
                @Override
                public void onSuccess(List<ProjectModel> data) {
                    // Each project is changed in place before the whole list is saved, so the
                    // stored rows carry SYNCED status and the filled-in date.
                    for (ProjectModel project : data) {
                        project.setSyncStatus(SyncStatus.SYNCED);

                        // Without a stored device creation date, fall back to createdAt or the current time

                        if(project.getDeviceCreationDate() == null) {
                            if(project.getCreatedAt() != null) {
                                // createdAt is parsed with a month/day/year, 12-hour pattern whose
                                // seconds and milliseconds are separated by colons.
                                project.setDeviceCreationDate(Utils.getTimeStampFromString(project.getCreatedAt(),"MM/dd/yyyy h:mm:ss:SSS"));
                            }else {
                                project.setDeviceCreationDate(Utils.getCurrentTime());
                            }
                        }

                        // Projects with a null hub list skip this loop. Otherwise each hub is
                        // marked SYNCED and its definition is requested by href before the list is
                        // saved.
                        if (project.getHubList() != null) {
                            for (final HubModel hubModel : project.getHubList()) {
                                hubModel.setSyncStatus(SyncStatus.SYNCED);
                                mHubInteractor.fetchAndSaveHubDefinition(hubModel.getHref());
                            }
                        }
                    }

                    // Saved only after the loop, so the stored projects and hubs already carry
                    // their updated status; the callback gets the same changed list.
                    mProjectDBProvider.addAll(data);
                    callback.onSuccess(data);
                }

                @Override
                public void onError(ErrorModel error) {
                    ViveLog.e(TAG, "Error while fetching project list: " + error);
                    // A network error is still reported through onSuccess, with the stored
                    // projects, so callers get local data rather than an error.
                    callback.onSuccess(mProjectDBProvider.getAll());
                }
            });
        } catch (Exception e) {
            ViveLog.e(TAG, "Exception while fetching project list: " + e.getMessage());
        }
    }

    @Override
    public void setCurrentSystemByHref(@NonNull String href){
        mProjectDBProvider.setCurrentSystemByHref(href);
    }

    @Override
    public Completable updateProject(ProjectModel projectModel) {
        ViveLog.i(TAG, "Executing ProjectInteractor:updateProject");
        // Only logs and returns the project sync interactor's Completable; no local status is
        // changed here.
        return mProjectSyncInteractor.syncUpdatedProject(projectModel);
    }

    @Override
    public Completable updateProjectHubs(ProjectModel projectModel) {
        ViveLog.i(TAG, "Executing ProjectInteractor:updateProjectHubs");
        return mHubSyncInteractor.uploadHubs(projectModel);
    }

    @Override
    public Completable updateProjectContacts(ProjectModel projectModel) {
        ViveLog.i(TAG, "Executing ProjectInteractor:updateProjectContacts");
        return mContactSyncInteractor.uploadContacts(projectModel);
    }

    @Override
    public void doOptOutRequest(String projectHref, String projectData, final InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:doOptOutRequest");
        // Sends projectData to the project's opt-out URL and relays the result to the callback
        // through DefaultNetworkProviderCallbackImpl; the local store is not touched here.
        mProjectNetworkProvider.optOutProject(getOptOutUrl(projectHref), projectData, new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    @Override
    public void getAllProjectsFromDB(InteractorCallback<List<ProjectModel>> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:getAllProjectsFromDB");

        List<ProjectModel> projectList = mProjectDBProvider.getAll();
        // The list is passed through the inherited processProjectListData before the callback sees
        // it.
        processProjectListData(projectList);
        callback.onSuccess(projectList);
    }

    @Override
    public void getProjectFromDB(String href, InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:getProjectFromDB");
        // Any failure is only logged, and the callback is not called, unlike the add, update and
        // delete methods, which report through onError.
        try {
            ProjectModel projectModel = mProjectDBProvider.getByHref(href);
            processProjectData(projectModel);
            callback.onSuccess(projectModel);
        } catch (Exception e) {
            ViveLog.e(TAG, "Get Project exception " + e.getMessage());
        }
    }

    @Override
    public void getCurrentSystem(InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:getProjectFromDB");
        // Same flow as getProjectFromDB, but it reads the row currently marked as the current
        // system.
        try {
            ProjectModel projectModel = mProjectDBProvider.getCurrentSystem();
            processProjectData(projectModel);
            callback.onSuccess(projectModel);
        } catch (Exception e) {
            ViveLog.e(TAG, "Get Project exception " + e.getMessage());
        }
    }

    @Override
    public void addProjectInDB(ProjectModel model, InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:addProjectInDB");
        try {
            // A new project always gets CREATED status, a newly generated href and the current
            // time as its device creation date, overwriting any values the caller set.
            model.setSyncStatus(SyncStatus.CREATED);
            model.setHref(Utils.generateHref());
            model.setDeviceCreationDate(Utils.getCurrentTime());
            // Contacts present means child rows are pending too, so the child-updated flag is set;
            // a null or empty list leaves the flag unchanged.
            if(model.getContactInfoList() != null && model.getContactInfoList().size() != 0) {
                model.setIsChildUpdated(true);
            }
            ProjectModel projectModel = mProjectDBProvider.add(model);
            // The event and the sync trigger are sent only after the insert returns, so listeners
            // see the stored row.
            raiseProjectAddEvent(projectModel);
            EventBus.getDefault().post(new SyncTriggerEvent());

            callback.onSuccess(projectModel);
        } catch (Exception e) {
            String errorMessage = "Add Project exception " + e.getMessage();
            ViveLog.e(TAG, errorMessage);
            callback.onError(new ErrorModel(errorMessage));
        }
    }

    @Override
    public void updateProjectInDB(ProjectModel model, InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:updateProjectInDB");
        try {
            // A CREATED project stays CREATED, so it is still uploaded as a create; any other
            // status becomes UPDATED.
            if (model.getSyncStatus() != SyncStatus.CREATED)
                model.setSyncStatus(SyncStatus.UPDATED);
            // Passes true to update, unlike updateOptOutValInDB and updateIsAccessedValue, which
            // pass false. No SyncTriggerEvent is posted here.
            ProjectModel projectModel = mProjectDBProvider.update(model,true);
            raiseProjectUpdateEvent(model.getHref());
            callback.onSuccess(projectModel);
        } catch (Exception e) {
            String errorMessage = "Update Project exception " + e.getMessage();
            ViveLog.e(TAG, errorMessage);
            callback.onError(new ErrorModel(errorMessage));
        }
    }

    @Override
    public void updateOptOutValInDB(ProjectModel model, InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:updateOptOutValInDB");
        try {
            // Stores the model as given, with no change to its sync status, then raises an update
            // event.
            ProjectModel projectModel = mProjectDBProvider.update(model, false);
            raiseProjectUpdateEvent(model.getHref());
            callback.onSuccess(projectModel);
        }catch(Exception e) {
            ViveLog.e(TAG, "Update OptOut exception " + e.getMessage());
            callback.onError(new ErrorModel(e.getMessage()));
        }
    }

    @Override
    public void updateIsAccessedValue(ProjectModel projectModel, String accessDateStamp){
        // Appends the new stamp with a semicolon: a previous value "t1" and stamp "t2" give
        // "t1;t2", while a null previous value gives just "t2".
        String previousAccessedValue = projectModel.getIsAccessed();
        projectModel.setIsAccessed(previousAccessedValue != null ? previousAccessedValue + ";" + accessDateStamp : accessDateStamp);
        if (projectModel.getSyncStatus() != SyncStatus.CREATED)
            projectModel.setSyncStatus(SyncStatus.UPDATED);
        // Exceptions are not caught here, and no update event or sync trigger is raised.
        mProjectDBProvider.update(projectModel, false);
    }

    @Override
    public void deleteProjectFromDB(String href, InteractorCallback<ProjectModel> callback) {
        ViveLog.i(TAG, "Executing ProjectInteractor:deleteProjectFromDB");
        try {
            ProjectModel projectModel = mProjectDBProvider.getByHref(href);

            // A project still in CREATED state is removed outright; others are marked deleted for sync
            if (projectModel.getSyncStatus() == SyncStatus.CREATED) {
                // This branch raises a delete event, posts no SyncTriggerEvent and returns the
                // model as it was read before deletion.
                mProjectDBProvider.delete(projectModel.getHref());
                raiseProjectDeleteEvent(projectModel.getHref());
                callback.onSuccess(projectModel);
            } else {
                projectModel.setSyncStatus(SyncStatus.DELETED);
                // The row stays in the store, flagged DELETED, and a SyncTriggerEvent follows so
                // that the deletion is picked up by sync.
                ProjectModel updatedProjectModel = mProjectDBProvider.update(projectModel, true);
                raiseProjectUpdateEvent(projectModel.getHref());
                EventBus.getDefault().post(new SyncTriggerEvent());
                callback.onSuccess(updatedProjectModel);
            }
        } catch (Exception e) {
            String errorMessage = "Delete Project exception " + e.getMessage();
            ViveLog.e(TAG, errorMessage);
            callback.onError(new ErrorModel(errorMessage));
        }
    }

    @Override
    public boolean isAllDataSynced() {
        List<ProjectModel> changedModels = mProjectSyncInteractor.getChangedProjectsFromDB();
        List<SnapshotModel> newUnsyncedSnapshots = mSnapshotSyncInteractor.getNewSnapshots();
        // True only when there are no changed projects and no new snapshots.
        return changedModels.size() == 0 && newUnsyncedSnapshots.size() == 0;
    }

    @Override
    public void prepareAllDataReadyForSync() {
        // Query snapshots that are not synced yet
        List<SnapshotModel> newUnsyncedSnapshots = mSnapshotSyncInteractor.getNewSnapshots();
        for (SnapshotModel snapshotModel: newUnsyncedSnapshots) {
            // Mature snapshots are left untouched.
            if (!snapshotModel.isMature()) {
                // While the user is on the Hub page, move the downloaded time back by 30 minutes
                if(new AppPreferences(mContext).isOnHubPage()) {
                    // Failures are caught per snapshot, so one failed update does not stop the
                    // rest of the loop.
                    try {
                        // 1800000 ms is 30 × 60 × 1000. The result is formatted as a UTC date
                        // string.
                        Long snapshotUpdateTime = new Date().getTime() - 1800000L;
                        snapshotModel.setDownloadedAt(Utils.getUTCDateString(new Date(snapshotUpdateTime)));
                        // Update the snapshot downloaded time to prepare it for the next round of sync
                        mSnapshotDBProvider.update(snapshotModel.getHref(), snapshotModel);
                    } catch (Exception e) {
                        ViveLog.e(TAG, "Error updating maturity time for snapshot: " + e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public boolean isBackUpSynced() {
        // Looks only at new snapshots and ignores changed projects, unlike isAllDataSynced.
        List<SnapshotModel> newUnsyncedSnapshots = mSnapshotSyncInteractor.getNewSnapshots();
        return newUnsyncedSnapshots.size() == 0;
    }

    @Override
    public ProjectModel getHubProjectInfo(String hubHref){
        // Returns null when the lookup throws DBException; other exceptions reach the caller.
        try {
            ProjectModel projectModel = mProjectDBProvider.getHubProject(hubHref);
            return projectModel;
        } catch (DBException exp) {
            String error = "Get HUbProjectInfo exception " + exp.getMessage();
            ViveLog.e(TAG, error);
        }
        return null;
    }


    private String getOptOutUrl(String href) {
        return String.format(PROJECT_OPT_OUT_URL, href);
    }
}
