/*
 * Declares the calls between the create-account screen and its presenter. The View shows steps,
 * starts follow-up screens and asks for location permission. The Presenter receives user actions,
 * activity results and each step's validated values.
 */
package com.dradalor.vive.ui.createAccount;

import androidx.fragment.app.Fragment;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.ui.base.BaseContract;

/**
 * Contract between the create-account host and its presenter, which walks the email, profile,
 * organization and password steps.
 */
public class CreateAccountContract {
    public interface View extends BaseContract.View {

        void showEmailInfoFragment();

        /**
         * The email step pushes this step onto the back stack; the invitation flow opens it as the
         * first step.
         */
        void showProfileInfoFragment(CreateUserRequestModel userInfo, boolean addToBackStack, boolean isFirstStep);

        void showOrganizationInfoFragment(CreateUserRequestModel userInfo);

        void showPasswordInfoFragment();

        void showExistingUserSignInFragment(String email);

        void showAccountDeactivatedActivity();

        void showInitialSelectionActivity();

        void navigateToPrevScreen();

        void startVerificationEmailActivity(String email);

        void startSignInActivityForSelectedUser(String email);

        void triggerLocalyticsForUSRegion(String countryCode);

        Boolean haveLocationPermission();

        void requestLocationPermission();

        /**
         * The result comes back through the host's onActivityResult to
         * Presenter.handleNetworkReconnection with the same request code.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * Receives every result the host activity gets, not only network ones.
         */
        void handleNetworkReconnection(int requestCode, int resultCode);

        /**
         * Receives the step now shown, which decides what Next does.
         */
        void onNextActionClick(Fragment fragment);

        void onBackBtnPressed();

        /**
         * Any argument may be null: the host passes the raw intent action and extras.
         */
        void loadInitialFragment(String action, String email, UserInfoResponseModel userInfoResponseModel);

        void initiateLocationFetch();

        void updateAppTokenAndAppData();

        void onLocationPermissionResult(Boolean wasGranted);

        GeoLocationDataModel getGeoLocationData();

        /**
         * The host calls this only with a password that passed validation; updateEmailAddress is
         * called the same way.
         */
        void updatePasswordInfo(String password);

        /**
         * The host calls this before loadInitialFragment when its intent carries user info.
         */
        void setEmailResponseModel(UserInfoResponseModel emailResponseModel);

        void updateEmailAddress(String email);
    }
}
