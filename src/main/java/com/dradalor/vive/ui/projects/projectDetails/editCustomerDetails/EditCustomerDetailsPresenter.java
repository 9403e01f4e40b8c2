/*
 * Connects the edit-customer screen to the contacts and project interactors. Update and remove
 * pass the screen's callback through to the contacts interactor and relay its success or error
 * back unchanged. Update sends the whole contact model with the project href, while remove sends
 * only the project href and the contact's own href. retrieveProjectModel asks the project
 * interactor for the current system, stores the answer in a field, and returns that field.
 */
package com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class EditCustomerDetailsPresenter<V extends EditCustomerDetailsContract.View> extends BasePresenter<V>
        implements EditCustomerDetailsContract.Presenter<V> {

    private String TAG = EditCustomerDetailsPresenter.class.getSimpleName();
    private IContactsInteractor mContactsInteractor;
    private IProjectInteractor mProjectInteractor;
    /**
     * Written by the callback in retrieveProjectModel and read by that method's return statement.
     * It stays null until a success callback runs and is set back to null on error.
     */
    private ProjectModel mProjectModel;

    @Inject
    public EditCustomerDetailsPresenter(IContactsInteractor contactsInteractor, IProjectInteractor projectInteractor) {
        mContactsInteractor = contactsInteractor;
        mProjectInteractor = projectInteractor;
    }

    @Override
    public void updateCustomerInDataBase(String href, ContactInfoModel contactInfoModel, InteractorCallback interactorCallback) {
        // The callback is given to the interactor directly here, while remove and retrieve wrap
        // theirs with createInteractorCallbackImpl.
        mContactsInteractor.updateContactInDB(href, contactInfoModel, new InteractorCallback<ContactInfoModel>() {
            @Override
            public void onSuccess(ContactInfoModel contactInfoModel) {
                interactorCallback.onSuccess(contactInfoModel);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                interactorCallback.onError(errorModel);
            }
        });
    }

    @Override
    public void removeCustomerInDataBase(String href, ContactInfoModel contactInfoModel, InteractorCallback interactorCallback) {
        // The server-side delete is keyed by the contact's href, not by the email the activity
        // uses to drop the contact from its local list.
        mContactsInteractor.deleteContactFromDB(href, contactInfoModel.getHref(), createInteractorCallbackImpl(new InteractorCallback<ContactInfoModel>() {
            @Override
            public void onSuccess(ContactInfoModel contactInfoModel) {
                interactorCallback.onSuccess(contactInfoModel);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                interactorCallback.onError(errorModel);
            }
        }));
    }

    @Override
    public ProjectModel retrieveProjectModel() {

        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel result) {
                mProjectModel = result;
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                mProjectModel = null;
            }
        }));
        // Returns whatever the field holds when getCurrentSystem returns. That is the new project
        // if the callback has already fired, otherwise the value left by an earlier call, or null.
        return mProjectModel;
    }
}
