/*
 * Keeps the list of hubs found on the current Wi-Fi network and sends it, with its compatible-only
 * subset, to registered IHubDiscoveryServiceListener objects. Discovery runs through the injected
 * ViveHubBrowser while a reference-counted multicast lock is held, and it starts during
 * construction. A broadcast receiver clears the list when Wi-Fi drops and schedules a delayed
 * restart on reconnection. A separate check, five seconds after each start, restarts discovery
 * while nothing has been found. Each list change goes through informRegisteredListeners, which
 * sends the whole list rather than deltas; onDispose undoes the receiver, both pending callbacks
 * and the running discovery.
 */
package com.dradalor.vive.data.dnssd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.dradalor.vive.core.discovery.IDNSSDServiceListener;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class HubDiscoveryService implements IHubDiscoveryService {

    private static final String TAG = "HubDiscoveryService";

    private IDNSSDServiceListener mDNSSDServiceListener;
    /**
     * Listeners receive this live list, not a copy. Later adds and removes therefore show up in a
     * list they hold, until resetDiscoveredHubs swaps in a new list.
     */
    private List<HubDNSInfo> mCompleteDiscoveredHubList = new ArrayList<>();
    private List<IHubDiscoveryServiceListener> mListeners = new ArrayList<>();

    private Context mContext;
    private WifiManager mWifiManager;
    private WifiReceiver mWifiReceiver;
    private ViveHubBrowser mViveHubBrowser;
    private WifiManager.MulticastLock mMulticastLock;

    /**
     * Both handlers are created with the no-argument constructor, so they bind to the constructing
     * thread's Looper and run both runnables there.
     */
    private Handler mRestartHandler = new Handler();
    private Handler mReDiscoverHandler = new Handler();
    private static final int REDISCOVER_TIME_INTERVAL = 5000;      // millis
    /**
     * Each broadcast removes the pending restart and reposts it, so a burst of network broadcasts
     * within 500 ms collapses into one restart.
     */
    private static final int RESTART_DELAY_TIME_INTERVAL = 500;    // millis
    private Runnable mRestartRunnable;
    private Runnable mReDiscoverRunnable;

    @Inject
    public HubDiscoveryService(@ApplicationContext Context context, ViveHubBrowser mViveHubBrowser) {
        this.mContext = context;
        this.mViveHubBrowser = mViveHubBrowser;

        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerWifiStateReceiver();

        mMulticastLock = mWifiManager.createMulticastLock("multicastLock");
        // Reference counted, so each acquire in startHubDiscovery is paired with one release in
        // stopHubDiscovery; restartHubDiscovery keeps the pair by stopping before starting.
        mMulticastLock.setReferenceCounted(true);

        // Must precede startHubDiscovery, which registers mDNSSDServiceListener with the browser.
        initializeDNSSDServiceListener();

        this.mRestartRunnable = new Runnable() {
            @Override
            public void run() {
                restartHubDiscovery();
            }
        };

        this.mReDiscoverRunnable = new Runnable() {
            @Override
            public void run() {
                // Restarts only while the list is empty. restartHubDiscovery reposts this check,
                // so an empty list causes a restart every five seconds.
                if(mCompleteDiscoveredHubList.size() == 0) {
                    restartHubDiscovery();
                }
            }
        };
        // Started once the runnables exist, since it posts the rediscovery check.
        startHubDiscovery();
    }

    /**
     * Drops both pending callbacks before stopping, so no restart fires after disposal.
     */
    public void onDispose() {
        unregisterWifiStateReceiver();
        mRestartHandler.removeCallbacks(mRestartRunnable);
        mReDiscoverHandler.removeCallbacks(mReDiscoverRunnable);
        stopHubDiscovery();
    }

    @Override
    public void register(IHubDiscoveryServiceListener listener) {
        if(!mListeners.contains(listener)) {
            mListeners.add(listener);
            // A new listener gets the current state at once; registerSticky adds a listener
            // without this first update.
            List<HubDNSInfo> filteredDiscoveredHubList = filterOutCompatibleHubList(this.mCompleteDiscoveredHubList);
            listener.onUpdate(this.mCompleteDiscoveredHubList, filteredDiscoveredHubList);
        }
    }

    @Override
    public void registerSticky(IHubDiscoveryServiceListener listener) {
        if(!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void unregister(IHubDiscoveryServiceListener listener) {
        if(mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /*
     * Wifi Receiver used to check for wifi connectivity and correspondingly to reset/update the discovered hubs
     */
    private void registerWifiStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();           // To listen to Network changes
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mWifiReceiver = new WifiReceiver();
        mContext.registerReceiver(mWifiReceiver, intentFilter);
    }

    private class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An SSID equal to WifiManager.UNKNOWN_SSID is treated the same as Wi-Fi being off.
            if(!mWifiManager.isWifiEnabled() || (Objects.equals(mWifiManager.getConnectionInfo().getSSID(), WifiManager.UNKNOWN_SSID))) {
                // If Wifi is not enabled or not connected to a valid SSID,
                // reset the discovered hub list
                resetDiscoveredHubs();
                informRegisteredListeners(mCompleteDiscoveredHubList);
            } else {
                // Check whether there is Wifi connectivity
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // Both CONNECTED and OBTAINING_IPADDR count as a connection, so a restart is
                    // scheduled even before an address is assigned.
                    NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                    if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                        // Check if there are any discovered hubs to be reset
                        if(mCompleteDiscoveredHubList.size() != 0) {
                            // Hubs from the previous network are dropped, and listeners are told,
                            // before the restart finds hubs again.
                            resetDiscoveredHubs();
                            informRegisteredListeners(mCompleteDiscoveredHubList);
                        }

                        // Remove the older handler if present and repost again after a delay of RESTART_DELAY_TIME_INTERVAL
                        mRestartHandler.removeCallbacks(mRestartRunnable);
                        mRestartHandler.postDelayed(mRestartRunnable, RESTART_DELAY_TIME_INTERVAL);
                    }
                }
            }
        }
    }

    private void unregisterWifiStateReceiver() {
        mContext.unregisterReceiver(mWifiReceiver);
    }

    private void initializeDNSSDServiceListener() {
        mDNSSDServiceListener = new IDNSSDServiceListener() {
            @Override
            public void onDiscoveryStarted() { }

            @Override
            public void onDiscoveryStopped() { }

            @Override
            public void onHubFound(HubDNSInfo hubDNSInfo) {
                // Matching goes through HubDNSInfo.equals on serial number, so a re-announced hub
                // is not added twice.
                if(!isHubAlreadyPresentInList(hubDNSInfo)) {
                    // New hub found. So add it to the existing hub list
                    mCompleteDiscoveredHubList.add(hubDNSInfo);
                    informRegisteredListeners(mCompleteDiscoveredHubList);
                } else {
                    // An existing entry is replaced only by a compatible record that differs in
                    // compatibility, status or firmware; an incompatible duplicate is ignored. For
                    // example, an entry first seen as incompatible is swapped out when the same
                    // serial arrives marked compatible.
                    if(hubDNSInfo.getIsCompatible()) {
                        HubDNSInfo existingHubInfo = getHubInfoForSerialNumber(hubDNSInfo.getSerialNumber());
                        if(!existingHubInfo.getIsCompatible() || existingHubInfo.getStatus() != hubDNSInfo.getStatus()
                                || !Objects.equals(existingHubInfo.getFirmwareVersion(), hubDNSInfo.getFirmwareVersion())) {

                            // Remove the existing hubinfo and then add the new one
                            mCompleteDiscoveredHubList.remove(existingHubInfo);
                            mCompleteDiscoveredHubList.add(hubDNSInfo);
                            informRegisteredListeners(mCompleteDiscoveredHubList);
                        }
                    }
                }
            }

            @Override
            public void onHubLost(HubDNSInfo hubDNSInfo) {
                if(isHubAlreadyPresentInList(hubDNSInfo)) {
                    // Hub service went down so remove it from the list
                    mCompleteDiscoveredHubList.remove(hubDNSInfo);
                    informRegisteredListeners(mCompleteDiscoveredHubList);
                }
            }

            @Override
            public void onStartDiscoveryFailed(int i) { }

            @Override
            public void onStopDiscoveryFailed(int i) { }
        };
    }

    private boolean isHubAlreadyPresentInList(HubDNSInfo hubDNSInfo) {
        boolean isPresent = false;
        for (HubDNSInfo hub : mCompleteDiscoveredHubList) {
            if (hub.equals(hubDNSInfo)) {
                isPresent = true;
            }
        }
        return isPresent;
    }

    private HubDNSInfo getHubInfoForSerialNumber(String serialNumber) {
        HubDNSInfo existingHubInfo = null;
        for (HubDNSInfo hub : mCompleteDiscoveredHubList) {
            // Returns the first hub whose serial matches ignoring case, or null if none does.
            // onHubFound calls it only after isHubAlreadyPresentInList has found a match.
            if (hub.getSerialNumber().equalsIgnoreCase(serialNumber)) {
                existingHubInfo = hub;
                break;
            }
        }
        return existingHubInfo;
    }

    private void startHubDiscovery() {
        // Held while browsing so that multicast DNS replies reach the app.
        if(mMulticastLock != null) {
            mMulticastLock.acquire();
        }
        // The handler is registered before browsing starts, so early events are not missed.
        mViveHubBrowser.registerHandler(mDNSSDServiceListener);
        mViveHubBrowser.startBrowsing();

        // After REDISCOVER_TIME_INTERVAL check for hub availability and if not restart the discovery again.
        mReDiscoverHandler.removeCallbacks(mReDiscoverRunnable);
        mReDiscoverHandler.postDelayed(mReDiscoverRunnable, REDISCOVER_TIME_INTERVAL);
    }

    private void stopHubDiscovery() {
        // Reverse of startHubDiscovery: stop browsing, detach the handler, then release the lock.
        mViveHubBrowser.stopBrowsing();
        mViveHubBrowser.unregisterHandler(mDNSSDServiceListener);
        if(mMulticastLock != null) {
            mMulticastLock.release();
        }
    }

    private void restartHubDiscovery() {
        stopHubDiscovery();
        startHubDiscovery();
    }

    private void resetDiscoveredHubs() {
        // Swaps in a new list rather than clearing the old one, so lists already handed to
        // listeners keep their contents.
        this.mCompleteDiscoveredHubList = new ArrayList<>();
    }

    private void informRegisteredListeners(List<HubDNSInfo> completeDiscoveredHubList) {
        // The compatible subset is computed once, and that same list object goes to every
        // listener.
        List<HubDNSInfo> filteredDiscoveredHubList = filterOutCompatibleHubList(completeDiscoveredHubList);
        for (IHubDiscoveryServiceListener listener : mListeners) {
            listener.onUpdate(completeDiscoveredHubList, filteredDiscoveredHubList);
        }
    }

    /**
     * Keeps only hubs with isCompatible set; e.g. from [A compatible, B not], the result is [A].
     */
    private List<HubDNSInfo> filterOutCompatibleHubList(List<HubDNSInfo> completeDiscoveredHubList) {
        List<HubDNSInfo> filteredDiscoveredHubList = new ArrayList<>();
        for (HubDNSInfo hubDNSInfo : completeDiscoveredHubList) {
            if(hubDNSInfo.getIsCompatible()) {
                filteredDiscoveredHubList.add(hubDNSInfo) ;
            }
        }
        return filteredDiscoveredHubList;
    }
}
