/*
 * Runs a line-based exchange over an SSH exec channel using JSch. initConnection opens a session
 * with a key-based identity, connects an exec channel and wraps its streams in a writer and a
 * reader. sendRequest writes one line per request and getResponse blocks reading one line; each
 * uses its own lock, so a sender and a reader can work at the same time. disconnect closes the
 * writer, the reader and then the session; after it, sends return false and reads throw
 * EOFException.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.connectionparams.SSHConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class SSHClient implements AbstractBaseClient {

    private static final String STRICT_HOST_CHECKING_CONFIG_KEY = "StrictHostKeyChecking";
    private static final String STRICT_HOST_CHECKING_NO = "no";
    /**
     * Channel type passed to openChannel.
     */
    private static final String COMMAND_EXECUTE = "exec";

    /**
     * Set by initConnection and cleared by disconnect; isConnected reads it through a local copy.
     */
    private Session mSession;

    /**
     * Null whenever not connected; sendRequest tests this under OUT_BUFFER_LOCK.
     */
    private PrintWriter mOutBuffer = null;
    /**
     * Null whenever not connected; getResponse tests this under IN_BUFFER_LOCK and throws
     * EOFException.
     */
    private BufferedReader mInBuffer = null;

    /**
     * getResponse releases this lock before its blocking read, so disconnect can still take it and
     * close the reader.
     */
    private final Object IN_BUFFER_LOCK = new Object();
    private final Object OUT_BUFFER_LOCK = new Object();

    public SSHClient() {
    }

    /**
     * Connect and initialize SSH connection using {@link SSHConnectionParams}
     *
     * @param connectionParams The parameters to initialize the connection.
     */
    @Override
    public void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception {
        // Any other params type is rejected before a session is created.
        if(!(connectionParams instanceof  SSHConnectionParams)) {
            throw new IllegalArgumentException("SSHConnectionParams expected!");
        }
        SSHConnectionParams connParam = (SSHConnectionParams) connectionParams;
        JSch jsch = new JSch();
        try {
            // Creates the session object; nothing connects until connect below.
            mSession = jsch.getSession(connParam.getUser(), connParam.getUrl(), connParam.getPort());

            // A missing public key is passed on as null.
            byte[] pubK = connParam.getPublicKey() != null ? connParam.getPublicKey().getBytes() : null;

            // The identity is registered on the JSch instance before connect so authentication can
            // use it; key text is encoded with the platform default charset.
            jsch.addIdentity(connParam.getUser(), connParam.getPrivateKey().getBytes(),
                    pubK, connParam.getPassphrase().getBytes());

            // Host-key checking is turned off only when the params ask for it; otherwise JSch's
            // own setting applies.
            if (!connParam.isStrictHostChecking()) {
                mSession.setConfig(STRICT_HOST_CHECKING_CONFIG_KEY, STRICT_HOST_CHECKING_NO);
            }

            // No connection timeout is given here, so it is necessary to run the connection
            // on its own thread in the calling process
            mSession.connect();

            // An exec channel whose input and output streams carry the response and request lines.
            Channel channel = mSession.openChannel(COMMAND_EXECUTE);

            channel.connect();

            synchronized (OUT_BUFFER_LOCK) {
                // Autoflush writer with the platform default charset; sendRequest also flushes
                // after each line.
                mOutBuffer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(channel.getOutputStream())), true);
            }

            synchronized (IN_BUFFER_LOCK) {
                mInBuffer = new BufferedReader(new InputStreamReader(channel.getInputStream()));
            }

        } catch (JSchException e) {
            // rethrow as an IOException just to make the caller aware
            throw new IOException("SSH connection failed", e);
        }
    }

    /**
     * Disconnect an established SSH connection.
     */
    @Override
    public void disconnect() {
        // The writer is flushed and closed first, so pending output is written before the session
        // goes away.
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
                    // Ignore
                }
                // Nulled even if close failed, so a later getResponse throws EOFException instead
                // of reading a dead stream.
                mInBuffer = null;
            }
        }

        // The session is handled last, after both streams are closed.
        Session session = mSession;
        if (session != null && session.isConnected()) {
            mSession.disconnect();
            mSession = null;
        }
    }

    /**
     * Returns true if connection is alive.
     *
     * @return A boolean.
     */
    @Override
    public boolean isConnected() {
        Session session = mSession;
        // All three must be present and the session up, so a client that failed partway through
        // initConnection reports false.
        return (session != null && mOutBuffer != null && mInBuffer != null && session.isConnected());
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
    public boolean sendRequest(RequestParams requestParams) throws  IOException {
        // Passes 3, but the overload sends once regardless.
        return sendRequest(requestParams, 3);
    }

    /**
     * For sending request and retrying it for maximum number of attempts if returns false.
     *
     *  @param requestParams The request that should be sent.
     * @param maxAttempts An int, max number of attempts it should retry the request.
     * @return A boolean, true if successfully sent.
     * @throws IOException
     */
    @Override
    public boolean sendRequest(RequestParams requestParams, int maxAttempts) throws IOException {
        synchronized (OUT_BUFFER_LOCK) {
            // PrintWriter swallows IOExceptions and only records them, so a writer that has
            // already failed is not written to again.
            if(mOutBuffer == null || mOutBuffer.checkError()) {
                return false;
            }
            // println ends the request with the platform line separator.
            mOutBuffer.println(requestParams.getMessage());
            mOutBuffer.flush();
            // checkError also flushes, so true means the line reached the channel stream without a
            // recorded error.
            return !mOutBuffer.checkError();
        }
    }

    /**
     * Return SSH client type.
     *
     * @return The enum defining the type of the client.
     */
    @Override
    public ClientType getType() {
        return ClientType.SSH;
    }

    /**
     * Returns the reponse created by the channel connection via blocking means. It is up to you
     * to make this request blocking or non-blocking.
     *
     * @return The response from the client.
     */
    @Override
    public @NonNull ClientResponse getResponse() throws IOException {
        BufferedReader localBuffer;
        synchronized (IN_BUFFER_LOCK) {
            // Fails at once when never connected or already disconnected.
            if (mInBuffer == null) {
                throw new EOFException();
            }
            // The reference is copied under the lock, then the lock is released so the blocking
            // read does not hold it.
            localBuffer = mInBuffer;
        }

        // Blocks until a full line or end of stream; the line terminator is stripped.
        String response = localBuffer.readLine();

        if(response == null) {
            // Null means the remote side closed the stream.
            throw new EOFException();
        }

        ClientResponse clientResponse = new ClientResponse();
        clientResponse.setResponse(response);
        return clientResponse;
    }
}
