/*
 * Wraps another finder and becomes its status listener, forwarding start and stop calls and each
 * found device unchanged to the caller's listener. When discovery concludes with no devices found,
 * it replaces that result with one fixed demo bridge, reported first through onDiscovery and then
 * as a Success summary. Every other summary passes through as it came.
 */
package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dradalor.networkclient.discoveryhelper.DeviceFinderStatusListener;
import com.dradalor.networkclient.discoveryhelper.DiscoveryInfo;
import com.dradalor.networkclient.discoveryhelper.DiscoverySummaryEnum;
import com.dradalor.networkclient.discoveryhelper.FirmwareStatusEnum;
import com.dradalor.networkclient.discoveryhelper.NoOpDeviceFinderStatusListener;

import java.util.Collections;
import java.util.Map;

/**
 * Decorator for an IDeviceFinder that reports a fixed demo bridge when the underlying finder finds no devices.
 */
public class DemoBridgeFinder implements IDeviceFinder<DiscoveryInfo>,
        DeviceFinderStatusListener<DiscoveryInfo> {

    private static final String DEMO_BRIDGE_IP = "192.168.100.150";

    @VisibleForTesting
    static final String FAIL_SAFE_MAC_ADDRESS = "00:00:00:00:00:00";

    private static final String FAIL_SAFE_FIRMWARE_VERSION = "999.9";

    private static final FirmwareStatusEnum FAIL_SAFE_FIRMWARE_STATUS = FirmwareStatusEnum.NoUpdate;

    private IDeviceFinder<DiscoveryInfo> mUnderlyingFinder;

    private DeviceFinderStatusListener<DiscoveryInfo> mStatusListener = new NoOpDeviceFinderStatusListener<>();

    /**
     * Setting this object as the underlying finder's listener replaces whatever listener that
     * finder had before; callers register theirs through setOnDiscoveryStatusListener, which only
     * updates mStatusListener.
     */
    DemoBridgeFinder(IDeviceFinder<DiscoveryInfo> underlyingFinder) {
        this.mUnderlyingFinder = underlyingFinder;
        this.mUnderlyingFinder.setOnDiscoveryStatusListener(this);
    }

    @Override
    public void startDiscovery() {
        mUnderlyingFinder.startDiscovery();
    }

    @Override
    public void startDiscovery(DiscoveryInfo discoveryInfo) {
        mUnderlyingFinder.startDiscovery(discoveryInfo);
    }

    @Override
    public void stopDiscovery() {
        mUnderlyingFinder.stopDiscovery();
    }

    @Override
    public void setOnDiscoveryStatusListener(@NonNull DeviceFinderStatusListener<DiscoveryInfo> statusListener) {
        this.mStatusListener = statusListener;
    }

    @Override
    public void onDiscoveryConcluded(@NonNull DiscoverySummaryEnum discoverySummaryEnum, @NonNull Map<String, DiscoveryInfo> discoveredDevicesMap) {
        // Only NoDevicesFound brings in the demo bridge; an UnsupportedDeviceFound result passes
        // through, so a network where only unsupported bridges answered gets no demo device.
        if (discoverySummaryEnum == DiscoverySummaryEnum.NoDevicesFound) {
            DiscoveryInfo demoDevice = new DiscoveryInfo();
            demoDevice.setMacAddress(FAIL_SAFE_MAC_ADDRESS);
            demoDevice.setIpAddress(DEMO_BRIDGE_IP);

            demoDevice.setFirmwareStatus(FAIL_SAFE_FIRMWARE_STATUS);
            demoDevice.setFirmwareVersion(FAIL_SAFE_FIRMWARE_VERSION);

            // The demo device is announced before the conclusion, in the same order a real find
            // would arrive, and the concluded map holds just this one entry keyed by its fail-safe
            // MAC address.
            mStatusListener.onDiscovery(demoDevice.getMacAddress(), demoDevice);
            mStatusListener.onDiscoveryConcluded(DiscoverySummaryEnum.Success, Collections.singletonMap(demoDevice.getMacAddress(), demoDevice));
        } else {
            mStatusListener.onDiscoveryConcluded(discoverySummaryEnum, discoveredDevicesMap);
        }
    }

    @Override
    public void onDiscovery(@NonNull String macAddress, @NonNull DiscoveryInfo discoveryInfo) {
        mStatusListener.onDiscovery(macAddress, discoveryInfo);
    }
}
