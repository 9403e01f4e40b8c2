/*
 * Shared base for interactors. It holds the injected project database provider, adapts
 * network-provider callbacks to interactor callbacks, and posts sticky project add, update and
 * delete events on the EventBus. Before an add or update event is posted, the project's hub and
 * contact lists are filtered in place to drop entries whose sync status is DELETED. Subclasses
 * call setProjectChildUpdatedFlag after changing a child record and then raise an update event,
 * which reads the project again so the event carries the stored state.
 */
package com.dradalor.vive.core.interactor;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.ProjectAddEvent;
import com.dradalor.vive.core.events.ProjectDeleteEvent;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.db.pds.providers.ProjectDBProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BaseInteractor {

    private static final String TAG = BaseInteractor.class.getSimpleName();

    /**
     * Package-private so that the injector in this package can assign it. It stays null until
     * injection runs after the constructor.
     */
    @Inject
    ProjectDBProvider mProjectDBProvider;

    /**
     * Inner class, so each adapter holds a reference to its interactor. Results and errors are
     * logged and passed unchanged to the wrapped callback. The callback is raw-typed, so T reaches
     * it without a type check.
     */
    class DefaultNetworkProviderCallbackImpl<T> implements INetworkProviderCallback<T, ErrorModel> {
        private InteractorCallback mCallback;

        DefaultNetworkProviderCallbackImpl(InteractorCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(T response) {
            ViveLog.d(TAG, "Network Provider Result: " + response);
            mCallback.onSuccess(response);
        }

        @Override
        public void onError(@NonNull ErrorModel errorModel) {
            ViveLog.e(TAG, "Network Provider Error: " + errorModel);
            mCallback.onError(errorModel);
        }
    }

    /**
     * Expects a stored project for the href, because the looked-up model is dereferenced without a
     * null check.
     */
    void setProjectChildUpdatedFlag(String projectHref){
        ProjectModel projectModel = mProjectDBProvider.getByHref(projectHref);
        projectModel.setIsChildUpdated(true);

        ViveLog.i(TAG, "Set ChildUpdatedFlag for project: " + projectHref + " named: " + projectModel.getName());

        mProjectDBProvider.update(projectModel, false);
    }

    public void raiseProjectAddEvent(ProjectModel newProject) {

        ViveLog.i(TAG, "Posting ProjectAddEvent to EventBus for project: " + newProject.getHref() + " named: " + newProject.getName());

        // Filtering before posting means subscribers never see DELETED hubs or contacts of the new
        // project.
        processProjectData(newProject);

        // Sticky, so a subscriber that registers later still receives the most recent
        // ProjectAddEvent.
        EventBus.getDefault().postSticky(new ProjectAddEvent(newProject));
    }

    /**
     * Uses the current stored model, so changes just written by the caller are included in the
     * event.
     */
    public void raiseProjectUpdateEvent(String projectHref){
        ProjectModel projectModel = mProjectDBProvider.getByHref(projectHref);
        raiseProjectUpdateEvent(projectHref, projectModel);
    }

    public void raiseProjectUpdateEvent(String projectHref, ProjectModel projectModel) {

        // A project marked deleted gets only a delete event, and its children are not filtered.
        if(projectModel.isDeleted()){
            ViveLog.i(TAG, "Posting ProjectDeleteEvent to EventBus for project: " + projectHref + " named: " + projectModel.getName()
            );

            EventBus.getDefault().postSticky(new ProjectDeleteEvent(projectHref));
        }
        else {
            processProjectData(projectModel);

            ViveLog.i(TAG, "Posting ProjectUpdateEvent to EventBus for project: " + projectHref + " named: " + projectModel.getName()
            );

            EventBus.getDefault().postSticky(new ProjectUpdateEvent(projectHref, projectModel));
        }
    }

    public void raiseProjectDeleteEvent(String projectHref) {

        ViveLog.i(TAG, "Posting ProjectDeleteEvent to EventBus for project: " + projectHref);

        EventBus.getDefault().postSticky(new ProjectDeleteEvent(projectHref));
    }

    /**
     * Mutates the given model: each list is replaced by a new list of its non-DELETED entries in
     * their original order. For example, hubs [A CREATED, B DELETED, C UPDATED] become [A, C].
     * Both lists must be non-null.
     */
    void processProjectData(ProjectModel projectModel){
        //Remove DELETED Hub info from returned Project model
        List<HubModel> updatedHubList = new ArrayList<HubModel>();
        List<ContactInfoModel> updatedContactList = new ArrayList<ContactInfoModel>();

        for (HubModel hubModel : projectModel.getHubList()) {
            if (hubModel.getSyncStatus() != SyncStatus.DELETED) {
                updatedHubList.add(hubModel);
            }
        }

        // Remove DELETED Contact Information
        for (ContactInfoModel contactInfoModel : projectModel.getContactInfoList()) {
            if (contactInfoModel.getSyncStatus() != SyncStatus.DELETED) {
                updatedContactList.add(contactInfoModel);
            }
        }

        projectModel.setHubList(updatedHubList);
        projectModel.setContactInfoList(updatedContactList);
    }

    /**
     * Filters each project in place. An empty list does nothing.
     */
    void processProjectListData(List<ProjectModel> projectList){
        for(ProjectModel projectModel: projectList) {

            processProjectData(projectModel);
        }
    }

}
