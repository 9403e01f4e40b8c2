package com.dradalor.networkclient.discoveryhelper;

import com.dradalor.sharedutils.CommonUtils;

/**
 * Holds the details of a discovered device.
 */
@SuppressWarnings("WeakerAccess")
public class DiscoveryInfo {
    private String mIpAddress;
    private String mMacAddress;
    private String mFirmwareVersion;
    private FirmwareStatusEnum mFirmwareStatus;
    private String mDeviceClass;

    public DiscoveryInfo() {
    }

    /**
     * Gets IP address
     */
    public String getIpAddress() {
        return mIpAddress;
    }

    /**
     * Sets IP address
     */
    public void setIpAddress(String mIpAddress) {
        this.mIpAddress = mIpAddress;
    }

    /**
     * Gets mac address
     */
    public String getMacAddress() {
        return mMacAddress;
    }

    /**
     * Sets mac address
     */
    public void setMacAddress(String pMacAddress) {
        // The MAC is stored in the form CommonUtils.formatMacAddress produces, not as received, so
        // getMacAddress may differ from the raw TXT value.
        this.mMacAddress = CommonUtils.formatMacAddress(pMacAddress);
    }

    /**
     * Gets firmware version
     */
    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    /**
     * Sets firmware version
     */
    public void setFirmwareVersion(String mFirmwareVersion) {
        this.mFirmwareVersion = mFirmwareVersion;
    }

    /**
     * Gets firmware status
     */
    public FirmwareStatusEnum getFirmwareStatus() {
        return mFirmwareStatus;
    }

    /**
     * Sets firmware status
     */
    public void setFirmwareStatus(FirmwareStatusEnum mFirmwareStatus) {
        this.mFirmwareStatus = mFirmwareStatus;
    }

    /**
     * Gets device class
     */
    public String getDeviceClass() {
        return mDeviceClass;
    }

    /**
     * Sets device class
     */
    public void setDeviceClass(String deviceClass) {
        this.mDeviceClass = deviceClass;
    }

}
