/*
 * Serializable holder for a handoff: the project, creation time and author, the users, a reply-to
 * target, the installer and a status string, all set through plain setters. Two helpers read
 * through the project, one for its href and one for its contact list with an empty-list fallback.
 */
package com.dradalor.vive.core.models.vsf;

import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HandOffDetailModel implements Serializable {

    /**
     * Exposed as getHandoffRequestHref and setHandoffRequestHref rather than under the field's own
     * name.
     */
    private String href;
    private ProjectModel project;
    private String createdAt;
    private String createdBy;
    private List<ContactModel> users;
    private ReplyToModel replyTo;
    private ContactModel installer;
    private String status;

    public ProjectModel getProject() {
        return project;
    }

    public void setProject(ProjectModel project) {
        this.project = project;
    }

    public String getHandoffRequestHref() {
        return href;
    }

    public void setHandoffRequestHref(String handoffRequestHref) {
        this.href = handoffRequestHref;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public List<ContactModel> getUsers() {
        return users;
    }

    public void setUsers(List<ContactModel> users) {
        this.users = users;
    }

    public ReplyToModel getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(ReplyToModel replyTo) {
        this.replyTo = replyTo;
    }

    public ContactModel getInstaller() {
        return installer;
    }

    public void setInstaller(ContactModel installer) {
        this.installer = installer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads straight through getProject(), so the project must be set before this is called.
     */
    public String getProjectHref() {
        return getProject().getHref();
    }

    /**
     * Returns the project's own list, not a copy, so changes to the result change the project.
     * When the project is null, its list is null or the list is empty, a fresh empty ArrayList
     * comes back instead, so callers never get null.
     */
    public List<ContactInfoModel> getProjectContacts() {
        List<ContactInfoModel> projectContacts = new ArrayList<>();
        return (getProject() != null && getProject().getContactInfoList() != null && getProject().getContactInfoList().size() != 0) ? getProject().getContactInfoList() : projectContacts;
    }
}
