package com.github.druk.rxdnssd;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Stands in for com.github.druk:rxdnssd's RxDnssdBindable (not served), which binds to Android's
 * DNS-SD daemon. Here the daemon is one JmDNS instance per process, shared by every instance as
 * the system daemon would be, and started on first use. It listens on the address named by the
 * system property rxdnssd.address, by default 127.0.0.1, so that nothing leaves this machine
 * unless a run asks for a LAN address.
 */
public class RxDnssdBindable implements RxDnssd {

    public static final String ADDRESS_PROPERTY = "rxdnssd.address";
    private static final String DEFAULT_ADDRESS = "127.0.0.1";
    /**
     * How long a resolve or address lookup waits for the service's answer before dropping it.
     */
    private static final long LOOKUP_TIMEOUT = 6000;    // millis

    private static JmDNS sDaemon;

    /**
     * The context is where the original binds its daemon service; JmDNS runs in this process and
     * needs none.
     */
    public RxDnssdBindable(Context context) {
    }

    private static synchronized JmDNS daemon() throws IOException {
        if (sDaemon == null) {
            InetAddress address = InetAddress.getByName(System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS));
            sDaemon = JmDNS.create(address, "rxdnssd");
        }
        return sDaemon;
    }

    @Override
    public Observable<BonjourService> browse(final String regType, final String domain) {
        return Observable.create(emitter -> {
            final JmDNS jmdns;
            try {
                jmdns = daemon();
            } catch (IOException e) {
                emitter.onError(e);
                return;
            }
            final String type = regType + "." + domain;
            final ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    emitter.onNext(new BonjourService(event.getName(), regType, domain, false, null, 0,
                            Collections.<String, String>emptyMap(), null, null));
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                    emitter.onNext(new BonjourService(event.getName(), regType, domain, true, null, 0,
                            Collections.<String, String>emptyMap(), null, null));
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                    // Resolution is asked for by resolve(), which waits for it there.
                }
            };
            jmdns.addServiceListener(type, listener);
            emitter.setCancellation(() -> jmdns.removeServiceListener(type, listener));
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable.Transformer<BonjourService, BonjourService> resolve() {
        return services -> services.flatMap(service -> lookUp(service, (found, info) ->
                new BonjourService(found.mServiceName, found.mRegType, found.mDomain, false, info.getServer(),
                        info.getPort(), txtRecords(info), null, null)));
    }

    @Override
    public Observable.Transformer<BonjourService, BonjourService> queryRecords() {
        return services -> services.flatMap(service -> lookUp(service, (resolved, info) ->
                new BonjourService(resolved.mServiceName, resolved.mRegType, resolved.mDomain, false,
                        resolved.mHostname, resolved.mPort, resolved.mTxtRecords,
                        first(info.getInet4Addresses()), first(info.getInet6Addresses()))));
    }

    /**
     * Asks the daemon for the service's records off the daemon's own thread, as the wait blocks,
     * and builds the next step's service from them. A lost service passes unchanged; one that does
     * not answer in time is dropped.
     */
    private Observable<BonjourService> lookUp(BonjourService service,
                                              Func2<BonjourService, ServiceInfo, BonjourService> next) {
        if (service.mLost) {
            return Observable.just(service);
        }
        return Observable.fromCallable(() -> daemon().getServiceInfo(service.mRegType + "." + service.mDomain,
                        service.mServiceName, LOOKUP_TIMEOUT))
                .subscribeOn(Schedulers.io())
                .filter(info -> info != null)
                .map(info -> next.call(service, info));
    }

    /**
     * A key without a value maps to "", as in a TXT record "key" with no "=".
     */
    private static Map<String, String> txtRecords(ServiceInfo info) {
        Map<String, String> records = new HashMap<>();
        for (Enumeration<String> keys = info.getPropertyNames(); keys.hasMoreElements(); ) {
            String key = keys.nextElement();
            String value = info.getPropertyString(key);
            records.put(key, value == null ? "" : value);
        }
        return Collections.unmodifiableMap(records);
    }

    private static <T> T first(T[] addresses) {
        return addresses.length > 0 ? addresses[0] : null;
    }
}
