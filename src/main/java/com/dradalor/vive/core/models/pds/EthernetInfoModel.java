/*
 * Holds the wired settings of a hub as strings plus a boxed DHCP flag. Every field can be null, so
 * a partial report can be merged one field at a time without wiping values already known.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

/**
 * Ethernet settings a hub reports, the wired counterpart of WiFiInfoModel. Every field may be
 * null; HubModel copies only the non-null ones when merging.
 */
public class EthernetInfoModel implements Serializable {

    /**
     * Addresses are kept as text, with no parsing or format checks here.
     */
    private String ipAddress;
    private String dns1;
    /**
     * The connection state is stored as the hub's raw text, not as a flag.
     */
    private String connectedStatus;
    private String gateway;
    private String subnet;
    /**
     * Boxed so that an unreported DHCP state stays null instead of reading as false.
     */
    private Boolean dhcpEnabled;

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(final String dns1) {
        this.dns1 = dns1;
    }

    public String getConnectedStatus() {
        return connectedStatus;
    }

    public void setConnectedStatus(final String connectedStatus) {
        this.connectedStatus = connectedStatus;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(final String gateway) {
        this.gateway = gateway;
    }

    public String getSubnet() {
        return subnet;
    }

    public void setSubnet(final String subnet) {
        this.subnet = subnet;
    }

    /**
     * Returns the boxed value. A caller that uses it in a condition handles null first, or
     * unboxing throws a NullPointerException.
     */
    public Boolean isDHCPEnabled() {
        return dhcpEnabled;
    }

    public void setDHCPEnabled(final Boolean dhcpEnabled) {
        this.dhcpEnabled = dhcpEnabled;
    }
}
