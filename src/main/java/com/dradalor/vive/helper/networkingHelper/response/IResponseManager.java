/*
 * Receives a request's result from the worker thread: either the raw client response or a thrown
 * exception.
 */
package com.dradalor.vive.helper.networkingHelper.response;

import com.dradalor.networkclient.clients.response.ClientResponse;

public interface IResponseManager {
    void onRawResponse(ClientResponse response);
    void onException(Throwable ex);
}
