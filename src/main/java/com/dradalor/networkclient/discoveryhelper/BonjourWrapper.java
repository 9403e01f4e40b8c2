package com.dradalor.networkclient.discoveryhelper;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.dradalor.logginglib.LutLog;
import com.dradalor.sharedutils.CommonUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * This class supports mDNS Service Discovery
 **/
public class BonjourWrapper implements ServiceListener {


    private final String mServiceType;
    private final Context mContext;

    private JmDNS mJmdns = null;
    private WifiManager.MulticastLock mLock = null;
    private DiscoveryStatusListener mDiscoveryStatusListener = null;
    // Runs start and stop work one at a time, in the order it was requested.
    private final ExecutorService mWorker = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    private static final String LOGGER_TAG = BonjourWrapper.class.getSimpleName();

    private static final String TAG_MULTICAST_LOCK = "MulticastLock ";

    public BonjourWrapper(Context context, String serviceType) {
        this.mServiceType = serviceType;
        this.mContext = context;
    }

    // Callback for resolved services.
    public interface DiscoveryStatusListener {
        void onServiceFound(ServiceInfo serviceInfo);
    }

    // Helper class to handle if there is no listener set
    private DiscoveryStatusListener mSafeDiscoveryListener = new DiscoveryStatusListener() {
        @Override
        public void onServiceFound(ServiceInfo serviceInfo) {
            // Check for listener.
            if (mDiscoveryStatusListener != null) {
                mDiscoveryStatusListener.onServiceFound(serviceInfo);
            }
        }
    };

    /**
     * Sets listener for service found {@link DiscoveryStatusListener#onServiceFound(ServiceInfo)}
     *
     * @param pDiscoveryStatusListener the mDNS DNS Table Service Resolved Callback
     */
    public synchronized void setOnDiscoveryStatusListener(DiscoveryStatusListener pDiscoveryStatusListener) {
        this.mDiscoveryStatusListener = pDiscoveryStatusListener;
    }

    /**
     * Starts the mDNS query in a separate thread as this cannot be run on main thread
     */
    public synchronized void startBonjour() {
        // The JmDNS setup and the lookup of the Wi-Fi address run off the calling thread because
        // they perform network I/O.
        Thread startBonjourThread = new Thread(() -> {

            InetAddress bindingAddress;

            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            LutLog.i(LOGGER_TAG, "got wifi service");

            // The Wi-Fi IP comes back as an int and is converted to bytes so that JmDNS binds to
            // the Wi-Fi interface.
            int wifiIp = wifiManager.getConnectionInfo().getIpAddress();
            LutLog.i(LOGGER_TAG, "got ip addr: " + wifiIp);

            try {
                bindingAddress = InetAddress.getByAddress(CommonUtils.intAddrToByteAddr(wifiIp));

                LutLog.i(LOGGER_TAG, "bindingAddress: " + bindingAddress.toString());

                // The lock is created once and reused on later starts.
                if (mLock == null) {
                    mLock = wifiManager.createMulticastLock(TAG_MULTICAST_LOCK);
                    LutLog.i(LOGGER_TAG, "lock created");
                }
                // The lock is not reference-counted, so repeated starts hold it once and a single
                // release in stopBonjour turns multicast off again.
                mLock.setReferenceCounted(false);
                // Android drops incoming multicast packets unless a multicast lock is held, and
                // mDNS replies would be lost without it.
                mLock.acquire();
                LutLog.i(LOGGER_TAG, "lock acquired");

                // Each start closes any earlier instance before replacing mJmdns.
                if (mJmdns != null) {
                    mJmdns.removeServiceListener(mServiceType, this);
                    mJmdns.close();
                    mJmdns = null;
                }
                mJmdns = JmDNS.create(bindingAddress);

                LutLog.i(LOGGER_TAG, "mJmdns init complete");
                mJmdns.addServiceListener(mServiceType, this);
                LutLog.i(LOGGER_TAG, "service listener added: " + mServiceType);

            } catch (IOException e) {
                LutLog.e(LOGGER_TAG, e.getMessage(), e);
            }
        });

        mWorker.execute(startBonjourThread);
    }

    @Override
    public synchronized void serviceResolved(ServiceEvent ev) {
        LutLog.i(LOGGER_TAG, "Service resolved");
        // Goes through the wrapper so that having no listener set is not an error.
        mSafeDiscoveryListener.onServiceFound(ev.getInfo());
    }

    @Override
    public synchronized void serviceRemoved(ServiceEvent ev) {
        LutLog.i(LOGGER_TAG, "Service removed.");
    }

    @Override
    public synchronized void serviceAdded(ServiceEvent ev) {
        LutLog.i(LOGGER_TAG, "Service added");
        //  Next we have to manually request all the information about the service
        mJmdns.requestServiceInfo(ev.getType(), ev.getName(), 1L);
    }

    /**
     * Stops the mDNS query in a separate thread as this cannot be run on main thread
     */
    public void stopBonjour() {
        Thread stopBonjourThread = new Thread(() -> {
            // Locks on the wrapper, not the lambda, so stopping is serialised with the listener
            // callbacks and with setOnDiscoveryStatusListener.
            synchronized (this) {
                if (mJmdns != null) {
                    LutLog.i(LOGGER_TAG, "removing service listener");

                    mJmdns.removeServiceListener(mServiceType, this);
                    LutLog.i(LOGGER_TAG, "service listener removed");
                    try {
                        mJmdns.close();
                        LutLog.i(LOGGER_TAG, "mJmdns closed");
                    } catch (IOException e) {
                        // Errors while shutting down are ignored.
                    }
                    mJmdns = null;
                }
                // The lock is released even if JmDNS failed to start after acquiring it.
                if (mLock != null && mLock.isHeld())
                    mLock.release();
            }
        });
        mWorker.execute(stopBonjourThread);
    }

}
