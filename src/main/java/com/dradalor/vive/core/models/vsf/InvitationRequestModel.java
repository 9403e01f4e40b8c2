/*
 * Serializable request holding a project as the job, the users to invite and an installer contact;
 * each field stays null until its setter is called.
 */
package com.dradalor.vive.core.models.vsf;

import com.dradalor.vive.core.models.pds.ProjectModel;

import java.io.Serializable;
import java.util.List;

public class InvitationRequestModel implements Serializable {

    /**
     * Typed as ProjectModel even though it is called job.
     */
    private ProjectModel job;
    private List<ContactModel> users;
    private ContactModel installer;

    public ProjectModel getJob() {
        return job;
    }

    public void setJob(ProjectModel job) {
        this.job = job;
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
