package com.dradalor.networkclient.discoveryhelper.bridgefinder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.dradalor.logginglib.LutLog;
import com.dradalor.networkclient.discoveryhelper.BonjourWrapper;
import com.dradalor.networkclient.discoveryhelper.BridgeServiceInfoParser;
import com.dradalor.networkclient.discoveryhelper.DeviceFinderStatusListener;
import com.dradalor.networkclient.discoveryhelper.DiscoveryInfo;
import com.dradalor.networkclient.discoveryhelper.DiscoverySummaryEnum;
import com.dradalor.networkclient.discoveryhelper.NoOpDeviceFinderStatusListener;
import com.dradalor.sharedutils.CommonUtils;
import com.dradalor.sharedutils.DeviceClassValidator;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.ServiceInfo;

/**
 * Finds bridges advertised over Bonjour and reports the ones whose device class is supported by at least one of the
 * finder types given in the constructor.
 * <p>
 * When discovery stops, the listener is told whether supported devices were found, only unsupported devices were
 * seen, or nothing was found.
 */
class BridgeFinder implements IDeviceFinder<DiscoveryInfo>,
        BonjourWrapper.DiscoveryStatusListener {
    /**
     * Tag passed to LutLog for every log line of this class.
     */
    private static final String LOGGER_TAG = BridgeFinder.class.getSimpleName();

    /**
     * Bonjour service type handed to the wrapper; only services of this type reach onServiceFound.
     */
    private static final String SERVICE_TYPE = "_dradalor._tcp.local.";

    private final DeviceFinderTypeEnum[] mFinderTypeEnums;
    private final BonjourWrapper mBonjourWrapper;

    private boolean mCurrentlyFinding = false;

    private DeviceFinderStatusListener<DiscoveryInfo> mFinderStatusListener = new NoOpDeviceFinderStatusListener<>();

    // Keeps track if some device identifier that we don't understand is found -- used to pick the discovery summary
    private boolean mUnsupportedDeviceSeen = false;

    // Not null if caller called the method to start discovery with a specific device service type info
    private DiscoveryInfo mDeviceToDiscover = null;

    /**
     * Keyed by MAC address, so a device reported twice keeps only its latest info. Replaced with a
     * fresh map on each start, so a concluded map handed to the listener is not cleared by the
     * next run.
     */
    private Map<String, DiscoveryInfo> mDiscoveredDevicesMap;

    /**
     * Creates instance of the bridge finder
     *
     * @param context     Application context
     * @param finderTypes The type of finder(s) used to decide which device classes are supported
     */
    BridgeFinder(Context context, @NonNull @Size(min = 1) DeviceFinderTypeEnum... finderTypes) {
        // Rejects null or empty types up front; with no types, onServiceFound would count every
        // device as unsupported.
        if (CommonUtils.isNullOrEmpty(finderTypes)) {
            throw new InvalidParameterException("finderTypeEnums cannot be null or empty");
        }
        mBonjourWrapper =
                new BonjourWrapper(context, SERVICE_TYPE);
        this.mFinderTypeEnums = finderTypes;
    }

    @Override
    public synchronized void startDiscovery() {
        startDiscovery(null);
    }

    @Override
    public synchronized void startDiscovery(DiscoveryInfo deviceToDiscover) {
        // A second start while running is ignored and keeps the first run's target device.
        if (mCurrentlyFinding) {
            return;
        }
        this.mDeviceToDiscover = deviceToDiscover;
        mUnsupportedDeviceSeen = false;
        mDiscoveredDevicesMap = new HashMap<>();

        // The listener is attached before Bonjour starts so that no service found right after
        // start is lost.
        mBonjourWrapper.setOnDiscoveryStatusListener(this);
        mBonjourWrapper.startBonjour();
        mCurrentlyFinding = true;
    }

    @Override
    public synchronized void stopDiscovery() {
        // Makes stop idempotent, so the listener gets exactly one onDiscoveryConcluded per run
        // even if several timers fire.
        if (!mCurrentlyFinding) {
            return;
        }
        // Bonjour is stopped and detached before the summary is built, so no late onServiceFound
        // changes the map while it is reported.
        mBonjourWrapper.stopBonjour();
        mBonjourWrapper.setOnDiscoveryStatusListener(null);

        DiscoverySummaryEnum discoverySummary;
        // Success wins over unsupported: one supported device outweighs any number of unsupported
        // ones.
        if (!mDiscoveredDevicesMap.isEmpty()) {
            discoverySummary = DiscoverySummaryEnum.Success;
        } else if (mUnsupportedDeviceSeen) {
            discoverySummary = DiscoverySummaryEnum.UnsupportedDeviceFound;
        } else {
            discoverySummary = DiscoverySummaryEnum.NoDevicesFound;
        }
        mFinderStatusListener.onDiscoveryConcluded(discoverySummary, mDiscoveredDevicesMap);
        // Cleared only after the listener returns, so a start called from inside
        // onDiscoveryConcluded is ignored.
        mCurrentlyFinding = false;
    }

    @Override
    public synchronized void setOnDiscoveryStatusListener(@NonNull DeviceFinderStatusListener<DiscoveryInfo> statusListener) {
        this.mFinderStatusListener = statusListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceFound(ServiceInfo service) {
        // Called from the Bonjour wrapper without this object's lock, while start and stop hold
        // it.
        DiscoveryInfo discoveredDevice = BridgeServiceInfoParser.getDiscoveredDevice(service);
        String macAddress = discoveredDevice.getMacAddress();

        // Services without a MAC are logged and dropped, since the MAC is the map key.
        if (CommonUtils.isNotNullOrEmpty(macAddress)) {
            LutLog.i(LOGGER_TAG, "Resolved MAC: " + macAddress);
            LutLog.i(LOGGER_TAG, "Resolved Dev Class: " + discoveredDevice.getDeviceClass());

            boolean supportedDeviceFound = false;
            // Stops at the first finder type that accepts the device class; types without a case
            // here never accept it.
            for (DeviceFinderTypeEnum finderTypeEnum : mFinderTypeEnums) {
                switch (finderTypeEnum) {
                    case CASETA:
                    case CASETA_DEMO:
                        supportedDeviceFound = DeviceClassValidator.isSupportedCasetaDevice(discoveredDevice.getDeviceClass());
                        break;
                    case RA2SELECT:
                        supportedDeviceFound = DeviceClassValidator.isSupportedRA2SelectDevice(discoveredDevice.getDeviceClass());
                        break;
                    case PHOENIX:
                        supportedDeviceFound = DeviceClassValidator.isSupportedPhoenixDevice(discoveredDevice.getDeviceClass());
                        break;
                    case CONNECT:
                        supportedDeviceFound = DeviceClassValidator.isSupportedConnectDevice(discoveredDevice.getDeviceClass());
                        break;
                    default:
                        break;
                }
                if (supportedDeviceFound) {
                    break;
                }
            }

            // Unsupported devices only set the flag and are never added to the map or reported.
            if (!supportedDeviceFound) {
                // Device is not supported -- set flag to indicate device found, and move on
                mUnsupportedDeviceSeen = true;
            } else {
                // check if we have a device to discover, if so do we have a match
                if (mDeviceToDiscover != null && !hasRequiredInfo(mDeviceToDiscover, discoveredDevice)) {
                    return;
                }
                mDiscoveredDevicesMap.put(macAddress, discoveredDevice);
                mFinderStatusListener.onDiscovery(macAddress, discoveredDevice);
            }
        } else {
            LutLog.i(LOGGER_TAG, "Service resolved but no info");
        }
    }

    /**
     * Checks if all of the information set in discoverDeviceInfo matches toCheckInfo
     *
     * @param discoverDeviceInfo device we want to discover info
     * @param toCheckInfo        discoveredDeviceInfo we want to check
     * @return true if every non-null value of discoverDeviceInfo equals the one in toCheckInfo
     */
    private static boolean hasRequiredInfo(@NonNull DiscoveryInfo discoverDeviceInfo, DiscoveryInfo toCheckInfo) {
        // Null fields of the target act as wildcards; for example a target with only a MAC set
        // matches any device with that MAC. Firmware status is compared by identity.
        return (discoverDeviceInfo.getMacAddress() == null || discoverDeviceInfo.getMacAddress().equals(toCheckInfo.getMacAddress())) &&
                (discoverDeviceInfo.getDeviceClass() == null || discoverDeviceInfo.getDeviceClass().equals(toCheckInfo.getDeviceClass())) &&
                (discoverDeviceInfo.getFirmwareStatus() == null || discoverDeviceInfo.getFirmwareStatus() == toCheckInfo.getFirmwareStatus()) &&
                (discoverDeviceInfo.getFirmwareVersion() == null || discoverDeviceInfo.getFirmwareVersion().equals(toCheckInfo.getFirmwareVersion())) &&
                (discoverDeviceInfo.getIpAddress() == null || discoverDeviceInfo.getIpAddress().equals(toCheckInfo.getIpAddress()));
    }
}
