/*
 * Receives the outcome of an HTTPS request: a success response, an error response, or a thrown
 * failure.
 */
package com.dradalor.vive.helper.networkingHelper.request;

import com.dradalor.networkclient.clients.response.HttpResponse;

public interface HttpsRequestCallback {
    void onSuccess(HttpResponse result);

    void onError(HttpResponse result);

    void onFailure(Throwable throwable);
}
