/*
 * Sets the roles for the verification email screen on top of the base contract. The view supplies
 * its title and can open a disconnection screen for a result. The presenter takes resend and
 * forgot-password requests and that screen's result.
 */
package com.dradalor.vive.ui.verifyAccount;

import com.dradalor.vive.ui.base.BaseContract;

public interface VerificationEmailContract extends BaseContract {

    interface View extends BaseContract.View {
        String getActivityTitle();
        /**
         * requestCode comes back to the presenter through handleNetworkReconnection to pick which
         * request to retry.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void handleRequestToResendEmail(String email);

        void handleRequestToForgetPassword(String mEmailAddress);

        void handleNetworkReconnection(int requestId, int resultCode);
    }
}
