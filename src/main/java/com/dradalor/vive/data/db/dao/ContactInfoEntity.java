/*
 * Holds one contact-info row and converts it to and from ContactInfoModel. The model constructor
 * copies the model's fields, moves the model's id into refId so that the local Long id can serve
 * as the row key, and turns the sync status into text; toModel reverses each of these steps.
 * ContactInfoEntityDao fills instances by position or through the setters, so the fields and
 * accessors must stay aligned with it.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;

/**
 * Row for a contact of a project (projectId set) or of a hub (hubId set). The sync status is
 * stored as the SyncStatus constant name.
 */
public class ContactInfoEntity extends BaseEntity<ContactInfoModel> {

    /**
     * Local row key assigned on insert; it is a separate value from refId, which holds the model's
     * own id.
     */
    private Long id;
    private String refId;
    private String href;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String preferredMethod;
    private String role;
    private String experienceRating;
    private String eTag;
    private String invite;
    /**
     * Kept as text so the column is plain TEXT; null means there is no status.
     */
    private String syncStatus;
    /**
     * A primitive, so it is false in a new empty entity and can never be null, which matches its
     * NOT NULL column.
     */
    private boolean isOptOut;
    private String contactInfoListHref;
    private Long projectId;
    private Long hubId;

    /**
     * model must be non-null; projectId and hubId come only from the arguments, because the model
     * carries neither.
     */
    public ContactInfoEntity(Long id, Long projectId, Long hubId, ContactInfoModel model) {
        this.id = id;
        this.refId = model.getId();
        this.href = model.getHref();
        this.firstName = model.getFirstName();
        this.lastName = model.getLastName();
        this.phone = model.getPhone();
        this.email = model.getEmail();
        this.preferredMethod = model.getPreferredMethod();
        this.role = model.getRole();
        this.experienceRating = model.getExperienceRating();
        this.eTag = model.getETag();
        this.invite = model.getInvite();
        // Writing uses toString and reading uses SyncStatus.valueOf, so a status survives the
        // round trip only while toString returns the constant's name; a null status is stored as
        // null.
        this.syncStatus = model.getSyncStatus() != null ? model.getSyncStatus().toString() : null;
        this.isOptOut = model.isOptOut();
        this.contactInfoListHref = model.getContactInfoListhref();
        this.projectId = projectId;
        this.hubId = hubId;
    }

    /**
     * Argument order follows the table's columns, and ContactInfoEntityDao.readEntity relies on
     * it.
     */
    public ContactInfoEntity(Long id, String refId, String href, String firstName, String lastName, String phone, String email, String preferredMethod, String role, String experienceRating, String eTag, String invite, String syncStatus, boolean isOptOut, String contactInfoListHref, Long projectId, Long hubId) {
        this.id = id;
        this.refId = refId;
        this.href = href;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.preferredMethod = preferredMethod;
        this.role = role;
        this.experienceRating = experienceRating;
        this.eTag = eTag;
        this.invite = invite;
        this.syncStatus = syncStatus;
        this.isOptOut = isOptOut;
        this.contactInfoListHref = contactInfoListHref;
        this.projectId = projectId;
        this.hubId = hubId;
    }

    /**
     * Leaves every reference field null and isOptOut false.
     */
    public ContactInfoEntity() {
    }

    @Override
    public ContactInfoModel toModel() {
        // The result never carries id, projectId or hubId.
        ContactInfoModel model = new ContactInfoModel();
        model.setId(getRefId());
        model.setHref(getHref());
        model.setFirstName(getFirstName());
        model.setLastName(getLastName());
        model.setPhone(getPhone());
        model.setEmail(getEmail());
        model.setPreferredMethod(getPreferredMethod());
        model.setRole(getRole());
        model.setExperienceRating(getExperienceRating());
        model.setETag(getETag());
        model.setInvite(getInvite());
        // valueOf receives the stored text unchanged, so that text must match a SyncStatus
        // constant name exactly, including case; a NULL column stays a null status.
        model.setSyncStatus(syncStatus != null ? SyncStatus.valueOf(syncStatus) : null);
        model.setOptOut(getIsOptOut());
        model.setContactInfoListhref(getContactInfoListHref());
        return model;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPreferredMethod() {
        return preferredMethod;
    }

    public void setPreferredMethod(String preferredMethod) {
        this.preferredMethod = preferredMethod;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getExperienceRating() {
        return experienceRating;
    }

    public void setExperienceRating(String experienceRating) {
        this.experienceRating = experienceRating;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * The accessors are named getIsOptOut and setIsOptOut after the field isOptOut, and the DAO
     * calls these exact names.
     */
    public boolean getIsOptOut() {
        return isOptOut;
    }

    public void setIsOptOut(boolean isOptOut) {
        this.isOptOut = isOptOut;
    }

    public String getContactInfoListHref() {
        return contactInfoListHref;
    }

    public void setContactInfoListHref(String contactInfoListHref) {
        this.contactInfoListHref = contactInfoListHref;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getHubId() {
        return hubId;
    }

    public void setHubId(Long hubId) {
        this.hubId = hubId;
    }

}
