/*
 * Holds a flat set of optional tag values attached to jobs and snapshots. Unlike the other
 * contracts it has no conversion of its own: JobContract copies organization, device creation date
 * and the accessed value to and from ProjectModel, and SnapshotContract does the same with the
 * backup context. Every field is a reference type, so each one can be null, and the owning
 * contracts pass such nulls through unchanged.
 */
package com.dradalor.vive.data.network.pds.contracts;

/**
 * contract to contain tag details
 */
public class TagContract
{
    private String guid;
    private String organization;
    /**
     * Boxed Long so an absent date stays null instead of becoming 0; JobContract copies it
     * straight from and into ProjectModel.
     */
    private Long deviceCreationDate;
    private String wifiName;
    /**
     * The Boolean fields use the wrapper type, so null is distinct from false; their getters
     * return null when unset, and unboxing that into a boolean would throw NullPointerException.
     */
    private Boolean wifiEnabled;
    private Boolean wifiVisibility;
    /**
     * Read and written through getIP and setIP, whose names differ in case from the field.
     */
    private String ip;
    private String manufacturedDate;
    private String firmwareVersion;
    /**
     * The only tag value SnapshotContract reads or writes.
     */
    private String backupContext;
    private Boolean ethernetDHCPEnabled;
    private String modelNumber;
    private String ethernetConnectedStatus;
    private String ethernetGateway;
    private String pairingStatus;
    private String ethernetDNS;
    private Boolean userPasswordEnabled;
    private String ethernetIPAddress;
    private String ethernetSubnet;
    /**
     * Held as a String, not a Boolean; JobContract passes it unchanged between ProjectModel and
     * this contract.
     */
    private String isAccessed;

    public String getGuid()
    {
        return guid;
    }

    public void setGuid(String guid)
    {
        this.guid = guid;
    }

    public String getOrganization()
    {
        return organization;
    }

    public void setOrganization(String organization)
    {
        this.organization = organization;
    }

    public Long getDeviceCreationDate()
    {
        return deviceCreationDate;
    }

    public void setDeviceCreationDate(Long deviceCreationDate)
    {
        this.deviceCreationDate = deviceCreationDate;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public Boolean getWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public String getIP() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getManufacturedDate() {
        return manufacturedDate;
    }

    public void setManufacturedDate(String manufacturedDate) {
        this.manufacturedDate = manufacturedDate;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBackupContext() {
        return backupContext;
    }

    public void setBackupContext(String backupContext) {
        this.backupContext = backupContext;
    }

    /**
     * Returns the boxed value, which may be null, even though the accessor uses an is prefix.
     */
    public Boolean isWifiVisibility() {
        return wifiVisibility;
    }

    public void setWifiVisibility(Boolean wifiVisibility) {
        this.wifiVisibility = wifiVisibility;
    }

    /**
     * Like the other Boolean accessors here, returns null when the value was never set.
     */
    public Boolean isEthernetDHCPEnabled() {
        return ethernetDHCPEnabled;
    }

    public void setEthernetDHCPEnabled(Boolean ethernetDHCPEnabled) {
        this.ethernetDHCPEnabled = ethernetDHCPEnabled;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getEthernetConnectedStatus() {
        return ethernetConnectedStatus;
    }

    public void setEthernetConnectedStatus(String ethernetConnectedStatus) {
        this.ethernetConnectedStatus = ethernetConnectedStatus;
    }

    public String getEthernetGateway() {
        return ethernetGateway;
    }

    public void setEthernetGateway(String ethernetGateway) {
        this.ethernetGateway = ethernetGateway;
    }

    public String getPairingStatus() {
        return pairingStatus;
    }

    public void setPairingStatus(String pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public String getEthernetDNS() {
        return ethernetDNS;
    }

    public void setEthernetDNS(String ethernetDNS) {
        this.ethernetDNS = ethernetDNS;
    }

    /**
     * Also returns a possibly null Boolean; callers must check before using it as a primitive.
     */
    public Boolean isUserPasswordEnabled() {
        return userPasswordEnabled;
    }

    public void setUserPasswordEnabled(Boolean userPasswordEnabled) {
        this.userPasswordEnabled = userPasswordEnabled;
    }

    public String getEthernetIPAddress() {
        return ethernetIPAddress;
    }

    public void setEthernetIPAddress(String ethernetIPAddress) {
        this.ethernetIPAddress = ethernetIPAddress;
    }

    public String getEthernetSubnet() {
        return ethernetSubnet;
    }

    public void setEthernetSubnet(String ethernetSubnet) {
        this.ethernetSubnet = ethernetSubnet;
    }

    public String getIsAccessed() {
        return isAccessed;
    }

    public void setIsAccessed(String isAccessed) {
        this.isAccessed = isAccessed;
    }
}
