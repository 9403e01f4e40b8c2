package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import androidx.annotation.NonNull;

import com.dradalor.networkclient.discoveryhelper.DeviceFinderStatusListener;

/**
 * Interface that defines the device finder API
 */
public interface IDeviceFinder<T> {
    /**
     * Starts discovery of all supported devices, with no target filter.
     */
    void startDiscovery();

    /**
     * Starts discovery of devices matching the given info
     */
    void startDiscovery(T deviceToDiscoverInfo);

    /**
     * Ends discovery; the listener then gets the concluded result.
     */
    void stopDiscovery();

    /**
     * Sets the status listener that receives discovery callbacks
     *
     * @param statusListener callback interface
     */
    void setOnDiscoveryStatusListener(@NonNull DeviceFinderStatusListener<T> statusListener);
}
