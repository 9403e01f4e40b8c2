/*
 * Finds hubs through two zero-configuration browses and tells registered listeners when one
 * appears or goes away. Each browse has its own listener, which turns a found service into a
 * HubDNSInfo, keeps it by service name and reports it only if it has an IPv4 host address and a
 * serial number. A lost service is looked up in the same browse's map, so only hubs that were
 * reported are reported lost. startBrowsing and stopBrowsing attach and detach both listeners
 * around starting and stopping both browses.
 */
package com.dradalor.vive.data.dnssd;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.discovery.IDNSSDServiceListener;
import com.dradalor.vive.data.zeroConf.IZeroConfServiceListener;
import com.dradalor.vive.data.zeroConf.ZeroConfServiceInfo;
import com.dradalor.vive.data.zeroConf.ZeroConfServiceProvider;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Runs two browses at once. One is the dedicated vive-v2 service, whose TXT records carry the full
 * hub details. The other is generic "_dradalor._tcp", filtered by DEVCLASS, where the serial is
 * taken from the host name.
 */
public class ViveHubBrowser {

    private static final String TAG = ViveHubBrowser.class.getSimpleName();
    private static final String SERVICE_DOMAIN = "local.";

    /**
     * These are the TXT record keys read from the dedicated browse: SN, STATUS and NAME fill the
     * serial number, status and display name.
     */
    private static final String SERVICE_SERIAL_NUMBER_KEY = "SN";
    private static final String SERVICE_STATUS_KEY = "STATUS";
    private static final String SERVICE_NAME_KEY = "NAME";

    private static final String DEVCLASS_KEY = "DEVCLASS";
    /**
     * A generic service counts as a hub only when its DEVCLASS value starts with this code.
     */
    private static final String VIVE_DEV_CLASS_CODE = "0807";
    /**
     * This is the name given to hubs from the generic browse; for example, serial 12345678 gives
     * "Vive-12345678".
     */
    private static final String VIVE_HUB_NAME_FORMAT = "Vive-%s";

    private static final String FIRMWARE_VERSION_KEY = "FWREV";

    private ZeroConfServiceProvider mViveHubDiscoveryService;
    private ZeroConfServiceProvider mGenericHubDiscoveryService;

    private IZeroConfServiceListener mViveHubDiscoveryListener;
    private IZeroConfServiceListener mGenericHubDiscoveryListener;

    /**
     * Listeners are called in order of registration for every found and lost hub.
     */
    private ArrayList<IDNSSDServiceListener> mHandlers = new ArrayList<>();

    /**
     * The hubs reported by each browse, by service name: a lost service carries only its name,
     * while handlers know hubs by serial number.
     */
    private Map<String, HubDNSInfo> mViveHubs = new HashMap<>();
    private Map<String, HubDNSInfo> mGenericHubs = new HashMap<>();

    /**
     * The first provider runs the dedicated browse and the second the generic one. The listeners
     * are built here, once, so stopBrowsing unregisters the same objects that startBrowsing
     * registered.
     */
    @Inject
    public ViveHubBrowser(ZeroConfServiceProvider mdnsDiscoveryService, ZeroConfServiceProvider mdnsDiscoveryServiceWithName) {
        mViveHubDiscoveryService = mdnsDiscoveryService;
        mGenericHubDiscoveryService = mdnsDiscoveryServiceWithName;

        initializeViveHubDiscoveryListener();
        initializeGenericHubDiscoveryListener();
    }

    private void initializeViveHubDiscoveryListener() {
        mViveHubDiscoveryListener = new IZeroConfServiceListener() {
            @Override
            public void onServiceFound(ZeroConfServiceInfo zeroConfServiceInfo) {
                HubDNSInfo hubInfo = parseViveHubInfo(zeroConfServiceInfo);

                // A hub lacking an address or a serial number is logged at verbose level and is
                // neither stored nor reported.
                if (!Utils.isNullOrEmpty(hubInfo.getHostAddress()) && hubInfo.getSerialNumber() != null) {
                    // A repeat find under the same service name replaces the stored hub and is
                    // reported again.
                    mViveHubs.put(zeroConfServiceInfo.getServiceName(), hubInfo);
                    for (IDNSSDServiceListener handler : mHandlers) {
                        handler.onHubFound(hubInfo);
                    }
                } else {
                    ViveLog.v(TAG, "Service Resolution Error: " + zeroConfServiceInfo.toString());
                }
            }

            @Override
            public void onServiceLost(ZeroConfServiceInfo zeroConfServiceInfo) {
                reportHubLost(mViveHubs.remove(zeroConfServiceInfo.getServiceName()));
            }
        };
    }

    private void initializeGenericHubDiscoveryListener() {
        mGenericHubDiscoveryListener = new IZeroConfServiceListener() {
            @Override
            public void onServiceFound(ZeroConfServiceInfo zeroConfServiceInfo) {

                Map<String, String> txtRecords = zeroConfServiceInfo.getTxtRecords();
                // Services without DEVCLASS, or with a code other than the Vive one, are ignored
                // without logging.
                if (txtRecords.containsKey(DEVCLASS_KEY) && isViveHubDevClass(txtRecords.get(DEVCLASS_KEY))) {

                    HubDNSInfo hubInfo = parseGenericHubInfo(zeroConfServiceInfo);

                    if (!Utils.isNullOrEmpty(hubInfo.getHostAddress()) && hubInfo.getSerialNumber() != null) {
                        // A device seen by both browses is kept in both maps and reported once by
                        // each.
                        mGenericHubs.put(zeroConfServiceInfo.getServiceName(), hubInfo);
                        for (IDNSSDServiceListener handler : mHandlers) {
                            handler.onHubFound(hubInfo);
                        }
                    } else {
                        ViveLog.v(TAG, "Service Resolution Error: " + zeroConfServiceInfo.toString());
                    }
                }
            }

            @Override
            public void onServiceLost(ZeroConfServiceInfo zeroConfServiceInfo) {
                reportHubLost(mGenericHubs.remove(zeroConfServiceInfo.getServiceName()));
            }
        };
    }

    /**
     * A service that was never reported as a hub is not reported lost either.
     */
    private void reportHubLost(HubDNSInfo hubInfo) {
        if (hubInfo != null) {
            for (IDNSSDServiceListener handler : mHandlers) {
                handler.onHubLost(hubInfo);
            }
        }
    }

    /**
     * Builds a hub from the dedicated browse: name, address and port come from the resolved
     * service and the rest from TXT keys, each left unset when its key is absent.
     */
    private HubDNSInfo parseViveHubInfo(ZeroConfServiceInfo serviceInfo) {
        // Get basic info from service info resolver
        HubDNSInfo hubInfo = new HubDNSInfo();

        hubInfo.setName(processServiceName(serviceInfo.getServiceName()));

        if (serviceInfo.getInet4Address() != null) {
            hubInfo.setHostAddress(serviceInfo.getInet4Address().getHostAddress());
        }
        hubInfo.setPort(serviceInfo.getPort());

        // Process DNS text records
        Map<String, String> txtRecords = serviceInfo.getTxtRecords();
        if (txtRecords.containsKey(SERVICE_NAME_KEY)) {
            hubInfo.setDisplayName(txtRecords.get(SERVICE_NAME_KEY));
        }

        if (txtRecords.containsKey(SERVICE_STATUS_KEY)) {
            hubInfo.setStatus(txtRecords.get(SERVICE_STATUS_KEY));
        }

        if (txtRecords.containsKey(SERVICE_SERIAL_NUMBER_KEY)) {
            hubInfo.setSerialNumber(txtRecords.get(SERVICE_SERIAL_NUMBER_KEY));
        }

        // Compatibility is the result of Utils.isFirmwareCompatible against a fixed reference
        // version. A missing FWREV key, or any exception from that check, marks the hub
        // incompatible.
        if (txtRecords.containsKey(FIRMWARE_VERSION_KEY)) {
            String firmwareVersion = txtRecords.get(FIRMWARE_VERSION_KEY);

            hubInfo.setFirmwareVersion(firmwareVersion);

            try {
                boolean isCompatible = Utils.isFirmwareCompatible(firmwareVersion, "01.05.07f000");
                hubInfo.setIsCompatible(isCompatible);
            } catch (Exception e) {
                ViveLog.e(TAG, "Error comparing firmware version: " + e.getMessage());
                hubInfo.setIsCompatible(false);
            }
        } else {
            hubInfo.setIsCompatible(false);
        }

        return hubInfo;
    }

    /**
     * Uppercases only the first character, so "hub" gives "Hub"; null, empty and one-character
     * names come back unchanged.
     */
    private String processServiceName(String serviceName) {
        String processedValue = serviceName;

        if (!Utils.isNullOrEmpty(serviceName) && serviceName.length() > 1) {
            processedValue = serviceName.substring(0, 1).toUpperCase() + serviceName.substring(1);
        }

        return processedValue;
    }

    /**
     * Builds a hub from the generic browse: it reads no TXT records, takes the serial number from
     * the host name and always marks the hub incompatible. With a null serial the name becomes
     * "Vive-null", but the caller drops such a hub.
     */
    private HubDNSInfo parseGenericHubInfo(ZeroConfServiceInfo serviceInfo) {
        HubDNSInfo hubInfo = new HubDNSInfo();
        hubInfo.setIsCompatible(false);

        if (serviceInfo.getInet4Address() != null) {
            hubInfo.setHostAddress(serviceInfo.getInet4Address().getHostAddress());
        }

        String serialNumberString = getSerialNumberFromHostName(serviceInfo.getHostName());
        hubInfo.setSerialNumber(serialNumberString);

        String nameString = String.format(VIVE_HUB_NAME_FORMAT, serialNumberString);

        hubInfo.setName(nameString);
        hubInfo.setDisplayName(nameString);
        hubInfo.setPort(serviceInfo.getPort());

        return hubInfo;
    }

    /**
     * Takes the text between the first '-' and the first '.'. For example "hub-12345678.local."
     * gives "12345678". A name without '-' starts at index 0. A name without a '.' after the '-'
     * gives null, so that hub is dropped and browsing goes on.
     */
    private String getSerialNumberFromHostName(String hostName) {
        String serialNumber = null;

        // Only the first '-' and the first '.' count. "a.b-c.d" gives null because the '.' comes
        // first, while "hub.local" gives "hub". With neither character present, both indexes are
        // -1 and the result is null.
        if (!Utils.isNullOrEmpty(hostName) && hostName.indexOf('.') > hostName.indexOf('-')) {
            serialNumber = hostName.substring(hostName.indexOf('-') + 1, hostName.indexOf('.'));
        }

        return serialNumber;
    }

    private boolean isViveHubDevClass(String devClass) {
        // Compares only the first four characters; a shorter value is no Vive hub.
        return devClass.startsWith(VIVE_DEV_CLASS_CODE);
    }

    public void registerHandler(IDNSSDServiceListener handler) {
        // A duplicate registration is ignored.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void unregisterHandler(IDNSSDServiceListener handler) {
        if (mHandlers.contains(handler)) {
            mHandlers.remove(handler);
        }
    }

    /**
     * Each provider gets its listener before its browse starts; the service types here are fixed,
     * vive-v2 first and then the generic one.
     */
    public void startBrowsing() {
        mViveHubDiscoveryService.registerListener(mViveHubDiscoveryListener);
        mViveHubDiscoveryService.startDiscovery("_dradalor-vive-v2._tcp", SERVICE_DOMAIN);

        mGenericHubDiscoveryService.registerListener(mGenericHubDiscoveryListener);
        mGenericHubDiscoveryService.startDiscovery("_dradalor._tcp", SERVICE_DOMAIN);
    }

    /**
     * The hub maps are not cleared, so after a restart a lost event for a hub found earlier is
     * still reported.
     */
    public void stopBrowsing() {
        mViveHubDiscoveryService.stopDiscovery();
        mViveHubDiscoveryService.unregisterListener(mViveHubDiscoveryListener);

        mGenericHubDiscoveryService.stopDiscovery();
        mGenericHubDiscoveryService.unregisterListener(mGenericHubDiscoveryListener);
    }
}
