/*
 * Serializable bean for one invitation: its href, creation time and author as strings, the list of
 * invited contacts, and the installer who sent it.
 */
package com.dradalor.vive.core.models.vsf;

import java.io.Serializable;
import java.util.List;

/**
 * An invitation of programmers to a project, as the project lists it: who sent it and whom it
 * invites.
 */
public class InvitationModel implements Serializable {

    private String href;
    /**
     * Kept as the raw string; nothing here parses it into a date or checks its format.
     */
    private String createdAt;
    private String createdBy;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through getUsers. The list may be null, and its runtime type must be serializable for
     * the whole invitation to serialize.
     */
    private List<ContactModel> users;
    private ContactModel installer;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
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

    public ContactModel getInstaller() {
        return installer;
    }

    public void setInstaller(ContactModel installer) {
        this.installer = installer;
    }
}
