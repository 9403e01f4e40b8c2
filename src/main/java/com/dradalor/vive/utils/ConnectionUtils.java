/*
 * Answers connectivity questions at three levels: local network and SIM state from system
 * services, a blocking reachability probe that opens TCP connections to fixed hosts, and a push
 * stream of networks that gain internet capability. The probe, isInternetAvailable, sits behind
 * both checkInternetConnection, which runs it on a new thread and posts the answer through the
 * caller's Handler, and internetAvlObv, which runs it on the io scheduler. WifiReceiver,
 * registered through registerWifiReceiver, reports Wi-Fi association and the network name to its
 * receiving context, which must implement the listener interface.
 */
package com.dradalor.vive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Objects;

public class ConnectionUtils {
    /**
     * Shared by all WifiReceiver instances and replaced on every broadcast.
     */
    private static WifiManager mWifiManager;
    Context mContext;

    ConnectionUtils(Context context) {
        this.mContext = context;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager currentCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = currentCM.getActiveNetworkInfo();
        // Reflects only local state and is also true while still connecting, so it does not prove
        // the internet is reachable.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    private static final String TAG = ConnectionUtils.class.getSimpleName();

    public static boolean isConnected() {
        // Blocks the calling thread until the single ping exits; exit code 0 means a reply came
        // back, while any other code or a failure to start or wait gives false.
        String command = "ping -c 1 " + System.getProperty(PING_ADDRESS_PROPERTY, "8.8.8.8");
        try {
            return (Runtime.getRuntime().exec(command).waitFor() == 0);
        } catch (IOException e) {
            ViveLog.d(TAG, "Exception: " + e.getMessage());

        } catch (InterruptedException io) {
            ViveLog.d(TAG, "Exception: " + io.getMessage());
        }
        return false;
    }

    private static final String DEFAULT_CONNECTION_HOST = "www.google.com";
    private static final String DEFAULT_CONNECTION_HOST_SECOND = "www.apple.com";
    private static final String DEFAULT_CONNECTION_HOST_THIRD = "data-services.example";
    private static final int DEFAULT_CONNECTION_PORT = 80;
    /**
     * Settings that point the reachability checks elsewhere, read on each check: the port the
     * hosts are probed on and the address pinged; runs off the internet name this machine's.
     */
    public static final String CONNECTION_PORT_PROPERTY = "vive.connection.port";
    public static final String PING_ADDRESS_PROPERTY = "vive.ping.address";
    private static final int DEFAULT_CONNECTION_TIMEOUT = 3000;

    public static void checkInternetConnection(final Context context,
                                               final Handler handler,
                                               final ConnectionCheckResultListener listener) {
        // The local check runs first, so a device with no network is answered at once without
        // starting a thread.
        if (isNetworkConnected(context)) {

            new Thread(new Runnable() {
                public void run() {
                    boolean connected = false;
                    if (isInternetAvailable()) {
                        connected = true;
                    }

                    postConnectionCheckResult(handler, listener, connected);
                }
            }).start();

        } else {
            // Both branches post exactly one result, so the listener always runs once, on the
            // Handler's thread.
            postConnectionCheckResult(handler, listener, false);
        }
    }

    // Completes if one of the known hosts is reachable, errors otherwise
    public static Completable internetAvlObv() {
        // The probe runs at subscription time, once per subscriber, and subscribeOn keeps its
        // blocking socket work off the subscribing thread.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (isInternetAvailable()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("No Internet Connection"));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Tries the hosts in order and stops at the first that accepts a connection, since
     * socketConnectionCheck either returns true or throws. It returns false only after all three
     * fail, which can take three full 3000 ms connect timeouts plus the name lookups.
     */
    private static boolean isInternetAvailable() {
        try {
            return socketConnectionCheck(DEFAULT_CONNECTION_HOST);
        } catch (IOException e) {
            ViveLog.e(TAG, DEFAULT_CONNECTION_HOST + " Failed");
            try {
                return socketConnectionCheck(DEFAULT_CONNECTION_HOST_SECOND);
            } catch (IOException e1) {
                ViveLog.e(TAG, DEFAULT_CONNECTION_HOST_SECOND + " Failed");
                try {
                    return socketConnectionCheck(DEFAULT_CONNECTION_HOST_THIRD);
                } catch (IOException e2) {
                    ViveLog.e(TAG, DEFAULT_CONNECTION_HOST_THIRD + " Failed");
                }
            }
        }
        return false;
    }

    /**
     * A successful TCP connect to the probe port (80 unless the setting names another) counts as
     * reachable; any failure, including the timeout, surfaces as IOException.
     */
    private static boolean socketConnectionCheck(String host) throws IOException {
        Socket socket = new Socket();
        // Integer.getInteger falls back to port 80 when the setting is missing or not a number;
        // the host name is resolved here, before the connect timeout applies.
        SocketAddress socketAddress = new InetSocketAddress(host, Integer.getInteger(CONNECTION_PORT_PROPERTY, DEFAULT_CONNECTION_PORT));
        socket.connect(socketAddress, DEFAULT_CONNECTION_TIMEOUT);
        socket.close();
        return true;
    }

    private static void postConnectionCheckResult(final Handler handler,
                                                  final ConnectionCheckResultListener listener,
                                                  final boolean isConnected) {
        // The listener is never called on the worker thread; it runs when the Handler's looper
        // processes the posted Runnable.
        handler.post(new Runnable() {
            public void run() {
                listener.onConnectionCheckResult(isConnected);
            }
        });
    }

    public interface ConnectionCheckResultListener {
        void onConnectionCheckResult(boolean isConnected);
    }

    public static boolean isConnectionMetered(Context context) {
        ConnectivityManager currentCM =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return currentCM.isActiveNetworkMetered();
    }

    public static Observable<Network> networkAvailableObv(Context context) {
        // Single-element arrays let the subscribe code hand the manager and callback to the
        // dispose action. They are shared by every subscription to the returned Observable, so a
        // later subscription replaces the earlier one's callback in them.
        final ConnectivityManager[] connectionManager = new ConnectivityManager[1];
        final ConnectivityManager.NetworkCallback[] networkCallBack = new ConnectivityManager.NetworkCallback[1];

        return Observable.create(new ObservableOnSubscribe<Network>() {
            @Override
            public void subscribe(final ObservableEmitter<Network> emitter) throws Exception {
                connectionManager[0] = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                networkCallBack[0] = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        ViveLog.d(TAG, "Network onAvailable is called");
                        // Emits once for each network with internet capability that becomes
                        // available, including any already up when the callback is registered. The
                        // stream never completes, so it ends only when disposed.
                        emitter.onNext(network);
                    }
                };
                connectionManager[0].registerNetworkCallback(builder.build(), networkCallBack[0]);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                // Unregisters on dispose so the system stops holding the callback, and with it the
                // emitter.
                connectionManager[0].unregisterNetworkCallback(networkCallBack[0]);
            }
        });

    }

    public static boolean isCellularDataSupported(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int simStatus = tm.getSimState();
        // Any other SIM state, such as one still locked or not ready, counts as supported.
        if (simStatus == TelephonyManager.SIM_STATE_ABSENT ||
                simStatus == TelephonyManager.SIM_STATE_UNKNOWN) {
            return false;
        }
        return true;
    }

    public static boolean isCellularDataEnabled(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        // From Android 8.0 the telephony setting is asked directly. Older versions fall back to
        // the host probe, which tests reachability over any network rather than cellular data and
        // blocks the caller while it runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return tm.isDataEnabled();
        } else {
            return isInternetAvailable();
        }
    }

    public static class WifiReceiver extends BroadcastReceiver {

        private WifiReceiverCheckResultListener wifiReceiverCheckResultListener;

        @Override
        public void onReceive(final Context context, Intent intent) {

            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // The receiving context must implement WifiReceiverCheckResultListener, otherwise this
            // cast throws ClassCastException.
            wifiReceiverCheckResultListener = (WifiReceiverCheckResultListener) context;

            String ssid;
            // Wi-Fi counts as connected only when it is enabled and the supplicant has finished
            // associating; anything in between is reported as not connected.
            if (mWifiManager.isWifiEnabled()
                    && mWifiManager.getConnectionInfo().getSupplicantState() == SupplicantState.COMPLETED) {
                String currentSSID = mWifiManager.getConnectionInfo().getSSID();
                // The platform quotes names it can decode, so "\"Home\"" becomes "Home". A name
                // reported as the placeholder <unknown ssid> is replaced by the localized
                // unknown-network label.
                if (!Objects.equals(currentSSID, "<unknown ssid>"))
                    ssid = (currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) ? currentSSID.substring(1, currentSSID.length() - 1) : currentSSID;
                else
                    ssid = context.getString(R.string.unknown_network);

                if (wifiReceiverCheckResultListener != null) {
                    wifiReceiverCheckResultListener.onWifiReceiverCheckResult(true, ssid);
                }
            } else {    // Wifi off or not associated
                if (wifiReceiverCheckResultListener != null) {
                    wifiReceiverCheckResultListener.onWifiReceiverCheckResult(false, null);
                }
            }
        }
    }

    public interface WifiReceiverCheckResultListener {
        void onWifiReceiverCheckResult(boolean isConnected, String ssid);
    }

    public static void unregisterWifiReceiver(@NonNull Context context, @NonNull WifiReceiver receiver) {
        // Must be paired with an earlier registerWifiReceiver on the same context; Android throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(receiver);
    }

    public static void registerWifiReceiver(@NonNull Context context, @NonNull WifiReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // Both actions can fire for one change, so the listener may receive the same result more
        // than once.
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }
}
