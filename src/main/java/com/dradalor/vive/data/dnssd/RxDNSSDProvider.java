/*
 * Discovers hubs on the local network through RxDnssd and passes each usable one to every
 * registered listener. startDiscovery builds one RxJava chain that browses the vive-v2 service
 * type, resolves each service, queries its records and wraps the result in a HubDNSInfo. The chain
 * runs on the IO scheduler and delivers on the Android main thread, so listeners are called there.
 * The subscription is kept so that stopDiscovery can cancel it.
 */
package com.dradalor.vive.data.dnssd;

import android.content.Context;

import com.github.druk.rxdnssd.BonjourService;
import com.github.druk.rxdnssd.RxDnssd;
import com.github.druk.rxdnssd.RxDnssdBindable;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.discovery.IDNSSDService;
import com.dradalor.vive.core.discovery.IDNSSDServiceListener;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxDNSSDProvider implements IDNSSDService {

    private static final String TAG = RxDNSSDProvider.class.getSimpleName();

    /**
     * This is the same service type as the dedicated browse in ViveHubBrowser, searched in the
     * local domain.
     */
    private static final String SERVICE_TYPE = "_dradalor-vive-v2._tcp";
    private static final String DOMAIN = "local.";

    private RxDnssd mRxDnssd;
    private ArrayList<IDNSSDServiceListener> mHandlers;

    private Subscription mSubscription;

    @Inject
    public RxDNSSDProvider(@ApplicationContext Context context) {
        this.mRxDnssd = new RxDnssdBindable(context);
        this.mHandlers = new ArrayList<>();
    }

    @Override
    public void registerHandler(IDNSSDServiceListener handler) {
        // Adding the same listener twice is ignored, so it is notified once per hub.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    @Override
    public void unregisterHandler(IDNSSDServiceListener handler) {
        if (mHandlers.contains(handler)) {
            mHandlers.remove(handler);
        }
    }

    @Override
    public void startDiscovery() {
        ViveLog.d(TAG, "startDiscovery");
        startScanning();
    }

    /**
     * Stopping before any start has nothing to stop.
     */
    @Override
    public void stopDiscovery() {
        ViveLog.d(TAG, "stopDiscovery");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void startScanning() {
        // Each call replaces the stored subscription with a new chain.
        mSubscription = mRxDnssd.browse(SERVICE_TYPE, DOMAIN)
                .compose(mRxDnssd.resolve())
                .compose(mRxDnssd.queryRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BonjourService>() {
                    @Override
                    public void call(BonjourService bonjourService) {
                        // A service with no IPv4 address is logged and not passed on.
                        if (bonjourService.getInet4Address() != null) {
                            HubDNSInfo hubInfo = new HubDNSInfo(bonjourService);

                            // A hub without a serial number is logged and dropped, so listeners
                            // only get hubs that have one.
                            if (hubInfo.getSerialNumber() != null) {
                                for (IDNSSDServiceListener handler : mHandlers) {
                                    handler.onHubFound(hubInfo);
                                }
                            } else {
                                ViveLog.e(TAG, "RxDnssd Error: Error getting serial number");
                            }
                        } else {
                            ViveLog.e(TAG, "RxDnssd Error: Service resolution failed for " + bonjourService.getServiceName() + " (" + bonjourService.getInet4Address() + ")");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Under RxJava an error ends the stream, so no more hubs arrive until
                        // discovery is started again.
                        ViveLog.e(TAG, "RxDnssd Error", throwable);
                    }
                });
    }
}
