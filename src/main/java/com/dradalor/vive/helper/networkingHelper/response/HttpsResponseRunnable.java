/*
 * Turns a response or exception into one callback call when run. A stored throwable goes to
 * onFailure. The NotModified code or any code at or above BadRequest's value goes to onError.
 * Every other code goes to onSuccess.
 */
package com.dradalor.vive.helper.networkingHelper.response;

import com.dradalor.networkclient.clients.constants.StatusCode;
import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.networkclient.clients.response.HttpResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;

public class HttpsResponseRunnable implements Runnable {

    private static final String TAG = HttpsResponseRunnable.class.getSimpleName();
    private final HttpsRequestCallback mCallback;
    private HttpResponse mHttpResponse;
    private Throwable mThrowable;

    /**
     * A null response, or a ClientResponse that is not an HttpResponse, becomes a Throwable. When
     * built from a response, exactly one of mHttpResponse and mThrowable is set.
     */
    public HttpsResponseRunnable(ClientResponse response, final HttpsRequestCallback callback) {
        try {
            if (response == null) {
                mThrowable = new Throwable("Response is Null");
            } else {
                mHttpResponse = (HttpResponse) response;
            }
        } catch (ClassCastException ex) {
            mThrowable = new Throwable("Response type is wrong");
        }
        mCallback = callback;
    }

    public HttpsResponseRunnable(Throwable throwable, final HttpsRequestCallback callback) {
        mThrowable = throwable;
        mCallback = callback;
    }

    @Override
    public void run() {
        // The failure check comes first, because mHttpResponse is null whenever a throwable was
        // stored.
        if (mThrowable != null) {
            ViveLog.e(TAG, "HttpsResponse: Exception has Occured: " + mThrowable.getMessage());
            mCallback.onFailure(mThrowable);
        } else if (mHttpResponse.getResponseCode() >= StatusCode.BadRequest.getValue()
                || mHttpResponse.getResponseCode() == StatusCode.NotModified.getValue()) {
            ViveLog.i(TAG, "HttpsResponse Error: Response code: " + mHttpResponse.getResponseCode()
                    + " Response:" + mHttpResponse.getResponse());
            mCallback.onError(mHttpResponse);
        } else {
            ViveLog.i(TAG, "HttpsResponse success: Response code: " + mHttpResponse.getResponseCode()
                    + " Response:" + mHttpResponse.getResponse());
            mCallback.onSuccess(mHttpResponse);
        }
    }
}
