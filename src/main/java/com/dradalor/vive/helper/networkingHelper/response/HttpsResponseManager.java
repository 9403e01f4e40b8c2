/*
 * Moves request outcomes onto the Handler's thread. Each raw response or exception is wrapped in
 * an HttpsResponseRunnable and posted. The callback therefore runs on the handler's looper, not on
 * the pool thread that produced the result.
 */
package com.dradalor.vive.helper.networkingHelper.response;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;

public class HttpsResponseManager implements IResponseManager {

    private final Handler mHandler;
    private final HttpsRequestCallback mRequestCallback;

    public HttpsResponseManager(@NonNull Handler handler, HttpsRequestCallback callback) {
        mHandler = handler;
        mRequestCallback = callback;
    }

    @Override
    public void onRawResponse(ClientResponse response) {
        Runnable resultRunnable = new HttpsResponseRunnable(response, mRequestCallback);
        postRunnable(resultRunnable);
    }

    @Override
    public void onException(Throwable ex) {
        Runnable resultRunnable = new HttpsResponseRunnable(ex, mRequestCallback);
        postRunnable(resultRunnable);
    }

    /**
     * Both callers always build a non-null task, so posting happens for every response and
     * exception.
     */
    private void postRunnable(Runnable task) {
        if (task != null) {
            mHandler.post(task);
        }
    }
}
