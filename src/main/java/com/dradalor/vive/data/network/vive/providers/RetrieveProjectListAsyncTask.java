/*
 * Runs the project provider's getAll on a background thread and passes its result to a
 * ReadDataFromDBCallback on the main thread. The two fields are fixed at construction, and each
 * instance runs once, as AsyncTask requires.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.interfaces.project.IProjectDBProvider;
import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.List;

/**
 * Reads the stored project list off the main thread and hands it to the callback, so the project
 * screens never block on the database.
 */
public class RetrieveProjectListAsyncTask extends AsyncTask<Void, Void, List<ProjectModel>> {

    @NonNull
    private final IProjectDBProvider mProjectDBProvider;
    @NonNull
    private final ReadDataFromDBCallback mCallback;

    public RetrieveProjectListAsyncTask(@NonNull IProjectDBProvider projectDBProvider, @NonNull ReadDataFromDBCallback callback) {
        mProjectDBProvider = projectDBProvider;
        mCallback = callback;
    }

    @Override
    protected List<ProjectModel> doInBackground(Void... voids) {
        // Whatever getAll returns, null included, reaches the callback as is; nothing is filtered
        // or sorted here.
        return mProjectDBProvider.getAll();
    }

    @Override
    protected void onPostExecute(List<ProjectModel> projectModelList) {
        // AsyncTask calls this only when the task was not cancelled, so a cancelled read never
        // notifies the callback.
        mCallback.onReadDataComplete(projectModelList);
    }
}
