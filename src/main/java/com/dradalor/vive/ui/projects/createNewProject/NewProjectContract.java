/*
 * Defines both sides of the new-project flow. Through View, the presenter chooses which step
 * fragment is shown and whether Next is enabled. View sends Next clicks and back presses to the
 * presenter and keeps an email value for it.
 */
package com.dradalor.vive.ui.projects.createNewProject;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseContract;

public interface NewProjectContract {
    interface View extends BaseContract.View {
        void navigateToPrevScreen();

        void enableNext(boolean enabled);

        void finishActivity();

        void handleActionButtonVisibility(boolean b);

        void showProjectNameFragment(ProjectModel projectModel);

        void showJobSiteDetailFragment(ProjectModel projectModel);

        void showCustomerInformationFragment(ProjectModel projectModel);

        void showCloudStorageOnForUK(ProjectModel projectModel);

        /**
         * NewProjectActivity does not declare this method itself; it gets it from the platform's
         * Context implementation.
         */
        Context getApplicationContext();

        String getEmailId();

        void setEmailId(String mEmailId);

        void raiseNextActionClickEvent();
    }
    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void loadInitialFragment();

        /**
         * Called with the fragment found in the container when Next is clicked.
         */
        void onNextActionClick(Fragment fragment);

        ProjectModel getProjectModel();

        void onBackBtnPressed();

        @Override
        void onCreate();
    }

}
