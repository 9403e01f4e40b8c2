/*
 * Line-oriented client over a plain socket. initConnection resolves the host, connects with the
 * configured timeout and hands the socket to the protected initConnection(Socket), which TLSClient
 * also calls with a socket that has finished its handshake. That second step sets socket options
 * and wraps the streams. sendRequest writes one line under OUT_BUFFER_LOCK, and getResponse takes
 * the reader under IN_BUFFER_LOCK and then blocks reading one line. disconnect closes the socket,
 * then the writer and reader, and nulls each, so later sends return false and reads throw
 * EOFException.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.connectionparams.SocketConnectionParam;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Generic TCP Client Abstraction
 */
class TCPClient implements AbstractBaseClient {

    private static final String LOGGER_TAG = TLSClient.class.getSimpleName();

    /**
     * Set by initConnection(Socket) and cleared by disconnect.
     */
    private Socket mSocket;

    private PrintWriter mOutBuffer = null;
    private BufferedReader mInBuffer = null;

    /**
     * Separate locks: a blocked read does not hold IN_BUFFER_LOCK, so a writer or disconnect is
     * never held up by it.
     */
    private final Object IN_BUFFER_LOCK = new Object();
    private final Object OUT_BUFFER_LOCK = new Object();

    public TCPClient() {
    }

    /**
     * Connects and initializes a tcp connection.
     *
     * @param connectionParams The connection parameters to initialize the connection with.
     * @throws ConnectionException
     */
    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception {
        // Any other params type is rejected before any network work.
        if(!(connectionParams instanceof  SocketConnectionParam)) {
            throw new IllegalArgumentException("SocketConnectionParam expected!");
        }

        SocketConnectionParam connParam = (SocketConnectionParam) connectionParams;

        LutLog.i(LOGGER_TAG, "Connecting with " + connParam.getUrl() + ":" + connParam.getPort());
        // Name resolution happens here, before the timed connect, so a slow lookup is not covered
        // by the timeout.
        InetAddress inetAddress = InetAddress.getByName(connParam.getUrl());

        // Socket.connect takes the timeout in milliseconds and 0 waits without limit; a failed
        // connect throws before any field of this client is set.
        Socket sock = new Socket();

        // use explicit connect with the given timeout
        sock.connect(new InetSocketAddress(inetAddress, connParam.getPort()), connParam.getTimeout());

        initConnection(sock);
    }



    /**
     * Initialize the connection with a socket
     *
     * @param sock TCP socket, must be connected
     * @throws IOException Exception for something broken
     */
    protected void initConnection(Socket sock) throws IOException {
        // The socket must already be connected, since getOutputStream throws on an unconnected
        // one.
        mSocket = sock;

        // A read timeout of zero lets getResponse block until data arrives, the socket closes or
        // an error occurs.
        sock.setSoTimeout(0);
        // TCP keep-alive lets the OS detect a dead peer on an idle link.
        sock.setKeepAlive(true);

        synchronized (OUT_BUFFER_LOCK) {
            // Autoflush writer with the platform default charset; sendRequest flushes again after
            // each line.
            mOutBuffer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(sock.getOutputStream())), true);
        }

        synchronized (IN_BUFFER_LOCK) {
            mInBuffer = new BufferedReader(new InputStreamReader(sock.getInputStream()));
        }
    }

    /**
     * Disconnects an established tcp connection.
     */
    @Override
    public void disconnect() {
        try {
            // Closing the socket also closes its streams, and a thread blocked in readLine on it
            // gets an exception.
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
                mSocket = null;
                LutLog.i(LOGGER_TAG, "Socket closed");
            }

            // The writer and reader are nulled as well, so isConnected and sendRequest treat the
            // client as disconnected.
            synchronized (OUT_BUFFER_LOCK) {
                if (mOutBuffer != null) {
                    mOutBuffer.flush();
                    mOutBuffer.close();
                    mOutBuffer = null;
                }
            }

            synchronized (IN_BUFFER_LOCK) {
                if (mInBuffer != null) {
                    try {
                        mInBuffer.close();
                    } catch (IOException e) {
                        LutLog.e(LOGGER_TAG, "Exception while closing " + e.getMessage());
                    }
                    // Nulled even if close failed.
                    mInBuffer = null;
                }
            }
            LutLog.i(LOGGER_TAG, "Socket disconnected!");
        } catch (IOException e) {
            LutLog.e(LOGGER_TAG, "Exception while closing socket " + e.getMessage());
        }
    }

    /**
     * Returns true if connection is alive.
     *
     * @return A boolean.
     */
    @Override
    public boolean isConnected() {
        Socket socket = mSocket;
        // Socket.isConnected stays true after a peer hangs up, so this mainly reflects whether
        // initConnection finished and disconnect has not run.
        return (socket != null && mOutBuffer != null && mInBuffer != null && socket.isConnected());
    }

    /**
     * For sending request and retrying it for maximum number of attempts if returns false.
     * Default sendRequest call will do 3 attempts.
     *
     * @param requestParams The request that should be sent.
     * @return A boolean.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams) throws IOException {
        // Passes 3, but the overload sends once regardless.
        return sendRequest(requestParams, 3);
    }

    /**
     * For sending request and retrying it for maximum number of attempts if returns false.
     *
     * @param requestParams The request that should be sent.
     * @param maxAttempts   An int, max number of attempts it should retry the request.
     * @return A boolean, true if successfully sent.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams, int maxAttempts) {

        synchronized (OUT_BUFFER_LOCK) {
            // PrintWriter swallows IOExceptions and only records them, so a writer that has
            // already failed is not written to again.
            if (mOutBuffer == null || mOutBuffer.checkError()) {
                return false;
            }
            mOutBuffer.println(requestParams.getMessage());
            mOutBuffer.flush();
            // checkError also flushes; true means the line reached the socket stream without a
            // recorded error.
            return !mOutBuffer.checkError();
        }
    }

    /**
     * Type of the client, what client should be used to do the actual communication.
     *
     * @return The enum defining the type of the client.
     */
    @Override
    public ClientType getType() {
        return ClientType.TCP;
    }

    /**
     * Get the response from the channel. This is a blocking method, so you should have your own
     * mechanism for  asynchronously managing communication with the tcp client.
     *
     * @return The response from the client.
     */
    @NonNull
    @Override
    public ClientResponse getResponse() throws IOException {
        BufferedReader localBuffer;
        synchronized (IN_BUFFER_LOCK) {
            // Fails at once when never connected or already disconnected.
            if (mInBuffer == null) {
                throw new EOFException();
            }
            // The reference is copied under the lock and then the lock is released, so the
            // blocking read does not hold it.
            localBuffer = mInBuffer;
        }

        // Blocks until a full line or end of stream; the line terminator is stripped.
        String response = localBuffer.readLine();

        if(response == null) {
            // Null means the peer closed its side of the connection.
            throw new EOFException();
        }

        ClientResponse clientResponse = new ClientResponse();
        clientResponse.setResponse(response);
        return clientResponse;
    }
}
