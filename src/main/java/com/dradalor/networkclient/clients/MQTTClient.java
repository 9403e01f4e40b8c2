package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.authentication.ClientCertificateAuthenticationHelper;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.connectionparams.MQTTConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.EOFException;
import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.LinkedBlockingQueue;

import org.eclipse.paho.client.mqttv3.IMqttClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

// This class is not a TCP client but implementing this interface for reusable features.
class MQTTClient implements AbstractBaseClient, MqttCallback {
    private static final String TAG = "MQTTClient";
    private static final String COLON = ":";

    /**
     * Keep-alive interval handed to Paho, which takes it in seconds.
     */
    private static final int MQTT_KEEPALIVE = 30;
    /**
     * Quiesce time in milliseconds for disconnect, letting in-flight work finish for up to 3
     * seconds before the link drops.
     */
    private static final int QUIESCE_TIMEOUT = 3000;

    // Quality of service used for both publishing and subscribing
    private static final int MAX_QUALITY_OF_SERVICE = 0;

    // As there are multiple threads accessing the MQTT client, we need to synchronize
    // calls to its methods to prevent spurious effects
    private final Object LOCK = new Object();

    /**
     * Kept from initConnection so sendRequest can read the request topic later.
     */
    private MQTTConnectionParams mMqttConnectionParams = null;
    /**
     * Null means never connected or already torn down; sendRequest, isConnected and teardown all
     * test it for that.
     */
    private IMqttClient mMqttClient = null;
    /**
     * Replaced on each initConnection, so payloads or an end marker left from an earlier
     * connection are dropped; the queue is unbounded, so put never waits for space.
     */
    private LinkedBlockingQueue<String> mIncomingMessages = null;

    // Posted to the queue to signal the end of the stream, instead of null
    private static final String EOF_RESPONSE = "EOF";

    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws Exception {
        // Any other params type is rejected before any field is touched.
        if(!(connectionParams instanceof  MQTTConnectionParams)) {
            throw new IllegalArgumentException("MQTTConnectionParams expected!");
        }

        // Created before the client exists, so callbacks and a later teardown always find a queue
        // to post into.
        mIncomingMessages = new LinkedBlockingQueue<>();
        mMqttConnectionParams = (MQTTConnectionParams) connectionParams;

        int port = mMqttConnectionParams.getPort();
        String serverUri = "ssl://" + mMqttConnectionParams.getUrl() + ":" + port;
        String clientId = mMqttConnectionParams.getClientId();

        mMqttClient = new MqttClient(serverUri, clientId, null);
        // Registered before connect, so messageArrived and connectionLost are wired from the first
        // event.
        mMqttClient.setCallback(this);

        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions between connections, which is why
        // subscribe follows every connect.
        options.setCleanSession(true);

        String username = mMqttConnectionParams.getUsername();
        if (username != null) {
            options.setUserName(username);
        }

        String password = mMqttConnectionParams.getPassword();
        if (password != null) {
            options.setPassword(password.toCharArray());
        }

        // The connection timeout below is converted from milliseconds by integer division: 15000
        // becomes 15, and anything under 1000 becomes 0, which Paho treats as no timeout.
        options.setKeepAliveInterval(MQTT_KEEPALIVE);
        // setConnectionTimeout does use seconds
        options.setConnectionTimeout(mMqttConnectionParams.getTimeout() / 1000);

        KeyStore keyStore = mMqttConnectionParams.getSocketSecurityStore();
        // Without a key store Paho's default SSL socket factory is used; with one, the factory
        // built from it by the helper is used instead.
        if (keyStore != null) {
            options.setSocketFactory(ClientCertificateAuthenticationHelper.getSocketFactory(keyStore));
        }

        try {
            mMqttClient.connect(options);
        } catch (MqttException e) {
            // These reason codes are treated as unauthorized access
            if (e.getReasonCode() == MqttException.REASON_CODE_NOT_AUTHORIZED ||
                    e.getReasonCode() == MqttException.REASON_CODE_FAILED_AUTHENTICATION) {
                // Both auth reason codes map to Unauthorized, so callers can tell bad credentials
                // apart; every other MqttException propagates unchanged.
                throw new ConnectionException(ConnectionErrorEnum.Unauthorized, e);
            }

            throw e;
        }

        // A connect that returned without throwing but left the client disconnected is torn down,
        // so the fields are cleared and the end marker is queued.
        if (!mMqttClient.isConnected()) {
            disconnectAndCleanup();
            throw new IOException("MQTT connection failed at broker");
        }

        LutLog.i(TAG, "initConnection connected, going to subscribe");

        String subscriptionTopic = mMqttConnectionParams.getResponseTopic();
        // Subscribed only after connecting, with the same QoS 0 used for publishing.
        mMqttClient.subscribe(subscriptionTopic, MAX_QUALITY_OF_SERVICE);

        LutLog.i(TAG, "initConnection done!");
    }

    @Override
    public void disconnect() {
        disconnectAndCleanup();
    }

    /**
     * Repeat calls do nothing: the null check under LOCK means a second call, for example from
     * both disconnect and connectionLost, queues no second end marker.
     */
    private void disconnectAndCleanup() {
        synchronized (LOCK) {
            if (mMqttClient != null) {
                try {
                    // Disconnect with a quiesce timeout, then close the client to release
                    // its resources
                    mMqttClient.disconnect(QUIESCE_TIMEOUT);
                } catch (MqttException disconnectException) {
                    // Disconnect as best we can and give up
                    LutLog.e(TAG, "error disconnecting", disconnectException);
                } finally {
                    try {
                        // Close runs even if disconnect failed, and the field is nulled even if
                        // close failed, so the instance always ends up disconnected.
                        mMqttClient.close();
                    } catch (MqttException closeException) {
                        LutLog.e(TAG, "error closing", closeException);
                    } finally {
                        mMqttClient = null;
                    }

                    try {
                        // Wakes a getResponse blocked in take; exactly one marker is queued per
                        // teardown, so only one blocked reader receives EOFException.
                        mIncomingMessages.put(EOF_RESPONSE);
                    } catch (InterruptedException e) {
                        LutLog.e(TAG, "error posting EOF", e);
                    }
                }
            }
        }
    }

    @Override
    public boolean isConnected() {
        // Local copy since this may be used in a multithreaded context
        IMqttClient mqttClient = mMqttClient;
        // True only while a client exists and Paho reports the link up.
        return mqttClient != null && mqttClient.isConnected();
    }

    @Override
    public boolean sendRequest(RequestParams requestParams) throws IOException {
        // Passes 3, which the overload does not use.
        return sendRequest(requestParams, 3);
    }

    @Override
    public boolean sendRequest(RequestParams requestParams, int maxAttempts) {
        // The message is published once; maxAttempts is not used
        synchronized (LOCK) {
            try {
                if (mMqttClient == null) {
                    // Client has already been disconnected
                    return false;
                }

                String requestTopic = mMqttConnectionParams.getRequestTopic();
                // A CRLF is appended and the text is encoded with the platform default charset;
                // for example "ping" goes out as six bytes ending in CR and LF.
                byte[] requestBytes = (requestParams.getMessage() + "\r\n").getBytes();
                // QoS 0 and not retained: the broker keeps no copy and delivery is not confirmed,
                // so true only means the publish call returned.
                mMqttClient.publish(requestTopic, requestBytes, MAX_QUALITY_OF_SERVICE, false);
                return true;
            } catch (MqttException e) {
                // Publish failures are logged and reported as false rather than thrown.
                LutLog.e(TAG, e.getMessage(), e);
                return false;
            }
        }
    }

    @Override
    public @NonNull ClientType getType() {
        return ClientType.MQTT;
    }

    @Override
    @NonNull
    public ClientResponse getResponse() throws IOException {
        String response = null;
        try {
            // Blocks until a payload or the end marker arrives; an interrupt is rethrown as
            // IOException.
            response = mIncomingMessages.take();
        } catch (InterruptedException e) {
            throw new IOException("MQTT read failed", e);
        }

        if (response.equals(EOF_RESPONSE)) {
            throw new EOFException();
        }

        ClientResponse clientResponse = new ClientResponse();
        clientResponse.setResponse(response);

        return clientResponse;
    }

    @Override
    public void connectionLost(Throwable throwable) {
        if (mMqttClient != null) {
            LutLog.e(TAG, "connectionLost", throwable);
            try {
                // This will switch the connected state to disconnected and post "EOF" to the
                // queue
                disconnectAndCleanup();
            } catch (Exception ex) {
                LutLog.e(TAG, "encountered issue initing connection.", ex);
            }
        }
    }

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
        // Runs on Paho's callback thread; the topic argument s is ignored, and each payload is
        // decoded with the default charset into one queued response.
        mIncomingMessages.put(new String(mqttMessage.getPayload()));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        // Nothing to do
    }
}
