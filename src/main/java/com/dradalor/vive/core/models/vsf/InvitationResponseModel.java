/*
 * Plain mutable bean for an invitation answer: its own href, the job href, the invited contacts, a
 * status string, and who created it and when. Unlike InvitationModel it does not implement
 * Serializable, so it cannot go into an intent extra as it stands.
 */
package com.dradalor.vive.core.models.vsf;

import java.util.List;

/**
 * The service's answer to an invitation request. The job is only referred to by its href.
 */
public class InvitationResponseModel {

    private String href;
    private String job;
    /**
     * The setter keeps the caller's list itself, not a copy, and the value may be null.
     */
    private List<ContactModel> users;
    /**
     * Free-form status string; this class defines no constants for its values.
     */
    private String status;
    private String createdBy;
    private String createdAt;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public List<ContactModel> getUsers() {
        return users;
    }

    public void setUsers(List<ContactModel> users) {
        this.users = users;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
