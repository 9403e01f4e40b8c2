/*
 * Discovers DNS-SD services of one fixed type through the platform NsdManager and relays each
 * discovery event to the listeners kept in mHandlers. The constructor builds a single
 * NsdManager.DiscoveryListener, and startDiscovery and stopDiscovery both hand that same object to
 * the manager. A found service of the right type is resolved first, and only the resolved info
 * becomes a HubDNSInfo passed to each handler's onHubFound. Lost services are wrapped without
 * resolving. Handlers are notified in registration order, and an equal handler registered twice is
 * kept once.
 */
package com.dradalor.vive.data.dnssd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.core.discovery.IDNSSDServiceListener;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Wraps Android NsdManager discovery of "_dradalor-vive-v2._tcp" services and fans each event out to
 * every registered IDNSSDServiceListener, in registration order.
 */
public class DNSSDProvider implements IDNSSDService {
    private static final String TAG = DNSSDProvider.class.getSimpleName();
    /**
     * Browsed type and accepted type both come from this constant, because onServiceFound appends
     * a dot to it before comparing, so changing it changes both.
     */
    private static final String SERVICE_TYPE = "_dradalor-vive-v2._tcp";

    private Context mContext;
    private NsdManager mNsdManager;
    private NsdManager.DiscoveryListener mDiscoveryListener;
    /**
     * Created in initializeDiscoveryListener, so it exists only once the constructor has run that
     * method.
     */
    private ArrayList<IDNSSDServiceListener> mHandlers;

    @Inject
    public DNSSDProvider(@ApplicationContext Context context) {
        mContext = context;
        // Must run in the constructor: it creates mHandlers and mNsdManager, which registerHandler
        // and startDiscovery use without null checks.
        initializeDiscoveryListener();
    }

    @Override
    public void registerHandler(IDNSSDServiceListener handler) {
        // Containment uses the handler's equals, so a repeated registration is ignored and the
        // handler is notified once per event.
        if(!mHandlers.contains(handler))
            mHandlers.add(handler);
    }

    @Override
    public void unregisterHandler(IDNSSDServiceListener handler) {
        if (mHandlers.contains(handler))
            mHandlers.remove(handler);
    }

    private void initializeDiscoveryListener() {
        // Instantiate a new DiscoveryListener
        mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        mHandlers = new ArrayList<>();

        // One listener object is kept because NsdManager ties a discovery session to its listener;
        // stopDiscovery must pass this same object to end the session that startDiscovery began.
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            //  Called as soon as service discovery begins.
            @Override
            public void onDiscoveryStarted(String regType) {
                for(IDNSSDServiceListener service : mHandlers) {
                    service.onDiscoveryStarted();
                }
            }

            @Override public void onServiceFound(NsdServiceInfo service) {
                // Only services of our own type are resolved; the reported type carries a trailing dot.
                if (!service.getServiceType().equals(SERVICE_TYPE + ".")) {
                    ViveLog.e(TAG, "Unknown Service Type: " + service.getServiceType());
                } else {
                    // Each matching service gets its own ResolveListener. Resolution is
                    // asynchronous, so onHubFound arrives later, once per successful resolve, and
                    // a failed resolve is only logged and never reaches the handlers.
                    mNsdManager.resolveService(service, new NsdManager.ResolveListener() {
                        @Override public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                            // Called when the resolve fails. Use the error code to debug.
                            ViveLog.e(TAG, "Failed to resolve service: " + serviceInfo.toString() + "  Error code:" + errorCode);
                        }

                        @Override public void onServiceResolved(NsdServiceInfo serviceInfo) {
                            for(IDNSSDServiceListener service : mHandlers) {
                                // A fresh HubDNSInfo is built inside the loop, so each handler
                                // gets its own instance.
                                service.onHubFound(parseNsdServiceInfo(serviceInfo));
                            }
                        }
                    });
                }
            }

            @Override public void onServiceLost(NsdServiceInfo service) {
                // When the network service is no longer available.
                for(IDNSSDServiceListener handler : mHandlers) {
                    // Unlike onServiceFound, there is no type check or resolve step here; the info
                    // is wrapped as delivered.
                    handler.onHubLost(new HubDNSInfo(service));
                }
            }

            @Override public void onDiscoveryStopped(String serviceType) {
                for(IDNSSDServiceListener service : mHandlers) {
                    service.onDiscoveryStopped();
                }
            }

            @Override public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                ViveLog.e(TAG, "Start discovery failed: Error code:" + errorCode);
                try {
                    // Asks NsdManager to drop this listener after a failed start. If the listener
                    // is not registered, the manager throws IllegalArgumentException, which is
                    // logged and swallowed so the handlers are still told the error code.
                    mNsdManager.stopServiceDiscovery(this);
                } catch (IllegalArgumentException e) {
                    ViveLog.e(TAG, "Listener not registered: " + e.getMessage());
                }
                for(IDNSSDServiceListener service : mHandlers) {
                    service.onStartDiscoveryFailed(errorCode);
                }
            }

            @Override public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                ViveLog.e(TAG, "Stop discovery failed: Error code:" + errorCode);
                try {
                    // Same drop-and-swallow as for a failed start, so the loop below still reports
                    // the error code.
                    mNsdManager.stopServiceDiscovery(this);
                } catch (IllegalArgumentException e) {
                    ViveLog.e(TAG, "Listener not registered: " + e.getMessage());
                }
                for(IDNSSDServiceListener service : mHandlers) {
                    service.onStopDiscoveryFailed(errorCode);
                }
            }


        };
    }

    @Override
    public void startDiscovery() {
        ViveLog.d(TAG, "startDiscovery");
        // Starts an asynchronous session whose events arrive on mDiscoveryListener. NsdManager
        // throws if this listener is already in an active session, so calls must alternate with
        // stopDiscovery.
        mNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    }

    @Override
    public void stopDiscovery() {
        ViveLog.d(TAG, "stopDiscovery");
        mNsdManager.stopServiceDiscovery(mDiscoveryListener);
    }

    /**
     * Host and port are meaningful here because the info has passed through resolveService.
     */
    private  HubDNSInfo parseNsdServiceInfo(NsdServiceInfo serviceInfo) {
        HubDNSInfo hubDNSInfo = new HubDNSInfo(serviceInfo);
        return hubDNSInfo;
    }
}
