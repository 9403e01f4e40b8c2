/*
 * Holds one process-wide list of ProjectModel jobs, created lazily on first getInstance, that
 * every caller shares.
 */
package com.dradalor.vive.data.singleton;

import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.ArrayList;

public class UploadNowJobQueue {
    private final ArrayList<ProjectModel> list;

    private UploadNowJobQueue() {
        list = new ArrayList<>();
    }

    public static synchronized UploadNowJobQueue getInstance() {
        return UploadNowJobQueueHolder.uploadNowJobQueue;
    }

    /**
     * Returns the backing list itself, so edits made through it change the shared queue.
     */
    public ArrayList<ProjectModel> getJobs() {
        return list;
    }

    public void addJob(ProjectModel model) {
        list.add(model);
    }

    public void deleteJob(ProjectModel model) {
        // Removes only the first entry equal to model. A model that is absent leaves the list
        // unchanged.
        list.remove(model);
    }

    public void clearJob() {
        list.clear();
    }

    private static class UploadNowJobQueueHolder {
        private static UploadNowJobQueue uploadNowJobQueue = new UploadNowJobQueue();
    }

}
