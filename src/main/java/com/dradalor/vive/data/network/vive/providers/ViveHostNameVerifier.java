/*
 * Accepts a TLS peer name when the platform's default verifier accepts it. Otherwise it accepts
 * the name when its canonical host name matches a DNS entry among the leaf certificate's subject
 * alternative names. Any failure along the way rejects the name.
 */
package com.dradalor.vive.data.network.vive.providers;

import com.dradalor.vive.common.ViveLog;

import java.net.InetAddress;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hubs are mostly reached by IP address, while their certificate names the hub's host name. A
 * name the platform verifier rejects is therefore also accepted when the address resolves back to
 * a host name that the certificate lists among its subject alternative names.
 */
public class ViveHostNameVerifier implements HostnameVerifier {
    private static final String TAG = ViveHostNameVerifier.class.getSimpleName();
    /**
     * Entry type of a dNSName in X509Certificate.getSubjectAlternativeNames().
     */
    private static final int SAN_DNS_NAME = 2;

    @Override
    public boolean verify(String hostName, SSLSession session) {
        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)) {
            return true;
        }
        try {
            // For an IP address this is a reverse lookup. When none is found, the address text
            // itself comes back, and it can then only match a SAN entry holding that exact text.
            String canonicalName = InetAddress.getByName(hostName).getCanonicalHostName();
            Certificate[] chain = session.getPeerCertificates();
            // chain[0] is the peer's own certificate; its issuers follow it in the chain.
            Collection<List<?>> altNames = ((X509Certificate) chain[0]).getSubjectAlternativeNames();
            if (altNames != null) {
                for (List<?> altName : altNames) {
                    // Each entry is a two-item list of type and value. Only dNSName entries are
                    // compared, case-insensitively, so IP address entries never match here.
                    if ((Integer) altName.get(0) == SAN_DNS_NAME
                            && canonicalName.equalsIgnoreCase((String) altName.get(1))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Lookup, certificate and cast failures are logged and fall through to rejection.
            ViveLog.e(TAG, "Host name check failed for " + hostName + ": " + e.getMessage());
        }
        return false;
    }
}
