/*
 * Defines the two sides of the projects screen. The view interface is implemented by the activity;
 * through it the presenter shows one of three fragments, opens other screens, and checks
 * permission and resume state. The presenter interface is what the activity calls for clicks,
 * project events, hub lookups and loading the list.
 */
package com.dradalor.vive.ui.projects.myprojects;

import android.content.Context;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.List;

public interface MyProjectsContract {

    interface View extends BaseContract.View {

        void showProjectDescriptionFragment(ProjectModel projectModel);

        void showProjectListFragment(List<ProjectModel> list);

        void showNoProjectFragment();

        Boolean haveLocationPermission();

        void requestLocationPermission();

        void startNewProjectActivity(GeoLocationDataModel geoLocationDataModel);

        void startSettingsActivity();

        /**
         * Lets the presenter apply list changes at once, or defer them until the view resumes.
         */
        boolean isViewResumed();

        Context getApplicationContext();

    }

    interface Presenter<V extends MyProjectsContract.View> extends BaseContract.Presenter<V> {

        void handleOnClickOfPlusButton();

        void handleOnClickOfSettingButton();

        void onProjectAdded(ProjectModel projectModel);

        void onProjectDeleted(String href);

        void onProjectUpdated(String href, ProjectModel projectModel);

        HubModel retrieveHubModel(String hubHref);

        void onLocationPermissionResult(Boolean aBoolean);

        /**
         * True downloads the list over the network; false reads it from the database.
         */
        void fetchList(boolean mIsDownloadNeeded);
    }
}
