/*
 * Downloads a hub's backup file and records it as a snapshot. downloadBackupFileObv first
 * downloads into a per-hub temp folder. If a file arrived, it reads the file name and ETag from
 * the response headers, then derives a snapshot name and creation date. It next replaces the
 * per-hub backup folder's contents with the file, registers the snapshot through
 * SnapshotSyncInteractor, and posts a sticky ProjectUpdateEvent. If no file arrived, it returns
 * the request's last snapshot, and on any error it empties the temp folder.
 */
package com.dradalor.vive.core;

import android.content.Context;

import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.interfaces.vive.IViveNetworkProvider;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.core.models.vive.BackupRequest;
import com.dradalor.vive.core.syncInteractor.SnapshotSyncInteractor;
import com.dradalor.vive.data.network.vive.providers.DownloadFileAsyncTask;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.FileUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BackupFileHandler {

    private static final String BACKUP_FOLDER = "backup";
    private static final String TEMP_FOLDER = "temp";
    private static final String BACKUP_FILE_NAME = "vive-backup";

    /**
     * The saved file name is taken from this header's value after '='.
     */
    private static final String FILE_NAME_KEY = "Content-Disposition";
    /**
     * When present, this header's first value is appended to the snapshot name.
     */
    private static final String ETAG_HEADER_KEY = "Etag";
    private static final String TAG = BackupFileHandler.class.getSimpleName();

    private Context mContext;
    private IViveNetworkProvider mViveNetworkProvider;
    private SnapshotSyncInteractor mSnapshotSyncInteractor;
    private ProjectInteractor mProjectInteractor;

    @Inject
    public BackupFileHandler(@ApplicationContext Context mContext, IViveNetworkProvider mViveNetworkProvider,
                             SnapshotSyncInteractor snapshotSyncInteractor, ProjectInteractor projectInteractor) {
        this.mContext = mContext;
        this.mViveNetworkProvider = mViveNetworkProvider;
        this.mSnapshotSyncInteractor = snapshotSyncInteractor;
        this.mProjectInteractor = projectInteractor;
    }

    public Single<SnapshotModel> downloadBackupFileObv(BackupRequest backupRequest) {
        ViveLog.i(TAG, "Downloading backup file");

        HubModel hubInfo = backupRequest.getHubInfo();

        // Both folders are created as soon as this method is called, not when the Single is
        // subscribed. The paths are <filesDir>/backup/<serial> and <filesDir>/temp/<serial>, so
        // each hub keeps its own folders.
        final String fileLocation = createFolderInDir(BACKUP_FOLDER, hubInfo.getSerialNumber());
        final String tempLocation = createFolderInDir(TEMP_FOLDER, hubInfo.getSerialNumber());

        UiUtils.showDebugToast(BuildConfig.BUILD_TYPE, mContext, "Downloading Backup File");

        return mViveNetworkProvider.downloadBackupFile(backupRequest.getAddress(),
                backupRequest.getHash(),
                tempLocation,
                BACKUP_FILE_NAME,
                backupRequest.getCookie())
                .map(requestResult -> {
                    UiUtils.showDebugToast(BuildConfig.BUILD_TYPE, mContext, "Backup File Download Success: " + requestResult.getResponseCode());

                    // Whether the downloaded file exists in the temp folder decides the branch: a
                    // new snapshot, or the unchanged last snapshot.
                    if (FileUtils.isFileExists(tempLocation + File.separator + BACKUP_FILE_NAME)) {
                        UiUtils.showDebugToast(BuildConfig.BUILD_TYPE, mContext, "New snapshot");

                        String fileName = getFileNameFromHeader(requestResult.getHeaderFields());

                        String snapshotName = createSnapshotName(requestResult);
                        // The name's third dash-separated part is treated as seconds and
                        // multiplied by 1000 to get milliseconds.
                        String creationDate = Utils.getUTCDateString(getCreationTimeStamp(snapshotName) * 1000);

                        // The old backup is deleted before the move, so the folder holds only the
                        // newest file.
                        FileUtils.deleteDirContent(fileLocation);
                        FileUtils.moveFile(tempLocation, BACKUP_FILE_NAME, fileLocation, fileName);

                        String filePath = fileLocation + File.separator + fileName;
                        SnapshotModel snapshotObj = mSnapshotSyncInteractor.createSnapshot(filePath,
                                snapshotName,
                                creationDate,
                                hubInfo.getSnapshotListHref(),
                                backupRequest.getContext());

                        SnapshotModel updatedSnapshotObj = mSnapshotSyncInteractor.createNewSnapshotAndDeleteOldOne(hubInfo, snapshotObj);

                        // A null result means registration failed. The backup folder is wiped, and
                        // the thrown exception fails the Single, which also runs doOnError and
                        // clears the temp folder. RxJava's map function may throw checked
                        // exceptions.
                        if (updatedSnapshotObj == null) {
                            ViveLog.e(TAG, "Error creating snapshot for downloaded backup file");
                            FileUtils.deleteDirContent(fileLocation);
                            throw new Exception("Error creating snapshot for downloaded backup file");
                        }

                        ProjectModel projectModel = mProjectInteractor.getHubProjectInfo(hubInfo.getHref());
                        // The event is posted sticky, so a subscriber that registers later still
                        // receives the latest project state.
                        EventBus.getDefault().postSticky(new ProjectUpdateEvent(projectModel.getHref(), projectModel));

                        return updatedSnapshotObj;
                    } else {
                        UiUtils.showDebugToast(BuildConfig.BUILD_TYPE, mContext, "Last snapshot");
                        return backupRequest.getLastSnapshot();
                    }

                })
                .doOnError(throwable -> {
                    ViveLog.e(TAG, "Error while downloading backup file: " + throwable.getMessage());
                    UiUtils.showDebugToast(BuildConfig.BUILD_TYPE, mContext, "Backup File Download Failed");
                    FileUtils.deleteDirContent(tempLocation);
                });

    }

    private String createFolderInDir(String folderName, String serialNum) {
        return FileUtils.createFileDirectory(mContext.getFilesDir().getAbsolutePath() + File.separator + folderName + File.separator + serialNum);
    }

    private String createSnapshotName(DownloadFileAsyncTask.DownloadRequestResult result) {
        // Only the part before the first dot is kept. With the file "a-b-1600000000.tar.gz" and
        // ETag "xyz", the name becomes "a-b-1600000000-xyz".
        String nameWithoutExtension = getFileNameFromHeader(result.getHeaderFields()).split("\\.")[0];
        String hash = getHashFromHeader(result.getHeaderFields());

        return hash != null ? nameWithoutExtension + "-" + hash : nameWithoutExtension;
    }

    /**
     * The third dash-separated part must be numeric: "a-b-1600000000-xyz" yields 1600000000. If
     * there are fewer than three parts or parsing fails, the current time is used instead.
     */
    private long getCreationTimeStamp(String snapshotName) {
        try {
            String[] parts = snapshotName.split("-");
            return parts.length > 2 ? Long.parseLong(parts[2]) : Utils.getCurrentTime();
        } catch (Exception e) {
            return Utils.getCurrentTime();
        }
    }

    private String getHashFromHeader(Map<String, List<String>> headerFields) {
        List<String> values = headerFields.get(ETAG_HEADER_KEY);
        // Uses only the first value, and returns null when the header is absent or has no values.
        return values != null && values.size() != 0 ? values.get(0) : null;

    }

    private String getFileNameFromHeader(Map<String, List<String>> headerFields) {
        List<String> contentValues = headerFields.get(FILE_NAME_KEY);
        return contentValues != null && contentValues.size() != 0 ? getFileNameFromHeader(contentValues.get(0)) : null;
    }

    /**
     * Takes the text between the first and second '=' and keeps only its last path component, so
     * "attachment; filename=dir/b.tar.gz" becomes "b.tar.gz". "." and ".." are rejected because
     * they would make the target path point at the backup folder itself or its parent.
     */
    private String getFileNameFromHeader(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }
        String fileName = new File(contentDisposition.split("=")[1]).getName();
        if (fileName.equals(".") || fileName.equals("..")) {
            throw new IllegalArgumentException("Invalid backup file name: " + fileName);
        }
        return fileName;
    }
}
