/*
 * Races every added client through initConnection at once and forwards all later calls to the one
 * that connected first. addClient pairs each client with its own ConnectionParams, and
 * initConnection turns each pair into a callable that invokeAny runs on a thread of its own. A
 * shared flag lets only the first successful callable return its client. A shared list collects
 * connection failures, so the caller receives a client's own exception, preferring a
 * ConnectionException, rather than the executor's wrapper.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Constructs multiple clients and wraps them up in a composite that only uses the fastest client.
 * It races the clients to initConnection and the fastest client is used from that point forward.
 * It only returns success if one of the clients succeed initConnection.
 * Client identity preservation is undefined.
 * Adding clients after init connection or after a sendRequest has been initiated is undefined.
 */
public class FastestClient implements AbstractBaseClient {
    private final static String LOGGER_TAG = "FastestClient";
    /**
     * Replaced only when initConnection succeeds; until then every forwarding method goes to this
     * object.
     */
    private AbstractBaseClient mFastestUnderlyingClient = new UnusableClient();

    /**
     * A client added twice keeps only its latest params, because HashMap keys are unique.
     */
    private Map<AbstractBaseClient, ConnectionParams> mClientParamMapping = new HashMap<>();

    public synchronized void addClient(AbstractBaseClient client, ConnectionParams connectionParam) {
        mClientParamMapping.put(client, connectionParam);
    }

    @Override
    public synchronized void initConnection(@NonNull ConnectionParams connectionParams) throws ConnectionException, Exception {
        LutLog.i(LOGGER_TAG, "Init connection called.");
        // Besides leaving nothing to race, an empty map would make newFixedThreadPool(0) throw
        // IllegalArgumentException.
        if (mClientParamMapping.isEmpty()) {
            throw new IllegalStateException("initConnection was called on FastestClient when no clients had been added.");
        }
        List<Callable<AbstractBaseClient>> initClientConnectionCallables = new ArrayList<>(mClientParamMapping.size());

        // Synchronized because callables add to it from pool threads concurrently.
        final List<Exception> initConnectionExceptions = Collections.synchronizedList(new ArrayList<Exception>());
        final AtomicBoolean first = new AtomicBoolean(false);

        for (final Map.Entry<AbstractBaseClient, ConnectionParams> clientParamPair : mClientParamMapping.entrySet()) {
            initClientConnectionCallables.add(new Callable<AbstractBaseClient>() {
                @Override
                public AbstractBaseClient call() throws Exception {
                    try {
                        clientParamPair.getKey().initConnection(clientParamPair.getValue());
                    } catch (Exception e) {
                        // Recorded before rethrowing, so a failure can be reported as the client's
                        // own exception rather than the ExecutionException that invokeAny wraps it
                        // in.
                        initConnectionExceptions.add(e);
                        throw e;
                    }
                    // If two clients connect, the first flips the flag and is returned, while the
                    // second disconnects and throws; that exception is thrown outside the try, so
                    // it is not recorded in initConnectionExceptions.
                    if (first.compareAndSet(false, true)) {
                        return clientParamPair.getKey();
                    } else {
                        clientParamPair.getKey().disconnect();
                        throw new Exception("Client connected successfully, but was too slow, " +
                            "so we took care of him, mwuhahaha");
                    }
                }
            });
        }

        // One thread per client, so all connection attempts start together.
        ExecutorService executorService = Executors.newFixedThreadPool(initClientConnectionCallables.size());

 
        try {
            // invokeAny blocks until one callable returns normally and cancels the rest; if every
            // callable throws, it throws ExecutionException.
            mFastestUnderlyingClient = executorService.invokeAny(initClientConnectionCallables);
        } catch (ExecutionException ex) {
            if (!initConnectionExceptions.isEmpty()) {
                throw getHighestPriorityExceptionFromList(initConnectionExceptions);
            }
            throw ex;
        } finally {
            // shutdown stops new work but does not wait for cancelled callables to end.
            executorService.shutdown();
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

    /**
     * Returns the first ConnectionException in the order the failures were recorded, else the
     * first failure; for example, [IOException, ConnectionException] yields the
     * ConnectionException.
     */
    private Exception getHighestPriorityExceptionFromList(@NonNull List<Exception> exceptions) {
        for (Exception e : exceptions) {
            if (e instanceof ConnectionException) {
                return e;
            }
        }
        // unknown exception
        return exceptions.get(0);
    }
}
