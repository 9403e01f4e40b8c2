/*
 * Builds a TLS 1.2 socket factory for client-certificate authentication. The given key store
 * supplies the client key and certificate through the platform's default KeyManagerFactory, and an
 * optional TrustManagerFactory decides which servers are trusted.
 */
package com.dradalor.networkclient.clients.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ClientCertificateAuthenticationHelper {
    private static final String SSL_PROTOCOL = "TLSv1.2";

    public static SocketFactory getSocketFactory(@NonNull KeyStore keyStore)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        // A null trust factory here makes SSLContext.init fall back to the default trust managers.
        return getSocketFactory(keyStore, null);
    }
    public static SocketFactory getSocketFactory(@NonNull KeyStore keyStore, @Nullable TrustManagerFactory trustManager)
            throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {

        final KeyManagerFactory keyManagerFactory = KeyManagerFactory
                .getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // Keys are read with a null password, so they must be readable without one; otherwise this
        // throws UnrecoverableKeyException.
        keyManagerFactory.init(keyStore, null);
        final TrustManager[] trustManagers = (trustManager != null) ? trustManager.getTrustManagers() : null;
        final SSLContext context = SSLContext.getInstance(SSL_PROTOCOL);
        // A null trust-manager array makes JSSE use the installed default trust managers, and each
        // call seeds a new SecureRandom.
        context.init(keyManagerFactory.getKeyManagers(), trustManagers, new SecureRandom());
        return context.getSocketFactory();
    }
}
