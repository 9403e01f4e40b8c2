/*
 * Wraps another AbstractBaseClient, passing sends, connection state and type straight through, and
 * checks that the link still answers: once right after connecting, then on an idle timer.
 * initConnection connects the wrapped client, runs the verifier's one-off check, and on success
 * arms the scheduler. Each getResponse re-arms it, so the heartbeat fires only after a full
 * interval in which no response was read. When it fires, verifyConnection sends the verifier's
 * request and waits on mVerificationResponse, which only getResponse completes, so another caller
 * must keep reading responses during that wait. A failed check disconnects the wrapped client, and
 * an interval of zero or less turns the heartbeat into a no-op.
 */
package com.dradalor.networkclient.clients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.util.concurrent.SettableFuture;
import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams;
import com.dradalor.networkclient.clients.requestparams.RequestParams;
import com.dradalor.networkclient.clients.response.ClientResponse;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A wrapper class for any AbstractBaseClient which verifies that the connection is still live.
 */
public class VerifyConnectivityClient implements AbstractBaseClient {

    /**
     * Runs each scheduled Runnable once, after a fixed delay, on the Timer's background thread. A
     * new schedule call overwrites the reference to the previous task without cancelling it, so
     * callers cancel first, as rescheduleVerification does.
     */
    private class DefaultVerificationScheduler implements IVerificationScheduler {

        /**
         * Null after stopTimer; schedule then builds a fresh Timer, because a cancelled Timer
         * rejects new tasks.
         */
        private Timer mTimeoutTimer;
        private final int mVerificationIntervalMillis;

        /**
         * The most recently scheduled task, or null when cancelCurrentVerification has cleared it.
         */
        private TimerTask mTimerTask = null;

        DefaultVerificationScheduler(int verificationIntervalMillis) {
            // The outer constructor never passes zero or less here, because it builds the no-op
            // scheduler for those values.
            if (verificationIntervalMillis <= 0) {
                throw new IllegalStateException("Timeout interval must be positive");
            }
            mVerificationIntervalMillis = verificationIntervalMillis;
            mTimeoutTimer = new Timer();
        }

        @Override
        public synchronized void schedule(Runnable r) {
            if (mTimeoutTimer == null) {
                mTimeoutTimer = new Timer();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    r.run();

                }
            };
            // A delay with no period runs the task once, e.g. 30000 runs it 30 s after this call;
            // the repeat comes from verifyConnection rescheduling after each success.
            mTimeoutTimer.schedule(mTimerTask, mVerificationIntervalMillis);
        }

        @Override
        public void cancelCurrentVerification() {
            // Cancelling only stops a task that has not started yet; a verifyConnection already
            // running on the timer thread carries on to the end.
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        }

        /**
         * Discards the Timer and its thread; a later schedule, e.g. after initConnection is called
         * again, creates a new one.
         */
        private synchronized void stopTimer() {
            if (mTimeoutTimer != null) {
                mTimeoutTimer.cancel();
                mTimeoutTimer = null;
            }
        }
    }

    /**
     * The seam that setVerificationScheduler uses in tests; an implementation runs the Runnable
     * later and drops the pending one on cancel.
     */
    @VisibleForTesting
    interface IVerificationScheduler {
        void schedule(Runnable r);
        void cancelCurrentVerification();
    }

    private static final String LOGGER_TAG = "VerifyConnectivityClient";

    private final IConnectivityVerifier mConnectivityVerifier;
    private final AbstractBaseClient mUnderlyingClient;
    /**
     * Volatile because verifyConnection writes it on the timer thread while getResponse reads it
     * on the caller's thread; it stays null until the first heartbeat.
     */
    private volatile @Nullable SettableFuture<ClientResponse> mVerificationResponse = null;
    private IVerificationScheduler mVerificationScheduler;

    /**
     * verifyConnectivity runs once per initConnection, while getVerifyingRequest and
     * verifyResponse run on each heartbeat; a null result means the link is fine, and any other
     * value becomes the ConnectionException's error.
     */
    public interface IConnectivityVerifier {
        @Nullable
        ConnectionErrorEnum verifyConnectivity(AbstractBaseClient underlyingClient);
        RequestParams getVerifyingRequest() throws IOException;
        @Nullable
        ConnectionErrorEnum verifyResponse(ClientResponse verifyingResponse) throws IOException;
    }

    /**
     * @param underlyingClient The client to wrap
     * @param connectivityVerifier The verifier that runs the periodic heartbeat checks.
     */
    public VerifyConnectivityClient(AbstractBaseClient underlyingClient, IConnectivityVerifier connectivityVerifier) {
        // Passing -1 selects the no-op scheduler, so only the check in initConnection ever runs.
        this(underlyingClient, connectivityVerifier, -1);
    }

    /**
     * @param underlyingClient The client to decorate
     * @param connectivityVerifier The verifier that runs the periodic heartbeat checks.
     * @param verificationIntervalMillis The interval of time to run the verification request, or -1 to not run a heartbeat
     */
    public VerifyConnectivityClient(AbstractBaseClient underlyingClient, IConnectivityVerifier connectivityVerifier, int verificationIntervalMillis) {
        mUnderlyingClient = underlyingClient;
        this.mConnectivityVerifier = connectivityVerifier;

        // Any value not above zero, not just -1, disables the heartbeat.
        if (verificationIntervalMillis > 0) {
            this.mVerificationScheduler = new DefaultVerificationScheduler(verificationIntervalMillis);
        } else {
            this.mVerificationScheduler = new IVerificationScheduler(){
                @Override
                public void schedule(Runnable r) { }
                @Override
                public void cancelCurrentVerification() { }
            };
        }

    }

    public void initConnection(@NonNull ConnectionParams connectionParams) throws Exception {
        mUnderlyingClient.initConnection(connectionParams);
        // The check runs after connecting so the verifier can talk through the live client.
        ConnectionErrorEnum verificationError = mConnectivityVerifier.verifyConnectivity(mUnderlyingClient);
        if (verificationError != null) {
            ConnectionException ce = new ConnectionException(verificationError,
                    "Verification of client connectivty failed");
            LutLog.e(LOGGER_TAG, "Connection verification failed, timing out and disconnecting", ce);
            // Disconnects before throwing, so a failed check never leaves the wrapped client
            // connected.
            mUnderlyingClient.disconnect();
            throw ce;
        }

        // The heartbeat is armed only after the first check has passed.
        rescheduleVerification();
    }

    public void disconnect() {
        // Stops any pending check before closing the wrapped client, so a heartbeat cannot fire
        // against a closed link. Only the default scheduler owns a Timer to stop; an injected
        // scheduler is just cancelled.
        mVerificationScheduler.cancelCurrentVerification();
        if (mVerificationScheduler instanceof DefaultVerificationScheduler) {
            ((DefaultVerificationScheduler) mVerificationScheduler).stopTimer();
        }
        mUnderlyingClient.disconnect();
    }

    public boolean isConnected() {
        return mUnderlyingClient.isConnected();
    }

    public boolean sendRequest(RequestParams requestParams) throws IOException  {
        return mUnderlyingClient.sendRequest(requestParams);
    }

    @Override
    public boolean sendRequest(RequestParams requestParams, int timeMilli) throws IOException {
        return mUnderlyingClient.sendRequest(requestParams, timeMilli);
    }

    @NonNull
    public ClientType getType() {
        return mUnderlyingClient.getType();
    }

    @NonNull
    public ClientResponse getResponse() throws IOException {
        ClientResponse response = mUnderlyingClient.getResponse();
        // Reading any response counts as proof of life and pushes the next check back by a full
        // interval.
        rescheduleVerification();
        // Passes this response to a waiting verifyConnection. The isDone test means only the first
        // response read after the verifying request is delivered, and that response is still
        // returned to this caller as well.
        if (mVerificationResponse != null && !mVerificationResponse.isDone()) {
            mVerificationResponse.set(response);
        }
        return response;
    }

    /**
     * Sends the verifying request and checks the response that follows it.
     * @throws ConnectionException Thrown if the client no longer appears to be connected to the network
     */
    private void verifyConnection() throws ConnectionException {
        LutLog.i(LOGGER_TAG, "Verifying connection after timeout");
        try {
            final RequestParams verifyingRequest = mConnectivityVerifier.getVerifyingRequest();
            // The future is created before the request is sent, so a reply read at any point after
            // sending is seen by the wait.
            mVerificationResponse = SettableFuture.create();
            sendRequest(verifyingRequest);
            // Blocks the timer thread for up to the request's timeout; with 5000, five seconds
            // with no getResponse call ends in a TimeoutException and an Unknown error.
            // verifyResponse gets whichever response was read first, not necessarily the reply to
            // this request.
            final ConnectionErrorEnum responseVerificationError = mConnectivityVerifier.verifyResponse(mVerificationResponse.get(verifyingRequest.getTimeout(), TimeUnit.MILLISECONDS));
            if (responseVerificationError != null) {
                throw new ConnectionException(responseVerificationError,
                        "Connection verification failed");
            }
            // Success re-arms the check for another full interval.
            rescheduleVerification();
        } catch (IOException | InterruptedException | ExecutionException | TimeoutException e) {
            LutLog.e(LOGGER_TAG, "Connection verification failed, timing out and disconnecting", e);
            throw new ConnectionException(ConnectionErrorEnum.Unknown, e);
        }
    }

    private void rescheduleVerification() {
        mVerificationScheduler.cancelCurrentVerification();
        // A failure inside the timer task is logged and disconnects the wrapped client; nothing
        // here schedules a new check afterwards.
        mVerificationScheduler.schedule(() -> {
            try {
                verifyConnection();
            } catch (ConnectionException e) {
                LutLog.e(LOGGER_TAG, "Connection verification failed", e);
                mUnderlyingClient.disconnect();
            }
        });
    }

    /**
     * Must be called before initConnection so the injected scheduler gets the first schedule call;
     * a task pending on the old scheduler is not cancelled.
     */
    @VisibleForTesting
    void setVerificationScheduler(IVerificationScheduler scheduler) {
        mVerificationScheduler = scheduler;
    }

}
