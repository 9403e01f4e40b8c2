/*
 * Shows instructions for joining a hub's network: the hub's SSID (or its name), the phone's
 * current Wi-Fi or cellular connection, and a tappable link to the system Wi-Fi settings. onCreate
 * injects the presenter, attaches this view, loads the project and hub models through it, builds
 * the UI from the hub model and hands that model back to the presenter. onStart and onStop
 * register and unregister both the presenter's discovery listener and the Wi-Fi receiver, in
 * mirrored order. When the presenter finds the hub reachable, openWebUIActivity replaces this
 * screen with WebUIActivity.
 */
package com.dradalor.vive.ui.projects.instructions;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class HubConnInstructionsActivity extends BaseActivity implements HubConnInstructionsContract.View, View.OnClickListener, ConnectionUtils.WifiReceiverCheckResultListener {

    /**
     * Intent extra holding the hub item string; readBundle passes it unchanged to the presenter's
     * database lookup.
     */
    public static final String HUB_ITEM_KEY = "hub_item";

    @Inject
    HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View> mPresenter;
    private ProjectModel mProjectModel;
    private HubModel mHubModel;
    private ConnectionUtils.WifiReceiver mWifiReceiver;

    private TextView mConnectionTitle;
    private TextView mConnectionName;
    private TextView mConnectionMessage;
    private TextView mHubNameTextView;
    private TextView mNoConnectionMessageTextView;
    private TextView mWifiSettingLink;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hub_conn_instructions);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        // Injection must come first so mPresenter exists, and the view must be attached before
        // readBundle, which calls the presenter; readBundle must precede setupUI, which reads
        // mHubModel.
        mPresenter.setView(this);
        readBundle();
        setupUI();
        // The receiver is only created here; it starts delivering results when onStart registers
        // it with this activity as the listener.
        mWifiReceiver = new ConnectionUtils.WifiReceiver();
        mPresenter.onCreate(mHubModel);
    }

    private void setupUI()
    {
        mConnectionTitle = findViewById(R.id.connectionTitle);
        mConnectionName = findViewById(R.id.connectionName);
        mConnectionMessage = findViewById(R.id.connectionMessage);
        mHubNameTextView = findViewById(R.id.hubNameTextView);
        TextView actionCancel = findViewById(R.id.actionCancel);
        mNoConnectionMessageTextView = findViewById(R.id.noConnectionMessageTextView);
        mWifiSettingLink = findViewById(R.id.wifiSettingsTxtView);
        // The SSID is preferred; a null or empty SSID falls back to the hub's name.
        String hubName = mHubModel.getSSID();
        if (Utils.isNullOrEmpty(hubName)) {
            hubName = mHubModel.getName();
        }
        mHubNameTextView.setText(hubName);
        makeWifiSettingSpannable();
        actionCancel.setOnClickListener(this);
        mWifiSettingLink.setOnClickListener(this);
    }

    private void makeWifiSettingSpannable()
    {
        // The span is applied to the original-case text, while the lowercase copies below are used
        // only to find offsets, so the phrase is matched regardless of case.
        Spannable wordToSpan = new SpannableString(getString(R.string.A_1025));
        String infoText = getString(R.string.A_1025).toLowerCase();
        String wifiSettings = getString(R.string.A_1063).toLowerCase();
        // Make every occurrence of the settings phrase clickable
        int index = TextUtils.indexOf(infoText, wifiSettings);
        while (index >= 0) {
            BaseActivity.MyClickableSpan clickableSpanForWifiSetting = new BaseActivity.MyClickableSpan(this);
            wordToSpan.setSpan(clickableSpanForWifiSetting, index, index + wifiSettings.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of the previous match, so matches never overlap,
            // and the loop stops when indexOf returns -1; a phrase found twice gets two spans.
            index = TextUtils.indexOf(infoText, wifiSettings, index + wifiSettings.length());
        }

        mWifiSettingLink.setText(wordToSpan);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        mWifiSettingLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mPresenter.onStart();
        // Registering in onStart and unregistering in onStop keeps connection updates limited to
        // while the screen is visible.
        ConnectionUtils.registerWifiReceiver(this, mWifiReceiver);
    }

    @Override
    protected void onStop()
    {
        // Teardown runs in reverse of onStart, before super.onStop.
        ConnectionUtils.unregisterWifiReceiver(this, mWifiReceiver);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    private void readBundle()
    {
        // Stores whatever project model the presenter holds when this call returns.
        mProjectModel = mPresenter.retrieveProjectModel();
        if (getIntent() != null) {
            String hubItem = getIntent().getStringExtra(HUB_ITEM_KEY);
            // A missing extra yields null, which is passed to the lookup as is.
            mHubModel = mPresenter.retrieveHubModel(hubItem);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.actionCancel:
                this.finish();
                // Applied right after finish so the closing screen slides down instead of using
                // the default transition.
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
            case R.id.wifiSettingsTxtView:
                openWifiSettingsScreen();
                break;
        }
    }

    public void openWifiSettingsScreen()
    {
        // The system Wi-Fi settings open on top of this screen, so the user comes back here with
        // Back.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void openWebUIActivity(String hubHref, HubDNSInfo hubDNSInfo)
    {
        Intent intent = new Intent(this, WebUIActivity.class);
        // WebUIActivity reads these two extras by key; HubDNSInfo is put as a Parcelable or
        // Serializable extra.
        intent.putExtra("hub_href", hubHref);
        intent.putExtra("hub_dns_info", hubDNSInfo);
        // Finishing first keeps this screen out of the back stack once the web UI is open.
        finish();
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void onWifiReceiverCheckResult(boolean isConnected, String connectedWifiName)
    {
        // Three outcomes: on Wi-Fi, the network name is shown; off Wi-Fi but with cellular data
        // supported and enabled, the cellular label is shown; otherwise both are hidden and the
        // no-connection message appears.
        if (isConnected) {
            mConnectionName.setText(connectedWifiName);
            mConnectionName.setVisibility(View.VISIBLE);
            mConnectionTitle.setVisibility(View.VISIBLE);
            mNoConnectionMessageTextView.setVisibility(View.GONE);
        }
        else {
            if (ConnectionUtils.isCellularDataSupported(this) && ConnectionUtils.isCellularDataEnabled(this)) {
                mConnectionName.setText(R.string.cellular_network);
                mConnectionTitle.setVisibility(View.VISIBLE);
                mConnectionName.setVisibility(View.VISIBLE);
                mNoConnectionMessageTextView.setVisibility(View.GONE);
            }
            else {
                mConnectionName.setVisibility(View.GONE);
                mConnectionTitle.setVisibility(View.GONE);
                mNoConnectionMessageTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
