package com.dradalor.vive.core.events;

import com.dradalor.vive.core.models.pds.ProjectModel;

/**
 * Event posted when there is a project that needs to be updates in DB. The project update information
 * will be internal href of the subscribed project where the subscriber project belongs and the
 * updated project model that will be updated in DB.
 */

public class ProjectUpdateEvent {

    /**
     * The subscribed project which needs to be updated in DB
     */
    private String mSubscribedProjectHref;

    /**
     * The updated project model, this will have updated subscribers info and project related info
     */
    private ProjectModel mProjectModel;

    /**
     * Both values are stored as given; the href names the stored project to replace and the model
     * holds its new state.
     */
    public ProjectUpdateEvent(String subscribedProjectHref, ProjectModel projectModel) {
        mSubscribedProjectHref = subscribedProjectHref;
        mProjectModel = projectModel;
    }

    /**
     * Subscribers use this href to find the existing project record in the database.
     */
    public String getSubscribedProjectHref() {
        return mSubscribedProjectHref;
    }

    /**
     * Holds the updated subscribers and project data to write over the stored record.
     */
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }
}
