package com.dradalor.vive.ui.verificationStatus;

import com.dradalor.vive.ui.base.BaseContract;

public class VerificationStatusContract {
    public interface View extends BaseContract.View {

        void handleEmailSentSuccess(String email);

        /**
         * The request code comes back to the presenter through onActivityResult once the network
         * screen finishes.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }


    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        /**
         * On request to resend email
         */
        void handleRequestToResendEmail(String mEmailAddress);

        /**
         * Retries the pending request once the network screen returns successfully
         */
        void handleNetworkReconnection(int requestCode, int resultCode);
    }
}
