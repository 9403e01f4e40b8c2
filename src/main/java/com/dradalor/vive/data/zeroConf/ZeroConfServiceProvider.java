/*
 * Watches the local network with RxDnssd for services of one type and domain, resolves each hit
 * and fetches its records, then tells each registered listener whether the service was found or
 * lost. startDiscovery's callback reads the listener list. stopDiscovery cancels the subscription
 * that startDiscovery stored.
 */
package com.dradalor.vive.data.zeroConf;

import android.content.Context;

import com.github.druk.rxdnssd.BonjourService;
import com.github.druk.rxdnssd.RxDnssd;
import com.github.druk.rxdnssd.RxDnssdBindable;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZeroConfServiceProvider {

    private static final String TAG = "ZeroConfServiceProvider";
    private ArrayList<IZeroConfServiceListener> mListeners;
    private RxDnssd mRxDnssd;
    private Subscription mSubscription;

    @Inject
    public ZeroConfServiceProvider(@ApplicationContext Context context) {
        mRxDnssd = new RxDnssdBindable(context);
        mListeners = new ArrayList<>();
    }

    /**
     * Registering a listener that is already present does nothing, so each listener hears an event
     * once.
     */
    public void registerListener(IZeroConfServiceListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(IZeroConfServiceListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }

    /**
     * Browsing, resolving and record queries run on the io scheduler, and callbacks arrive on the
     * Android main thread. Each call replaces mSubscription, so stopDiscovery cancels only the
     * latest one.
     */
    public void startDiscovery(String serviceType, String domain) {
        mSubscription = mRxDnssd.browse(serviceType, domain)
                .compose(mRxDnssd.resolve())
                .compose(mRxDnssd.queryRecords())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BonjourService>() {
                    @Override
                    public void call(BonjourService bonjourService) {
                        // Each listener gets its own new ZeroConfServiceInfo built from the same
                        // event.
                        for(IZeroConfServiceListener listener : mListeners) {
                            if (bonjourService.isLost()) {
                                listener.onServiceLost(new ZeroConfServiceInfo(bonjourService));
                            } else {
                                listener.onServiceFound(new ZeroConfServiceInfo(bonjourService));
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is only logged. Under RxJava's contract it also ends this
                        // subscription, so no more events arrive until startDiscovery runs again.
                        ViveLog.e(TAG,"RxDnssd Discovery Error: ", throwable);
                    }
                });
    }

    /**
     * Needs an earlier startDiscovery call, because before one mSubscription is null.
     */
    public void stopDiscovery() {
        mSubscription.unsubscribe();
    }
}
