/*
 * Builds server TLS contexts whose key managers come from a PKCS12 store; trust managers and
 * randomness are left to the JSSE defaults.
 */
package com.dradalor.stubs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in support: the TLS identity of every server stand-in on this machine (stubs/stub-keys.p12,
 * a self-signed certificate for localhost, 127.0.0.1 and the host names the code names). Runs
 * trust it through -Djavax.net.ssl.trustStore=stubs/stub-trust.p12.
 */
public final class StubTls {

    public static final String KEY_STORE = "stubs/stub-keys.p12";
    public static final char[] PASSWORD = "changeit".toCharArray();

    private StubTls() {
    }

    /** A server-side TLS context that presents the stand-ins' certificate. */
    public static SSLContext serverContext() throws Exception {
        return serverContext(KEY_STORE);
    }

    /** A server-side TLS context that presents the key in this PKCS12 store (password changeit). */
    public static SSLContext serverContext(String keyStorePath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStorePath)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
