package com.dradalor.vive.data.network.vive.providers;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hubs are mostly reached by IP address, so a hub's certificate must list the address or host name
 * the app connects to, as the platform verifier checks. A name found by reverse DNS is not taken,
 * as anyone on the local network can forge it.
 */
public class ViveHostNameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostName, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
    }
}
