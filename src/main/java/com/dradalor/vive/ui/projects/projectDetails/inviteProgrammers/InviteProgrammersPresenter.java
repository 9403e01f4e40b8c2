/*
 * Drives the invite screen in a chain of callbacks that fill one shared InvitationRequestModel. On
 * resume it loads the project by the view's href and stores a job holding only that href. It then
 * fetches the user's profile to set the installer contact. Starting an invitation sets one invitee
 * email, checks connectivity, posts a sync event and sends the request. A single reused
 * full-screen dialog moves through initiated, completed or failed states, and a delayed handler
 * dismisses it, asking the view to confirm on success. Because the model is built in place, the
 * resume chain must finish before an invitation is sent.
 */
package com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.InvitationRequestModel;
import com.dradalor.vive.core.models.vsf.InvitationResponseModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class InviteProgrammersPresenter<V extends InviteProgrammersContract.View> extends BasePresenter<V>
        implements InviteProgrammersContract.Presenter<V> {

    private static final String TAG = InviteProgrammersPresenter.class.getSimpleName();
    private IProjectInteractor mProjectInteractor;
    private IUserInfoInteractor mUserInfoInteractor;
    private IVsfInteractor mVsfInteractor;
    private Activity mActivity;
    private ProjectModel mProjectModel;
    private String mEmail;
    private String mLanguageCode;
    private Dialog mInvitationDialog;
    /**
     * Shared request body filled piece by piece: users from startInvitationWithConnectivityCheck,
     * job from project retrieval, installer from the profile fetch; the one instance lives as long
     * as the presenter and is sent in whatever state it has.
     */
    private InvitationRequestModel mInvitationProjectModel = new InvitationRequestModel();
    private String mDisonnectionString;
    /**
     * Dialog state codes passed to showInvitationDialog and finishWithDelay; any other value
     * leaves the dialog text and image as they were.
     */
    private static final int DIALOG_REQUEST_TYPE_INITIATED = 2;
    private static final int DIALOG_REQUEST_TYPE_COMPLETED = 3;
    private static final int DIALOG_REQUEST_TYPE_FAILED = 4;
    /**
     * Milliseconds, as Handler.postDelayed expects; a success or failure dialog stays up for 2
     * seconds before finishWithDelay acts.
     */
    private static final int EMAIL_SENT_DIALOG_TIMEOUT = 2000;
    private static final int INVITATION_FAILED_DIALOG_TIMEOUT = 2000;
    /**
     * Request codes handed to the disconnection screen so its result can be told apart: 0 for a
     * blocked invitation, 1 for a failed profile fetch.
     */
    private static final int REQUEST_INVITATION = 0;
    private static final int REQUEST_GET_USERPROFILE = 1;

    @Override
    public void onBackBtnPressed() {
    }

    @Inject
    public InviteProgrammersPresenter(@NonNull Activity activity, @NonNull IProjectInteractor projectInteractor,
                                      @NonNull IUserInfoInteractor userInfoInteractor, @NonNull IVsfInteractor vsfInteractor) {

        mActivity = activity;
        // Resolved once here so both disconnection paths reuse the same message text.
        mDisonnectionString = mActivity.getResources().getString(R.string.A_1503);
        mProjectInteractor = projectInteractor;
        mVsfInteractor = vsfInteractor;
        mUserInfoInteractor = userInfoInteractor;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the whole chain repeats each time: the project lookup, the job
        // href and the profile fetch with its progress dialog.
        retrieveProjectModel(mView.getProjectHref());
    }

    @Override
    public void startInvitationWithConnectivityCheck(String email, String languageCode) {
        mEmail = email;
        mLanguageCode = languageCode;

        // The invitee list is replaced before the async check, so whatever the connection result,
        // the model already carries the latest email; getUserList builds a fresh list each time
        // rather than appending.
        addUsers();
        checkInternetConnection(mActivity, new ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean internetConnectionAvailable) {
                if (internetConnectionAvailable) {
                    /**
                     * Sync before doing an invitation
                     */
                    EventBus.getDefault().post(new SyncTriggerEvent());
                    initiateInvitationRequest();
                } else {
                    // REQUEST_INVITATION tells the view this screen was opened because the
                    // invitation could not start, not because the profile fetch failed.
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_INVITATION, mDisonnectionString, mActivity.getString(R.string.A_1242));
                }
            }
        });
    }

    @Override
    public ProjectModel getProjectModel() {
        // The value returned is whatever mProjectModel holds when getCurrentSystem returns; the
        // callbacks only overwrite that field, so the result reflects this call only if the
        // interactor calls back before returning.
        mProjectInteractor.getCurrentSystem(createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {

            @Override
            public void onSuccess(ProjectModel projectModel) {
                mProjectModel = projectModel;
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + error);
                // An error clears the cached project, so later readers of mProjectModel see null
                // until another load succeeds.
                mProjectModel = null;
            }
        }));
        return mProjectModel;
    }

    private void addUsers() {
        mInvitationProjectModel.setUsers(getUserList());
    }

    private void initiateInvitationRequest() {
        // The dialog appears before the network call, and this same instance is later switched to
        // the completed or failed state.
        showInvitationDialog(DIALOG_REQUEST_TYPE_INITIATED);
        mVsfInteractor.requestInvitation(mView.getInvitationHref(), mLanguageCode, mInvitationProjectModel, createInteractorCallbackImpl(new InteractorCallback<InvitationResponseModel>() {
            @Override
            public void onSuccess(InvitationResponseModel response) {
                DradalorAnalytics.addAttributeValues("InviteStatus", "Success");
                // Uses the project stored by onProjectModelRetrieved or getProjectModel.
                LocationUtils.setBuildingTypeAnalyticAttribute(mActivity, mProjectModel.getJobType());

                //Set project handoff status
                if (mProjectModel.getHandoffItem() != null) {
                    DradalorAnalytics.addAttributeValues("ProjectHandoffState", "Yes");
                } else {
                    DradalorAnalytics.addAttributeValues("ProjectHandoffState", "No");
                }

                DradalorAnalytics.tagEventWithOptions("ProjectInviteToUsers");
                DradalorAnalytics.tagScreenFlow("Invite");
                ViveLog.d(TAG, "" + response);
                // The dialog switches to its completed state; 2000 ms later finishWithDelay
                // dismisses it and asks the view to show its confirmation.
                showInvitationDialog(DIALOG_REQUEST_TYPE_COMPLETED);
                finishWithDelay(DIALOG_REQUEST_TYPE_COMPLETED, EMAIL_SENT_DIALOG_TIMEOUT);
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                // The dialog switches to its failed state and is dismissed 2000 ms later; the
                // toast below is shown at once, alongside it.
                showInvitationDialog(DIALOG_REQUEST_TYPE_FAILED);
                finishWithDelay(DIALOG_REQUEST_TYPE_FAILED, INVITATION_FAILED_DIALOG_TIMEOUT);

                ViveLog.e(TAG, error.toString());

                // getErrorCode returns a reference type, and the == 601 comparison unboxes it, so
                // the null check must come first or a missing code would throw; 601 selects a
                // different message from every other error.
                if (error.getErrorCode() != null && error.getErrorCode() == 601) {
                    UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1309));
                } else {
                    UiUtils.showToastLong(mActivity, mActivity.getString(R.string.A_1305));
                }
            }
        }));
    }

    private void showInvitationDialog(int dialog_request_type) {
        // Built lazily on first use and reused after that; later calls only swap its text and
        // image. It is not cancelable, so back presses and outside taps cannot close it.
        if (mInvitationDialog == null) {
            mInvitationDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            android.view.View view = mActivity.getLayoutInflater().inflate(R.layout.emailing_dialog_layout, null);
            mInvitationDialog.setContentView(view);
            mInvitationDialog.setCancelable(false);
        }
        TextView statusMessageText = mInvitationDialog.findViewById(R.id.statusMessage);
        ImageView emailHandoffImage = mInvitationDialog.findViewById(R.id.emailHandOffImage);
        // For example, a value of 3 shows the sent icon with its message, while 5 matches no case
        // and leaves the previous content showing.
        switch (dialog_request_type) {
            case DIALOG_REQUEST_TYPE_INITIATED:
                statusMessageText.setText(mActivity.getResources().getString(R.string.A_1241));
                emailHandoffImage.setImageResource(R.drawable.icon_handoff_emailing);
                break;
            case DIALOG_REQUEST_TYPE_COMPLETED:
                statusMessageText.setText(mActivity.getResources().getString(R.string.A_1240));
                emailHandoffImage.setImageResource(R.drawable.icon_handoff_emailsent);
                break;
            case DIALOG_REQUEST_TYPE_FAILED:
                statusMessageText.setText(mActivity.getString(R.string.A_1239));
                emailHandoffImage.setImageResource(R.drawable.icon_handoff_emailing_cancel);
                break;
            default:
                break;
        }
        // Called for every state change, so the same visible dialog updates in place rather than a
        // new one opening.
        mInvitationDialog.show();
    }

    private void finishWithDelay(final int dialog_request_type, long timeout) {
        // A Handler built with no arguments uses the calling thread's Looper, so the runnable
        // later runs on that thread.
        Handler delayHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (dialog_request_type) {
                    case DIALOG_REQUEST_TYPE_COMPLETED:
                        if (mInvitationDialog != null) {
                            mInvitationDialog.dismiss();
                        }
                        // Guarded against a null view, since the view is read only after the delay
                        // ends.
                        if (mView != null) {
                            mView.showConfirmation();
                        }
                        break;
                    case DIALOG_REQUEST_TYPE_FAILED:
                        if (mInvitationDialog != null) {
                            mInvitationDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // No reference to the handler or runnable is kept, so this delayed post cannot be
        // cancelled from the presenter.
        delayHandler.postDelayed(runnable, timeout);
    }

    private void retrieveProjectModel(String projectHref) {
        // On success the chain continues to the job and profile steps; on error it only logs,
        // leaving job and installer unset in the request model.
        mProjectInteractor.getProjectFromDB(projectHref, createInteractorCallbackImpl(new InteractorCallback<ProjectModel>() {

            @Override
            public void onSuccess(ProjectModel projectModel) {
                onProjectModelRetrieved(projectModel);
            }

            @Override
            public void onError(@NonNull ErrorModel error) {
                ViveLog.e(TAG, "retrieveProjectModel#onError: " + error);
            }
        }));
    }

    private void getUserInfo() {
        // A progress dialog is shown here, and each callback dismisses it before doing anything
        // else.
        mView.showProgressDialog();
        mUserInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(mActivity),
                createInteractorCallbackImpl(new InteractorCallback<UserProfileResponseModel>() {
                    @Override
                    public void onSuccess(UserProfileResponseModel response) {
                        mView.dismissProgressDialog();
                        ViveLog.d(TAG, "" + response);
                        // Only the basic profile is used; if it is null, the installer stays unset
                        // and no role attribute is added.
                        setInstallerInfoToModel(mInvitationProjectModel, response.getUserBasicProfile());
                    }

                    @Override
                    public void onError(@NonNull ErrorModel error) {
                        ViveLog.e(TAG, "" + error);
                        mView.dismissProgressDialog();
                        // REQUEST_GET_USERPROFILE lets the view tell this failure apart from a
                        // blocked invitation.
                        mView.startNetworkDisconnectionActivityForResult(REQUEST_GET_USERPROFILE, mDisonnectionString, mActivity.getString(R.string.A_1242));
                    }
                }));
    }

    private void setInstallerInfoToModel(InvitationRequestModel requestModel, UserBasicProfileModel userBasic) {
        if (userBasic != null) {
            ContactModel installerContact = new ContactModel();
            installerContact.setFirstName(userBasic.getFirstName());
            installerContact.setLastName(userBasic.getLastName());
            installerContact.setOrganization(userBasic.getCompany());
            installerContact.setEmail(userBasic.getWorkEmail());
            installerContact.setPhone(userBasic.getPhone());
            installerContact.setRole(userBasic.getProfession());
            requestModel.setInstaller(installerContact);
            // Add user role to Analytics
            if (new AppPreferences(mActivity).getUserRole() != null) {
                DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mActivity).getUserRole());
            }
        }
    }

    private void onProjectModelRetrieved(ProjectModel projectModel) {
        mProjectModel = projectModel;
        addDataToInvitationRequestModel(projectModel);
    }

    private void addDataToInvitationRequestModel(ProjectModel projectModel) {
        // A new ProjectModel carrying only the href, so the request refers to the project without
        // sending its other fields.
        ProjectModel jobModel = new ProjectModel();
        jobModel.setHref(projectModel.getHref());
        mInvitationProjectModel.setJob(jobModel);
        getUserInfo();
    }

    private List<ContactModel> getUserList() {
        // Always exactly one contact with only its email set; if mEmail is null, that contact
        // carries a null email.
        List<ContactModel> users = new ArrayList<>();
        ContactModel contactModel = new ContactModel();
        contactModel.setEmail(mEmail);

        users.add(contactModel);

        return users;
    }
}
