package com.dradalor.networkclient.discoveryhelper;

import com.dradalor.logginglib.LutLog;

import javax.jmdns.ServiceInfo;

/**
 * This class is used to get the TXT record from the ServiceInfo object on discovery {@link javax.jmdns.ServiceListener#serviceResolved(javax.jmdns.ServiceEvent)}
 */
@SuppressWarnings("WeakerAccess")
public class BridgeServiceInfoParser {

    private static final String LOGGER_TAG = BridgeServiceInfoParser.class.getSimpleName();

    private static final String FW_STATUS = "FW_STATUS";
    private static final String MAC_ADDR = "MACADDR";
    private static final String DEV_CLASS = "DEVCLASS";
    private static final String CODE_VER = "CODEVER";

    /**
     * Gets firmware status
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return firmware status enum
     * null if it cannot be derived from the {@link ServiceInfo}
     */
    private static FirmwareStatusEnum getFirmwareStatus(ServiceInfo pServiceInfo) {

        if (pServiceInfo == null) {
            return null;
        }

        // Reads a TXT record key; the value is null when the device does not advertise it.
        String fwStatus = pServiceInfo.getPropertyString(FW_STATUS);

        LutLog.d(LOGGER_TAG, "FW_STATUS: " + fwStatus);

        if (fwStatus == null) {
            return null;
        }

        try {
            // Only the part before the first ':' is parsed, so "5:extra" gives 5. A non-numeric
            // prefix yields null.
            int fwInt = Integer.parseInt(fwStatus.split(":")[0]);
            // Codes that do not match any enum constant also give null.
            return FirmwareStatusEnum.getStatus(fwInt);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Gets mac address
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return mac address
     * null if it cannot be derived from the {@link ServiceInfo}
     */
    private static String getMacAddress(ServiceInfo pServiceInfo) {

        if (pServiceInfo == null) {
            return null;
        }

        String macAddress = pServiceInfo.getPropertyString(MAC_ADDR);
        LutLog.d(LOGGER_TAG, "MAC_ADDR: " + macAddress);

        return macAddress;
    }

    /**
     * Gets device class
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return device class
     * null if it cannot be derived from the {@link ServiceInfo}
     */
    private static String getDeviceClass(ServiceInfo pServiceInfo) {

        if (pServiceInfo == null) {
            return null;
        }

        String deviceClass = pServiceInfo.getPropertyString(DEV_CLASS);

        LutLog.d(LOGGER_TAG, "DEV_CLASS: " + deviceClass);

        return deviceClass;
    }

    /**
     * Gets firmware version
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return firmware version
     * null if it cannot be derived from the {@link ServiceInfo}
     */
    private static String getFirmwareVersion(ServiceInfo pServiceInfo) {

        if (pServiceInfo == null) {
            return null;
        }

        String firmwareVersion = pServiceInfo.getPropertyString(CODE_VER);

        LutLog.d(LOGGER_TAG, "CODE_VER: " + firmwareVersion);

        return firmwareVersion;
    }

    /**
     * Gets IP address
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return ipAddress
     * null if it cannot be derived from the {@link ServiceInfo}
     */
    private static String getIpAddress(ServiceInfo pServiceInfo) {

        // Returns null when no address has been resolved, so callers must handle a missing IP.
        if (pServiceInfo == null || pServiceInfo.getInetAddresses() == null || pServiceInfo.getInetAddresses().length == 0) {
            return null;
        }

        // Only the first resolved address is used, even when the service reports several.
        String ipAddress = pServiceInfo.getInetAddresses()[0].getHostAddress();

        LutLog.d(LOGGER_TAG, "IP_ADDRESS: " + ipAddress);

        return ipAddress;
    }

    /**
     * Packages the series of TXT records/ items into a {@link DiscoveryInfo} object
     *
     * @param pServiceInfo as the {@link ServiceInfo}
     * @return DiscoveryInfo with all available fields or fields that can be derived
     * from the {@link ServiceInfo}
     */
    public static DiscoveryInfo getDiscoveredDevice(ServiceInfo pServiceInfo) {

        DiscoveryInfo ls = new DiscoveryInfo();

        String deviceClass = getDeviceClass(pServiceInfo);
        ls.setDeviceClass(deviceClass);

        FirmwareStatusEnum firmwareStatus = getFirmwareStatus(pServiceInfo);
        ls.setFirmwareStatus(firmwareStatus);

        String ipAddress = getIpAddress(pServiceInfo);
        ls.setIpAddress(ipAddress);

        String macAddress = getMacAddress(pServiceInfo);
        ls.setMacAddress(macAddress);

        String firmwareVersion = getFirmwareVersion(pServiceInfo);
        ls.setFirmwareVersion(firmwareVersion);

        return ls;
    }
}
