/*
 * Runs the logic for turning off cloud storage for the current project. The project is kept in
 * mProjectModel, set by retrieveProjectModel and again on each turn-off click, and every later
 * step reads it from there. A project still in CREATED sync status skips all network work:
 * confirming only marks it opted out in the database and finishes the activity. Any other project
 * needs a reachable network both before the dialog and before the request. Pending local changes
 * are pushed first, then the opt-out is sent with the device locale and its result is saved
 * locally.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOn;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CloudStorageTurnOffPresenter<V extends CloudStorageTurnOffContract.View> extends BasePresenter<V> implements CloudStorageTurnOffContract.Presenter<V> {
    private static final String TAG = CloudStorageTurnOffPresenter.class.getSimpleName();
    /**
     * Request code for a disconnection screen opened before the confirm dialog; a good result
     * reopens the dialog.
     */
    private static final int REQUEST_TURN_OFF_CLOUD_STORAGE = 1;
    /**
     * Request code for a disconnection screen opened after confirming; a good result resumes the
     * opt-out itself.
     */
    private static final int REQUEST_INITIATED_TURN_OFF_CLOUD_STORAGE = 2;
    private IProjectInteractor mProjectInteractor;
    private ProjectModel mProjectModel;
    private Context mContext;

    @Inject
    public CloudStorageTurnOffPresenter(@ApplicationContext Context context, IProjectInteractor projectInteractor) {
        mContext = context;
        mProjectInteractor = projectInteractor;
    }


    @Override
    public void handleClickOnTurnOffLink(final ProjectModel projectModel) {
        mProjectModel = projectModel;
        // A null project stops here with a log, so no dialog opens for it.
        if (mProjectModel == null) {
            ViveLog.e(TAG, "handleClickOnTurnOffLink: project model not available");
            return;
        }
        // A CREATED project is not yet on the server, so the dialog opens without a network check.
        if (mProjectModel.getSyncStatus() == SyncStatus.CREATED) {
            mView.showConfirmAlertDialog(mProjectModel);
        } else {
            checkInternetConnection(mContext, new ConnectionCheckResultListener() {
                @Override
                public void onConnectionCheckResult(boolean isNetworkReachable) {
                    if (isNetworkReachable) {
                        mView.showConfirmAlertDialog(projectModel);
                    } else {
                        mView.startNetworkDisconnectionActivityForResult(REQUEST_TURN_OFF_CLOUD_STORAGE, mContext.getString(R.string.A_1503), mContext.getString(R.string.A_1772));
                    }
                }
            });
        }
    }

    /**
     * @param projectModel updating optout field in project model
     */
    private void updateProjectModelInDB(ProjectModel projectModel) {

        mProjectInteractor.updateOptOutValInDB(projectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel response) {
                // Closes the activity once the local opt-out flag is stored; on error it only logs
                // and the screen stays.
                mView.finishActivity();
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                ViveLog.e(TAG, "updateOptOutProjectModelInDB #onError\n" + error);
            }
        }));
    }

    @Override
    public ProjectModel retrieveProjectModel() {
        // The field is returned right after the request. The caller sees the fetched project only
        // if the callback has already run; otherwise it gets whatever the field held before,
        // possibly null.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel response) {
                mProjectModel = response;
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + error);
                mProjectModel = null;
            }
        }));

        return mProjectModel;
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // Cancelled results are dropped, and unknown request codes fall through the switch with no
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TURN_OFF_CLOUD_STORAGE:
                    mView.showConfirmAlertDialog(mProjectModel);
                    break;
                case REQUEST_INITIATED_TURN_OFF_CLOUD_STORAGE:
                    updateProjectAndInitiateOptOut();
                    break;
            }
        }
    }

    private void updateProjectAndInitiateOptOut() {
        mView.showProgressDialog();
        // Get the current locale of the device
        String countryCode;
        // Locale.toString gives a tag such as en_US. API 24 and later read the first configured
        // locale; older versions read the single deprecated field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            countryCode = mContext.getResources().getConfiguration().getLocales().get(0).toString();
        } else {
            //noinspection deprecation
            countryCode = mContext.getResources().getConfiguration().locale.toString();
        }
        List<Completable> completableList = new ArrayList<>();
        // Push pending local changes to the cloud before opting out
        if (mProjectModel.getSyncStatus() == SyncStatus.UPDATED) {
            completableList.add(mProjectInteractor.updateProject(mProjectModel));
        } else if (mProjectModel.getIsChildUpdated()) {
            completableList.add(mProjectInteractor.updateProjectHubs(mProjectModel));
            completableList.add(mProjectInteractor.updateProjectContacts(mProjectModel));
        }
        String finalCountryCode = countryCode;
        // concat runs the updates one after another and stops at the first error. An empty list
        // completes at once, so the opt-out request goes out directly.
        Completable.concat(completableList).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                ViveLog.i(TAG, "Project update complete");
                // Sent only after every pending update has succeeded.
                mProjectInteractor.doOptOutRequest(mProjectModel.getHref(), finalCountryCode,
                        createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
                            @Override
                            public void onSuccess(ProjectModel response) {
                                // If the server replies without opting out, the progress dialog
                                // is dismissed and nothing else changes.
                                if (response.getIsOptOut()) {
                                    mProjectModel.setIsOptOut(true);
                                    mProjectModel.setOptOut(response.getOptOut());
                                    mProjectInteractor.updateOptOutValInDB(mProjectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
                                        @Override
                                        public void onSuccess(ProjectModel response) {
                                            mView.dismissProgressDialog();
                                            // The success screen receives the request time from
                                            // the saved opt-out details.
                                            mView.loadOptedOutSuccessFragment(mProjectModel.getOptOut().getRequestedAt());
                                        }

                                        @Override
                                        public void onError(@NonNull ErrorModel error) {
                                            ViveLog.e(TAG, "Error opting project in db : " + error);
                                            mView.dismissProgressDialog();
                                        }
                                    }));
                                } else {
                                    mView.dismissProgressDialog();
                                }

                            }

                            @Override
                            public void onError(@NonNull ErrorModel error) {
                                ViveLog.e(TAG, "Error opting project on server : " + error);
                                mView.dismissProgressDialog();
                            }
                        }));
            }

            @Override
            public void onError(Throwable e) {
                ViveLog.e(TAG, "Project update failed : " + e.getMessage());
                // A failed update skips the opt-out request; the progress dialog is dismissed and
                // nothing is retried.
                mView.dismissProgressDialog();
            }
        });
    }


    /**
     * Opts the current project out of cloud storage
     */
    @Override
    public void doRequestProjectOptOut() {
        // Same split as the click handler: only projects already on the server need the network.
        if (mProjectModel.getSyncStatus() != SyncStatus.CREATED) {

            checkInternetConnection(mContext, new ConnectionCheckResultListener() {
                @Override
                public void onConnectionCheckResult(boolean isNetworkReachable) {
                    if (isNetworkReachable) {
                        updateProjectAndInitiateOptOut();

                    } else {
                        mView.startNetworkDisconnectionActivityForResult(REQUEST_INITIATED_TURN_OFF_CLOUD_STORAGE,
                                mContext.getString(R.string.A_1503), mContext.getString(R.string.A_1772));
                    }
                }
            });
        } else {
            // A local-only project just gets the flag set and saved, with no server call.
            mProjectModel.setIsOptOut(true);
            updateProjectModelInDB(mProjectModel);
        }

    }
}
