/*
 * Shadows ConnectivityManager for Robolectric tests that need a joined Wi-Fi network.
 */
package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for the platform's connectivity service on a phone joined to a Wi-Fi network (the
 * building's or a hub's own): Robolectric's ConnectivityManager keeps the network callbacks that
 * the app registers but never calls them, where the system tells each new callback at once that
 * the network is available. join(ssid) joins a network by name, which becomes the active
 * (unmetered) network, as the system announces it. Tests name this shadow in
 * {@code @Config(shadows = WifiStandIn.class)}.
 */
@Implements(ConnectivityManager.class)
public class WifiStandIn extends ShadowConnectivityManager {

    private final Set<ConnectivityManager.NetworkCallback> mAnnounced = Collections.newSetFromMap(new WeakHashMap<>());

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        super.registerNetworkCallback(request, callback);
        announce(callback);
    }

    @Implementation
    @Override
    protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback, Handler handler) {
        super.registerNetworkCallback(request, callback, handler);
        announce(callback);
    }

    /** The available network is reported once, later on the main looper, while still registered. */
    private void announce(ConnectivityManager.NetworkCallback callback) {
        // Unlike Android, which announces on every registration, a callback registered again after
        // unregistering is not told twice here, and it hears of the active network whatever its
        // request asks.
        if (mAnnounced.add(callback)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getNetworkCallbacks().contains(callback)) {
                    callback.onAvailable(getActiveNetwork());
                }
            });
        }
    }

    /**
     * The phone joins the Wi-Fi network of this name, and the system tells the receivers that are
     * registered for the network state. The system hands a receiver the context it was registered
     * on, a screen's receiver its screen; Robolectric's screens share one base context and its
     * broadcasts pass the sender's, so a receiver registered on that context gets the screen in
     * front.
     */
    public static void join(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Android's broadcast carries the network info as an extra; this intent carries none.
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.intentFilter.hasAction(intent.getAction())) {
                Context context = registered.context;
                for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                    context = screen.getBaseContext() == registered.context ? screen : context;
                }
                Context receiving = context;
                new Handler(Looper.getMainLooper()).post(() -> registered.broadcastReceiver.onReceive(receiving, intent));
            }
        }
    }
}
