/*
 * Builds and sends one asynchronous HTTPS request. The Builder collects request params, connection
 * params, a callback, an optional Handler and a try count. build() fills in a main-looper Handler
 * when none was given. sendConnectionRequest asks the factory for an HTTPS client and wraps the
 * handler and callback in an HttpsResponseManager. It then submits a RequestRunnable to the shared
 * pool, so network work runs off the caller's thread and results come back through the handler.
 */
package com.dradalor.vive.helper.networkingHelper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.IntRange;

import com.dradalor.networkclient.clients.AbstractBaseClient;
import com.dradalor.networkclient.clients.ClientType;
import com.dradalor.networkclient.clients.ConnectionClientFactory;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.helper.networkingHelper.request.HttpsRequestCallback;
import com.dradalor.vive.helper.networkingHelper.request.RequestRunnable;
import com.dradalor.vive.helper.networkingHelper.response.HttpsResponseManager;
import com.dradalor.vive.helper.networkingHelper.response.IResponseManager;
import com.dradalor.vive.utils.Utils;

public class HttpsAsyncRequestManager {

    private static final String TAG = HttpsAsyncRequestManager.class.getSimpleName();
    private final HttpRequestParams mHttpParams;
    private final ConnectionParams mConnectionParams;
    private final Handler mHandler;
    private final HttpsRequestCallback mCallback;
    private final int mMaxNumberOfTries;

    private static final int TIMEOUT_DEFAULT = 15000;
    private static final int RETRY_COUNT_DEFAULT = 1;
    private static final int RETRY_COUNT_NOT_SET = 0;

    private HttpsAsyncRequestManager(HttpRequestParams httpParams,
                                     ConnectionParams connectionParams,
                                     HttpsRequestCallback httpsRequestCallback,
                                     Handler handler,
                                     int maxNumberOfTries) {
        mHttpParams = httpParams;
        mConnectionParams = connectionParams;
        // The caller's ConnectionParams object is changed here, so any timeout it already carried
        // is replaced by 15000.
        mConnectionParams.setTimeout(TIMEOUT_DEFAULT);
        mCallback = httpsRequestCallback;
        mHandler = handler;
        mMaxNumberOfTries = maxNumberOfTries;
    }

    public void sendConnectionRequest() {
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.HTTPS);
        // When the factory yields no client, nothing is submitted or logged, and the callback is
        // never called.
        if(client!=null){
            IResponseManager responseManager = new HttpsResponseManager(mHandler,mCallback);
            // A zero count selects the constructor without a retry argument. Counts coming from
            // the Builder start at 1 and only accept positive values, so they take the second
            // branch.
            Runnable connectionRunnable = mMaxNumberOfTries == RETRY_COUNT_NOT_SET ?
                    new RequestRunnable(mHttpParams, mConnectionParams, client, responseManager)
                    : new RequestRunnable(mHttpParams,mConnectionParams, client, responseManager, mMaxNumberOfTries);
            ThreadPoolSupplier.getInstance().execute(connectionRunnable);
            ViveLog.i(TAG, "sendConnectionRequest: httpParams = " + Utils.getHttpRequestString(mHttpParams, mConnectionParams));
        }
    }

    public static final class Builder {

        HttpRequestParams mHttpParams;
        ConnectionParams mConnectionParams;
        HttpsRequestCallback mCallback;
        Handler mHandler = null;
        int mTimeOut = TIMEOUT_DEFAULT;
        int mMaxNumberOfTries = RETRY_COUNT_DEFAULT;

        public Builder(HttpRequestParams httpParams,
                       ConnectionParams connectionParams,
                       HttpsRequestCallback httpsRequestCallback) {
            mHttpParams = httpParams;
            mConnectionParams = connectionParams;
            mCallback = httpsRequestCallback;
        }

        public Builder setHandler(Handler handler) {
            mHandler = handler;
            return this;
        }

        /**
         * Zero or negative values are ignored and the previous count is kept; for example,
         * setRetryCount(0) leaves the default of 1.
         */
        public Builder setRetryCount(@IntRange(from = 1) int retryCount) {
            if (retryCount > 0) {
                mMaxNumberOfTries = retryCount;
            }
            return this;
        }

        public HttpsAsyncRequestManager build() {
            // Without an explicit handler, results are posted to the main looper, so callbacks run
            // on the UI thread.
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            return new HttpsAsyncRequestManager(mHttpParams, mConnectionParams, mCallback, mHandler, mMaxNumberOfTries);
        }
    }
}
