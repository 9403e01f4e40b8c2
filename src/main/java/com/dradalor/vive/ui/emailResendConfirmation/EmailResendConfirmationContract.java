/*
 * Pairs the view and presenter interfaces for the resend-confirmation screen: the view exposes
 * navigation targets, and the presenter receives OK taps with the email and activity results from
 * the disconnection screen.
 */
package com.dradalor.vive.ui.emailResendConfirmation;

import com.dradalor.vive.ui.base.BaseContract;

public interface EmailResendConfirmationContract {

    interface View extends BaseContract.View {

        void startVerificationEmailActivity();

        void startAccountLockedActivity();

        /**
         * The requestCode given here returns through onActivityResult to
         * handleNetworkReconnection.
         */
        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);

    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void handleOnClickOkAction(String email);

        void handleNetworkReconnection(int requestCode, int resultCode);
    }
}
