package com.github.druk.rxdnssd;

import rx.Observable;

/**
 * Stands in for com.github.druk:rxdnssd's RxDnssd (JCenter only, with native code; not served):
 * the DNS-SD calls the app makes, each a step of a browse, resolve and address lookup chain. Only
 * the members the app calls are here; RxDnssdBindable does the work through JmDNS.
 */
public interface RxDnssd {

    /**
     * Emits a service each time one of the type appears, and again, without host data, when it goes
     * away; runs until unsubscribed.
     */
    Observable<BonjourService> browse(String regType, String domain);

    /**
     * Adds host name, port and TXT records to each found service.
     */
    Observable.Transformer<BonjourService, BonjourService> resolve();

    /**
     * Adds the IPv4 and IPv6 addresses of each resolved service's host.
     */
    Observable.Transformer<BonjourService, BonjourService> queryRecords();
}
