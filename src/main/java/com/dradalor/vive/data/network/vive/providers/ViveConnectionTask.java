/*
 * Probes a hub address with a plain TCP connect and reports reachability through AsyncResponse. No
 * TLS handshake or HTTP request is made, so true only means that something on that host and port
 * accepted the connection. Only the first address passed to execute is used.
 */
package com.dradalor.vive.data.network.vive.providers;

import android.net.Uri;
import android.os.AsyncTask;

import com.dradalor.vive.common.ViveLog;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tells whether a hub answers at all: it opens a TCP connection to the hub's HTTPS port off the
 * main thread and hands true or false to the delegate on the main thread.
 */
public class ViveConnectionTask extends AsyncTask<String, Void, Boolean> {
    private static final String TAG = ViveConnectionTask.class.getSimpleName();
    private static final int HTTPS_PORT = 443;
    /**
     * Upper bound of the connect attempt, so an unreachable host reports false after at most three
     * seconds.
     */
    private static final int CONNECT_TIMEOUT = 3000;    // millis

    /**
     * Receives the reachability answer.
     */
    public interface AsyncResponse {
        void onFinish(Boolean result);
    }

    private AsyncResponse mDelegate;

    public ViveConnectionTask(AsyncResponse delegate) {
        mDelegate = delegate;
    }

    /**
     * The address is a host or IP, optionally with ":port", as typed by the user or found by
     * discovery; without a port the hub's HTTPS port is probed.
     */
    @Override
    protected Boolean doInBackground(String... hubAddresses) {
        Uri uri = Uri.parse("https://" + hubAddresses[0]);
        int port = uri.getPort() > 0 ? uri.getPort() : HTTPS_PORT;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), port), CONNECT_TIMEOUT);
            return true;
        } catch (Exception e) {
            // Every exception ends in false instead of failing the task: an unresolvable host, a
            // refused connection, a timeout, or a malformed address that leaves the host null.
            ViveLog.d(TAG, "Hub " + hubAddresses[0] + " not reachable: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread, and only for a task that was not cancelled.
        mDelegate.onFinish(result);
    }
}
