/*
 * Holds one discovered hub's DNS-SD data: the service name, the display name, status and serial
 * number taken from TXT entries, plus host, port and flags set by the app. An instance can be
 * built from an NsdServiceInfo, an rxdnssd BonjourService, an MDNSDataModel or a Parcel; the first
 * two read the same three TXT keys. Equality is the serial number compared without regard to case,
 * which is how discovery lists match a re-found or lost hub to an earlier entry. writeToParcel and
 * readFromParcel share a fixed field order that must stay in step.
 */
package com.dradalor.vive.data.dnssd;

import android.net.nsd.NsdServiceInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.druk.rxdnssd.BonjourService;
import com.dradalor.vive.core.models.vive.MDNSDataModel;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HubDNSInfo implements Parcelable {
    /**
     * Required by Parcelable; rebuilds an instance through the Parcel constructor, which runs
     * readFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public HubDNSInfo createFromParcel(Parcel in) {
            return new HubDNSInfo(in);
        }

        @Override
        public HubDNSInfo[] newArray(int size) {
            return new HubDNSInfo[size];
        }
    };

    private String name;
    private String displayName;
    private String hostAddress;
    private String status;
    private String serialNumber;
    private Integer port;
    private String firmwareVersion;
    private boolean isCompatible;
    /**
     * Placeholder display name: getDisplayName falls back to the service name when the TXT NAME
     * equals this text.
     */
    private final String defaultProjectName = "Vive® Premium Hub Project";
    private boolean isUpgrading;

    /**
     * TXT keys shared by the NsdServiceInfo and BonjourService constructors; a missing key leaves
     * its field null.
     */
    private static final String SERVICE_NAME_KEY = "NAME";
    private static final String SERVICE_STATUS_KEY = "STATUS";
    private static final String SERVICE_SERIAL_NUMBER_KEY = "SN";

    public HubDNSInfo() {}

    public HubDNSInfo(Parcel in) {
        readFromParcel(in);
    }

    public HubDNSInfo(NsdServiceInfo serviceInfo) {
        this.name = serviceInfo.getServiceName();
        // getHost() is only filled in on resolved info; a lost service comes unresolved.
        this.hostAddress = serviceInfo.getHost() != null ? serviceInfo.getHost().getHostAddress() : null;
        this.port = serviceInfo.getPort();
        Map<String, byte[]> attributes = serviceInfo.getAttributes();
        if(attributes.containsKey(SERVICE_NAME_KEY)) {
            // NSD attributes arrive as raw bytes and are decoded as UTF-8, whereas the
            // BonjourService path receives strings already.
            this.displayName = new String(attributes.get(SERVICE_NAME_KEY), StandardCharsets.UTF_8);
        }
        if(attributes.containsKey(SERVICE_STATUS_KEY)) {
            this.status = new String(attributes.get(SERVICE_STATUS_KEY), StandardCharsets.UTF_8);
        }
        if(attributes.containsKey(SERVICE_SERIAL_NUMBER_KEY)) {
            this.serialNumber = new String(attributes.get(SERVICE_SERIAL_NUMBER_KEY), StandardCharsets.UTF_8);
        }
    }

    public HubDNSInfo(BonjourService bonjourService) {
        // Upper-cases only the first character, e.g. "hub-1234" becomes "Hub-1234"; the rest of
        // the name is unchanged.
        this.name = bonjourService.getServiceName().substring(0,1).toUpperCase() + bonjourService.getServiceName().substring(1);
        // Only the IPv4 address is taken from this source.
        this.hostAddress = bonjourService.getInet4Address().getHostAddress();
        this.port = bonjourService.getPort();
        Map<String, String> txtRecords = bonjourService.getTxtRecords();
        if(txtRecords.containsKey(SERVICE_NAME_KEY)) {
            this.displayName = txtRecords.get(SERVICE_NAME_KEY);
        }
        if(txtRecords.containsKey(SERVICE_STATUS_KEY)) {
            this.status = txtRecords.get(SERVICE_STATUS_KEY);
        }
        if(txtRecords.containsKey(SERVICE_SERIAL_NUMBER_KEY)) {
            this.serialNumber = txtRecords.get(SERVICE_SERIAL_NUMBER_KEY);
        }
    }

    /**
     * No host address is set from this source. setPort parses the model's port string, so a
     * non-numeric port throws NumberFormatException.
     */
    public HubDNSInfo(MDNSDataModel mdnsDataModel) {
        setName (mdnsDataModel.getInstance( ));
        setDisplayName(mdnsDataModel.getName());
        setPort (Integer.parseInt(mdnsDataModel.getPort( )));
        setSerialNumber (mdnsDataModel.getSerialNumber( ));
        setStatus (mdnsDataModel.getStatus( ));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDisplayName() {
        // A hub whose TXT NAME still equals defaultProjectName is listed under its DNS-SD service
        // name instead.
        if(displayName.equals(defaultProjectName)) {
            return name;
        } else {
            return displayName;
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public HubStatus getStatus() {
        // Maps the raw status string through HubStatus.getValueOf on each call; the raw string is
        // kept so the parcel and toString carry it unchanged.
        return HubStatus.getValueOf(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsCompatible() {
        return isCompatible;
    }

    public void setIsCompatible(boolean isCompatible) {
        this.isCompatible = isCompatible;
    }

    public boolean getIsUpgrading() {
        return isUpgrading;
    }

    public void setIsUpgrading(boolean isUpgrading) {
        this.isUpgrading = isUpgrading;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    @Override
    public String toString() {
        // Null fields print as empty text rather than "null".
        String nameText = (getName() != null) ? getName() : "";
        String displayNameText = (displayName != null) ? displayName : "";
        String hostAddressText = (hostAddress != null) ? hostAddress : "";
        String serialNumberText = (serialNumber != null) ? serialNumber : "";
        String statusText = (status != null) ? status : "";

        return "Vive_MDNS_Record=" + "{" +
                "Name=" + nameText +
                ", DisplayName=" + displayNameText +
                ", Host=" + hostAddressText +
                ", Port=" + port +
                ", SerialNumber=" + serialNumberText +
                ", Status=" + statusText +
                "}";
    }

    /** save object in parcel */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must match readFromParcel field for field: six strings, then the port int, then the
        // compatibility byte.
        out.writeString(displayName);
        out.writeString(status);
        out.writeString(serialNumber);
        out.writeString(name);
        out.writeString(hostAddress);
        out.writeString(firmwareVersion);
        out.writeInt(port);
        out.writeByte((byte) (this.isCompatible ? 1 : 0));
    }

    private void readFromParcel(Parcel in) {
        this.displayName = in.readString();
        this.status = in.readString();
        this.serialNumber = in.readString();
        this.name = in.readString();
        this.hostAddress = in.readString();
        this.firmwareVersion = in.readString();
        this.port = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written above.
        this.isCompatible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof HubDNSInfo) {
            // Two records are equal when their serial numbers match ignoring case, e.g. "ab12"
            // equals "AB12". Host, port and status are not compared, so an updated record equals
            // the old one.
            return getSerialNumber().equalsIgnoreCase(((HubDNSInfo) obj).getSerialNumber());
        }
        return false;
    }

    public boolean isSetupDone() {
        // True only when the parsed status is USER_SETUP_DONE.
        return getStatus() == HubStatus.USER_SETUP_DONE;
    }
}
