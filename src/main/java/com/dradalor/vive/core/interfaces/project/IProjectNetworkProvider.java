/*
 * Declares asynchronous project network operations, each reporting a ProjectModel, a list, a
 * String or an ErrorModel through an INetworkProviderCallback.
 */
package com.dradalor.vive.core.interfaces.project;

import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.List;

public interface IProjectNetworkProvider {
    void get(String projectId, String uuid,
             final INetworkProviderCallback<ProjectModel, ErrorModel> callback);

    void getAll(String phrase,
                final INetworkProviderCallback<List<ProjectModel>, ErrorModel> callback);

    /**
     * Paging overload: programId, page and perPage are all strings, so the caller must format any
     * numeric values.
     */
    void getAll(String phrase, String programId, String page, String perPage,
                final INetworkProviderCallback<List<ProjectModel>, ErrorModel> callback);

    void add(String jobNumber, ProjectModel projectModel,
             INetworkProviderCallback<ProjectModel, ErrorModel> callback);

    void update(String projectHref, String uuid, ProjectModel projectModel,
                INetworkProviderCallback<ProjectModel, ErrorModel> callback);

    /**
     * Delete still reports a ProjectModel on success, not an empty result.
     */
    void delete(String projectHref, String addressTypeValue,
                INetworkProviderCallback<ProjectModel, ErrorModel> callback);

    /**
     * Its String result has the same type as add's jobNumber parameter; it takes only the number
     * string and the callback.
     */
    void createNewJobNumber(String digitalAccuityNumber,
                            INetworkProviderCallback<String, ErrorModel> callback);

    /**
     * Takes the same number string as createNewJobNumber plus a user uuid, and reports the
     * affected ProjectModel.
     */
    void optOutProject(String digitalAccuityNumber, String uuid,
                INetworkProviderCallback<ProjectModel, ErrorModel> callback);
}
