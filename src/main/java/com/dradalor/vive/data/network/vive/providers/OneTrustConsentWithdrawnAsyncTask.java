/*
 * On a background thread, asks the user info interactor to withdraw one purpose's consent for the
 * e-mail given at construction. The callback logs the new status or the error, and the task's own
 * result is always null.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.WithdrawOneTrustConsentResponseModel;

/**
 * Withdraws the user's consent to one purpose with the consent service, leaving the others as
 * they are. Like OneTrustConsentAsyncTask it is started and left to run; the outcome is logged.
 */
public class OneTrustConsentWithdrawnAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = OneTrustConsentWithdrawnAsyncTask.class.getSimpleName();

    private final String mEmail;
    private final IUserInfoInteractor mUserInfoInteractor;
    /**
     * Named in both log lines, so a failure can be traced to the purpose it concerned.
     */
    private final String mPurposeId;

    public OneTrustConsentWithdrawnAsyncTask(String email, IUserInfoInteractor userInfoInteractor, String purposeId) {
        mEmail = email;
        mUserInfoInteractor = userInfoInteractor;
        mPurposeId = purposeId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Unlike the consent task, no request model is built: the e-mail and purpose id go to the
        // interactor directly.
        mUserInfoInteractor.withdrawOneTrustConsent(mEmail, mPurposeId, new InteractorCallback<WithdrawOneTrustConsentResponseModel>() {
            @Override
            public void onSuccess(WithdrawOneTrustConsentResponseModel result) {
                // The status is logged just as the reply gave it; nothing here checks that it
                // shows consent withdrawn.
                ViveLog.d(TAG, "Consent to " + mPurposeId + " now " + result.getStatus());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Consent to " + mPurposeId + " not withdrawn: " + errorModel);
            }
        });
        return null;
    }
}
