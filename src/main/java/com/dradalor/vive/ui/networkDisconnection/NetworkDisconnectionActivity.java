/*
 * Shows an offline screen and keeps checking internet access until it returns, then closes with
 * RESULT_OK. Back and the cancel button close it with RESULT_CANCELED. An optional title and
 * message come from intent extras. A single handler message drives the checks: onResume posts it
 * after 3 s, each failed check reposts it after 10 s, and every connectivity broadcast replaces it
 * with an immediate one. The broadcast receiver and the hub discovery listener are registered in
 * onStart and removed in onStop along with any pending check, and the listener shows the Wi-Fi
 * SSID while the phone is joined straight to a hub.
 */
package com.dradalor.vive.ui.networkDisconnection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.discovery.IHubDiscoveryService;
import com.dradalor.vive.core.discovery.IHubDiscoveryServiceListener;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class NetworkDisconnectionActivity extends BaseActivity {

    /**
     * Both extras are optional, and a missing one leaves the layout's own text in place.
     */
    public static final String DISCONNECTION_TEXT_KEY = "disconnection_text";
    public static final String TITLE_TEXT_KEY = "title_text";

    /**
     * This is the only message type the handler uses. Callers remove it before sending, so at most
     * one check is pending.
     */
    private static final int MSG_CONNECTIVITY_RECHECK = 1;
    private static final int INITIAL_RECHECK_TIME = 3 * 1000;
    private static final int DEFAULT_RECHECK_TIME = 10 * 1000;

    private static final String TAG = NetworkDisconnectionActivity.class.getSimpleName();

    private IHubDiscoveryServiceListener mHubDiscoveryServiceListener;

    @Inject
    IHubDiscoveryService mHubDiscoveryService;

    private String mDisconnectionText;
    private String mTitle;

    TextView mConnectedToTextView;
    TextView mHubSSIDTextView;
    TextView mNoConnectionMessageTextView;

    /**
     * The label's layout text is saved in setupUI so that onUpdate can restore it after replacing
     * it with the no-network string.
     */
    private CharSequence mConnectedToText;

    private NetworkChangeReceiver mNetworkChangeReceiver;

    private ConnectivityRecheckHandler mConnectivityHandler;

    private WifiManager mWifiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUI();
        // Injection runs after setupUI but still inside onCreate, which is before onStart first
        // uses mHubDiscoveryService.
        getActivityComponent().inject(this);

        mNetworkChangeReceiver = new NetworkChangeReceiver();
        mConnectivityHandler = new ConnectivityRecheckHandler(this);

        mWifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        initHubDiscoveryServiceListener();
    }

    private void setupUI() {
        setContentView(R.layout.activity_network_disconnection);

        // read parameters from intent
        readIntent();

        // initialize all ui components
        mConnectedToTextView = findViewById(R.id.connectedToTextView);
        mConnectedToText = mConnectedToTextView.getText();
        mHubSSIDTextView = findViewById(R.id.tv_hub_ssid);
        mNoConnectionMessageTextView = findViewById(R.id.noConnectionMessageTextView);

        TextView toolbartitleView = findViewById(R.id.toolbar_title);
        TextView connectContinueTaskView = findViewById(R.id.tv_connect_continue_task);

        if (mTitle != null)
            toolbartitleView.setText(mTitle);

        if (mDisconnectionText != null)
            connectContinueTaskView.setText(mDisconnectionText);

        // The hint's words "Wi-Fi settings" open the Wi-Fi settings (handleSpannableViewClick).
        makeLinks(mNoConnectionMessageTextView, new String[]{getString(R.string.A_1063)},
                new MyClickableSpan[]{new MyClickableSpan(this)});

        // action cancel
        TextView actionCancel = findViewById(R.id.action_cancel);
        actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void readIntent() {
        // Get reference of intent
        Intent intent = getIntent();

        mDisconnectionText = intent.getStringExtra(DISCONNECTION_TEXT_KEY);
        mTitle = intent.getStringExtra(TITLE_TEXT_KEY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerNetworkChangeReceiver();
        mHubDiscoveryService.register(mHubDiscoveryServiceListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // schedule the first connectivity recheck after a short delay
        mConnectivityHandler.removeMessages(MSG_CONNECTIVITY_RECHECK);
        // Clearing first keeps a pause and resume from leaving two checks queued, and the wait
        // restarts at 3 s.
        mConnectivityHandler.sendEmptyMessageDelayed(MSG_CONNECTIVITY_RECHECK, INITIAL_RECHECK_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();

        mHubDiscoveryService.unregister(mHubDiscoveryServiceListener);

        mConnectivityHandler.removeMessages(MSG_CONNECTIVITY_RECHECK);
        // This balances registerNetworkChangeReceiver in onStart. Android throws if a receiver
        // that is not registered gets unregistered, so the two calls must stay paired in these
        // lifecycle methods.
        unregisterReceiver(mNetworkChangeReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back, and the cancel button that calls this, report RESULT_CANCELED so the caller does
        // not resume its action.
        finishWithResult(false);
    }

    private void initHubDiscoveryServiceListener() {
        mHubDiscoveryServiceListener = new IHubDiscoveryServiceListener() {
            @Override
            public void onUpdate(List<HubDNSInfo> allHubs, List<HubDNSInfo> compatibleHubs) {
                // show the hub SSID when connected directly to a hub
                DhcpInfo info = mWifiManager.getDhcpInfo();
                // The DHCP info of the current Wi-Fi link and the full hub list, not only the
                // compatible hubs, decide whether the phone is joined to a hub.
                boolean isConnectedToHubDirectly = Utils.isConnectedToHubDirectly(info, allHubs);
                if (isConnectedToHubDirectly) {
                    mHubSSIDTextView.setText(getWifiNetworkSSID());
                    mConnectedToTextView.setText(mConnectedToText);
                    mConnectedToTextView.setVisibility(View.VISIBLE);
                    mHubSSIDTextView.setVisibility(View.VISIBLE);
                } else {
                    mConnectedToTextView.setVisibility(View.GONE);
                    mHubSSIDTextView.setVisibility(View.GONE);
                    // The label is hidden with this text. The branch above puts the saved
                    // mConnectedToText back before showing the label again.
                    mConnectedToTextView.setText(R.string.no_network_connection);
                }
            }
        };
    }

    private String getWifiNetworkSSID() {
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();

        String ssid = connectionInfo.getSSID();
        // getSSID wraps a name that decodes as text in double quotes, so a quoted "Home" comes
        // back as Home. An unquoted value is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        ViveLog.i(TAG, "Connection Info: " + ssid);
        return ssid;
    }

    private void registerNetworkChangeReceiver() {
        IntentFilter filter=new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkChangeReceiver, filter);
    }

    private void checkInternetConnectionPeriodically() {
        // A new Handler made here binds to the calling thread's looper. That is the main thread,
        // since this runs from ConnectivityRecheckHandler, which is created in onCreate.
        ConnectionUtils.checkInternetConnection(getApplicationContext(), new Handler(), new ConnectionUtils.ConnectionCheckResultListener() {
            @Override
            public void onConnectionCheckResult(boolean isInternetConnected) {
                // Success ends the screen. A failure queues the next check 10 s after the result
                // arrives, so checks repeat until one passes or onStop clears the queue.
                if (isInternetConnected) {
                    onInternetConnected();
                } else {
                    // remove previous message from posting
                    mConnectivityHandler.removeMessages(MSG_CONNECTIVITY_RECHECK);
                    // post message with delay
                    mConnectivityHandler.sendEmptyMessageDelayed(MSG_CONNECTIVITY_RECHECK, DEFAULT_RECHECK_TIME);
                }
            }
        });
    }

    private void onInternetConnected() {
        finishWithResult(true);
    }

    /**
     * RESULT_OK is set only through onInternetConnected, and the presenter's
     * handleNetworkReconnection acts only on that result.
     */
    private void finishWithResult(boolean status) {
        if (status) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void handleSpannableViewClick() {
        super.handleSpannableViewClick();
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity change swaps the pending delayed check for an immediate one, so a
            // restored network is noticed without waiting out the 10 s delay.
            mConnectivityHandler.removeMessages(MSG_CONNECTIVITY_RECHECK);
            mConnectivityHandler.sendEmptyMessage(MSG_CONNECTIVITY_RECHECK);
        }
    }

    /**
     * The handler is static and holds the activity weakly, so queued messages do not keep a
     * finished activity in memory. A cleared reference makes handleMessage do nothing.
     */
    public static class ConnectivityRecheckHandler extends Handler {
        private WeakReference<NetworkDisconnectionActivity> mActivityRef;

        ConnectivityRecheckHandler(NetworkDisconnectionActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivityRef != null && mActivityRef.get() != null) {
                mActivityRef.get().checkInternetConnectionPeriodically();
            }
        }
    }
}
