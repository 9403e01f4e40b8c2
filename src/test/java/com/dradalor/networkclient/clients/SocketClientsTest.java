/*
 * Runs the TCP and TLS clients, and the FastestClient, FastestPriorityClient,
 * ParamInterceptorClient and VerifyConnectivityClient wrapped around them, against a line server
 * on loopback. serve() accepts connections on a background thread and answers each one on its own
 * thread. "ping" gets a delayed "pong", "bye" closes the connection and any other line is echoed,
 * prefixed with the TLS peer's name or with "echo". mSilent stops all answers, to fake a peer that
 * stopped responding. mDeadPort is a port that nothing listens on, used as the peer that cannot be
 * reached.
 */
package com.dradalor.networkclient.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.connectionparams.SocketConnectionParam;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.connectionparams.TLSConnectionParams;
import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.sharedutils.SecurityUtils;
import com.dradalor.stubs.StubTls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * TCP and TLS clients, and the clients that race, order, rewrite or watch them, against a line
 * server on loopback; a port that nothing listens on plays the unreachable peer.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketClientsTest {

    private ServerSocket mServer;
    private int mDeadPort;
    /**
     * Written by the test thread and read by the connection threads, hence volatile.
     */
    private volatile boolean mSilent;
    /**
     * Counts only pings that were answered, since a silent server neither counts nor replies.
     */
    private final AtomicInteger mPings = new AtomicInteger();

    @Before
    public void startServer() throws IOException {
        // A free port is taken and closed again right away, so connecting to it is refused while
        // nothing else binds it.
        try (ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            mDeadPort = unused.getLocalPort();
        }
        serve(new ServerSocket(0, 5, InetAddress.getLoopbackAddress()));
    }

    @After
    public void stopServer() throws IOException {
        // Closing the socket makes accept() throw, which ends the accept thread.
        mServer.close();
    }

    @Test
    public void tcpClientSendsAndReadsLines() throws Exception {
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.TCP);
        // The client connects to the live echo server.
        client.initConnection(params(mServer.getLocalPort()));
        assertTrue(client.isConnected());
        assertEquals("echo hello", roundTrip(client, "hello").getResponse());
        // The server hangs up on "bye", which the client reports as the end of the stream.
        client.sendRequest(message("bye"));
        try {
            client.getResponse();
            throw new AssertionError("EOF expected");
        } catch (EOFException expected) {
            // Disconnecting after the EOF releases the client's side of the connection.
            client.disconnect();
        }
    }

    @Test
    public void tlsClientPresentsItsCertificate() throws Exception {
        KeyStore stubKeys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(StubTls.KEY_STORE)) {
            stubKeys.load(in, StubTls.PASSWORD);
        }
        KeyPair clientKey = SecurityUtils.generateASK();
        // The server answers with its peer principal's name, so the reply begins with this
        // certificate's CN=programmer-7.
        Certificate clientCert = SecurityUtils.generateSignedCertificate("programmer-7", clientKey);
        // The client's store holds its key (no password, as AndroidKeyStore entries have none)
        // and the server certificate it trusts; the server trusts the client's certificate.
        KeyStore clientStore = KeyStore.getInstance("PKCS12");
        // load(null, null) makes an empty, usable store before any entries are added.
        clientStore.load(null, null);
        clientStore.setKeyEntry("client", clientKey.getPrivate(), new char[0], new Certificate[] {clientCert});
        // The server's certificate is the first alias in the stub key store.
        clientStore.setCertificateEntry("server", stubKeys.getCertificate(stubKeys.aliases().nextElement()));

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The server proves itself with the stub key store and its password.
        keyManagers.init(stubKeys, StubTls.PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The server builds its trust from the same store the client is given.
        trustManagers.init(clientStore);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Requiring a client certificate makes the handshake fail unless the client presents its
        // key entry, so the reply proves the certificate was sent.
        server.setNeedClientAuth(true);
        // The plain server is closed before serve() replaces mServer, so it does not stay open.
        mServer.close();
        serve(server);

        TLSConnectionParams params = new TLSConnectionParams();
        params.setUrl("localhost");
        params.setPort(server.getLocalPort());
        params.setKeyStore(clientStore);
        AbstractBaseClient client = ConnectionClientFactory.getClient(ClientType.TLS);
        client.initConnection(params);
        assertEquals("CN=programmer-7 hello", roundTrip(client, "hello").getResponse());
        client.disconnect();
    }

    @Test
    public void fastestClientKeepsTheOneThatConnects() throws Exception {
        FastestClient fastest = new FastestClient();
        // The dead port is added first, and the live one is still the one kept.
        fastest.addClient(ConnectionClientFactory.getClient(ClientType.TCP), params(mDeadPort));
        fastest.addClient(ConnectionClientFactory.getClient(ClientType.TCP), params(mServer.getLocalPort()));
        // Empty params are passed because every added client carries its own.
        fastest.initConnection(new ConnectionParams());
        assertEquals(ClientType.TCP, fastest.getType());
        assertEquals("echo hi", roundTrip(fastest, "hi").getResponse());
        fastest.disconnect();

        // When all fail, a ConnectionException (here from a blocking interceptor) wins over I/O errors.
        FastestClient none = new FastestClient();
        none.addClient(ConnectionClientFactory.getClient(ClientType.TCP), params(mDeadPort));
        // The interceptor throws before connecting, so this client fails with Unauthorized even
        // though its port is live.
        none.addClient(new ParamInterceptorClient(ConnectionClientFactory.getClient(ClientType.TCP), params -> {
            throw new ConnectionException(ConnectionErrorEnum.Unauthorized, "no token");
        }), params(mServer.getLocalPort()));
        try {
            none.initConnection(new ConnectionParams());
            throw new AssertionError("no client can connect");
        } catch (ConnectionException expected) {
            assertEquals(ConnectionErrorEnum.Unauthorized, expected.getErrorCode());
        }
    }

    @Test
    public void priorityClientFallsBackToTheNextGroupWithRewrittenParams() throws Exception {
        // LinkedHashMap keeps the order of insertion within a group.
        Map<AbstractBaseClient, ConnectionParams> first = new LinkedHashMap<>();
        first.put(ConnectionClientFactory.getClient(ClientType.TCP), params(mDeadPort));
        // The interceptor points the second group at the live port, as a caller's resolver would.
        Map<AbstractBaseClient, ConnectionParams> second = new LinkedHashMap<>();
        second.put(new ParamInterceptorClient(ConnectionClientFactory.getClient(ClientType.TCP),
                params -> params(mServer.getLocalPort())), params(mDeadPort));
        FastestPriorityClient client = new FastestPriorityClient();
        // Groups are added in order; the second is used only after every client in the first has
        // failed.
        client.addClients(first);
        client.addClients(second);

        client.initConnection(new ConnectionParams());
        assertTrue(client.isConnected());
        assertEquals("echo hi", roundTrip(client, "hi").getResponse());
        client.disconnect();
    }

    @Test
    public void verifyConnectivityClientDisconnectsWhenTheHeartbeatIsNotAnswered() throws Exception {
        VerifyConnectivityClient client = new VerifyConnectivityClient(ConnectionClientFactory.getClient(ClientType.TCP),
                new VerifyConnectivityClient.IConnectivityVerifier() {
                    @Override
                    public ConnectionErrorEnum verifyConnectivity(AbstractBaseClient underlyingClient) {
                        try {
                            // The ping is sent through the underlying client, so its reply is read
                            // by the reader thread started below.
                            return verifyResponse(roundTrip(underlyingClient, "ping"));
                        } catch (IOException e) {
                            return ConnectionErrorEnum.Unavailable;
                        }
                    }

                    @Override
                    public RequestParams getVerifyingRequest() {
                        RequestParams ping = message("ping");
                        // 600 ms leaves room for the server's 100 ms delay before "pong".
                        ping.setTimeout(600);
                        return ping;
                    }

                    @Override
                    public ConnectionErrorEnum verifyResponse(ClientResponse response) {
                        // Null means the heartbeat was answered correctly; any other reply counts
                        // as Unknown.
                        return "pong".equals(response.getResponse()) ? null : ConnectionErrorEnum.Unknown;
                    }
                }, 300);
        client.initConnection(params(mServer.getLocalPort()));
        // The caller's reader thread; its reads also hand the heartbeat its reply.
        new Thread(() -> {
            try {
                while (true) {
                    client.getResponse();
                }
            } catch (IOException disconnected) {
                // ends with the connection
            }
        }).start();

        // The 5-second deadline covers both waits below.
        long deadline = System.currentTimeMillis() + 5000;
        // Three answered pings show the heartbeat runs again and again while the server replies.
        while (mPings.get() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("heartbeats answered", mPings.get() >= 3 && client.isConnected());
        // From here the server reads lines but answers none, so the next heartbeat gets no pong.
        mSilent = true;
        // The loop ends when the client disconnects itself after the unanswered heartbeat.
        while (client.isConnected() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse(client.isConnected());
    }

    /** Answers each line on every connection: with "pong" (late) to "ping", else an echo. */
    private void serve(ServerSocket server) {
        // mServer is set before the accept thread starts, so @After always closes the current
        // server.
        mServer = server;
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    // Each connection gets its own thread, so a slow "pong" never holds up other
                    // clients.
                    new Thread(() -> answerLines(socket)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        }).start();
    }

    private void answerLines(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            // The loop ends on end of stream or on "bye". try-with-resources then closes the
            // socket, and the client sees end of stream.
            for (String line; (line = in.readLine()) != null && !line.equals("bye"); ) {
                // Pings are counted only while the server is not silent.
                if (line.equals("ping") && !mSilent) {
                    mPings.incrementAndGet();
                    // Late enough that the heartbeat is waiting for its reply when it comes.
                    Thread.sleep(100);
                    out.println("pong");
                } else if (!mSilent) {
                    // On a TLS socket the reply starts with the client certificate's subject name;
                    // on a plain socket it starts with "echo".
                    out.println((s instanceof SSLSocket
                            ? ((SSLSocket) s).getSession().getPeerPrincipal().getName() : "echo") + " " + line);
                }
            }
        } catch (Exception e) {
            // the client hung up
        }
    }

    private static SocketConnectionParam params(int port) {
        SocketConnectionParam params = new SocketConnectionParam();
        params.setUrl("127.0.0.1");
        params.setPort(port);
        return params;
    }

    private static RequestParams message(String text) {
        RequestParams request = new RequestParams();
        request.setMessage(text);
        return request;
    }

    /**
     * Sends one line and reads one response, so it assumes the peer answers that line with exactly
     * one response.
     */
    private static ClientResponse roundTrip(AbstractBaseClient client, String line) throws IOException {
        client.sendRequest(message(line));
        return client.getResponse();
    }
}
