/*
 * Plain holder for one discovered DNS-SD service. The constructor reads the name, domain, host,
 * port, addresses and TXT records from a BonjourService once, and the getters hand them back
 * unchanged.
 */
package com.dradalor.vive.data.zeroConf;

import com.github.druk.rxdnssd.BonjourService;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Map;

public class ZeroConfServiceInfo {

    private String mServiceName;
    private String mDomain;
    private String mHostName;
    private int mPort;
    private Inet4Address mInet4Address;
    private Inet6Address mInet6Address;
    private Map<String, String> mTxtRecords;

    /**
     * Values are captured here only and there are no setters, so newer data about a service needs
     * a new instance, which ZeroConfServiceProvider builds for each event and listener.
     */
    public ZeroConfServiceInfo(BonjourService bonjourService) {
        this.mServiceName = bonjourService.getServiceName();
        this.mDomain = bonjourService.getDomain();
        this.mHostName = bonjourService.getHostname();
        this.mPort = bonjourService.getPort();
        this.mInet4Address = bonjourService.getInet4Address();
        this.mInet6Address = bonjourService.getInet6Address();
        this.mTxtRecords = bonjourService.getTxtRecords();
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getDomain() {
        return mDomain;
    }

    public String getHostName() {
        return mHostName;
    }

    public int getPort() {
        return mPort;
    }

    public Inet4Address getInet4Address() {
        return mInet4Address;
    }

    public Inet6Address getInet6Address() {
        return mInet6Address;
    }

    public Map<String, String> getTxtRecords() {
        return mTxtRecords;
    }

    /**
     * Every field is wrapped in single quotes, the numeric port included, so port 80 prints as
     * port='80' and a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ZeroConfServiceInfo{" +
                "serviceName='" + mServiceName + '\'' +
                ", domain='" + mDomain + '\'' +
                ", hostName='" + mHostName + '\'' +
                ", port='" + mPort + '\'' +
                ", inet4Address='" + mInet4Address + '\'' +
                ", inet6Address='" + mInet6Address + '\'' +
                ", txtRecords='" + mTxtRecords + '\'' +
                '}';
    }
}
