package com.dradalor.vive.core.events;

/**
 * Project delete event is triggered when there is a project that needs to be deleted.
 */

public class ProjectDeleteEvent {

    /**
     * Href of the project that needs to be deleted.
     */
    private String mSubscribedProjectHref;

    /**
     * The href is stored as given; no null or empty check is made here.
     */
    public ProjectDeleteEvent(String subscribedProjectHref) {
        mSubscribedProjectHref = subscribedProjectHref;
    }

    public String getSubscribedProjectHref() {
        return mSubscribedProjectHref;
    }

}
