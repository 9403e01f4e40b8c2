/*
 * Uploads pending backup snapshots after a network check. The check fails on a metered connection
 * when unmetered upload is required, unless the one-time unmetered override or the upload-now flag
 * is set, and a passing check clears that override. The handler then collects new snapshots,
 * filters them in release builds, and uploads them one after another with concat. Any failed
 * upload ends the run and leaves the remaining snapshots unsent.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.singleton.UploadNowJobQueue;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.UiUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BackupUploadHandler {
    private static final String TAG = "SYNC_PROCESS-" + BackupUploadHandler.class.getSimpleName();

    private Context mContext;
    private SnapshotSyncInteractor mSnapshotSyncItr;
    private AppPreferences mAppPrefs;

    @Inject
    public BackupUploadHandler(@ApplicationContext Context context, SnapshotSyncInteractor snapshotSyncItr, AppPreferences appPreferences) {
        this.mContext = context;
        this.mSnapshotSyncItr = snapshotSyncItr;
        this.mAppPrefs = appPreferences;
    }

    /**
     * Connectivity check operation fails with a {@link Throwable} when an unmetered connection is required for backups, the current
     * connection is metered and neither the one-time unmetered override nor the "upload now" link is active. Otherwise it proceeds with
     * {@link BackupUploadHandler#startBackupUploadOpObv()}.
     *
     * @return : Completable which will execute connectivity operation
     */
    public Completable checkAndStartBackupUploadOpObv() {
        return checkConnReqObv()
                .andThen(startBackupUploadOpObv());
    }

    private Completable checkConnReqObv() {
        // This body runs again on every subscription, reading the preferences at that moment.
        return Completable.create(emitter -> {
            if (mAppPrefs.isUnmeteredConnRequiredForBackup()) {
                if (ConnectionUtils.isConnectionMetered(mContext) && !mAppPrefs.isUploadBackupOnUnmeteredDataEnabledForOM() && !mAppPrefs.isUploadNowLinkTriggered()) {
                    emitter.onError(new Throwable("Could not start upload as currently on metered network"));
                    return;
                }
            }

            // The override is cleared only after the check has used it, making it single-use.
            // Example: unmetered required, metered connection, override on, so this run passes and
            // the override becomes false. The next metered run then fails unless upload-now is
            // triggered.
            if (mAppPrefs.isUploadBackupOnUnmeteredDataEnabledForOM()) {
                mAppPrefs.setKeyUploadBackupOnUnmeteredConnectionOm(false);
            }
            emitter.onComplete();
        });
    }

    /**
     * Upload backup operation will scan for pending backups, if any. Any pending backups will be uploaded sequentially (file upload & snapshot
     * creation done by {@link SnapshotSyncInteractor#syncAddedSnapshot(SnapshotModel)}).
     *
     * @return Completable: Completes on success of pending snapshots upload. If any failure in upload, will give out the throwable with error message.
     */
    private Completable startBackupUploadOpObv() {
        return scanSnapshotsToUpload()
                .flatMapCompletable(snapshotModels -> {
                    ViveLog.i(TAG, "Snapshots to upload: " + snapshotModels.size());
                    // concat subscribes to each upload only after the previous one completes, so
                    // uploads run in list order. An error stops the chain, and an empty list
                    // completes at once.
                    return Completable.concat(getSnapshotUploadObservableList(snapshotModels));
                })
                .doOnSubscribe(disposable -> ViveLog.i(TAG, "Snapshots upload starting"))
                .doOnComplete(() -> ViveLog.i(TAG, "Snapshots upload complete"))
                .doOnError(throwable -> ViveLog.e(TAG, "Snapshots upload failed: " + throwable.getMessage()));
    }

    private Single<List<SnapshotModel>> scanSnapshotsToUpload() {
        return Single.create(emitter -> {
            List<SnapshotModel> newSnapshots = mSnapshotSyncItr.getNewSnapshots();
            // Outside release builds, every new snapshot is uploaded unfiltered.
            if (UiUtils.isReleaseBuild()) {
                // This condition mirrors the passing path of checkConnReqObv: a metered connection
                // where unmetered is required and upload-now is triggered. In that case only
                // snapshots belonging to queued upload-now projects are kept.
                if (ConnectionUtils.isConnectionMetered(mContext) && new AppPreferences(mContext).isUnmeteredConnRequiredForBackup() && new AppPreferences(mContext).isUploadNowLinkTriggered()) {
                    newSnapshots = filterSnapshotsForForcedUpload(newSnapshots);
                } else {
                    newSnapshots = filterSnapshots(newSnapshots);
                }

            }
            emitter.onSuccess(newSnapshots);
        });
    }

    private List<Completable> getSnapshotUploadObservableList(List<SnapshotModel> snapshots) {
        List<Completable> snapshotObservables = new ArrayList<>();
        for (SnapshotModel snapshot : snapshots) {
            // Each snapshot's Completable is built here, in list order, before concat subscribes
            // to any of them.
            snapshotObservables.add(mSnapshotSyncItr.syncAddedSnapshot(snapshot));
        }

        return snapshotObservables;
    }

    /**
     * On the hub page, only mature snapshots are kept; otherwise the list is returned unchanged.
     * Example: three new snapshots, one mature, on the hub page gives one.
     */
    private List<SnapshotModel> filterSnapshots(List<SnapshotModel> snapshots) {
        List<SnapshotModel> tempModified = new ArrayList<>();

        if (new AppPreferences(mContext).isOnHubPage()) {
            for (SnapshotModel eachModelSnapshot : snapshots) {
                if (eachModelSnapshot.isMature()) {
                    tempModified.add(eachModelSnapshot);
                }
            }
            snapshots = tempModified;
        }

        return snapshots;
    }

    /**
     * Keeps each new snapshot whose href matches a snapshot in a hub of any queued project. The
     * result follows job-queue order, and a snapshot matching in two places is added twice. An
     * empty queue yields an empty list.
     */
    private List<SnapshotModel> filterSnapshotsForForcedUpload(List<SnapshotModel> snapshots) {
        List<SnapshotModel> tempModified = new ArrayList<>();

        for (ProjectModel project : UploadNowJobQueue.getInstance().getJobs()) {
            List<HubModel> HubList = project.getHubList();
            for (HubModel hub : HubList) {
                List<SnapshotModel> snapshotList = hub.getSnapshotList();
                for (SnapshotModel backup : snapshotList) {
                    for (SnapshotModel eachModelSnapshot : snapshots) {
                        if (backup.getHref().equals(eachModelSnapshot.getHref())) {
                            tempModified.add(eachModelSnapshot);
                        }
                    }
                }
            }
        }
        return tempModified;
    }
}
