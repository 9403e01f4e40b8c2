package com.github.druk.rxdnssd;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Map;

/**
 * Stands in for com.github.druk:rxdnssd's BonjourService (not served): one DNS-SD service as far
 * as it is known at a step of the browse, resolve and address lookup chain. Like the original it
 * is immutable; each step hands on a new one with more filled in.
 */
public class BonjourService {

    final String mServiceName;
    final String mRegType;
    final String mDomain;
    /**
     * A service that went away is handed on through the later steps unchanged.
     */
    final boolean mLost;
    final String mHostname;
    final int mPort;
    final Map<String, String> mTxtRecords;
    final Inet4Address mInet4Address;
    final Inet6Address mInet6Address;

    BonjourService(String serviceName, String regType, String domain, boolean lost, String hostname,
                   int port, Map<String, String> txtRecords, Inet4Address inet4Address,
                   Inet6Address inet6Address) {
        mServiceName = serviceName;
        mRegType = regType;
        mDomain = domain;
        mLost = lost;
        mHostname = hostname;
        mPort = port;
        mTxtRecords = txtRecords;
        mInet4Address = inet4Address;
        mInet6Address = inet6Address;
    }

    /**
     * True for the announcement that the service went away; such a service carries only its
     * name, type and domain.
     */
    public boolean isLost() {
        return mLost;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getDomain() {
        return mDomain;
    }

    /**
     * The host's name in the domain, such as "hub-1234.local.", or null before resolution.
     */
    public String getHostname() {
        return mHostname;
    }

    public int getPort() {
        return mPort;
    }

    /**
     * Never null: empty until the service is resolved.
     */
    public Map<String, String> getTxtRecords() {
        return mTxtRecords;
    }

    public Inet4Address getInet4Address() {
        return mInet4Address;
    }

    public Inet6Address getInet6Address() {
        return mInet6Address;
    }
}
