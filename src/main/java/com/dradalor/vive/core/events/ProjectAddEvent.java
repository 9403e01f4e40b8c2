package com.dradalor.vive.core.events;

import com.dradalor.vive.core.models.pds.ProjectModel;

/**
 * Project add event, this event is posted when there is a new project added from pds.
 */

public class ProjectAddEvent {

    /**
     * Project model that has to be added. The project model contains all the subscribed href's of
     * integrators.
     */
    private ProjectModel mProjectModel;

    /**
     * The model is kept as given and returned unchanged; a null passed here comes back from the
     * getter.
     */
    public ProjectAddEvent(ProjectModel projectModel) {
        mProjectModel = projectModel;
    }

    public ProjectModel getProjectModel() {
        return mProjectModel;
    }
}
