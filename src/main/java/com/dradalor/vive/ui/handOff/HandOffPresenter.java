/*
 * Runs the hand-off wizard. Each wizard fragment saves its edits into one shared
 * HandOffDetailModel, and onNextActionClick picks the next screen from the fragment's type. The
 * last screen sends the hand-off request, and the result is then polled until it reaches a final
 * status. Shared state ties the steps together: the project loaded in onCreate, the language code
 * set by the view, the start time and the starting contact count. These feed the request, the
 * record of the project's hand-off status and the analytics event sent when the request succeeds
 * or fails. Full-screen dialogs report progress, and delayed Handler posts dismiss them or finish
 * the activity.
 */
package com.dradalor.vive.ui.handOff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.core.models.pds.HandoffStatusModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment;
import com.dradalor.vive.ui.handOff.emailContentInfo.HandoffEmailContentInfoFragment;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

/**
 * Works with the view only through mView from BasePresenter, and wraps every interactor callback
 * with createInteractorCallbackImpl.
 */
public class HandOffPresenter<V extends HandOffContract.View> extends BasePresenter<V>
        implements HandOffContract.Presenter<V> {
    private static final String TAG = HandOffPresenter.class.getSimpleName();
    /**
     * Request codes passed to the disconnection screen; handleNetworkReconnection acts only on
     * REQUEST_HANDOFF, so a retry after a failed profile load does nothing here.
     */
    private static final int REQUEST_HANDOFF = 0;
    private static final int REQUEST_GET_USERPROFILE = 1;
    private static final int REQUEST_CHECK_HANDOFF_STATUS = 2;
    /**
     * Error code that means the hand-off was already requested; the presenter then polls status
     * instead of reporting a failure.
     */
    private static final int ERROR_HANDOFF_ALREADY_DONE = 409;
    /**
     * Delay in milliseconds before a status dialog is dismissed or the activity is finished, so
     * 2000 means two seconds.
     */
    private static final int DIALOG_TIMEOUT = 2000;
    /**
     * Single model filled in step by step by all wizard fragments; it is replaced by the server's
     * response after a successful request.
     */
    private HandOffDetailModel mHandOffDetailModel;
    /**
     * Baseline reply-to contact for the "ECContactModified" analytics value; it stays an empty
     * ReplyToModel unless a profile fetch fills it.
     */
    private ReplyToModel mReplyToModel;
    private IProjectInteractor mProjectInteractor;
    private IUserInfoInteractor mUserInfoInteractor;
    private IVsfInteractor mVsfInteractor;
    private ProjectModel mProjectModel;
    private String mDisonnectionString;
    private Context mContext;
    private Activity mActivity;
    /**
     * The first dialog instance is shared by the "initiated" and "failed" states; each show call
     * rewrites its text and image.
     */
    private Dialog mHandOffInitiatedFailedDialog, mHandOffCompletedDialog;
    private String mLanguageCode;
    /**
     * Start time in nanoseconds, taken in onCreate and used for the analytics TotalTime.
     */
    private long mTime;
    /**
     * Contact count of the project when it was loaded; analytics compares the sent count against
     * it.
     */
    private int mInitialCustomerCount;

    @Inject
    public HandOffPresenter(@ApplicationContext Context context, Activity activity, IProjectInteractor projectInteractor,
                            IUserInfoInteractor userInfoInteractor, IVsfInteractor vsfInteractor) {
        mHandOffDetailModel = new HandOffDetailModel();
        mContext = context;
        mActivity = activity;
        // Disconnection message resolved once from the activity and reused for both retry screens.
        mDisonnectionString = mActivity.getString(R.string.A_1503);
        mProjectInteractor = projectInteractor;
        mUserInfoInteractor = userInfoInteractor;
        mVsfInteractor = vsfInteractor;
        mReplyToModel = new ReplyToModel();
    }

    @Override
    public void onCreate() {
        mTime = System.nanoTime();
        // mProjectModel stays null until this asynchronous load succeeds; initiateHandoffRequest
        // loads it again when it is still null.
        retrieveProjectModel();
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void setHandOffDetailmodel(HandOffDetailModel handOffDetailmodel) {
        mHandOffDetailModel = handOffDetailmodel;
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mLanguageCode = languageCode;
    }

    /**
     * Saves the fragment first and then moves on: email content to customer info, customer info to
     * contact info (fetching the profile if needed), and contact info to the hand-off request. Any
     * other fragment is saved but causes no navigation.
     */
    @Override
    public void onNextActionClick(Fragment fragment) {
        //save the recent changes in a fragment to hostModel
        saveAccountDetails(fragment);

        // The type checks are ordered by wizard step; a fragment that matches none is only saved.
        if (fragment instanceof HandoffEmailContentInfoFragment) {
            // list of customers to be displayed as per hostFragment's model
            mView.showCustomerInformationFragment(mHandOffDetailModel);
        } else if (fragment instanceof HandOffCustomerInfoFragment) {
            getUserInfoAndShowContactInfoFragment();
        } else if (fragment instanceof HandOffContactInfoFragment) {
            ((HandOffContactInfoFragment) fragment).populateModelFromView(mHandOffDetailModel);
            startHandoffWithConnectivityCheck();
        }
    }

    private void startHandoffWithConnectivityCheck() {
        // The request goes out only when the connection check passes; otherwise the disconnection
        // screen opens and later calls back through handleNetworkReconnection.
        checkInternetConnection(mContext, new BasePresenter.ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isConnected) {
                if (isConnected) {
                    initiateHandoffRequest();
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_HANDOFF, mDisonnectionString, mContext.getString(R.string.A_1028));
                }
            }
        });
    }

    /**
     * Sends the hand-off only when the project is loaded and its sync status is SYNCED or UPDATED;
     * any other status only shows a toast and sends nothing.
     */
    private void initiateHandoffRequest() {
        if (mProjectModel == null) {
            // the project could not be loaded; load it again and report that the hand-off failed
            retrieveProjectModel();
            Dialog handOffFailedDialog = showHandoffFailedDialog(true);
            dismissDialogWithDelay(handOffFailedDialog, DIALOG_TIMEOUT);
            return;
        }

        // check if current system is synced or updated
        if (mProjectModel.getSyncStatus() == SyncStatus.SYNCED || mProjectModel.getSyncStatus() == SyncStatus.UPDATED) {
            // The "initiated" dialog is not cancelable and is replaced by the completed or failed
            // dialog when the outcome arrives.
            showHandoffInitiatedDialog(true);

            // api request for handoff
            mVsfInteractor.requestHandoff(mView.getHandOffHref(), mLanguageCode, mHandOffDetailModel, createInteractorCallbackImpl(new InteractorCallback<HandOffDetailModel>() {
                @Override
                public void onSuccess(HandOffDetailModel response) {
                    // send analytics when handoff is successful.
                    sendAnalyticValuesForHandOff(Utils.totalTimeTaken(mTime), true);

                    // Later steps read from the server's copy, so the request href and project
                    // href come from the response.
                    mHandOffDetailModel = response;
                    ViveLog.d(TAG, "" + response);


                    // update project record in DB by recording this new Request for handOff
                    setHandoffStatusInProject(mHandOffDetailModel.getHandoffRequestHref(), 1);

                    // When HandOff request API is successfully done, then do start Checking HandOff status
                    checkHandoffStatus(response.getProjectHref());
                }

                @Override
                public void onError(@NonNull ErrorModel errorModel) {
                    ViveLog.e(TAG, "" + errorModel);

                    // send handoff status failed to analytics
                    sendAnalyticValuesForHandOff(Utils.totalTimeTaken(mTime), false);

                    // A null error code skips both special cases and goes straight to the failed
                    // dialog.
                    if (errorModel.getErrorCode() != null) {
                        // Here the request href comes from the model as it was sent, and polling
                        // uses the loaded project's href rather than a response href.
                        if (errorModel.getErrorCode() == ERROR_HANDOFF_ALREADY_DONE) {
                            UiUtils.showToastLong(mContext, mContext.getString(R.string.A_1406));
                            setHandoffStatusInProject(mHandOffDetailModel.getHandoffRequestHref(), 1);
                            checkHandoffStatus(mProjectModel.getHref());
                            return;
                        } else if (errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                            checkHandoffStatus(mProjectModel.getHref());
                            return;
                        }
                    }
                    // Every other error shows the failed dialog and hides it after the delay,
                    // leaving the user on the contact screen.
                    Dialog handOffFailedDialog = showHandoffFailedDialog(true);
                    dismissDialogWithDelay(handOffFailedDialog, DIALOG_TIMEOUT);
                }
            }));
        } else {
            // The local variable only shortens the next line; the toast is the only outcome while
            // the project is syncing.
            Context context = mContext;
            UiUtils.showToastLong(context, context.getString(R.string.currently_syncing_project));
        }
    }

    /**
     * Adds each attribute to the analytics library and then tags one "ProjectHandedOff" event. It
     * expects mProjectModel, the reply-to contact and mLanguageCode to be set, which they are once
     * the request has been sent from the contact screen.
     */
    private void sendAnalyticValuesForHandOff(@NonNull String totalTime, boolean isHandOffSuccess) {
        //Customers included
        DradalorAnalytics.addAttributeValues("TotalCustomers", String.valueOf(mHandOffDetailModel.getProjectContacts().size()));

        //Type of building. Here job type refers to building type
        LocationUtils.setBuildingTypeAnalyticAttribute(mContext,mProjectModel.getJobType());

        //Send copy to electrical contractor
        if (mHandOffDetailModel.getReplyTo().isSendEmail()) {
            DradalorAnalytics.addAttributeValues("SendCopyToECContact", "Yes");
        } else {
            DradalorAnalytics.addAttributeValues("SendCopyToECContact", "No");
        }

        //Customers modified
        if (mHandOffDetailModel.getProjectContacts().size() == mInitialCustomerCount) {
            DradalorAnalytics.addAttributeValues("CustomersModified", "No");
        } else {
            DradalorAnalytics.addAttributeValues("CustomersModified", "Yes");
        }

        //HandOff language modified
        if (mLanguageCode.equalsIgnoreCase(LangUtils.getCurrentLanguageCode(mContext))) {
            DradalorAnalytics.addAttributeValues("HandOffLanguageModified", "No");
        } else {
            DradalorAnalytics.addAttributeValues("HandOffLanguageModified", "Yes");
        }

        //EC Contact modified
        if (mHandOffDetailModel.getReplyTo().equals(mReplyToModel)) {
            DradalorAnalytics.addAttributeValues("ECContactModified", "No");
        } else {
            DradalorAnalytics.addAttributeValues("ECContactModified", "Yes");
        }

        //HandOff Status
        if (isHandOffSuccess) {
            DradalorAnalytics.addAttributeValues("HandOffStatus", "Success");
        } else {
            DradalorAnalytics.addAttributeValues("HandOffStatus", "Failed");
        }

        //User-Role
        if (new AppPreferences(mContext).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mActivity).getUserRole());
        }
        //Total time from tapping on Hand off button to the end State
        DradalorAnalytics.addAttributeValues("TotalTime", totalTime);

        // send event ProjectHandedOff
        DradalorAnalytics.tagEventWithOptions("ProjectHandedOff");
    }

    /**
     * Asks the server for the request's status and branches on the answer: permission-added or
     * processed means done, failed means reset, and requested means ask again. Any other status
     * string ends polling with no change on screen.
     */
    private void checkHandoffStatus(final String projectHref) {

        HandOffStatusInfoModel handOffStatusInfoModel = new HandOffStatusInfoModel();
        handOffStatusInfoModel.setHref(projectHref);
        // retry for checking the Handoff status
        mVsfInteractor.checkStatusOfHandOffProjectRequest(mLanguageCode, handOffStatusInfoModel, createInteractorCallbackImpl(new InteractorCallback<HandOffStatusInfoResponseModel>() {
            @Override
            public void onSuccess(HandOffStatusInfoResponseModel response) {
                ViveLog.d(TAG, response.getStatus());
                // Both terminal success statuses are treated the same way.
                if (response.getStatus().equalsIgnoreCase(HandOffStatusInfoResponseModel.HAND_OFF_STATUS_PERMISSION_ADDED) || response.getStatus().equalsIgnoreCase(HandOffStatusInfoResponseModel.HAND_OFF_STATUS_PROCESSED)) {
                    ViveLog.d(TAG, "Handoff" + response.getStatus());

                    // set coach Notification flag to true as we have completed the handoff
                    new AppPreferences(mContext).setIsCoachNotificationEnabled(true);

                    // When the view is not resumed, no dialog is shown and the activity is not
                    // finished here; only the view's flag is set.
                    if (mView.isViewResumed()) {
                        showHandoffCompletedDialog(true);
                        finishWithDelay(DIALOG_TIMEOUT);
                    } else {
                        mView.setHandOffCompletedFlag(true);
                    }
                } else if (response.getStatus().equalsIgnoreCase(HandOffStatusInfoResponseModel.HAND_OFF_STATUS_FAILED)) {
                    ViveLog.e(TAG, "Handoff" + response.getStatus());
                    // Clears the recorded hand-off so the project no longer counts as handed off,
                    // and keeps the activity open.
                    setHandoffStatusInProject(null, 0);
                    Dialog handOffFailedDialog = showHandoffFailedDialog(true);
                    dismissDialogWithDelay(handOffFailedDialog, DIALOG_TIMEOUT);
                } else if (response.getStatus().equalsIgnoreCase(HandOffStatusInfoResponseModel.HAND_OFF_STATUS_REQUESTED)) {
                    // Sends a new request right away with the same href, with no delay in this
                    // code, and repeats until a different status or an error arrives.
                    checkHandoffStatus(projectHref);
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Error while checking handoff status:" + errorModel);
                // A polling error shows the failed dialog and finishes the activity after the
                // delay, unlike a "failed" status, which only dismisses the dialog.
                showHandoffFailedDialog(true);
                finishWithDelay(DIALOG_TIMEOUT);
            }
        }));
    }


    /**
     * Changes the in-memory project first and then writes it to the database; a failed write is
     * only logged, so memory and database can differ.
     */
    private void setHandoffStatusInProject(String statusHref, int status) {
        HandoffStatusModel handoffStatusModel = new HandoffStatusModel(statusHref, status);
        mProjectModel.setHandoffStatusModel(handoffStatusModel);
        mProjectInteractor.updateProjectInDB(mProjectModel, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel response) {
                ViveLog.d(TAG, "updateProjectWithStatus#onSuccess: " + response.toString());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "updateProjectWithStatus#onError: " + errorModel);
            }
        }));
    }

    /**
     * Creates the shared dialog on first use and applies setCancelable(false) only when it creates
     * it here. The callers in this class pass only true.
     */
    private void showHandoffInitiatedDialog(boolean show) {
        if (show) {
            if (mHandOffInitiatedFailedDialog == null) {
                mHandOffInitiatedFailedDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                mHandOffInitiatedFailedDialog.setContentView(mActivity.getLayoutInflater().inflate(R.layout.emailing_dialog_layout, null));
                mHandOffInitiatedFailedDialog.setCancelable(false);
            }
            TextView statusMessage = mHandOffInitiatedFailedDialog.findViewById(R.id.statusMessage);
            ImageView emailingHandOffImage = mHandOffInitiatedFailedDialog.findViewById(R.id.emailHandOffImage);
            statusMessage.setText(mActivity.getString(R.string.A_1162));
            emailingHandOffImage.setImageResource(R.drawable.icon_handoff_emailing);
            mHandOffInitiatedFailedDialog.show();
        } else {
            mHandOffInitiatedFailedDialog.dismiss();
        }
    }

    /**
     * Returns the dialog when shown and null when dismissed; the dialog is created even for a
     * dismiss call.
     */
    private Dialog showHandoffCompletedDialog(boolean show) {
        if (mHandOffCompletedDialog == null) {
            mHandOffCompletedDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            mHandOffCompletedDialog.setContentView(mActivity.getLayoutInflater().inflate(R.layout.emailing_dialog_layout, null));
            mHandOffCompletedDialog.setCancelable(false);
        }
        if (show) {
            TextView statusMessage = mHandOffCompletedDialog.findViewById(R.id.statusMessage);
            ImageView emailingHandOffImage = mHandOffCompletedDialog.findViewById(R.id.emailHandOffImage);
            statusMessage.setText(mActivity.getString(R.string.A_1092));
            emailingHandOffImage.setImageResource(R.drawable.icon_handoff_emailsent);
            mHandOffCompletedDialog.show();
            return mHandOffCompletedDialog;
        } else {
            mHandOffCompletedDialog.dismiss();
        }
        return null;
    }

    /**
     * Reuses the dialog from showHandoffInitiatedDialog when it exists, so the failed text and
     * image replace the initiated ones in place.
     */
    private Dialog showHandoffFailedDialog(boolean show) {
        if (mHandOffInitiatedFailedDialog == null) {
            mHandOffInitiatedFailedDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            mHandOffInitiatedFailedDialog.setContentView(mActivity.getLayoutInflater().inflate(R.layout.emailing_dialog_layout, null));
        }
        if (show) {
            TextView statusMessage = mHandOffInitiatedFailedDialog.findViewById(R.id.statusMessage);
            ImageView emailingHandOffImage = mHandOffInitiatedFailedDialog.findViewById(R.id.emailHandOffImage);
            statusMessage.setText(mActivity.getString(R.string.A_1239));
            emailingHandOffImage.setImageResource(R.drawable.icon_handoff_emailing_cancel);
            mHandOffInitiatedFailedDialog.show();
            return mHandOffInitiatedFailedDialog;
        } else {
            mHandOffInitiatedFailedDialog.dismiss();
        }
        return null;
    }

    /**
     * Dismisses after the delay only if the dialog is non-null and still showing, so a null from
     * the show methods or an earlier dismissal is harmless.
     */
    private void dismissDialogWithDelay(final Dialog dialog, long time) {
        executeWithDelay(time, new Runnable() {
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Finishes the activity after the delay, two seconds for DIALOG_TIMEOUT.
     */
    private void finishWithDelay(long time) {
        executeWithDelay(time, new Runnable() {
            public void run() {
                if (mActivity != null)
                    mActivity.finish();
            }
        });
    }

    /**
     * A Handler made with no arguments posts to the looper of the calling thread, so the runnable
     * runs on the thread that called this method.
     */
    private void executeWithDelay(long time, Runnable runnable) {
        new Handler().postDelayed(runnable, time);
    }

    private void getUserInfoAndShowContactInfoFragment() {
        // A reply-to contact that already exists skips the network fetch and opens the contact
        // screen directly.
        if (mHandOffDetailModel.getReplyTo() != null) {
            mView.showHandOffContactInfoFragment(mHandOffDetailModel);
        } else {
            mView.showProgressDialog();
            mUserInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(mContext),
                    createInteractorCallbackImpl(new InteractorCallback<UserProfileResponseModel>() {
                        @Override
                        public void onSuccess(UserProfileResponseModel response) {
                            mView.dismissProgressDialog();
                            ViveLog.d(TAG, "" + response);
                            // The installer and reply-to contact are both filled from the same
                            // profile before the contact screen opens; a null profile leaves both
                            // unchanged.
                            setInstallerInfoToModel(mHandOffDetailModel, response.getUserBasicProfile());
                            setReplyInfoToModel(mHandOffDetailModel, response.getUserBasicProfile());
                            mView.showHandOffContactInfoFragment(mHandOffDetailModel);
                        }

                        @Override
                        public void onError(@NonNull ErrorModel errorModel) {
                            mView.dismissProgressDialog();
                            // The progress dialog is closed first. REQUEST_GET_USERPROFILE is not
                            // handled in handleNetworkReconnection, so a reconnection does not
                            // retry this fetch.
                            mView.startNetworkDisconnectionActivityForResult(REQUEST_GET_USERPROFILE, mDisonnectionString, mContext.getString(R.string.A_1028));
                            ViveLog.e(TAG, "" + errorModel);
                        }
                    }));
        }
    }


    /**
     * Updating the reply to model with values from the user profile stored on server.
     */
    private void setReplyInfoToModel(HandOffDetailModel handOffDetailModel, UserBasicProfileModel userBasicProfileModel) {
        // A null profile keeps both the existing reply-to contact and the analytics baseline.
        if (userBasicProfileModel != null) {
            ReplyToModel replyToModel = new ReplyToModel();
            replyToModel.setFirstName(userBasicProfileModel.getFirstName());
            replyToModel.setLastName(userBasicProfileModel.getLastName());
            replyToModel.setOrganization(userBasicProfileModel.getCompany());
            replyToModel.setRole(userBasicProfileModel.getProfession());
            replyToModel.setPhone(userBasicProfileModel.getPhone());
            replyToModel.setEmail(userBasicProfileModel.getWorkEmail());
            handOffDetailModel.setReplyTo(replyToModel);

            //required by analytics to check EC contact modified or not after hand off is done.
            mReplyToModel = replyToModel;
        }
    }

    /**
     * Updating the installer information model with values from user profile stored on server.
     */
    private void setInstallerInfoToModel(HandOffDetailModel handOffDetailModel, UserBasicProfileModel userBasicProfileModel) {
        // The installer gets the same profile fields as the reply-to contact; the profile's
        // company is stored as its organization and its profession as its role.
        if (userBasicProfileModel != null) {
            ContactModel contactModel = new ContactModel();
            contactModel.setFirstName(userBasicProfileModel.getFirstName());
            contactModel.setLastName(userBasicProfileModel.getLastName());
            contactModel.setOrganization(userBasicProfileModel.getCompany());
            contactModel.setEmail(userBasicProfileModel.getWorkEmail());
            contactModel.setPhone(userBasicProfileModel.getPhone());
            contactModel.setRole(userBasicProfileModel.getProfession());
            handOffDetailModel.setInstaller(contactModel);
        }
    }


    /**
     * Only fragments that implement onSaveAccountDetailListener write into the shared model;
     * others are ignored.
     */
    void saveAccountDetails(Fragment fragment) {
        if (fragment instanceof onSaveAccountDetailListener) {
            ((onSaveAccountDetailListener) fragment).onSaveAccountDetails(mHandOffDetailModel);
        }
    }

    @Override
    public void onBackBtnPressed() {
        mView.navigateToPrevScreen();
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // Any result other than RESULT_OK from the disconnection screen does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_HANDOFF:
                    initiateHandoffRequest();
                    break;
            }
        }
    }

    /**
     * An error is only logged, so mProjectModel keeps its previous value, null on first load.
     */
    private void retrieveProjectModel() {
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel projectModel) {
                onProjectModelRetrieved(projectModel);
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG,"retrieveProjectModel#onError: " + errorModel);
            }
        }));
    }

    @Override
    public void onProjectModelRetrieved(ProjectModel projectModel) {
        // Also links the project into the hand-off model and records the starting contact count; a
        // null contact list leaves the count at its previous value, 0 at first.
        mProjectModel = projectModel;
        addProjectToHandOffDetailsModel(projectModel);
        if (mProjectModel.getContactInfoList() != null)
            mInitialCustomerCount = mProjectModel.getContactInfoList().size();
    }

    private void addProjectToHandOffDetailsModel(ProjectModel currentSystem) {
        mHandOffDetailModel.setProject(currentSystem);
    }

    /**
     * Implemented by wizard fragments so they can copy their edits into the shared model before
     * navigation.
     */
    public interface onSaveAccountDetailListener {
        void onSaveAccountDetails(HandOffDetailModel handOffDetailModel);
    }
}
