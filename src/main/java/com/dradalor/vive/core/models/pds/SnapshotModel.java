/*
 * Serializable snapshot record whose createdAt and downloadedAt strings are parsed on demand into
 * times through Utils.convertUTCToLocalDate. The parsed download time drives two age checks: a
 * five-minute upload-notification test and a thirty-minute maturity test. The parsed creation time
 * drives the natural ordering, newest first. When parsing throws ParseException, the current time
 * is used instead, so that snapshot looks just downloaded or just created.
 */
package com.dradalor.vive.core.models.pds;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.utils.Utils;

import java.io.Serializable;
import java.text.ParseException;

public class SnapshotModel implements Serializable,Comparable<SnapshotModel> {

    private static final String TAG = SnapshotModel.class.getSimpleName();

    private String id;
    private String name;
    private String description;
    private String href;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String toolVersion;
    private ArchiveModel archive ;

    private String snapshotListHref;
    private String eTag;

    private SyncStatus syncStatus;       // Sync Status of this snapshot

    /**
     * Stored as text; getDownloadedAtTime parses it again on every call.
     */
    private String downloadedAt;        // when app has downloaded the snapshot

    private String backupContext;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getHref() {
        return href;
    }

    public void setHref(final String href) {
        this.href = href;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public void setClientAgent(final String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public void setToolVersion(final String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public ArchiveModel getArchive() {
        return archive;
    }

    public void setArchive(final ArchiveModel archive) {
        this.archive = archive;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(final String eTag) {
        this.eTag = eTag;
    }

    public SyncStatus getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(final SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSnapshotListHref() {
        return snapshotListHref;
    }

    public void setSnapshotListHref(final String snapshotListHref) {
        this.snapshotListHref = snapshotListHref;
    }

    public String getDownloadedAt() {
        return downloadedAt;
    }

    public void setDownloadedAt(final String cloudDownloadedAt) {
        this.downloadedAt = cloudDownloadedAt;
    }

    public String getBackupContext() {
        return backupContext;
    }

    public void setBackupContext(String backupContext) {
        this.backupContext = backupContext;
    }

    /**
     * Get createdAt value in long format, converted from standard format
     * @return value createdAt value in long format
     */
    public long getCreatedAtTime() {
        try {
             return  Utils.convertUTCToLocalDate(getCreatedAt()).getTime();
        } catch (ParseException e) {
            ViveLog.e(TAG, "Error while parsing createdAt timestamp: "+ e.getMessage());
            // Because of this fallback, a snapshot with an unparsable createdAt sorts as roughly
            // the newest in compareTo.
            return Utils.getCurrentTime();
        }
    }

    /**
     * Get downloadedAt value in long format, converted from standard format
     * @return value downloadedAt value in long format
     */
    public long getDownloadedAtTime() {
        try {
            return  Utils.convertUTCToLocalDate(getDownloadedAt()).getTime();
        } catch (ParseException e) {
            ViveLog.e(TAG, "Error while parsing downloadedAt timestamp: "+ e.getMessage());
            // With this fallback the elapsed time in the age checks comes out near zero, so an
            // unparsable downloadedAt reads as neither ready nor mature.
            return Utils.getCurrentTime();
        }
    }

    /***
     * Snapshot is ready for upload notification more than five minutes after it was downloaded.
     * @return true if the snapshot is ready for upload notification
     */
    public boolean isReadyForUploadNotification() {
        // The comparison is strict, so a snapshot downloaded exactly 300000 ms ago is not yet
        // ready; one downloaded 300001 ms ago is.
        return (Utils.getCurrentTime() - getDownloadedAtTime()) > 300000L;
    }

    // Mature once thirty minutes have passed since download
    public boolean isMature() {
        // 1800000 ms is thirty minutes. Unlike the five-minute check, this boundary is inclusive:
        // exactly 1800000 ms elapsed already counts as mature.
        return (Utils.getCurrentTime() - getDownloadedAtTime()) >= 1800000L;
    }

    @Override
    public int compareTo(@NonNull SnapshotModel another) {
        long createdAtTime = getCreatedAtTime();
        return Long.compare(another.getCreatedAtTime(), createdAtTime);
    }
}
