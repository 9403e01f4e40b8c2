/*
 * The view offers two callbacks: one shows a city, the other leaves for the project list. The
 * presenter loads, holds, saves and refreshes the one project being edited.
 */
package com.dradalor.vive.ui.projects.projectDetails.editLocation;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

/**
 * Pairs the edit-location screen with its presenter; the presenter owns the project model whose
 * city the view edits, the value the project details row shows as its location.
 */
public interface EditLocationContract {

    interface View extends BaseContract.View {

        /**
         * Used when the edited project has been deleted; the project list replaces this screen.
         */
        void startMyProjectActivityWithClearTopStack();

        /**
         * Puts the given city text into the edit field.
         */
        void updateCityOnUI(String city);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * In EditLocationPresenter this also stores the project it returns, and it yields null
         * when loading fails.
         */
        ProjectModel retrieveProjectModel();

        /**
         * The model that the activity's event handlers compare hrefs against.
         */
        ProjectModel getProjectModel();

        void setProjectModel(ProjectModel projectModel);

        /**
         * Called with trimmed, non-empty text from the activity's back press.
         */
        void updateCity(String city);

        /**
         * Called with the newer project received from the event bus; the view's city then follows
         * it.
         */
        void onProjectUpdated(ProjectModel projectModel);

        void onProjectRemoved();
    }
}
