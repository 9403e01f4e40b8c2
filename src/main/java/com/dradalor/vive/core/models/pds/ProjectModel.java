/*
 * Serializable project record that holds server fields, hub and contact lists, handoff and
 * invitation lists, sync status and local flags, and answers derived queries over them. The
 * address getters read through getLocation, which creates an empty LocationModel on first use, so
 * they never meet a null location. addHubToHubList and the hub loops go through getHubList without
 * a null check, so hubList must be set before they are called; only isCloudBackUpPendingForOm
 * handles a null list. setStatus maps a server status string onto the isOptOut flag, and equality
 * and hashing both rest on href.
 */
package com.dradalor.vive.core.models.pds;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.AppConstants;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ProjectModel implements Serializable {

    private static final String TAG = ProjectModel.class.getSimpleName();
    /**
     * Compared case-insensitively with the status given to setStatus; a match sets isOptOut to
     * true.
     */
    private static final String OPT_OUT_STATUS = "DeletePending";

    private String id;
    private String name;
    private String description;
    private String href;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String modifiedBy;
    private String modifiedAt;
    private String jobType;
    private String jobNumber;
    private String hubListHref;
    /**
     * Null until set. Callers of addHubToHubList, isHubAlreadyAddedInProject, isCloudBackupPending
     * and getHubCountForPendingBackup need a non-null list here, because those methods use it
     * without checking.
     */
    private List<HubModel> hubList;

    /**
     * Stays null until it is set or first read through getLocation, which then creates it.
     */
    private LocationModel location;
    private List<ContactInfoModel> contactInfoList;

    private String contactInfoListHref;

    private String eTag;

    private SyncStatus syncStatus;       // Sync Status of this Project

    private List<HandOffDetailModel> handoffItemList;   // Handoff Item List
    private List<InvitationModel> invitationItemList;   // Invitation Item List
    private String organization;
    private String guid;
    /**
     * Defaults to false. It is recomputed by every setStatus call, or set directly through
     * setIsOptOut.
     */
    private boolean isOptOut;  // Project delete-flag

    /**
     * Boxed and null until set. isNewlyCreated and unsetNewTag unbox it, so it must be set before
     * either of them is called.
     */
    private Long deviceCreationDate; // device Creation time

    private HandoffStatusModel handoffStatusModel;
    /**
     * isInvited searches this text with contains. Any email that occurs anywhere inside it counts
     * as already accessed.
     */
    private String isAccessed;

    private boolean isChildUpdated;

    private OptOutModel optOut;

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

    public String getGUID() {
        return guid;
    }

    public void setGUID(final String guid) {
        this.guid = guid;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(final String organization) {
        this.organization = organization;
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

    public Long getDeviceCreationDate() {
        return deviceCreationDate;
    }

    public void setDeviceCreationDate(Long deviceCreationDate) {
        this.deviceCreationDate = deviceCreationDate;
    }

    /**
     * Reparses createdAt from the fixed pattern MM/dd/yyyy h:mm:ss:SSS into dateFormat. It returns
     * null when createdAt is null, and the stored text unchanged when formatting throws anything
     * at all.
     */
    public String getCreatedAt(String dateFormat)
    {
        String createdAt = this.createdAt;

        if (null != createdAt) {
            try {
                return Utils.formatDateTime(createdAt, "MM/dd/yyyy h:mm:ss:SSS", dateFormat);
            } catch (Throwable throwable) {
                return createdAt;
            }
        }
        return null;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(final String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(final String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(final String jobType) {
        this.jobType = jobType;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(final String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public List<HubModel> getHubList() {
        return hubList;
    }

    public void setHubList(final List<HubModel> hubList) {
        this.hubList = hubList;
    }

    /**
     * When no location is set, creates and stores an empty LocationModel, so this getter does not
     * return null. Later toString calls then show that new object.
     */
    public LocationModel getLocation() {
        if (null == location)
            location = new LocationModel();
        return location;
    }

    public void setLocation(final LocationModel location) {
        this.location = location;
    }

    public List<ContactInfoModel> getContactInfoList() {
        return contactInfoList;
    }

    public void setContactInfoList(final List<ContactInfoModel> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    public String getContactInfoListHref() {
        return contactInfoListHref;
    }

    public void setContactInfoListHref(String contactInfoListHref) {
        this.contactInfoListHref = contactInfoListHref;
    }

    public String getHubListHref() {
        return hubListHref;
    }

    public void setHubListHref(String hubListHref) {
        this.hubListHref = hubListHref;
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

    public List<HandOffDetailModel> getHandOffDetailModelList() {
        return handoffItemList;
    }

    public void setHandOffDetailModelList(final List<HandOffDetailModel> handoffItemList) {
        this.handoffItemList = handoffItemList;
    }

    public List<InvitationModel> getInvitationModelList() {
        return invitationItemList;
    }

    public void setInvitationModelList(final List<InvitationModel> invitationItemList) {
        this.invitationItemList = invitationItemList;
    }

    public HandoffStatusModel getHandoffStatusModel() {
        return handoffStatusModel;
    }

    public void setHandoffStatusModel(HandoffStatusModel handoffStatusModel) {
        this.handoffStatusModel = handoffStatusModel;
    }

    public boolean getIsOptOut() {
        return isOptOut;
    }

    public void setIsOptOut(boolean isOptOut) {
        this.isOptOut = isOptOut;
    }

    public boolean getIsChildUpdated() {
        return isChildUpdated;
    }

    public void setIsChildUpdated(boolean isChildUpdated) {
        this.isChildUpdated = isChildUpdated;
    }

    /**
     * Equality rests only on href; a project whose href is still null equals only itself.
     * hashCode is derived from href as well.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProjectModel && (href != null ? href.equals(((ProjectModel) obj).getHref()) : this == obj);
    }

    @Override
    public int hashCode() {
        // A null href hashes to 0. This agrees with equals, because such a project equals only
        // itself.
        return href != null ? href.hashCode() : 0;
    }

    public void addHubToHubList(final HubModel hubModel) {
        // Appends to the stored list in place, so the list must be non-null and must accept add.
        getHubList().add(hubModel);
    }

    /**
     * Only the first handoff entry is used. A null or empty list gives null.
     */
    public HandOffDetailModel getHandoffItem() {
        return ((getHandOffDetailModelList() != null) && (getHandOffDetailModelList().size() > 0))
                ? getHandOffDetailModelList().get(0) : null;
    }

    public int getHandoffRequestStatus() {
        // Falls back to 0 when no HandoffStatusModel is set.
        return (getHandoffStatusModel() != null) ? getHandoffStatusModel().getHandoffStatus() : 0;
    }

    /**
     * Applies the same conversion as getCreatedAt(String), but to the first handoff item's
     * createdAt. It returns null when there is no handoff item, and the raw string when formatting
     * throws.
     */
    public String getHandoffCreatedTime(String dateFormat) {
        if (getHandoffItem() != null) {
            String createdAt = getHandoffItem().getCreatedAt();

            try {
                return Utils.formatDateTime(createdAt, "MM/dd/yyyy h:mm:ss:SSS", dateFormat);
            } catch (Throwable th) {
                return createdAt;
            }
        }

        return null;
    }

    /**
     * Passes the argument to HubModel.matchSerialNumber for each hub in order and returns on the
     * first match. An empty list gives false.
     */
    public boolean isHubAlreadyAddedInProject(final String hubId) {

        for (final HubModel inner : getHubList()) {
            if (inner.matchSerialNumber(hubId))
                return true;
        }

        return false;
    }

    /**
     * The first getLocation call creates the location if it is missing, so both calls return the
     * same object. The result is null only when that LocationModel holds no address.
     */
    private AddressModel getAddress() {
        return getLocation() != null ? getLocation().getAddress() : null;
    }

    /**
     * Like the country, state and city getters below, this returns null rather than throwing when
     * the location has no address.
     */
    public String getStreetAddress() {
        return getAddress() != null ? getAddress().getStreetAddres() : null;
    }

    public String getCountry() {
        return getAddress() != null ? getAddress().getCountry() : null;
    }

    public String getCountryCode() {
        return getAddress() != null ? getAddress().getCountryCode() : null;
    }

    public String getState() {
        return getAddress() != null ? getAddress().getState() : null;
    }

    public String getCity() {
        return getAddress() != null ? getAddress().getCity() : null;
    }

    /**
     * Recomputes isOptOut on every call. It is true only for a case-insensitive DeletePending
     * match and false for null or any other value, so a later non-matching status clears an
     * earlier opt-out.
     */
    public void setStatus(String status) {
        if (isOptedOutFromServer(status)) {
            isOptOut = true;
        } else {
            isOptOut = false;
        }
    }

    public OptOutModel getOptOut() {
        return optOut;
    }

    public void setOptOut(OptOutModel optOut) {
        this.optOut = optOut;
    }

    public String getIsAccessed() {
        return isAccessed;
    }

    public void setIsAccessed(String isAccessed) {
        this.isAccessed = isAccessed;
    }

    public boolean isDeleted() {
        // True only when syncStatus is exactly SyncStatus.DELETED; a null status gives false.
        return getSyncStatus() == SyncStatus.DELETED;
    }

    public boolean isInvited(String email) {
        boolean isInvited = false;
        // A user who already accessed the project is not counted as invited
        if (isAccessed == null || email == null || !isAccessed.contains(email)) {
            if (getHandOffDetailModelList() != null && getHandOffDetailModelList().size() != 0) {
                for (ContactModel model : getHandOffDetailModelList().get(0).getUsers()) {
                    if (model.getEmail().equals(email)) {
                        isInvited = true;
                        break;
                    }
                }
            }

            // Skipped once the handoff users already gave a match.
            if (!isInvited && getInvitationModelList() != null && getInvitationModelList().size()!= 0) {
                for (InvitationModel invitationModel : getInvitationModelList()) {
                    for (ContactModel model : invitationModel.getUsers()) {
                        if (model.getEmail().equals(email)) {
                            isInvited = true;
                            // This exits only the inner user loop. The outer invitation loop keeps
                            // running, but the result stays true.
                            break;
                        }
                    }
                }
            }
        }

        return isInvited;
    }

    public boolean isNewlyCreated() {
        // A project counts as new while the current time is below deviceCreationDate plus
        // NEW_ICON_THRESHHOLD. Example: created at 1000 with a threshold of 500, it is new until
        // time 1500.
        return (Utils.getCurrentTime() < (getDeviceCreationDate() + AppConstants.NEW_ICON_THRESHHOLD));
    }

    /**
     * Moves the stored creation time back by one threshold instead of clearing a flag.
     * isNewlyCreated's deadline then becomes the original creation time, which has already passed,
     * so it returns false. deviceCreationDate itself is permanently changed.
     */
    public void unsetNewTag() {
        setDeviceCreationDate((getDeviceCreationDate() - AppConstants.NEW_ICON_THRESHHOLD));
    }

    public boolean isCloudBackupPending()
    {
        // Returns true at the first hub that is ready for upload notification, and false for an
        // empty list.
        for (final HubModel hubModel : getHubList()) {

            // Backup is pending if any hub is pending for backup
            if (hubModel.isReadyForUploadNotification()) {

                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same per-hub test as isCloudBackupPending, so the count is non-zero exactly when
     * that method returns true.
     */
    public int getHubCountForPendingBackup()
    {
        int count = 0;
        for (final HubModel hubModel : getHubList()) {

            if (hubModel.isReadyForUploadNotification()) {

                count++;
            }
        }
        return count;
    }

    /**
     * Tests hub.forcedUploadForOM rather than the upload-notification check. It returns false for
     * a null hubList and logs the result on every call.
     */
    public boolean isCloudBackUpPendingForOm() {

        boolean isBackupPending = false;

        if (hubList != null) {

            for (final HubModel hub : hubList) {
                if (hub.forcedUploadForOM()) {
                    isBackupPending = true;
                    break;
                }
            }
        }
        ViveLog.i(TAG, "Cloud backup Pending: " + isBackupPending);
        return isBackupPending;
    }

    private boolean isOptedOutFromServer(String status) {
        // Null-safe check: a null status never counts as opted out.
        if (status == null) {
            return false;
        } else if (status.equalsIgnoreCase(OPT_OUT_STATUS)) {
            return true;
        } else {
            return false;
        }
    }

   @Override
    public String toString() {
        // Leaves out organization, guid, deviceCreationDate, isAccessed, isChildUpdated and
        // optOut. It reads the location field directly, so it does not trigger lazy creation and
        // may print null.
        return "ProjectModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", href='" + href + '\'' +
                ", clientAgent='" + clientAgent + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", modifiedAt='" + modifiedAt + '\'' +
                ", jobType='" + jobType + '\'' +
                ", jobNumber='" + jobNumber + '\'' +
                ", hubListHref='" + hubListHref + '\'' +
                ", hubList=" + hubList +
                ", location=" + location +
                ", contactInfoListHref='" + contactInfoListHref + '\'' +
                ", contactInfoList=" + contactInfoList +
                ", eTag='" + eTag + '\'' +
                ", syncStatus=" + syncStatus +
                ", handoffItemList=" + handoffItemList +
                ", invitationItemList=" + invitationItemList +
                ", handoffStatusModel=" + handoffStatusModel +
                ", isOptOut=" + isOptOut +
                '}';
    }
}
