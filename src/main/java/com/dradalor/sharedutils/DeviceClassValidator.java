/*
 * Classifies a device-class string by testing it with startsWith against the prefix constants.
 * Every check returns false for null, and two of the checks are built from other checks.
 */
package com.dradalor.sharedutils;

import androidx.annotation.Nullable;

public class DeviceClassValidator {

    private static final String SMART_BRIDGE_DEV_CLASS_PREFIX = "0804";
    private static final String SMART_BRIDGE_PRO_DEV_CLASS_PREFIX = "0805";
    private static final String NIGHTHAWK_BRIDGE_DEV_CLASS_PREFIX = "080E";
    private static final String PHOENIX_HWQS_WIRELESS_BRIDGE_DEV_CLASS_PREFIX = "0810";
    private static final String PHOENIX_HWQS_WIRED_BRIDGE_DEV_CLASS_PREFIX = "0811";
    private static final String PHOENIX_QUANTUM_WIRELESS_BRIDGE_DEV_CLASS_PREFIX = "0812";
    private static final String PHOENIX_QUANTUM_WIRED_BRIDGE_DEV_CLASS_PREFIX = "0813";
    private static final String CONNECT_BRIDGE_DEV_CLASS_PREFIX = "0809";
    private static final String SNAPAV_BRIDGE_DEV_CLASS_PREFIX = "080F";

    /**
     * Also accepts every string the pro check accepts, so a class starting with 0805 passes both.
     * Matching is case-sensitive, so 080f fails where 080F passes.
     */
    public static boolean isSupportedCasetaDevice(String devClass) {
        return devClass != null
                && (devClass.startsWith(SMART_BRIDGE_DEV_CLASS_PREFIX)
                || isSupportedCasetaProDevice(devClass)
                || devClass.startsWith(SNAPAV_BRIDGE_DEV_CLASS_PREFIX));
    }

    public static boolean isSupportedCasetaProDevice(String devClass) {
        return devClass != null && devClass.startsWith(SMART_BRIDGE_PRO_DEV_CLASS_PREFIX);
    }

    public static boolean isSupportedRA2SelectDevice(String devClass) {
        return devClass != null && devClass.startsWith(NIGHTHAWK_BRIDGE_DEV_CLASS_PREFIX);
    }

    /**
     * Returns true when either of the two checks below passes; each of them handles null itself.
     */
    public static boolean isSupportedPhoenixDevice(String devClass) {
        return isSupportedHomeWorksDevice(devClass) || isSupportedQuantumDevice(devClass);
    }

    /**
     * Only the leading characters matter: 08121234 and 0813 both match, while 081 does not.
     */
    public static boolean isSupportedQuantumDevice(@Nullable String devClass) {
        return devClass != null
                && (devClass.startsWith(PHOENIX_QUANTUM_WIRELESS_BRIDGE_DEV_CLASS_PREFIX)
                || devClass.startsWith(PHOENIX_QUANTUM_WIRED_BRIDGE_DEV_CLASS_PREFIX));
    }

    public static boolean isSupportedHomeWorksDevice(@Nullable String devClass) {
        return devClass != null
                && (devClass.startsWith(PHOENIX_HWQS_WIRELESS_BRIDGE_DEV_CLASS_PREFIX)
                || devClass.startsWith(PHOENIX_HWQS_WIRED_BRIDGE_DEV_CLASS_PREFIX));
    }

    public static boolean isSupportedConnectDevice(String devClass) {
        return devClass != null && devClass.startsWith(CONNECT_BRIDGE_DEV_CLASS_PREFIX);
    }
}
