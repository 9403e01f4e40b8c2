/*
 * Holds one parsed service record as plain strings: the instance, type and domain that name the
 * service, its port, and three TXT values. None of them is checked or converted here.
 */
package com.dradalor.vive.core.models.vive;

/**
 * One mDNS service record a hub lists at /mdnsInfo. Name, status and serial number come from the
 * record's TXT entries; the port stays text, as the hub sends it.
 */
public class MDNSDataModel {

    private String instance;
    private String type;
    private String domain;
    /**
     * Kept as a String, so a caller that needs a number parses it and handles text that is not a
     * valid port.
     */
    private String port;
    private String name;
    /**
     * The hub's raw status text. This class does not map it to any set of states.
     */
    private String status;
    private String serialNumber;

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * The serial number read from the record's TXT entries, null when the record carried none.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
