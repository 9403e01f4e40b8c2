/*
 * Wraps another client and lets a callback rewrite the connection params before each connect,
 * while every other call is forwarded unchanged. The interceptor runs once per initConnection, so
 * a policy such as backoff can delay, alter or veto each attempt. If the interceptor throws, the
 * underlying client is never asked to connect. Connection state and locking belong entirely to the
 * wrapped client; this class only holds references to the client and the callback.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;

/**
 * Class that allows you to intercept and potentially change the connection parameters
 * of a select type of client to implement functionality such as automatic reconnect
 * with exponential backoff or any other resilience scheme you could want.
 */
public class ParamInterceptorClient implements AbstractBaseClient {
    /**
     * Interface to be implemented for intercepting parameters.
     */
    public interface IParamInterceptor {
        /**
         * Override this to intercept and potentially change the connection params.
         * Throwing an exception blocks the connection from establishing.
         * @param intercepted Connection params to work with.
         * @return Connection params to use going forward.
         * @throws Exception Thrown if you want to block the outbound connection.
         */
        @NonNull ConnectionParams intercept(@NonNull ConnectionParams intercepted) throws Exception;
    }

    /**
     * Fixed at construction; every call below ends here.
     */
    private final AbstractBaseClient mUnderlyingClient;
    /**
     * Invoked on every initConnection, including repeated calls made for reconnects.
     */
    private final IParamInterceptor mParamInterceptor;

    /**
     * Constructor for a client supporting param interception.
     * @param underlyingClient The client to which the connection parameters will be passed.
     * @param paramInterceptor The callback that will be fired whenever the initialize Connection
     *                         is called.
     */
    public ParamInterceptorClient(@NonNull AbstractBaseClient underlyingClient,
                                  @NonNull IParamInterceptor paramInterceptor) {
        mUnderlyingClient = underlyingClient;
        mParamInterceptor = paramInterceptor;
    }

    /**
     * Intercepts the connection parameters and initializes the underlying client's connection.
     *
     * @param connectionParams The connection parameters to initialize the connection with.
     * @throws ConnectionException Thrown when the connection fails to establish.
     */
    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception {
        // Only the returned params reach the client; for example an interceptor that sleeps and
        // then swaps the port delays and redirects this attempt. An exception here propagates
        // before any connection is tried.
        ConnectionParams modifiedParams = mParamInterceptor.intercept(connectionParams);

        // Failures from the underlying connect, including ConnectionException, propagate
        // unchanged.
        mUnderlyingClient.initConnection(modifiedParams);
    }

    /**
     * Disconnects the underlying client's connection.
     */
    @Override
    public void disconnect() {
        // Any repeat-call or teardown behaviour is the wrapped client's.
        mUnderlyingClient.disconnect();
    }

    /**
     * Returns true if connection is alive.
     *
     * @return A boolean.
     */
    @Override
    public boolean isConnected() {
        // Reflects the wrapped client's state only.
        return mUnderlyingClient.isConnected();
    }

    /**
     * For sending request and retrying it for maximum number of attempts if returns false.
     * Uses the underlying client's default number of attempts.
     *
     * @param requestParams The request that should be sent.
     * @return A boolean.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams) throws IOException {
        // Calls the one-argument form, so the wrapped client's own default applies, such as 3 in
        // TCPClient.
        return mUnderlyingClient.sendRequest(requestParams);
    }

    /**
     * For sending request and retrying it for maximum number of attempts if returns false.
     *
     * @param requestParams The request that should be sent.
     * @param maxAttempts   An int, max number of attempts it should retry the request.
     * @return A boolean, true if successfully sent.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams, int maxAttempts) throws IOException {
        // maxAttempts is passed through untouched; whether it is honoured depends on the wrapped
        // client.
        return mUnderlyingClient.sendRequest(requestParams, maxAttempts);
    }

    /**
     * Type of the client, what client should be used to do the actual communication.
     *
     * @return The enum defining the type of the client.
     */
    @Override
    public ClientType getType() {
        // Reports the wrapped client's type, so callers see for example TLS rather than a wrapper
        // type.
        return mUnderlyingClient.getType();
    }

    /**
     * Get the response from the channel. This is a blocking method, so you should have your own
     * mechanism for  asynchronously managing communication with the client.
     *
     * @return The response from the client.
     */
    @Override
    public @NonNull ClientResponse getResponse() throws IOException {
        // Blocks for as long as the wrapped client's read does, and throws whatever it throws.
        return mUnderlyingClient.getResponse();
    }
}
