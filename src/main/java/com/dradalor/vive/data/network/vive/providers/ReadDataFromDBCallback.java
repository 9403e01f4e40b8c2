/*
 * Single-method callback that a background database read uses to hand the loaded project list back
 * to whoever started it.
 */
package com.dradalor.vive.data.network.vive.providers;

import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.List;

/**
 * Receives the projects that a database read task loaded, on the main thread.
 */
public interface ReadDataFromDBCallback {
    void onReadDataComplete(List<ProjectModel> projectModelList);
}
