/*
 * Loads the user's profile for a detail screen and routes its edit and cancel actions. onCreate
 * starts the fetch: a progress dialog shows, the interactor is asked for the profile in the
 * current app language, and either callback dismisses the dialog before filling the view or
 * showing an error toast. Edit first checks connectivity. When offline it opens the disconnection
 * screen for a result, and handleNetworkReconnection later resumes the interrupted step by its
 * request code.
 */
package com.dradalor.vive.ui.myProfile;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;

import javax.inject.Inject;

public class UserProfileDetailPresenter<V extends UserProfileDetailContract.View> extends BasePresenter<V>
        implements UserProfileDetailContract.Presenter<V> {

    private static final String TAG = UserProfileDetailPresenter.class.getSimpleName();

    // request codes for results from the network disconnection activity
    private static final int REQUEST_EDIT_DETAILS = 2;
    /**
     * Request code 3 makes handleNetworkReconnection repeat fetchProfileInfo, while code 2 resumes
     * the edit action by starting the login activity.
     */
    private static final int REQUEST_FETCH_PROFILE_INFO = 3;

    private Context mContext;
    private IUserInfoInteractor mUserInfoInteractor;
    private IAccountInteractor mAccountInteractor;
    private Activity mActivity;

    /**
     * Dagger builds this through UserProfileDetailPresenter_Factory. The context is the
     * application one, while the activity hosts the toasts and supplies the offline-screen
     * strings.
     */
    @Inject
    public UserProfileDetailPresenter(@ApplicationContext Context context, IUserInfoInteractor userInfoInteractor,
                                      IAccountInteractor accountInteractor, Activity activity) {
        mContext = context;
        this.mUserInfoInteractor = userInfoInteractor;
        mAccountInteractor = accountInteractor;
        mActivity = activity;
    }

    @Override
    public void onCreate() {
        fetchProfileInfo();
    }

    @Override
    public void handleClickOnActionEdit() {
        // Check for internet connection
        checkInternetConnection(mContext, new ConnectionCheckResultListener() {

            @Override
            public void onConnectionCheckResult(boolean isInternetConnected) {
                // A connected result goes straight to the login activity. Otherwise the edit is
                // parked under REQUEST_EDIT_DETAILS so that a successful reconnection can complete
                // it.
                if (isInternetConnected) {
                    //Start login activity
                    mView.startLoginActivity();
                } else {
                    mView.startNetworkDisconnectionActivityForResult(REQUEST_EDIT_DETAILS,
                            mActivity.getString(R.string.A_1503),
                            mActivity.getString(R.string.A_1118));
                }
            }
        });

    }

    private void fetchProfileInfo() {
        // The dialog is shown before the request, and both callbacks dismiss it before updating
        // the view, so it does not outlive either outcome.
        mView.showProgressDialog();
        mUserInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(mContext), createInteractorCallbackImpl(
                new InteractorCallback<UserProfileResponseModel>() {
                    @Override
                    public void onSuccess(final UserProfileResponseModel userProfileModel) {
                        ViveLog.d(TAG, "" + userProfileModel);
                        mView.dismissProgressDialog();
                        // The response model carries the basic profile of its data, null without
                        // one, which leaves the screen unchanged.
                        mView.populateViewFromModel(userProfileModel.getUserBasicProfile());
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        mView.dismissProgressDialog();
                        ViveLog.d(TAG, "" + errorModel);
                        // The error code is a boxed value that may be null, so it is null-checked
                        // before the comparison, because unboxing null would throw. A code of 601
                        // shows A_1309, and null or any other code, say 500, shows A_1305.
                        if (errorModel.getErrorCode() != null && errorModel.getErrorCode() == 601) {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1309));
                        } else {
                            UiUtils.showToastLong(mActivity, mContext.getString(R.string.A_1305));
                        }
                    }
                }));
    }

    @Override
    public void onCancelActionClick() {
        mView.navigateToPrevScreen();
    }

    @Override
    public void handleNetworkReconnection(int requestCode, int resultCode) {
        // NetworkDisconnectionActivity sets RESULT_OK only once its own internet check passes, and
        // RESULT_CANCELED on back or cancel. Any other result, or an unknown request code, does
        // nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_DETAILS:
                    mView.startLoginActivity();
                    break;
                case REQUEST_FETCH_PROFILE_INFO:
                    fetchProfileInfo();
                    break;
            }
        }
    }
}
