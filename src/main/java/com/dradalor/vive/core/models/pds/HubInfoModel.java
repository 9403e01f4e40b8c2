/*
 * Carries the attributes a hub reports about itself, including nested Wi-Fi and Ethernet info, for
 * HubModel.updateHubInfo to merge into a stored hub record. Fields stay null until set, and
 * updateHubInfo treats a null here as not reported and skips it, so only populated fields change
 * the stored hub.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

public class HubInfoModel implements Serializable {

    private String name;
    private String serialNumber;
    private String modelNumber;
    private String pairingStatus;
    private String firmwareVersion;
    private String guid;
    private String manufacturedDate;
    /**
     * A Boolean wrapper, so null (not reported) is distinct from false; updateHubInfo copies it
     * only when it is non-null.
     */
    private Boolean userPasswordEnabled;
    /**
     * Wi-Fi values are flattened into HubModel's own fields, while a non-null Ethernet object is
     * either merged into the hub's existing one or stored as is.
     */
    private WiFiInfoModel wifiInfo;
    private EthernetInfoModel ethernetInfo;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelNumber() {
        return this.modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getPairingStatus() {
        return this.pairingStatus;
    }

    public void setPairingStatus(String pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getGUID() {
        return this.guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getManufacturedDate() {
        return manufacturedDate;
    }

    public void setManufacturedDate(String manufacturedDate) {
        this.manufacturedDate = manufacturedDate;
    }

    public Boolean isUserPasswordEnabled() {
        return userPasswordEnabled;
    }

    public void setUserPasswordEnabled(Boolean userPasswordEnabled) {
        this.userPasswordEnabled = userPasswordEnabled;
    }

    public WiFiInfoModel getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(WiFiInfoModel wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public EthernetInfoModel getEthernetInfo() {
        return ethernetInfo;
    }

    public void setEthernetInfo(EthernetInfoModel ethernetInfo) {
        this.ethernetInfo = ethernetInfo;
    }
}
