package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dradalor.logginglib.LutLog;

/**
 * Just a proxy for the constructor argument
 * wrapping an implementor of {@link ITimeoutDecider}
 * <p>
 * allows swapping implementors on the fly.
 *
 * @param <T> device info type
 */
public class ProxyTimeoutDecider<T> implements ITimeoutDecider<T> {

    /**
     * Swapped under this object's lock, so getTimeout never sees a half-set decider.
     */
    @NonNull
    private ITimeoutDecider<T> mTimeoutDecider;

    public ProxyTimeoutDecider(@NonNull ITimeoutDecider<T> timeoutDecider) {
        mTimeoutDecider = timeoutDecider;
    }

    /**
     * Swaps the wrapped decider while holding the lock
     *
     * @param timeoutDecider new decider
     */
    public synchronized void setTimeoutDecider(@NonNull ITimeoutDecider<T> timeoutDecider) {
        // Logged at debug level so each swap can be traced.
        LutLog.d(ProxyTimeoutDecider.class.getSimpleName(), "SWAP!!!!!!!!!");
        mTimeoutDecider = timeoutDecider;
    }

    /**
     * Delegates to the wrapped decider while holding the lock
     *
     * @param info device info
     * @return timeouts of the wrapped decider
     */
    @Override
    public synchronized Pair<Long, Long> getTimeout(@Nullable T info) {
        // Locked so a swap can't happen while the wrapped decider is being called.
        return mTimeoutDecider.getTimeout(info);
    }
}
