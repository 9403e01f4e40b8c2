/*
 * Holds one hub record: device attributes, network settings, project and location, plus lists of
 * snapshots and contacts. Device reports arrive through updateHubInfo, which copies each non-null
 * value that differs from the stored one and, on any change, calls markUpdated. Wi-Fi values land
 * in the flat ssid, wifiEnabled and wifiVisibility fields, while Ethernet values go both to
 * ethernetAddress and to the nested ethernetInfo. The snapshot helpers scan sync statuses to
 * choose a snapshot or to report a pending upload.
 */
package com.dradalor.vive.core.models.pds;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.SyncStatus;

import java.util.Collections;
import java.util.List;

public class HubModel {

    /**
     * Log tag used by matchSerialNumber when the hub has no serial number.
     */
    private static final String TAG = "HubModel";

    private String id;
    /**
     * Changing href after the hub has been put into a HashSet or used as a HashMap key changes its
     * hash, so that entry can no longer be found.
     */
    private String href;
    private String name;
    private String productType;
    private String serialNumber;
    private String modelNumber;
    private String firmwareVersion;
    private String manufacturedDate;
    private String guid;
    private Boolean isOOBs;
    private String buildingType;
    private String hubListHref;
    private String snapshotListHref;
    private String contactInfoListHref;
    private LocationModel location;
    /**
     * Primitive long that reads 0 until set; it is stored apart from the project object, and
     * neither setter updates the other field.
     */
    private long projectId;
    private ProjectModel project;
    private String clientAgent;
    private String createdBy;
    private String modifiedBy;
    private String eTag;
    private String createdAt;
    private String modifiedAt;
    /**
     * Starts null; markUpdated turns null or any status other than CREATED and UPDATED into
     * UPDATED, and the plain setters never touch it.
     */
    private SyncStatus syncStatus;
    private String pairingStatus;
    /**
     * Wi-Fi state is kept in these three flat fields rather than in a WiFiInfoModel;
     * updateWifiInfo fills them from incoming hub info.
     */
    private String ssid;
    private Boolean wifiEnabled;
    private Boolean wifiVisibility;
    private Boolean userPasswordEnabled;
    /**
     * Set from the incoming Ethernet IP address in updateHubInfo alongside the IP address inside
     * ethernetInfo, but the setters let the two be changed independently.
     */
    private String ethernetAddress;
    private EthernetInfoModel ethernetInfo;

    /**
     * Both lists stay null until set, and each setter stores the caller's list itself;
     * getLastSnapshot sorts the snapshot list in place.
     */
    private List<SnapshotModel> snapshotList;
    private List<ContactInfoModel> contactInfoList;


    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return this.href;
    }
    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getGUID() {
        return this.guid;
    }
    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getModelNumber() {
        return this.modelNumber;
    }
    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFirmwareVersion() { return this.firmwareVersion;}
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getManufacturedDate() {
        return manufacturedDate;
    }

    public void setManufacturedDate(String manufacturedDate) {
        this.manufacturedDate = manufacturedDate;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }
    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return this.modifiedBy;
    }
    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getProductType() {
        return this.productType;
    }
    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getBuildingType() {
        return this.buildingType;
    }
    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getHubListHref() {
        return this.hubListHref;
    }
    public void setHubListHref(String hubListHref) {
        this.hubListHref = hubListHref;
    }

    public String getSnapshotListHref() { return this.snapshotListHref;}
    public void setSnapshotListHref(String snapshotListHref) {
        this.snapshotListHref = snapshotListHref;
    }

    public List<SnapshotModel> getSnapshotList() {
        return snapshotList;
    }

    public void setSnapshotList(List<SnapshotModel> snapshotList) {
        this.snapshotList = snapshotList;
    }

    public String getContactInfoListHref() {
        return this.contactInfoListHref;
    }

    public void setContactInfoListHref(String contactInfoListHref) {
        this.contactInfoListHref = contactInfoListHref;
    }

    public List<ContactInfoModel> getContactInfoList() {
        return this.contactInfoList;
    }

    public void setContactInfoList(List<ContactInfoModel> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    public LocationModel getLocation() {
        return this.location;
    }
    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public long getProjectId() {
        return this.projectId;
    }
    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public ProjectModel getProject() { return this.project;}
    public void setProject(ProjectModel project) {
        this.project = project;
    }

    public String getClientAgent() {
        return this.clientAgent;
    }
    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public String getETag() {
        return eTag;
    }
    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public SyncStatus getSyncStatus() {
            return this.syncStatus;
    }
    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }
    public Boolean getIsOOBs() { return this.isOOBs; }
    public void setIsOOBs(Boolean isOOBs) { this.isOOBs = isOOBs; }

    public String getPairingStatus() {
        return this.pairingStatus;
    }
    public void setPairingStatus(String pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public Boolean isUserPasswordEnabled() {
        return this.userPasswordEnabled;
    }
    public void setUserPasswordEnabled(Boolean userPasswordEnabled) {
        this.userPasswordEnabled = userPasswordEnabled;
    }

    public String getSSID() {
        return this.ssid;
    }

    public void setSSID(String ssid) {
        this.ssid = ssid;
    }

    public Boolean getWifiEnabled() {
        return this.wifiEnabled;
    }

    public void setWifiEnabled(Boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public Boolean isWifiVisibile() {
        return this.wifiVisibility;
    }
    public void setWifiVisibility(Boolean wifiVisibility) {
        this.wifiVisibility = wifiVisibility;
    }

    public String getEthernetAddress() {
        return ethernetAddress;
    }

    public void setEthernetAddress(String ethernetAddress) {
        this.ethernetAddress = ethernetAddress;
    }

    public EthernetInfoModel getEthernetInfo() {
        return ethernetInfo;
    }

    public void setEthernetInfo(EthernetInfoModel ethernetInfo) {
        this.ethernetInfo = ethernetInfo;
    }

    /**
     * Each Ethernet accessor below reads from ethernetInfo and returns null, rather than throwing,
     * when no ethernetInfo has been stored.
     */
    public String getEthernetConnectedStatus(){
        return this.getEthernetInfo()!=null?this.getEthernetInfo().getConnectedStatus():null;
    }

    public String getEthernetGateway(){
        return this.getEthernetInfo()!=null?this.getEthernetInfo().getGateway():null;
    }

    /**
     * Only the first DNS entry, dns1, is exposed.
     */
    public String getEthernetDNS(){
        return this.getEthernetInfo()!=null?this.getEthernetInfo().getDns1():null;
    }

    public String getEthernetSubnet(){
        return this.getEthernetInfo()!=null?this.getEthernetInfo().getSubnet():null;
    }

    public Boolean isEthernetDHCPEnabled() {
        return this.getEthernetInfo()!=null?this.getEthernetInfo().isDHCPEnabled():null;
    }

    /**
     * Equality goes by href only; hashCode is derived from href as well.
     */
    @Override
    public boolean equals(Object obj){
        // A hub whose href is still null equals only itself.
        if(obj instanceof HubModel)
            return href != null ? href.equals(((HubModel)obj).getHref()) : this == obj;
        else return false;
    }

    @Override
    public int hashCode() {
        // A null href hashes to 0, which stays consistent with equals because such a hub equals
        // only itself.
        return href != null ? href.hashCode() : 0;
    }

    /**
     * Compares ignoring case, so "ab12" matches "AB12", and a null argument gives false through
     * equalsIgnoreCase. When the hub's own serial number is null, it logs an error naming the hub
     * and returns false.
     */
    public boolean matchSerialNumber(String serialNumber) {

        if(this.getSerialNumber()!=null){
            if(this.getSerialNumber().equalsIgnoreCase(serialNumber))
                return true;
        }else{
            ViveLog.e(TAG,"SERIAL_NUM_ERROR: Serial No. is Null for the HUB: "+this.getName());
        }
        return false;
    }

    /**
     * The IP address comes from the location, not from ethernetInfo or ethernetAddress, and is
     * null when no location is set.
     */
    public String getIPAddress() {
        return this.getLocation()!=null ? this.getLocation().getIPAddress() : null;
    }

    /**
     * Returns null for a null or empty list. Otherwise the first snapshot in list order whose
     * status is CREATED wins; only when none is CREATED is the list sorted by SnapshotModel's
     * natural ordering and its first element returned.
     */
    public SnapshotModel getLastSnapshot() {
        List<SnapshotModel> list = getSnapshotList();
        if(list == null || list.isEmpty()) return null;
        // A snapshot that has not been uploaded yet takes precedence
        for(SnapshotModel s : list)
            if(s.getSyncStatus().equals(SyncStatus.CREATED))
                    return s;

        // The sort runs in place on the stored list, so after this call getSnapshotList returns
        // the reordered list.
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * True as soon as one snapshot is both CREATED and reports itself ready; a null list or no
     * such snapshot gives false. The == test fails for a null status, and the && then skips the
     * snapshot's own readiness check.
     */
    public boolean isReadyForUploadNotification(){
        if(this.getSnapshotList()!=null) {
            for(SnapshotModel snapshot : getSnapshotList()){
                if(snapshot.getSyncStatus() == SyncStatus.CREATED && snapshot.isReadyForUploadNotification()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any snapshot is CREATED, whatever its readiness, so it returns true in every case
     * where isReadyForUploadNotification does, and also when a CREATED snapshot is not yet ready.
     */
    public boolean forcedUploadForOM() {
        if(this.getSnapshotList()!=null){
            for(SnapshotModel snapshot : this.snapshotList){
                if(snapshot.getSyncStatus() == SyncStatus.CREATED)
                    return true;
            }
        }
        return false;
    }

    /**
     * Null and empty lists both give false.
     */
    public boolean hasSnapshots() {
        return getSnapshotList() != null && getSnapshotList().size() > 0;
    }

    /**
     * Merges device-reported values into this hub; hubInfo is dereferenced at once, so it must not
     * be null. A null incoming value is skipped, so missing data never clears a stored one. A
     * non-null value replaces the stored one when that is null or different, and each replacement
     * calls markUpdated. Example: stored name "Hub 1" and incoming "Hub 2" set the name, and a
     * status other than CREATED becomes UPDATED; an identical name changes nothing.
     */
    public void updateHubInfo(HubInfoModel hubInfo) {

        // The test amounts to: incoming is non-null and not equal to the stored value, where a
        // stored null counts as different. The same pattern repeats for every field below.
        if (hubInfo.getName() != null && (this.getName() == null || (this.getName() != null && !this.getName().equals(hubInfo.getName())))) {
            this.setName(hubInfo.getName());
            this.markUpdated();
        }
        if (hubInfo.getSerialNumber() != null && (this.getSerialNumber() == null || (this.getSerialNumber() != null && !this.getSerialNumber().equals(hubInfo.getSerialNumber())))) {
            this.setSerialNumber(hubInfo.getSerialNumber());
            this.markUpdated();
        }
        if (hubInfo.getGUID() != null && (this.getGUID() == null || (this.getGUID() != null && !this.getGUID().equals(hubInfo.getGUID())))) {
            this.setGUID(hubInfo.getGUID());
            this.markUpdated();
        }
        if (hubInfo.getModelNumber() != null && (this.getModelNumber() == null || (this.getModelNumber() != null && !this.getModelNumber().equals(hubInfo.getModelNumber())))) {
            this.setModelNumber(hubInfo.getModelNumber());
            this.markUpdated();
        }
        if (hubInfo.getFirmwareVersion() != null && (this.getFirmwareVersion() == null || (this.getFirmwareVersion() != null && !this.getFirmwareVersion().equals(hubInfo.getFirmwareVersion())))) {
            this.setFirmwareVersion(hubInfo.getFirmwareVersion());
            this.markUpdated();
        }
        if (hubInfo.getManufacturedDate() != null && (this.getManufacturedDate() == null || (this.getManufacturedDate() != null && !this.getManufacturedDate().equals(hubInfo.getManufacturedDate())))) {
            this.setManufacturedDate(hubInfo.getManufacturedDate());
            this.markUpdated();
        }
        if (hubInfo.getPairingStatus() != null && (this.getPairingStatus() == null || (this.getPairingStatus() != null && !this.getPairingStatus().equals(hubInfo.getPairingStatus())))) {
            this.setPairingStatus(hubInfo.getPairingStatus());
            this.markUpdated();
        }
        // Booleans are compared with equals, so true against false counts as a change, while a
        // null incoming value is skipped just as the strings are.
        if (hubInfo.isUserPasswordEnabled() != null && (this.isUserPasswordEnabled() == null || (this.isUserPasswordEnabled() != null && !this.isUserPasswordEnabled().equals(hubInfo.isUserPasswordEnabled())))){
            this.setUserPasswordEnabled(hubInfo.isUserPasswordEnabled());
            this.markUpdated();
        }
        // Wi-Fi values are merged field by field into the flat Wi-Fi fields; a null Wi-Fi object
        // leaves them unchanged.
        if (hubInfo.getWifiInfo() != null) {
            updateWifiInfo(hubInfo.getWifiInfo());
        }
        if (hubInfo.getEthernetInfo() != null) {
            EthernetInfoModel ethernetInfo = hubInfo.getEthernetInfo();

            // The Ethernet IP address is copied into ethernetAddress first, whether or not
            // ethernetInfo exists yet.
            if (ethernetInfo.getIPAddress() != null && (this.getEthernetAddress() == null || (this.getEthernetAddress() != null && !this.getEthernetAddress().equals(ethernetInfo.getIPAddress())))) {
                this.setEthernetAddress(ethernetInfo.getIPAddress());
                this.markUpdated();
            }
            // With an existing ethernetInfo, the fields are merged one by one. Otherwise the
            // incoming object itself is stored, so hub and caller share one instance, and the hub
            // is marked updated even if every field inside is null.
            if(this.ethernetInfo != null) {
                updateEthernetInfo(ethernetInfo);
            }else{
                this.ethernetInfo = hubInfo.getEthernetInfo();
                this.markUpdated();
            }
        }
    }

    /**
     * Applies the same non-null-and-different rule to SSID, visibility and enabled, calling
     * markUpdated for each change; the Boolean values from WiFiInfoModel are compared with equals.
     */
    private void updateWifiInfo(WiFiInfoModel wifiInfo) {

        if (wifiInfo.getSSID() != null && (this.getSSID() == null || (this.getSSID() != null && !this.getSSID().equals(wifiInfo.getSSID())))) {
            this.setSSID(wifiInfo.getSSID());
            this.markUpdated();
        }
        if (wifiInfo.isVisibile() != null && (this.isWifiVisibile() == null || (this.isWifiVisibile() != null && !this.isWifiVisibile().equals(wifiInfo.isVisibile())))) {
            this.setWifiVisibility(wifiInfo.isVisibile());
            this.markUpdated();
        }
        if(wifiInfo.isEnabled() != null && (this.getWifiEnabled() == null || (this.getWifiEnabled() != null && !this.getWifiEnabled().equals(wifiInfo.isEnabled())))){
            this.setWifiEnabled(wifiInfo.isEnabled());
            this.markUpdated();
        }
    }

    /**
     * Requires this.ethernetInfo to be non-null, which updateHubInfo checks before calling. It
     * copies the IP address, dns1, connected status, DHCP flag, gateway and subnet into the stored
     * object under the same rule and calls markUpdated once per changed field, so a gateway the
     * device leaves null keeps its stored value.
     */
    private void updateEthernetInfo(EthernetInfoModel ethernetInfo) {

        if (ethernetInfo.getIPAddress()!= null && (this.ethernetInfo.getIPAddress() == null || (this.ethernetInfo.getIPAddress() != null && !this.ethernetInfo.getIPAddress().equals(ethernetInfo.getIPAddress())))) {
            this.ethernetInfo.setIPAddress(ethernetInfo.getIPAddress());
            this.markUpdated();
        }
        if (ethernetInfo.getDns1() != null && (this.ethernetInfo.getDns1() == null || (this.ethernetInfo.getDns1() != null && !this.ethernetInfo.getDns1().equals(ethernetInfo.getDns1())))) {
            this.ethernetInfo.setDns1(ethernetInfo.getDns1());
            this.markUpdated();
        }
        if (ethernetInfo.getConnectedStatus() != null && (this.ethernetInfo.getConnectedStatus() == null || (this.ethernetInfo.getConnectedStatus() != null && !this.ethernetInfo.getConnectedStatus().equals(ethernetInfo.getConnectedStatus())))) {
            this.ethernetInfo.setConnectedStatus(ethernetInfo.getConnectedStatus());
            this.markUpdated();
        }
        if (ethernetInfo.isDHCPEnabled() != null && (this.ethernetInfo.isDHCPEnabled() == null || (this.ethernetInfo.isDHCPEnabled() != null && !this.ethernetInfo.isDHCPEnabled().equals(ethernetInfo.isDHCPEnabled())))) {
            this.ethernetInfo.setDHCPEnabled(ethernetInfo.isDHCPEnabled());
            this.markUpdated();
        }
        if (ethernetInfo.getGateway() != null && (this.ethernetInfo.getGateway() == null || (this.ethernetInfo.getGateway() != null && !this.ethernetInfo.getGateway().equals(ethernetInfo.getGateway())))) {
            this.ethernetInfo.setGateway(ethernetInfo.getGateway());
            this.markUpdated();
        }
        if (ethernetInfo.getSubnet() != null && (this.ethernetInfo.getSubnet() == null || (this.ethernetInfo.getSubnet() != null && !this.ethernetInfo.getSubnet().equals(ethernetInfo.getSubnet())))) {
            this.ethernetInfo.setSubnet(ethernetInfo.getSubnet());
            this.markUpdated();
        }
    }

    /**
     * CREATED stays CREATED and UPDATED stays UPDATED; any other status, including null, becomes
     * UPDATED, so repeated calls have no further effect. The plain setters never change
     * syncStatus, so only the update helpers and outside callers of this method do.
     */
    public void markUpdated() {
        if(this.getSyncStatus() != SyncStatus.CREATED && this.getSyncStatus() != SyncStatus.UPDATED)
            this.setSyncStatus(SyncStatus.UPDATED);
    }

}
