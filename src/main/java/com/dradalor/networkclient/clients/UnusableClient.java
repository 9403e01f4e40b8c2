/*
 * Placeholder client that fails every operation needing a connection with an IOException carrying
 * a fixed message. disconnect and isConnected report that there is no connection without throwing.
 * It holds no state, so every call behaves the same no matter what came before.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;

/**
 * Client that will do absolutely nothing except throw exceptions when others event try to
 * interact with it.
 */
public class UnusableClient implements AbstractBaseClient {
    /**
     * Shared message for every thrown IOException.
     */
    private static final String EXCEPTION_MESSAGE = "You tried to use a no op client silly.";
    /**
     * Always fails, as this client cannot connect.
     *
     * @param connectionParams The connection parameters to initialize the connection with.
     * @throws ConnectionException Thrown when the connection fails to establish.
     */
    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception {
        // Thrown for any params, including valid ones.
        throw new IOException(EXCEPTION_MESSAGE);
    }

    /**
     * Does nothing, as there is no connection.
     */
    @Override
    public void disconnect() {

    }

    /**
     * Always returns false, as there is no connection.
     *
     * @return A boolean.
     */
    @Override
    public boolean isConnected() {
        // Always false, so callers that check before sending never reach the throwing methods.
        return false;
    }

    /**
     * Always fails, as this client cannot send requests.
     *
     * @param requestParams The request that should be sent.
     * @return A boolean.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams) throws IOException {
        // Throws rather than returning false, so a failed send cannot be mistaken for a retryable
        // one.
        throw new IOException(EXCEPTION_MESSAGE);
    }

    /**
     * Always fails, as this client cannot send requests.
     *
     * @param requestParams The request that should be sent.
     * @param maxAttempts   An int, max number of attempts it should retry the request.
     * @return A boolean, true if successfully sent.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams, int maxAttempts) throws IOException {
        // maxAttempts is ignored; the throw happens on the first call.
        throw new IOException(EXCEPTION_MESSAGE);
    }

    /**
     * Type of the client, what client should be used to do the actual communication.
     *
     * @return The enum defining the type of the client.
     */
    @Override
    public ClientType getType() {
        // Reports MIXED rather than a transport type.
        return ClientType.MIXED;
    }

    /**
     * Always fails, as this client has no responses.
     *
     * @return The response from the client.
     */
    @Override
    public @NonNull ClientResponse getResponse() throws IOException {
        // Throws at once instead of blocking.
        throw new IOException(EXCEPTION_MESSAGE);
    }
}
