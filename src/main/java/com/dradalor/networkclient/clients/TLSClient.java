/*
 * Variant of TCPClient whose socket comes from a key store that supplies both client credentials
 * and trusted certificates. The socket is limited to TLS 1.2, handshaken and checked against the
 * host name before the parent's stream setup runs. After initConnection succeeds, sending, reading
 * and disconnecting are the inherited line-based methods.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.clients.authentication.ClientCertificateAuthenticationHelper;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.connectionparams.TLSConnectionParams;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS Client class for secure TCP communication.
 */
class TLSClient extends TCPClient {

    /**
     * Connect to a secure TCP channel. Constructs the socket using the keystore
     * held in connectionParams.keystore
     *
     * @param connectionParams The parameters to initialize the connection.
     */
    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws Exception {
        // Requires TLSConnectionParams with a key store; anything else ends in
        // IllegalArgumentException.
        if(connectionParams instanceof  TLSConnectionParams
                && ((TLSConnectionParams) connectionParams).getKeyStore() != null) {
            TLSConnectionParams tlsConnParams = (TLSConnectionParams)connectionParams;
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The same key store also serves as the trust store, so only servers whose chain
                // it trusts pass the handshake.
                trustManagerFactory.init(tlsConnParams.getKeyStore());

                SSLSocket socket = (SSLSocket) ClientCertificateAuthenticationHelper.getSocketFactory(tlsConnParams.getKeyStore(), trustManagerFactory)
                        .createSocket(tlsConnParams.getUrl(), tlsConnParams.getPort());
                // Only TLS 1.2 is offered to the server.
                socket.setEnabledProtocols(new String[]{"TLSv1.2"});
                // The handshake runs now, so failures surface here rather than at the first write.
                socket.startHandshake();
                // Checks the server certificate's names against the requested host; on a mismatch
                // the socket is closed before throwing.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(tlsConnParams.getUrl(), socket.getSession())) {
                    socket.close();
                    throw new SSLPeerUnverifiedException("Server certificate does not match host " + tlsConnParams.getUrl());
                }

                // The parent sets socket options and wraps the streams.
                super.initConnection(socket);

            } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException | KeyManagementException exception) {
                // Key store and algorithm failures are reported as IOException, keeping the cause.
                throw new IOException(exception.getMessage(), exception);
            } catch(SSLHandshakeException handshakeException) {
                // A failed handshake, for example an untrusted server or a rejected client
                // certificate, is reported as Unauthorized.
                throw new ConnectionException(ConnectionErrorEnum.Unauthorized, handshakeException);
            }

        } else {
            throw new IllegalArgumentException("Params are either incomplete or not TLSConnectionParams.");
        }
    }

    /**
     * Type of the client, what client should be used to do the actual communication.
     *
     * @return The enum defining the type of the client.
     */
    @Override
    public @NonNull
    ClientType getType() {
        return ClientType.TLS;
    }
}
