/*
 * Sends a consent receipt for a user on a background thread. doInBackground builds a request from
 * the e-mail and purpose list given at construction and hands it to the user info interactor,
 * whose callback only logs the receipt or the error. The task returns null right after the call
 * and defines no onPostExecute, so no result reaches whoever started it.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptRequestModel;
import com.dradalor.vive.core.models.myDradalor.OneTrustConsentReceiptResponseModel;
import com.dradalor.vive.core.models.myDradalor.PurposesModel;

import java.util.List;

/**
 * Records with the consent service that the user, named by e-mail, allows these purposes. The
 * screens start it and move on without waiting, so the outcome is only logged; the service's
 * collection point status shows it on the next check.
 */
public class OneTrustConsentAsyncTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = OneTrustConsentAsyncTask.class.getSimpleName();

    /**
     * All three values are fixed at construction; an AsyncTask runs only once, so each request
     * needs a new task.
     */
    private final String mEmail;
    private final IUserInfoInteractor mUserInfoInteractor;
    private final List<PurposesModel> mPurposes;

    public OneTrustConsentAsyncTask(String email, IUserInfoInteractor userInfoInteractor, List<PurposesModel> purposes) {
        mEmail = email;
        mUserInfoInteractor = userInfoInteractor;
        mPurposes = purposes;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A new request on each run; the e-mail becomes its identifier.
        OneTrustConsentReceiptRequestModel requestModel = new OneTrustConsentReceiptRequestModel();
        requestModel.setIdentifier(mEmail);
        requestModel.setPurposes(mPurposes);
        mUserInfoInteractor.getOneTrustConsentReceipt(requestModel, new InteractorCallback<OneTrustConsentReceiptResponseModel>() {
            @Override
            public void onSuccess(OneTrustConsentReceiptResponseModel result) {
                // Runs on whatever thread the interactor calls back on, which may be after
                // doInBackground has returned.
                ViveLog.d(TAG, "Consent recorded, receipt: " + result.getReceipt());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "Consent not recorded: " + errorModel);
            }
        });
        // The Void result carries nothing; success or failure is known only through the log lines
        // above.
        return null;
    }
}
