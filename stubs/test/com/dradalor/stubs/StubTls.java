package com.dradalor.stubs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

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

    /*
     * The JDK's TLS, which the stand-ins serve with, reads the parameters of its named groups once
     * per JVM from the first provider of EC parameters. Conscrypt, which Robolectric puts first,
     * lacks some of those curves, so they are read here with Conscrypt set aside.
     */
    static {
        List<Provider> conscrypt = new ArrayList<>();
        for (Provider provider : Security.getProviders()) {
            if (provider.getClass().getName().startsWith("org.conscrypt.")) {
                conscrypt.add(0, provider);
                Security.removeProvider(provider.getName());
            }
        }
        try {
            SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
            jdk.init(null, null, null);
            jdk.createSSLEngine();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        } finally {
            for (Provider provider : conscrypt) {
                Security.insertProviderAt(provider, 1);
            }
        }
    }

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
