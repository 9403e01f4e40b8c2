/*
 * Moves hub snapshots between the local database and the server, and builds new local ones. A new
 * snapshot is built in memory with status CREATED and a one-file SQLite archive. It is then stored
 * against a hub, which first removes that hub's earlier CREATED snapshots and posts hub maturity
 * cancel and schedule events. An upload hashes the archive files and sends the snapshot. It then
 * stores the server copy as SYNCED, notifies the owning project and deletes the local files. A
 * download only returns the server definition; callers store it with addSnapshotToDB and reconcile
 * lists with the scan and dedupe helpers.
 */
package com.dradalor.vive.core.syncInteractor;

import android.content.Context;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.HubMaturityCancellationEvent;
import com.dradalor.vive.core.events.HubMaturityScheduleEvent;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.interactor.BaseInteractor;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotDBProvider;
import com.dradalor.vive.core.interfaces.snapshot.ISnapshotNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.FileModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.FileUtils;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SnapshotSyncInteractor extends BaseInteractor {

    private static final String TAG = "SYNC_PROCESS-" + SnapshotSyncInteractor.class.getSimpleName();
    /**
     * Stamped as the tool version on every snapshot built by createSnapshot.
     */
    private static final String SNAPSHOT_TOOL_VERSION = "1.0";
    /**
     * Set as the content type on each archive built by createArchive.
     */
    private static final String ARCHIVE_CONTENT_TYPE = "SQLITE";

    private Context mContext;
    private ISnapshotNetworkProvider mSnapshotNetworkProvider;
    private ISnapshotDBProvider mSnapshotDBProvider;
    private IProjectDBProvider mProjectDBProvider;

    @Inject
    public SnapshotSyncInteractor(@ApplicationContext Context context,
                                  ISnapshotNetworkProvider snapshotNetworkProvider,
                                  ISnapshotDBProvider snapshotDBProvider,
                                  IProjectDBProvider projectDBProvider) {
        mContext = context;
        mSnapshotNetworkProvider = snapshotNetworkProvider;
        mSnapshotDBProvider = snapshotDBProvider;
        mProjectDBProvider = projectDBProvider;
    }

    // local
    public List<SnapshotModel> getNewSnapshots() {
        // Scans every stored snapshot across all hubs and keeps those still CREATED, the status
        // that a successful syncAddedSnapshot replaces with SYNCED. It returns a new list, which
        // is empty when none match.
        List<SnapshotModel> newSnapshots = new ArrayList<>();
        List<SnapshotModel> snapshots = mSnapshotDBProvider.getAll();

        for (SnapshotModel snapshotModel : snapshots) {
            if (snapshotModel.getSyncStatus() == SyncStatus.CREATED) {
                newSnapshots.add(snapshotModel);
            }
        }
        return newSnapshots;
    }

    public List<SnapshotModel> getHubCreatedSnapshots(String hubHref) {
        // Same CREATED filter, limited to one hub. A DBException makes it return null rather than
        // an empty list, so callers must handle both cases; deleteLastCreatedSnapshot does.
        try {
            List<SnapshotModel> createdSnapshots = new ArrayList<>();
            List<SnapshotModel> hubSnapshots = mSnapshotDBProvider.getAll(hubHref);

            for (SnapshotModel snapshotModel : hubSnapshots) {
                if (snapshotModel.getSyncStatus() == SyncStatus.CREATED) {
                    createdSnapshots.add(snapshotModel);
                }
            }
            return createdSnapshots;
        } catch (DBException e) {
            ViveLog.e(TAG, "Error getting hub snapshots: " + e.getMessage());
        }
        return null;
    }

    // upload
    public Completable syncAddedSnapshot(final SnapshotModel model) {
        // The work is deferred until subscription. The emitter is signalled only from the network
        // callback, so the Completable stays pending until add reports back.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                ViveLog.i(TAG, "Uploading snapshot: " + model.getName());
                // Runs before the upload so the archive files that are sent carry their MD5. A
                // file whose checksum fails gets a null hash.
                updateSnapshotHash(model);

                mSnapshotNetworkProvider.add(model, new INetworkProviderCallback<SnapshotModel,
                        ErrorModel>() {
                    @Override
                    public void onSuccess(SnapshotModel snap) {
                        // The server's returned model is marked SYNCED and written over the row
                        // keyed by the local model's href. The project lookup below uses the
                        // server copy's href instead.
                        snap.setSyncStatus(SyncStatus.SYNCED);

                        try {
                            mSnapshotDBProvider.update(model.getHref(), snap);
                            // No project update is posted if no project owns the snapshot.
                            ProjectModel projectModel = mProjectDBProvider.
                                    getSnapshotProject(snap.getHref());

                            if (projectModel != null) {
                                EventBus.getDefault().postSticky(new ProjectUpdateEvent(projectModel.
                                        getHref(), projectModel));
                            }

                            // Uses the local model's archive paths. It runs only after the DB
                            // update succeeds; on a DBException the files stay on disk and the
                            // Completable errors.
                            deleteLocalSnapshotFile(model);

                            // These checks stop a callback that arrives after disposal from
                            // signalling a subscriber that is gone.
                            if (!emitter.isDisposed()) {
                                ViveLog.i(TAG, "Uploading snapshot success: " + model.getName());
                                emitter.onComplete();
                            }
                        } catch (DBException e) {
                            String errorMsg = "Exception while updating snapshot in DB: " +
                                    e.getMessage();
                            ViveLog.e(TAG, errorMsg);

                            if (!emitter.isDisposed()) {
                                emitter.onError(new Throwable(errorMsg));
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        // A null ErrorModel still fails the Completable, just with this generic
                        // message.
                        String errorMsg = "Upload snapshot failed";

                        if (error != null) {
                            errorMsg = "Upload snapshot failed : " + error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMsg);

                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(errorMsg));
                        }
                    }
                });
            }
        });
    }

    private void deleteLocalSnapshotFile(SnapshotModel model) {
        for (FileModel file: model.getArchive().getFiles()) {
            FileUtils.deleteFile(file.getUrl());
        }
    }

    // download
    public Single<SnapshotModel> downloadSnapshotDefinition(final String href) {
        // Emits the server's model unchanged. Nothing is written to the DB here, so the caller
        // must store it, for example with addSnapshotToDB.
        return Single.create(new SingleOnSubscribe<SnapshotModel>() {
            @Override
            public void subscribe(final SingleEmitter<SnapshotModel> emitter) throws Exception {
                mSnapshotNetworkProvider.get(href, new INetworkProviderCallback<SnapshotModel,
                        ErrorModel>() {
                    @Override
                    public void onSuccess(SnapshotModel snapshotModel) {
                        ViveLog.i(TAG, "Downloaded snapshot definition : " + snapshotModel.getName());
                        emitter.onSuccess(snapshotModel);
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        String errorMsg = "Snapshot definition download error";

                        if (error != null) {
                            errorMsg = "Snapshot definition download error : " +
                                    error.getErrorMessage();
                        }
                        ViveLog.e(TAG, errorMsg);
                        emitter.onError(new Throwable(errorMsg));
                    }
                });
            }
        });
    }

    public void addSnapshotToDB(String hubHref, SnapshotModel snapshot) {
        // A DBException is only logged, so the caller gets no sign that the snapshot was not
        // stored.
        try {
            mSnapshotDBProvider.add(hubHref, snapshot);
        } catch (DBException e) {
            ViveLog.e(TAG, "Error adding snapshot to db: " + e.getMessage());
        }
    }

    //=========================== Common methods start ======================================//
    public List<SnapshotModel> scanNewServerSnapshots(List<SnapshotModel> serverSnapshots, List<SnapshotModel> localSnapshots) {
        // Returns the server snapshots whose href matches no local snapshot, and leaves both
        // inputs as they are. Example: server [a, b, c] and local [b] gives [a, c].
        List<SnapshotModel> availableServerSnapshots = new ArrayList<>();
        availableServerSnapshots.addAll(serverSnapshots);

        for (SnapshotModel serverSnapshot : serverSnapshots) {
            for (SnapshotModel localSnapshot : localSnapshots) {
                if (serverSnapshot.getHref().equals(localSnapshot.getHref())) {
                    // remove(Object) deletes the first element that is equal to serverSnapshot by
                    // SnapshotModel's equals. Removing again for a second matching local entry
                    // changes nothing.
                    availableServerSnapshots.remove(serverSnapshot);
                }
            }
        }

        return availableServerSnapshots;
    }

    public void deleteDuplicateSnapshots(List<SnapshotModel> serverSnapshots, List<SnapshotModel> localSnapshots) {
        for (SnapshotModel localSnapshot : localSnapshots) {

            // Only local CREATED snapshots are candidates. One is deleted from the DB when any
            // server snapshot has exactly the same createdAt text; hrefs are not compared.
            // Example: a local CREATED snapshot and a server snapshot that share one createdAt
            // string cause the local row to be deleted.
            if (localSnapshot.getSyncStatus() == SyncStatus.CREATED) {
                String localSnapshotCreatedAt = localSnapshot.getCreatedAt();

                for (SnapshotModel serverSnapshot : serverSnapshots) {
                    String snapshotCreatedAt = serverSnapshot.getCreatedAt();

                    if (localSnapshotCreatedAt.equals(snapshotCreatedAt)) {
                        // If several server snapshots share the timestamp, delete runs once per
                        // match for the same href. The localSnapshots list itself is never
                        // changed.
                        mSnapshotDBProvider.delete(localSnapshot.getHref());
                    }
                }
            }
        }
    }

    // Snapshot creation
    public SnapshotModel createNewSnapshotAndDeleteOldOne(HubModel hub, SnapshotModel snapshot) {
        // Order matters here. The hub's CREATED snapshots are deleted and a maturity cancellation
        // is posted before the new snapshot is stored and a new schedule is posted. When the read
        // succeeds, the new snapshot is left as the hub's only CREATED one. The method returns
        // null if the add fails.
        deleteLastCreatedSnapshot(hub);
        return createHubBackupSnapshot(hub, snapshot);
    }

    public SnapshotModel createSnapshot(String archiveUrl, String snapshotName, String createdAt,
                                        String snapshotListHref, String backupContext) {
        // Builds the snapshot in memory only; it is not stored until
        // createNewSnapshotAndDeleteOldOne or addSnapshotToDB is called. It gets a fresh href, the
        // current UTC time as downloadedAt, status CREATED and a single-file archive for
        // archiveUrl.
        SnapshotModel snapshot = new SnapshotModel();
        snapshot.setHref(Utils.generateHref());
        snapshot.setName(snapshotName);
        snapshot.setCreatedAt(createdAt);
        snapshot.setSnapshotListHref(snapshotListHref);
        snapshot.setDownloadedAt(Utils.getCurrentUTCDateString());
        snapshot.setToolVersion(SNAPSHOT_TOOL_VERSION);
        snapshot.setSyncStatus(SyncStatus.CREATED);
        snapshot.setBackupContext(backupContext);

        ArchiveModel archive = createArchive(archiveUrl);
        snapshot.setArchive(archive);
        return snapshot;
    }

    private void deleteLastCreatedSnapshot(HubModel hub) {
        List<SnapshotModel> hubSnapshots = getHubCreatedSnapshots(hub.getHref());

        // The null check covers a failed DB read in getHubCreatedSnapshots, in which case nothing
        // is deleted.
        if (hubSnapshots != null && !hubSnapshots.isEmpty()) {
            for (SnapshotModel snapshot : hubSnapshots) {
                mSnapshotDBProvider.delete(snapshot.getHref());
            }
        }
        // Posted even when nothing was deleted. The hub is identified in the event by its serial
        // number converted from hexadecimal to an int.
        EventBus.getDefault().post(new HubMaturityCancellationEvent(
                Utils.convertHexadecimalToInt(hub.getSerialNumber())));
    }

    private SnapshotModel createHubBackupSnapshot(HubModel hubModel, SnapshotModel snapshot) {
        try {
            SnapshotModel newSnapshot = mSnapshotDBProvider.add(hubModel.getHref(), snapshot);
            // The schedule event is posted only after the add succeeds. On a DBException, the
            // cancellation from deleteLastCreatedSnapshot has already been posted and nothing is
            // rescheduled.
            EventBus.getDefault().post(new HubMaturityScheduleEvent(
                    Utils.convertHexadecimalToInt(hubModel.getSerialNumber())));
            return newSnapshot;
        } catch (DBException e) {
            ViveLog.e(TAG, "Error adding snapshot in DB: " + e.getMessage());
        }
        return null;
    }

    private ArchiveModel createArchive(String fileUrl) {
        // The file and the archive each get their own generated href. The archive's list is an
        // anonymous ArrayList subclass that holds only this file.
        FileModel file = new FileModel(Utils.generateHref(), fileUrl);
        ArchiveModel archive = new ArchiveModel(Utils.generateHref(), new ArrayList<FileModel>() {
            {
                add(file);
            }
        });

        // The archive's file name is the last part of the given path, as FileUtils extracts it.
        String fileName = FileUtils.getFileNameFromPath(fileUrl);
        archive.setFileName(fileName);
        archive.setContentType(ARCHIVE_CONTENT_TYPE);
        return archive;
    }

    private void updateSnapshotHash(SnapshotModel snapshot) {
        // Does nothing when the archive, its file list or the list's contents are missing.
        if (snapshot.getArchive() != null && snapshot.getArchive().getFiles() != null &&
                snapshot.getArchive().getFiles().size() > 0) {
            for (FileModel file : snapshot.getArchive().getFiles()) {
                file.setHash(generateMD5Checksum(file.getUrl()));
            }
        }
    }

    /**
     * Any exception from the checksum is swallowed and null is returned. An unreadable file
     * therefore gives a null hash rather than a failed upload.
     */
    private String generateMD5Checksum(String filePath) {
        String checksum = null;

        try {
            checksum = FileUtils.getMD5Checksum(filePath);
        } catch (Exception ignored) {
        }

        return checksum;
    }
    //=========================== Common methods end ======================================//
}
