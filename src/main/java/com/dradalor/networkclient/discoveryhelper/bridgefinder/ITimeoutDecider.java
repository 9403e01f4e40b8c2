package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

/**
 * Used to decide the appropriate discovery timeouts for a given device
 *
 * @param <T> device info type
 */
public interface ITimeoutDecider<T> {

    /**
     * Decides the discovery timeouts.
     *
     * @param info - object to decide the timeouts upon, may be null
     * @return a Pair<upperLimit, extensionValue> in ms: UPPER limit for discovery; EXTENSION time after each device found (<b>0 turns it off</b>)
     */
    Pair<Long, Long> getTimeout(@Nullable T info);
}
