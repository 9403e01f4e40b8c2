/*
 * MQTT connection settings built by one of two public constructors. One uses a username and
 * password with no key store. The other is for certificate login: it takes a key store, sets no
 * username, and keeps the client key password in the password field. The MQTT fields are set once
 * and have no setters; port, URL and timeout come from the inherited setters.
 */
package com.dradalor.networkclient.clients.connectionparams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyStore;

/**
 * This defines the connection parameters unique to MQTT.
 */
public class MQTTConnectionParams extends SocketConnectionParam {

    @NonNull private String mClientId;
    @Nullable private String mUsername;
    @Nullable private String mPassword;
    @NonNull private String mResponseTopic;
    @NonNull private String mRequestTopic;
    /**
     * Null when the username/password constructor was used.
     */
    @Nullable private KeyStore mSocketSecurityStore;

    public MQTTConnectionParams(@NonNull String clientId, @Nullable String username, @Nullable String password, @NonNull String responseTopic, @NonNull String requestTopic) {
        this(clientId, username, password, responseTopic, requestTopic, /*socketSecurityStore*/null);
    }

    /**
     * The clientKeyPassword is stored as mPassword, so getPassword returns the key password for
     * this form.
     */
    public MQTTConnectionParams(@NonNull String clientId, @NonNull String clientKeyPassword, @NonNull String responseTopic, @NonNull String requestTopic, @NonNull KeyStore socketSecurityStore) {
        this(clientId, /*username*/null, clientKeyPassword, responseTopic, requestTopic, socketSecurityStore);
    }

    /**
     * Private, so callers can only pick one of the two field combinations offered by the public
     * constructors.
     */
    private MQTTConnectionParams(@NonNull String clientId, @Nullable String username, @Nullable String password, @NonNull String responseTopic, @NonNull String requestTopic, @Nullable KeyStore socketSecurityStore) {
        super();
        mClientId = clientId;
        mUsername = username;
        mPassword = password;
        mResponseTopic = responseTopic;
        mRequestTopic = requestTopic;
        mSocketSecurityStore = socketSecurityStore;   
    }

    @NonNull
    public String getClientId() {
        return mClientId;
    }

    @Nullable
    public String getUsername() {
        return mUsername;
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    @NonNull
    public String getResponseTopic() {
        return mResponseTopic;
    }

    @NonNull
    public String getRequestTopic() {
        return mRequestTopic;
    }

    @Nullable
    public KeyStore getSocketSecurityStore() {
        return mSocketSecurityStore;
    }
}
