/*
 * Waits in the background, then asks the Vsf interactor for the status of the one hand off job
 * whose href was given to the constructor. AsyncTask runs doInBackground on a worker thread, which
 * sleeps and then calls checkHandoffStatus. That method only starts the request, and the answer
 * arrives later through an InteractorCallback that logs either the status or the error, so the
 * task itself returns no result.
 */
package com.dradalor.vive.ui.handOff;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.IVsfInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoModel;
import com.dradalor.vive.core.models.vsf.HandOffStatusInfoResponseModel;

/**
 * Background task that runs after a hand off request has been submitted to the Vsf server.
 * It waits two minutes, then asks the server for the status of the hand off job and logs it.
 */

public class HandoffRequestStatusTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = HandoffRequestStatusTask.class.getSimpleName();
    private static final String HAND_OFF_STATUS_HREF = "/api/v1/status/handoff";
    String mJobHref;

    IVsfInteractor mVsfInteractor;

    Context mContext;

    public HandoffRequestStatusTask(String jobHref , Context context, IVsfInteractor vsfInteractor) {
        this.mJobHref = jobHref;
        this.mContext  = context;
        this.mVsfInteractor = vsfInteractor;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // 1000 × 120 ms is 120,000 ms. If the thread is interrupted, the exception is logged
            // and the status check runs at once instead of being skipped.
            Thread.sleep(1000 * 120);
        } catch (InterruptedException e) {
            ViveLog.e(TAG, "doInBackground", e);
        }

        checkHandoffStatus(mJobHref);
        return null;
    }

    private void checkHandoffStatus(String href) {
        Boolean status = true;
        HandOffStatusInfoModel requestModel = new HandOffStatusInfoModel();
        requestModel.setHref(href);
        // The request model carries only the job href. The call returns nothing here, so the
        // outcome is known only inside the callback below.
        mVsfInteractor.checkStatusOfHandOffProjectRequest("English", requestModel,
                new InteractorCallback<HandOffStatusInfoResponseModel>() {
                    @Override
                    public void onSuccess(HandOffStatusInfoResponseModel responseModel) {
                        ViveLog.d(TAG, responseModel.getStatus());
                        // Both checks ignore letter case, so a status that differs from the failed
                        // or processed constant only in case takes that branch. Any other status
                        // is logged only by the line above.
                        if(responseModel.getStatus().equalsIgnoreCase(HandOffStatusInfoResponseModel.HAND_OFF_STATUS_FAILED)){
                            ViveLog.d(TAG, "Handoff" + responseModel.getStatus());;
                        } else if(responseModel.getStatus().equalsIgnoreCase((HandOffStatusInfoResponseModel.HAND_OFF_STATUS_PROCESSED))){
                            ViveLog.d(TAG, "Handoff" + responseModel.getStatus());;
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorModel model) {
                        ViveLog.d(TAG, "" + model);;
                    }
                });
    }
}
