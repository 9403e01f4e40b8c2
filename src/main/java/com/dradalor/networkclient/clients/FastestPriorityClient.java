package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;
import com.dradalor.sharedutils.CommonUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * A wrapper client around FastestClient. This client goes through the groups with the priority order
 * as specified and tries to find the fastest client within that group to use as its underlying
 * implementation.
 * The next group is attempted only if every client in the current group fails initConnection.
 */
public class FastestPriorityClient implements AbstractBaseClient {
    private final static String LOGGER_TAG = "FastestPriorityClient";
    private AbstractBaseClient mFastestUnderlyingClient = new UnusableClient();

    /**
     * Groups are tried in the order they were added.
     */
    private Queue<Map<AbstractBaseClient, ConnectionParams>> mPriorityQueue = new LinkedList<>();

    /**
     * Adds a group of clients and their associated connection params all in one. This map should
     * be assembled by the user.
     *
     * @param clients the clients and their associated connection params
     */
    public synchronized void addClients(Map<AbstractBaseClient, ConnectionParams> clients) {
        mPriorityQueue.offer(clients);
    }

    @Override
    public synchronized void initConnection(@NonNull ConnectionParams connectionParams)
            throws ConnectionException, Exception {
        LutLog.i(LOGGER_TAG, "Init connection called.");
        // Checks only that a group exists; if every group is null or empty, the method returns
        // normally with no client connected.
        if (mPriorityQueue.isEmpty()) {
            throw new IllegalStateException("initConnection was called on FastestPriorityClient when no clients had been added.");
        }

        Exception highestPriorityException = null;
        for (Map<AbstractBaseClient, ConnectionParams> group : mPriorityQueue) {
            // A fresh FastestClient per group, so clients from different groups never race each
            // other.
            FastestClient fc = new FastestClient();
            if (CommonUtils.isNullOrEmpty(group)) {
                continue;
            }
            for (Map.Entry<AbstractBaseClient, ConnectionParams> pair : group.entrySet()) {
                fc.addClient(pair.getKey(), pair.getValue());
            }
            try {
                fc.initConnection(connectionParams);
                mFastestUnderlyingClient = fc;
                // The queue is emptied only on success; after a total failure the groups stay and
                // a later call retries them all.
                mPriorityQueue.clear();
                // a group connected, so earlier group failures are not reported
                return;
            } catch (Exception e) {
                // Keeps the latest exception until a ConnectionException is seen; after that the
                // first ConnectionException is kept. Example: generic, Connection, generic gives
                // the Connection one.
                if (!(highestPriorityException instanceof ConnectionException)) {
                    highestPriorityException = e;
                }
            }
        }
        if (highestPriorityException != null) {
            throw highestPriorityException;
        }
    }

    @Override
    public synchronized void disconnect() {
        mFastestUnderlyingClient.disconnect();
    }

    @Override
    public synchronized boolean isConnected() {
        return mFastestUnderlyingClient.isConnected();
    }

    @Override
    public boolean sendRequest(RequestParams request) throws IOException {
        return mFastestUnderlyingClient.sendRequest(request);
    }

    @Override
    public boolean sendRequest(RequestParams request, int maxTryCount) throws IOException {
        return mFastestUnderlyingClient.sendRequest(request, maxTryCount);
    }

    @NonNull
    @Override
    public synchronized ClientType getType() {
        return mFastestUnderlyingClient.getType();
    }

    @NonNull
    @Override
    public ClientResponse getResponse() throws IOException {
        return mFastestUnderlyingClient.getResponse();
    }
}
