/*
 * Screen for adding a hub to the current project. It shows which network the phone is on, a link
 * to hubs found on that network with their count, a link to add a hub by address, and hub status
 * messages. Each click goes to the injected presenter, which sends results back through the View
 * methods. The Wi‑Fi receiver reports connectivity through onWifiReceiverCheckResult. onCreate
 * must inject and attach the view before the project model is fetched, and fetch it before
 * presenter.onCreate reads it back through getProjectModel.
 */
package com.dradalor.vive.ui.projects.addHub;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.addHub.addHubViaAddress.AddHubViaAddressActivity;
import com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.utils.ConnectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddHubActivity extends BaseActivity
        implements AddHubContract.View, View.OnClickListener,
        ConnectionUtils.WifiReceiverCheckResultListener {

    /**
     * Filled in by the injector during onCreate. It is null until getActivityComponent().inject
     * runs, so nothing may use it earlier.
     */
    @Inject
    AddHubContract.Presenter<AddHubContract.View> mPresenter;

    private TextView mConnectViaIpLink;
    private TextView mConnectToDiscoveredHub;
    private TextView mCancelAction;
    private TextView mWifiNetworkName;
    private TextView mNoConnectionMessageTextView;
    /**
     * Project the hub would be added to, as returned by the presenter in readHref. getProjectModel
     * hands it back to the presenter, and it may be null.
     */
    private ProjectModel mProjectModel;
    private LinearLayout mHubAlreadyAddedLayout;
    private LinearLayout mFirmwareUpgradeLayout;
    private TextView mWifiConnectionHeader;

    private TextView mWifiSettingsLink;
    /**
     * Created once in onCreate, then registered in onStart and unregistered in onStop, so the same
     * instance is reused across every start/stop cycle.
     */
    private ConnectionUtils.WifiReceiver mWifiReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hub);
        // Injection must come before setView and every presenter call, since mPresenter is null
        // until this line runs.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mHubAlreadyAddedLayout = findViewById(R.id.hubAlreadyAddedLayout);
        mFirmwareUpgradeLayout = findViewById(R.id.firmwareUpgradeLayout);
        mWifiSettingsLink = findViewById(R.id.wifiSettingsTxtView);
        mConnectViaIpLink = findViewById(R.id.connectViaIPAddress);
        mNoConnectionMessageTextView = findViewById(R.id.noConnectionMessageTextView);
        mWifiConnectionHeader = findViewById(R.id.connectedTo);
        mWifiNetworkName = findViewById(R.id.connectedWifiName);
        mConnectToDiscoveredHub = findViewById(R.id.connectToDiscoveredLink);
        mCancelAction = findViewById(R.id.actionCancel);
        // Fetch the project model before mPresenter.onCreate below, because the presenter copies
        // it from getProjectModel at that point.
        readHref();
        makeWifiStringSpannable();
        mCancelAction.setOnClickListener(this);
        mWifiSettingsLink.setOnClickListener(this);
        mConnectToDiscoveredHub.setOnClickListener(this);
        mConnectViaIpLink.setOnClickListener(this);
        mWifiReceiver = new ConnectionUtils.WifiReceiver();

        mPresenter.onCreate();
    }

    /**
     * Marks every occurrence of one string resource inside another as a clickable span and shows
     * the result in mWifiSettingsLink. Matching runs on lower-cased copies so that case
     * differences don't block a match. The spans are set on the original-case text at the same
     * indices.
     */
    private void makeWifiStringSpannable() {
        String wifiString = getString(R.string.A_1025).toLowerCase();
        String WifiToSpan = getString(R.string.A_1063).toLowerCase();
        Spannable spannable = new SpannableString(getString(R.string.A_1025));
        // Each search resumes just past the previous match, so overlapping occurrences are
        // skipped. For example, a match of length 5 at index 3 makes the next search start at 8.
        // indexOf returns -1 when nothing more is found, which ends the loop. With no match at
        // all, the text is shown without spans.
        for (int i = TextUtils.indexOf(wifiString, WifiToSpan); i >= 0; i = TextUtils.indexOf(wifiString, WifiToSpan, i + WifiToSpan.length())) {
            spannable.setSpan((new MyClickableSpan(this)),
                    i,
                    i + WifiToSpan.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mWifiSettingsLink.setText(spannable);
        // LinkMovementMethod is what lets taps reach the clickable spans; without it the spans
        // render but don't respond.
        mWifiSettingsLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
        // Registered after the presenter starts discovery; onStop undoes both in the reverse
        // order.
        ConnectionUtils.registerWifiReceiver(this, mWifiReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Project Hubs");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Undoes onStart in reverse order, receiver first and then the presenter's discovery
        // listener, before super.onStop runs.
        ConnectionUtils.unregisterWifiReceiver(this, mWifiReceiver);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Stores whatever the presenter returns as the current project, including null.
     */
    private void readHref() {
        // Get ProjectModel from the presenter
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    @Override
    public void onClick(View v) {

        // The cancel action and the three links all route here; any other id is ignored.
        switch (v.getId()) {
            case R.id.actionCancel:
                finish();
                // Called after finish so the animation applies to the closing transition: the old
                // screen slides down while nothing moves in.
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
            case R.id.connectToDiscoveredLink:
                mPresenter.onClickDiscoveredHubLink();
                break;
            // A tap anywhere on this view opens Wi‑Fi settings, in addition to the clickable spans
            // set up in makeWifiStringSpannable.
            case R.id.wifiSettingsTxtView:
                openWifiSettingsScreen();
                break;
            case R.id.connectViaIPAddress:
                mPresenter.onClickViaIPAddressLink();
                break;
            default:
                break;
        }
    }

    @Override
    public ProjectModel getProjectModel() {
        return mProjectModel;
    }

    @Override
    public void openWifiSettingsScreen() {
        // Launches the system Wi‑Fi settings screen through its standard Settings action.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }


    /**
     * Opens the web registration page for the given hub; the hub info travels as the hub_dns_info
     * extra.
     */
    @Override
    public void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubDNSInfo) {

        Intent webUIIntent = new Intent(this, WebUIActivity.class);

        webUIIntent.putExtra("page", "/hubRegistration");
        webUIIntent.putExtra("hub_dns_info", hubDNSInfo);

        // If present, pass forward the activity to launch to WebUIActivity
        if (getIntent().getExtras() != null) {
            // getInt falls back to 0 when extras exist but have no activity_to_launch entry, so in
            // that case the next screen still receives the key.
            webUIIntent.putExtra("activity_to_launch", getIntent().getExtras().getInt("activity_to_launch", 0));
        }
        // This screen is finished before the registration page starts, so it leaves the back
        // stack. The two other navigation methods keep it there.
        finish();
        startActivity(webUIIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void startAddHubViaAddressActivity(ProjectModel projectModel, ArrayList<HubDNSInfo> discoveredHubsList) {
        Intent addHubIntent = new Intent(this, AddHubViaAddressActivity.class);

        // If present, pass forward the activity to launch to AddHubViaAddressActivity
        if (getIntent().getExtras() != null) {
            addHubIntent.putExtra("activity_to_launch", getIntent().getExtras().getInt("activity_to_launch", 0));
        }
        startActivity(addHubIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void startDiscoveredHubsActivity(ProjectModel projectModel, ArrayList<HubDNSInfo> discoveredHubsList) {
        Intent intent = new Intent(this, DiscoveredHubsActivity.class);
        // Sent as a parcelable list under the discovered_hubs_list key.
        intent.putParcelableArrayListExtra("discovered_hubs_list", discoveredHubsList);

        // If present, pass forward the activity to launch to DiscoveredHubsActivity
        if (getIntent().getExtras() != null) {
            intent.putExtra("activity_to_launch", getIntent().getExtras().getInt("activity_to_launch", 0));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void showDiscoveredHubsLink(int hubCount) {
        // Appends the count in parentheses: a count of 3 gives the link text followed by " (3)".
        mConnectToDiscoveredHub.setText(getString(R.string.A_1022) + " (" + hubCount + ")");
        mConnectToDiscoveredHub.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscoveredHubsLink() {
        // GONE rather than INVISIBLE, so the layout closes the gap the link leaves.
        mConnectToDiscoveredHub.setVisibility(View.GONE);
    }

    @Override
    public void showAlreadyAddedHubMessage() {
        mHubAlreadyAddedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAlreadyAddedHubMessage() {
        mHubAlreadyAddedLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFirmwareUpgradeMessage() {
        mFirmwareUpgradeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFirmwareUpgradeMessage() {
        mFirmwareUpgradeLayout.setVisibility(View.GONE);
    }

    /**
     * Chooses one of three states. On Wi‑Fi it shows the network name. Otherwise, with cellular
     * data supported and enabled, it shows the cellular label in the same place. With neither, it
     * shows only the no-connection message. Each branch sets all three views, so no mix of old and
     * new state remains.
     */
    @Override
    public void onWifiReceiverCheckResult(boolean isWifiNetwork, String ssidName) {
        if (isWifiNetwork) {
            mWifiNetworkName.setText(ssidName);
            mWifiConnectionHeader.setVisibility(View.VISIBLE);
            mWifiNetworkName.setVisibility(View.VISIBLE);
            mNoConnectionMessageTextView.setVisibility(View.GONE);
        }
        else if (ConnectionUtils.isCellularDataSupported(this) && ConnectionUtils.isCellularDataEnabled(this)) {
            mWifiNetworkName.setText(R.string.cellular_network);
            mWifiConnectionHeader.setVisibility(View.VISIBLE);
            mWifiNetworkName.setVisibility(View.VISIBLE);
            mNoConnectionMessageTextView.setVisibility(View.GONE);
        }
        else {
            mNoConnectionMessageTextView.setVisibility(View.VISIBLE);
            mWifiConnectionHeader.setVisibility(View.GONE);
            mWifiNetworkName.setVisibility(View.GONE);
        }
    }

}
