/*
 * Presenter for the add-customer screen. It passes contact saves to the contacts interactor and
 * reads the current project from the project interactor, keeping that project in a field that the
 * interactor's callback sets.
 */
package com.dradalor.vive.ui.projects.projectDetails.addCustomer;

import android.app.Activity;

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

public class AddCustomerPresenter <V extends AddCustomerContract.View> extends BasePresenter<V> implements AddCustomerContract.Presenter<V> {


    private Activity                mActivity;
    private ProjectModel mProjectModel;
    private IContactsInteractor     mContactsInteractor;
    private IProjectInteractor mProjectInteractor;
    private String TAG = AddCustomerPresenter.class.getSimpleName();

    @Inject
    public AddCustomerPresenter(Activity activity,
                                IContactsInteractor contactsInteractor, IProjectInteractor projectInteractor) {
        this.mActivity = activity;
        this.mContactsInteractor = contactsInteractor;
        this.mProjectInteractor = projectInteractor;
    }

    @Override
    public void addContactToDataBase(String system_href,ContactInfoModel contactInfoModel) {
        mContactsInteractor.addContactInDB(system_href, contactInfoModel);
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel response) {
               mProjectModel = response;
            }
            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + errorModel);
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }
}
