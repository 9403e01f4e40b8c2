/*
 * Maps a hub to the service's product form and back. Going out, the HubModel constructor copies
 * the hub's plain fields and packs its pairing, Wi-Fi, password, IP and Ethernet state into a
 * TagContract. Coming in, toModel copies the plain fields, converts the snapshot and contact
 * collections through ListRefContract and unpacks the tags again. The two directions differ in
 * shape: the IP goes out as a flat tag but comes back inside a new LocationModel, and flat
 * Ethernet values come back both as ethernetAddress and as an EthernetInfoModel.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.EthernetInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;

/**
 * A product of a job, which for this app is a hub. What the hub reports about itself travels in
 * the tags object; its snapshots and contacts are child collections.
 */
public class ProductContract implements IContractModelConversion<HubModel>
{
    private String id;
    private String href;
    private String name;
    private String productType;
    private String serialNumber;
    private String clientAgent;
    private String createdBy;
    private String createdAt;
    private String modifiedBy;
    private String modifiedAt;
    private String eTag;
    /**
     * Null for a reply without tags; toModel then sets no tag-backed hub field.
     */
    private TagContract tags;
    /**
     * Items convert through SnapshotContract to SnapshotModel; the collection's href is kept on
     * the hub apart from the list.
     */
    private ListRefContract<SnapshotContract, SnapshotModel> snapshots;
    private ListRefContract<ContactInfoContract, ContactInfoModel> contacts;

    public ProductContract()
    {
    }

    /**
     * A null hub leaves every field null. Id, href, eTag and the child collections belong to the
     * server and are not copied.
     */
    public ProductContract(HubModel hubModel)
    {
        // CreatedAt is copied, but createdBy, modifiedBy and modifiedAt are not, so they stay null
        // in the outgoing contract.
        if (hubModel != null)
        {
            this.setName(hubModel.getName());
            this.setProductType(hubModel.getProductType());
            this.setSerialNumber(hubModel.getSerialNumber());
            this.setClientAgent(hubModel.getClientAgent());
            this.setCreatedAt(hubModel.getCreatedAt());

            // A tag object is built for every non-null hub, even when each value is null, so an
            // outgoing product always carries tags.
            TagContract tagContract = new TagContract();
            tagContract.setGuid(hubModel.getGUID());
            tagContract.setModelNumber(hubModel.getModelNumber());
            tagContract.setFirmwareVersion(hubModel.getFirmwareVersion());
            tagContract.setManufacturedDate(hubModel.getManufacturedDate());
            tagContract.setPairingStatus(hubModel.getPairingStatus());
            // Hub and tag names differ here: isUserPasswordEnabled, getSSID and isWifiVisibile
            // feed userPasswordEnabled, wifiName and wifiVisibility, and toModel reverses these
            // same pairs, so a rename on either side must keep both directions matched.
            tagContract.setUserPasswordEnabled(hubModel.isUserPasswordEnabled());
            // The IP goes out as a flat tag; toModel puts it back into a LocationModel instead.
            tagContract.setIP(hubModel.getIPAddress());
            tagContract.setWifiName(hubModel.getSSID());
            tagContract.setWifiEnabled(hubModel.getWifiEnabled());
            tagContract.setWifiVisibility(hubModel.isWifiVisibile());
            // Ethernet values are read from the hub's flat getters, starting with
            // getEthernetAddress, which toModel fills from the Ethernet IP tag.
            tagContract.setEthernetIPAddress(hubModel.getEthernetAddress());
            tagContract.setEthernetConnectedStatus(hubModel.getEthernetConnectedStatus());
            tagContract.setEthernetGateway(hubModel.getEthernetGateway());
            tagContract.setEthernetDNS(hubModel.getEthernetDNS());
            tagContract.setEthernetSubnet(hubModel.getEthernetSubnet());
            tagContract.setEthernetDHCPEnabled(hubModel.isEthernetDHCPEnabled());
            this.setTags(tagContract);
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }

    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }

    public String getClientAgent() { return clientAgent; }
    public void setClientAgent(String clientAgent) { this.clientAgent = clientAgent; }

    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getModifiedBy() { return modifiedBy; }
    public void setModifiedBy(String modifiedBy) { this.modifiedBy = modifiedBy; }

    public String getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(String modifiedAt) { this.modifiedAt = modifiedAt; }

    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }

    public TagContract getTags() { return tags; }
    public void setTags(TagContract tags) { this.tags = tags; }

    public ListRefContract<SnapshotContract, SnapshotModel> getSnapshots() { return snapshots; }
    public void setSnapshots(ListRefContract<SnapshotContract, SnapshotModel> snapshots) { this.snapshots = snapshots; }

    public ListRefContract<ContactInfoContract, ContactInfoModel> getContacts() { return contacts; }
    public void setContacts(ListRefContract<ContactInfoContract, ContactInfoModel> contacts) { this.contacts = contacts; }

    /**
     * Parts missing from the reply leave the hub's matching fields at their defaults.
     */
    @Override
    public HubModel toModel()
    {
        HubModel hubModel = new HubModel();
        // Id, href and eTag come only from a reply, since the outgoing constructor never fills
        // them.
        hubModel.setId(this.getId());
        hubModel.setHref(this.getHref());
        hubModel.setName(this.getName());
        hubModel.setProductType(this.getProductType());
        hubModel.setSerialNumber(this.getSerialNumber());
        hubModel.setClientAgent(this.getClientAgent());
        hubModel.setCreatedBy(this.getCreatedBy());
        hubModel.setCreatedAt(this.getCreatedAt());
        hubModel.setModifiedBy(this.getModifiedBy());
        hubModel.setModifiedAt(this.getModifiedAt());
        hubModel.setETag(this.getETag());

        // Href and list are set together; a collection sent with only its href gives an empty
        // list, not null, because ListRefContract.toModel never returns null.
        if (this.getSnapshots() != null)
        {
            hubModel.setSnapshotListHref(this.getSnapshots().getHref());
            hubModel.setSnapshotList(this.getSnapshots().toModel());
        }

        // Same handling as snapshots; a missing contacts collection leaves both contact fields
        // untouched.
        if (this.getContacts() != null)
        {
            hubModel.setContactInfoListHref(this.getContacts().getHref());
            hubModel.setContactInfoList(this.getContacts().toModel());
        }

        TagContract tagContract = this.getTags();
        if (tagContract != null)
        {
            hubModel.setGUID(tagContract.getGuid());
            hubModel.setModelNumber(tagContract.getModelNumber());
            hubModel.setFirmwareVersion(tagContract.getFirmwareVersion());
            hubModel.setManufacturedDate(tagContract.getManufacturedDate());
            hubModel.setPairingStatus(tagContract.getPairingStatus());
            hubModel.setUserPasswordEnabled(tagContract.isUserPasswordEnabled());
            // WifiName comes back as the hub's SSID, the reverse of the pairing in the
            // constructor.
            hubModel.setSSID(tagContract.getWifiName());
            hubModel.setWifiEnabled(tagContract.getWifiEnabled());
            hubModel.setWifiVisibility(tagContract.isWifiVisibility());

            // The hub's address lives in its location, so a location is made only to hold it.
            if (tagContract.getIP() != null)
            {
                // Any location the hub already had is replaced by one that holds only the IP;
                // latitude, longitude and address stay unset.
                LocationModel locationModel = new LocationModel();
                locationModel.setIPAddress(tagContract.getIP());
                hubModel.setLocation(locationModel);
            }

            // The Ethernet block is made only when some Ethernet tag came back, so that a hub
            // without one keeps a null block as HubModel's getters expect.
            if (tagContract.getEthernetIPAddress() != null || tagContract.getEthernetConnectedStatus() != null
                    || tagContract.getEthernetGateway() != null || tagContract.getEthernetDNS() != null
                    || tagContract.getEthernetSubnet() != null || tagContract.isEthernetDHCPEnabled() != null)
            {
                // Only the Ethernet IP is also written to the hub's flat ethernetAddress, so the
                // constructor reads it back when the hub is sent again. The check above tests only
                // for null, so a DHCP tag of false counts as present. Tags with only ethernetDNS
                // set still build the block: ethernetAddress becomes null, dns1 holds the DNS, and
                // the rest are null.
                hubModel.setEthernetAddress(tagContract.getEthernetIPAddress());
                EthernetInfoModel ethernetInfoModel = new EthernetInfoModel();
                ethernetInfoModel.setIPAddress(tagContract.getEthernetIPAddress());
                ethernetInfoModel.setConnectedStatus(tagContract.getEthernetConnectedStatus());
                ethernetInfoModel.setGateway(tagContract.getEthernetGateway());
                // The one DNS tag fills dns1 only.
                ethernetInfoModel.setDns1(tagContract.getEthernetDNS());
                ethernetInfoModel.setSubnet(tagContract.getEthernetSubnet());
                ethernetInfoModel.setDHCPEnabled(tagContract.isEthernetDHCPEnabled());
                hubModel.setEthernetInfo(ethernetInfoModel);
            }
        }

        // A reply with no tags gives a hub with no location or Ethernet block set here.
        return hubModel;
    }
}
