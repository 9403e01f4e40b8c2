/*
 * Runs one request on a pool thread. It opens the client connection with the connection params,
 * then sends the request, passing a retry count when one is set. It reads the client's response
 * and hands it to the response manager. Any exception raised along the way goes to the manager's
 * onException instead, so each run reports exactly one outcome when the manager calls succeed.
 */
package com.dradalor.vive.helper.networkingHelper.request;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.AbstractBaseClient;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.helper.networkingHelper.response.IResponseManager;

public class RequestRunnable implements Runnable {

    private static final String TAG = RequestRunnable.class.getSimpleName();
    private final AbstractBaseClient mNetworkClient;
    private final ConnectionParams mConnectionParams;
    private final HttpRequestParams mHttpParams;
    private final IResponseManager mResponseSender;
    private final int mMaxRetryCount;

    /**
     * Zero marks that no retry count was given, so the client's single-argument send is used.
     */
    private static final int RETRY_COUNT_NOT_SET = 0;

    public RequestRunnable(@NonNull HttpRequestParams httpParams,
                           @NonNull ConnectionParams connectionParams,
                           @NonNull AbstractBaseClient client,
                           IResponseManager responseSender) {
        this(httpParams, connectionParams, client, responseSender, RETRY_COUNT_NOT_SET);
    }

    public RequestRunnable(@NonNull HttpRequestParams httpParams,
                           @NonNull ConnectionParams connectionParams,
                           @NonNull AbstractBaseClient client,
                           IResponseManager responseSender,
                           int maxRetryCount) {
        mConnectionParams = connectionParams;
        mHttpParams = httpParams;
        mNetworkClient = client;
        mResponseSender = responseSender;
        mMaxRetryCount = maxRetryCount;
    }

    @Override
    public void run() {
        try {
            mNetworkClient.initConnection(mConnectionParams);
            // initConnection must run before sending, and getResponse only after sending, because
            // all three act on the same client's state.
            if (mMaxRetryCount == RETRY_COUNT_NOT_SET) {
                mNetworkClient.sendRequest(mHttpParams);
            } else {
                mNetworkClient.sendRequest(mHttpParams, mMaxRetryCount);
            }
            ClientResponse response = mNetworkClient.getResponse();
            // A null response is passed on unchanged; HttpsResponseRunnable turns it into a
            // failure.
            mResponseSender.onRawResponse(response);
        } catch (Exception ex) {
            ViveLog.e(TAG, "This is error while connecting to server", ex);
            mResponseSender.onException(ex);
        }

    }
}
