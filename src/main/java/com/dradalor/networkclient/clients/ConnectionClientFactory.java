/*
 * Hands out a client for a ClientType, returning a test-injected instance when one is registered
 * for that type and otherwise a new instance of the matching class.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public abstract class ConnectionClientFactory {
    private static Map<ClientType, AbstractBaseClient> sInjectedTestingClientMap = new HashMap<>();

    @NonNull
    public static AbstractBaseClient getClient(ClientType type){
        // Injected clients are shared: every call returns the same instance until resetClients,
        // unlike the fresh object built below.
        if (sInjectedTestingClientMap.containsKey(type)) return sInjectedTestingClientMap.get(type);
        switch (type){
            case HTTPS:
                return new HttpsClient();
            case TCP:
                return new TCPClient();
            case TLS:
                return new TLSClient();
            case MQTT:
                return new MQTTClient();
            case SSH:
                return new SSHClient();
            default:
                throw new RuntimeException("That's not a valid client tag, http://gallery.example/animated-gifs/02.gif");
        }
    }

    @VisibleForTesting
    public static void setClient(@NonNull AbstractBaseClient client){
        // Keyed by the client's own getType, so a second injected client of the same type replaces
        // the first.
        sInjectedTestingClientMap.put(client.getType(), client);
    }

    @VisibleForTesting
    public static void resetClients(){
        sInjectedTestingClientMap.clear();
    }
}
