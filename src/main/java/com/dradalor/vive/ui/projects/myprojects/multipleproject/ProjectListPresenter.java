/*
 * Loads the stored project list for the list screen. retrieveProjectList starts a
 * RetrieveProjectListAsyncTask over the database provider, and the callback passes the loaded list
 * to the view's setListToFragment. A view must therefore be set on the presenter before the result
 * comes back.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.network.vive.providers.ReadDataFromDBCallback;
import com.dradalor.vive.data.network.vive.providers.RetrieveProjectListAsyncTask;
import com.dradalor.vive.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class ProjectListPresenter<V extends ProjectListContract.View> extends BasePresenter<V>
        implements ProjectListContract.Presenter<V> {

    private String TAG = ProjectListPresenter.class.getSimpleName();

    private Activity mActivity;

    private IProjectDBProvider mProjectDBProvider;

    @Inject
    public ProjectListPresenter(@NonNull Activity activity, @NonNull IProjectDBProvider projectDBProvider) {
        mActivity = activity;
        mProjectDBProvider = projectDBProvider;
    }


    @Override
    public void retrieveProjectList() {
        requestForReadProjectList(mActivity, mProjectDBProvider, new ReadDataFromDBCallback() {
            @Override
            public void onReadDataComplete(List<ProjectModel> projectList) {
                // mView comes from BasePresenter and must be set by now, or this call throws.
                mView.setListToFragment(projectList);
            }
        });
    }

    private void requestForReadProjectList(Activity activity,
                                           IProjectDBProvider mProjectDBProvider, ReadDataFromDBCallback readDataFromDBCallback) {
        ViveLog.i(TAG, "Received read file request");
        RetrieveProjectListAsyncTask getProjectListAsyncTask = new RetrieveProjectListAsyncTask(mProjectDBProvider,readDataFromDBCallback);
        // A new task is made for each request, since an AsyncTask instance can be executed only
        // once.
        getProjectListAsyncTask.execute();


    }


}
