/*
 * Adds a session handshake and a JSON envelope around another client, to which every call is
 * delegated. initConnection connects the wrapped client, stores a random session id in mUUID,
 * sends a connect message from a helper thread and waits up to CONNECT_ACKNOWLEDGEMENT_TIMEOUT ms
 * for a reply saying connected, and otherwise throws ConnectionException. After that, each
 * sendRequest wraps the outgoing JSON with that id, and getResponse returns only the reply's
 * payload field. For that reason initConnection must run before any sending.
 */
package com.dradalor.networkclient.wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.util.concurrent.SettableFuture;
import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.AbstractBaseClient;
import com.dradalor.networkclient.clients.ClientType;
import com.dradalor.networkclient.clients.ConnectionErrorEnum;
import com.dradalor.networkclient.clients.ConnectionException;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MQTTClientWrapper implements AbstractBaseClient {

    private static final String KEY_MESSAGE_TYPE = "message_type";
    private static final String KEY_HEADER = "Header";
    private static final String KEY_STATUS_CODE = "StatusCode";
    private static final String KEY_SESSION_ID = "session_id";
    @VisibleForTesting
    static final String KEY_PAYLOAD = "payload";
    private static final String VALUE_CONNECT = "connect";
    private static final String VALUE_CONNECTION_CONNECTED = "connected";
    private static final String VALUE_CONNECTION_REFUSED = "connection_refused";
    private static final String VALUE_ERROR_SERVICE_UNAVAILABLE = "503 ServiceUnavailable";

    private static final int CONNECT_ACKNOWLEDGEMENT_TIMEOUT = 3000;

    private static final String LOGGER_TAG = MQTTClientWrapper.class.getSimpleName();

    @NonNull
    private final AbstractBaseClient mClient;
    private String mUUID;

    public MQTTClientWrapper(@NonNull AbstractBaseClient client) {
        mClient = client;
    }

    /**
     * Parses the message as a JSON object and replaces it in place with an envelope, so {"a":1}
     * with uuid u becomes payload {"a":1} plus session_id u. The same RequestParams is returned,
     * which means wrapping it a second time nests it twice. A message that is not a JSON object
     * ends as IOException.
     */
    @NonNull
    @VisibleForTesting
    static RequestParams getWrappedMessageBody(@NonNull RequestParams requestParams,
            @NonNull String uuid) throws IOException {
        try {
            JSONObject payload = new JSONObject(requestParams.getMessage());
            JSONObject wrappedPayload = new JSONObject();
            wrappedPayload.put(KEY_PAYLOAD, payload);
            wrappedPayload.put(KEY_SESSION_ID, uuid);
            requestParams.setMessage(wrappedPayload.toString());
            return requestParams;
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
    }

    @NonNull
    @VisibleForTesting
    static RequestParams getConnectRequest(@NonNull String uuid) throws IOException {
        try {
            JSONObject payload = new JSONObject();
            payload.put(KEY_SESSION_ID, uuid);
            payload.put(KEY_MESSAGE_TYPE, VALUE_CONNECT);
            RequestParams params = new RequestParams();
            params.setMessage(payload.toString());
            return params;
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Null means success: connected gives null, and connection_refused whose
     * payload.Header.StatusCode equals VALUE_ERROR_SERVICE_UNAVAILABLE (ignoring case) gives
     * Unavailable. Any other type, or a refusal with no payload or with another status, stays
     * Unknown. A missing message_type, or a payload lacking a Header object, ends as IOException.
     */
    @Nullable
    @VisibleForTesting
    static ConnectionErrorEnum verifyConnectionResponse(@NonNull ClientResponse clientResponse)
            throws IOException {
        ConnectionErrorEnum connectionError = ConnectionErrorEnum.Unknown;
        try {
            JSONObject jobj = new JSONObject(clientResponse.getResponse());
            String responseMessageType = jobj.getString(KEY_MESSAGE_TYPE);
            if (VALUE_CONNECTION_CONNECTED.equals(responseMessageType)) {
                connectionError = null;
            } else if (VALUE_CONNECTION_REFUSED.equals(responseMessageType)) {
                if (jobj.has(KEY_PAYLOAD) && VALUE_ERROR_SERVICE_UNAVAILABLE.equalsIgnoreCase(
                        jobj.getJSONObject(KEY_PAYLOAD).getJSONObject(KEY_HEADER)
                                .optString(KEY_STATUS_CODE))) {
                    connectionError = ConnectionErrorEnum.Unavailable;
                }
            }
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
        return connectionError;
    }

    @Override
    public void initConnection(@NonNull ConnectionParams params) throws Exception {
        // The wrapped client is connected first because the connect message is sent through it.
        // The new id is set before the thread starts, so the thread sees it.
        mClient.initConnection(params);
        mUUID = UUID.randomUUID().toString();
        final SettableFuture<ConnectionErrorEnum> connection = SettableFuture.create();
        // Sending and reading the reply run off the caller's thread so that the wait below can be
        // bounded. An IOException there counts as Unavailable instead of waiting out the timeout.
        Thread th = new Thread(() -> {
            try {
                mClient.sendRequest(getConnectRequest(mUUID));
                ConnectionErrorEnum connectionError =
                        verifyConnectionResponse(mClient.getResponse());
                connection.set(connectionError);
            } catch (IOException e) {
                LutLog.e(LOGGER_TAG, "Got Exception while verifying connectivity.", e);
                connection.set(ConnectionErrorEnum.Unavailable);
            }

        });
        th.start();
        // A reply slower than 3 s makes get throw TimeoutException out of this method; the
        // interrupt below still runs.
        ConnectionErrorEnum connectionErrorEnum;
        try {
            connectionErrorEnum =
                    connection.get(CONNECT_ACKNOWLEDGEMENT_TIMEOUT, TimeUnit.MILLISECONDS);
        } finally {
            // Stops the handshake thread whether or not a result is in.
            th.interrupt();
        }
        // Any non-null error kind ends the connect with a ConnectionException that carries it.
        if (connectionErrorEnum != null) {
            LutLog.i(LOGGER_TAG, "Failed to verify connection.");
            throw new ConnectionException(connectionErrorEnum, "Failed to verify connection.");
        }

    }

    @Override
    public void disconnect() {
        // disconnect, isConnected and getType pass straight to the wrapped client with no envelope
        // handling.
        mClient.disconnect();
    }

    @Override
    public boolean isConnected() {
        return mClient.isConnected();
    }

    @Override
    public boolean sendRequest(RequestParams requestParams) throws IOException {
        // Wraps the caller's RequestParams in place with the current session id. The overload
        // below does the same and passes requestId through unchanged.
        return mClient.sendRequest(getWrappedMessageBody(requestParams, mUUID));
    }

    @Override
    public boolean sendRequest(RequestParams requestParams, int requestId) throws IOException {
        return mClient.sendRequest(getWrappedMessageBody(requestParams, mUUID), requestId);
    }

    @Override
    @NonNull
    public ClientType getType() {
        return this.mClient.getType();
    }

    @Override
    @NonNull
    public ClientResponse getResponse() throws IOException {
        // Replaces the reply text with its payload field and returns the same ClientResponse, so
        // {"payload":{"x":1},"session_id":"u"} becomes {"x":1}, and a string payload comes back
        // without quotes. A reply that is not a JSON object, or that has no payload, ends as
        // IOException.
        ClientResponse clientResponse = mClient.getResponse();
        try {
            JSONObject responseJSON = new JSONObject(clientResponse.getResponse());
            String response = responseJSON.get(KEY_PAYLOAD).toString();
            clientResponse.setResponse(response);
            return clientResponse;
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
    }
}
