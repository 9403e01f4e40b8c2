/*
 * Defines the contract shared by the network clients: connect with ConnectionParams, send
 * requests, read the latest response and report the client's ClientType.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;

public interface AbstractBaseClient {
    /**
     * HttpsClient's single-argument sendRequest passes this as its try count.
     */
    int DEFAULT_MAX_TRY_COUNT = 3;

    void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception;
    void disconnect();
    boolean isConnected();
    boolean sendRequest(RequestParams request) throws IOException;
    boolean sendRequest(RequestParams request, int maxTryCount) throws IOException;
    @NonNull
    ClientType getType();

    @NonNull
    ClientResponse getResponse() throws IOException;
}
