/*
 * Declares project operations in three styles. Lookups and writes report through an
 * InteractorCallback. Update methods return a Completable for the caller to chain and subscribe.
 * Some checks and reads return a value directly. Projects are identified by href, and one project
 * can be marked as the current system.
 */
package com.dradalor.vive.core;

import com.dradalor.vive.core.models.pds.ProjectModel;

import io.reactivex.Completable;

import java.util.List;

public interface IProjectInteractor {

    void fetchProjectList(InteractorCallback<List<ProjectModel>> projectListApiCallback);

    void getAllProjectsFromDB(InteractorCallback<List<ProjectModel>> loadProjectsFromDbCallback);

    void addProjectInDB(ProjectModel projectModel, InteractorCallback<ProjectModel> addProjectCallback);

    void updateProjectInDB(ProjectModel projectModel, InteractorCallback<ProjectModel> updateProjectCallback);

    void getProjectFromDB(String projectHref, InteractorCallback<ProjectModel> projectFetchCallback);

    void getCurrentSystem(InteractorCallback<ProjectModel> currentSystemCallback);

    void setCurrentSystemByHref(String currentSystemHref);

    /**
     * Returns directly, so a caller gets the answer without a callback.
     */
    boolean isAllDataSynced();

    /**
     * Returns a Completable, so the caller controls when the update runs and sees failures as an
     * error.
     */
    Completable updateProject(ProjectModel projectModel);

    Completable updateProjectContacts(ProjectModel projectModel);

    Completable updateProjectHubs(ProjectModel projectModel);

    /**
     * Needs both the project href and an auth token. The result comes back through the callback.
     */
    void doOptOutRequest(String projectHref, String authToken, InteractorCallback<ProjectModel> optOutRequestCallback);

    boolean isBackUpSynced();

    void updateOptOutValInDB(ProjectModel projectModel, InteractorCallback<ProjectModel> optOutUpdateDBCallback);

    void deleteProjectFromDB(String projectHref, InteractorCallback<ProjectModel> callback);

    /**
     * Looks up the project that owns a hub and returns it directly.
     */
    ProjectModel getHubProjectInfo(String hubHref);

    void prepareAllDataReadyForSync();

    void updateIsAccessedValue(ProjectModel projectModel, String isAccessed);
}
