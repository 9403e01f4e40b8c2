/*
 * Displays the stored details of one hub: model and serial number, name, times, firmware, password
 * and pairing state, cloud backup status, and the Wi-Fi and Ethernet settings. newInstance puts
 * the hub href into the arguments. onCreateView injects dependencies, hands the fragment to the
 * presenter, binds the views, then asks the presenter for the HubModel and fills the rows once in
 * setupUI. When a model value is null, most rows keep the layout's own text, the model and serial
 * rows are hidden, and the password and pairing rows fall back to their negative strings. Backup
 * rows appear only when automatic cloud backup is enabled in AppPreferences.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;

import javax.inject.Inject;

public class CompleteViewFragment extends BaseFragment implements CompleteViewContract.View {

    /**
     * Read in setupUI to decide whether the backup section is shown; it is null until
     * getComponent().inject(this) has run.
     */
    @Inject
    AppPreferences mAppPreferences;

    @Inject
    CompleteViewContract.Presenter<CompleteViewContract.View> mPresenter;

    /**
     * Compared case-insensitively with the hub's pairing status, so "Paired" and "PAIRED" also
     * count as paired.
     */
    private static final String PAIRED_STRING = "paired";

    @BindView(R.id.hubModelNumber)
    TextView mHubModelNumber;

    @BindView(R.id.hubSerialNumber)
    TextView mHubSerialNumber;

    @BindView(R.id.hubNameTextView)
    TextView mHubName;

    @BindView(R.id.lastConnectedTextView)
    TextView mLastConnected;

    @BindView(R.id.softwareVersionTextView)
    TextView mFirmwareVersion;

    @BindView(R.id.hubPasswordStatus)
    TextView mHubPwdStatus;

    @BindView(R.id.hubPasswordStatusRow)
    RelativeLayout mHubPassStatusRow;

    @BindView(R.id.pairingStatusTextView)
    TextView mPairingStatus;

    /**
     * Container for all backup rows; the whole block is hidden when automatic cloud backup is off.
     */
    @BindView(R.id.hubBackupDetailsLayout)
    LinearLayout mHubBackupDetailsLayout;

    @BindView(R.id.hubCloudBackupSyncStatusTextView)
    TextView mHubCloudBackupSyncStatusTextView;

    @BindView(R.id.lastBackupTimeTextView)
    TextView mLastBackupTimeTextView;

    /**
     * Shows the plain instructions when a snapshot exists, or the warning with an inline icon when
     * none does.
     */
    @BindView(R.id.backupInternetConnectionTextView)
    TextView mBackupInternetConnectionTextView;

    @BindView(R.id.warningMsgOfDataTextView)
    TextView mWarningMsgOfDataTextView;

    @BindView(R.id.warningImageView)
    ImageView mWarningImageView;

    @BindView(R.id.wifiNameTextView)
    TextView mWifiNameTextView;

    @BindView(R.id.wifiStatusTextView)
    TextView mWifiStatusTextView;

    @BindView(R.id.wifiVisibilityTextView)
    TextView mWifiVisibilityTextView;

    @BindView(R.id.ethernetStatusTextView)
    TextView mEthernetStatusTextView;

    @BindView(R.id.dhcpTextView)
    TextView mDHCPTextView;

    @BindView(R.id.ehternetIPAddressTextView)
    TextView mEthernetIPAddressTextView;

    @BindView(R.id.ethernetGatewayTextView)
    TextView mEthernetGatewayTextView;

    @BindView(R.id.subnetMaskTextView)
    TextView mEthernetSubnetMaskTextView;

    @BindView(R.id.ethernetDnsAddressTextView)
    TextView mEthernetDnsAddressTextView;

    private static final String TAG = CompleteViewFragment.class.getSimpleName();
    /**
     * Argument key shared by newInstance and readHubModel; both must use the same key, or the href
     * reads back as null.
     */
    private static final String HUB_HREF_KEY = "hub_item";

    /**
     * Callers should create the fragment here so the href travels in the arguments Bundle, which
     * the system keeps when it recreates the fragment.
     */
    public static CompleteViewFragment newInstance(String hubHref) {
        CompleteViewFragment completeViewFragment = new CompleteViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(HUB_HREF_KEY, hubHref);
        completeViewFragment.setArguments(bundle);
        return completeViewFragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_hub_details_complete, container, false);
        // Injection must come first, because mPresenter and mAppPreferences are null until this
        // call and setView on the next line needs the presenter.
        getComponent().inject(this);
        mPresenter.setView(this);
        // Views must be bound before setupUI runs; otherwise every view field is still null.
        ButterKnife.bind(this, view);

        // With no arguments, no hub is loaded and the layout keeps its default text.
        if (getArguments() != null) {
            HubModel hubItem = readHubModel(getArguments());
            setupUI(hubItem);
        }
        return view;
    }

    /**
     * This method is used to retrieve the hub item from database based on saved argument values.key in this case is HUB_HREF_KEY.value is retrieved from
     * database.
     *
     * @param bundle arguments passed to this fragment.
     */
    private HubModel readHubModel(Bundle bundle) {
        // A missing key gives a null href, which is passed to the presenter unchanged.
        String hubHref = bundle.getString(HUB_HREF_KEY);
        // The database lookup runs synchronously on the thread that calls onCreateView.
        return mPresenter.retrieveHubModel(hubHref);
    }

    /**
     * Writes the hub fields into their views in one pass. The model is dereferenced directly, so
     * it must be non-null, and each optional value is checked for null first.
     */
    private void setupUI(HubModel hubModel) {

        // The password row is always made visible; only its text depends on the model.
        mHubPassStatusRow.setVisibility(android.view.View.VISIBLE);
        if (hubModel.getModelNumber() != null) {
            mHubModelNumber.setText(getString(R.string.A_1546, hubModel.getModelNumber()));
            mHubModelNumber.setVisibility(android.view.View.VISIBLE);
        } else {
            mHubModelNumber.setVisibility(android.view.View.GONE);
        }
        if (hubModel.getSerialNumber() != null) {
            mHubSerialNumber.setText(getString(R.string.A_1547, hubModel.getSerialNumber()));
            mHubSerialNumber.setVisibility(android.view.View.VISIBLE);
        } else {
            mHubSerialNumber.setVisibility(android.view.View.GONE);
        }
        if (hubModel.getName() != null) {
            mHubName.setText(hubModel.getName());
        }
        // The same modification time feeds both the last-connected and last-backup rows, each
        // formatted separately; a parse failure sets both texts to null.
        if (hubModel.getModifiedAt() != null) {
            mLastConnected.setText(getLastAccessTime(hubModel.getModifiedAt()));
            mLastBackupTimeTextView.setText(getLastAccessTime(hubModel.getModifiedAt()));
        }
        if (hubModel.getFirmwareVersion() != null) {
            mFirmwareVersion.setText(getFormattedFirmwareVersion(hubModel.getFirmwareVersion()));
        }
        // The Boolean may be null; null and false both show the not_enabled string.
        if (hubModel.isUserPasswordEnabled() != null && hubModel.isUserPasswordEnabled()) {
            mHubPwdStatus.setText(getString(R.string.A_1522));
        } else {
            mHubPwdStatus.setText(getString(R.string.not_enabled));
        }
        if (hubModel.getPairingStatus() != null && hubModel.getPairingStatus().equalsIgnoreCase(PAIRED_STRING)) {
            mPairingStatus.setText(getString(R.string.A_1821));
        } else {
            mPairingStatus.setText(getString(R.string.not_paired));
        }
        // If cloud backup enabled
        if (mAppPreferences.isAutomaticCloudBackupEnabled()) {
            // With snapshots, the instructions are shown, the warning text is made visible and the
            // icon is hidden. The last snapshot's sync status then picks A_1526 for SYNCED and
            // A_1527 for any other value.
            if (hubModel.hasSnapshots()) {
                mBackupInternetConnectionTextView.setText(R.string.backup_internet_connection_instructions);
                mWarningMsgOfDataTextView.setVisibility(android.view.View.VISIBLE);
                mWarningImageView.setVisibility(android.view.View.GONE);
                if (hubModel.getLastSnapshot().getSyncStatus() == SyncStatus.SYNCED) {
                    mHubCloudBackupSyncStatusTextView.setText(getString(R.string.A_1526));
                } else {
                    mHubCloudBackupSyncStatusTextView.setText(getString(R.string.A_1527));
                }
            } else {
                // With no snapshots, the warning with its inline icon replaces the instructions,
                // and the visibility of the warning text and the image is swapped.
                mHubCloudBackupSyncStatusTextView.setText(getString(R.string.not_backed_up));
                setWarningImageStringText();
                mWarningMsgOfDataTextView.setVisibility(android.view.View.GONE);
                mWarningImageView.setVisibility(android.view.View.VISIBLE);
            }
            mHubBackupDetailsLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            // If cloud backup not enabled
            mHubBackupDetailsLayout.setVisibility(android.view.View.GONE);
        }

        if (hubModel.getSSID() != null) {
            mWifiNameTextView.setText(hubModel.getSSID());
        }

        // Wi-Fi enabled, Wi-Fi visibility and DHCP below each map true and false to their own
        // strings; a null value leaves the layout text in place.
        if (hubModel.getWifiEnabled() != null) {
            if (hubModel.getWifiEnabled()) {
                mWifiStatusTextView.setText(getString(R.string.A_1522));
            } else {
                mWifiStatusTextView.setText(getString(R.string.A_1523));
            }
        }

        if (hubModel.isWifiVisibile() != null) {
            if (hubModel.isWifiVisibile()) {
                mWifiVisibilityTextView.setText(getString(R.string.A_1524));
            } else {
                mWifiVisibilityTextView.setText(getString(R.string.A_1525));
            }
        }

        if (hubModel.getEthernetConnectedStatus() != null) {
            mEthernetStatusTextView.setText(hubModel.getEthernetConnectedStatus());
        }

        if (hubModel.isEthernetDHCPEnabled() != null) {
            if (hubModel.isEthernetDHCPEnabled()) {
                mDHCPTextView.setText(getString(R.string.A_1808));
            } else {
                mDHCPTextView.setText(getString(R.string.A_1809));
            }
        }

        if (hubModel.getEthernetAddress() != null) {
            mEthernetIPAddressTextView.setText(hubModel.getEthernetAddress());
        }

        if (hubModel.getEthernetGateway() != null) {
            mEthernetGatewayTextView.setText(hubModel.getEthernetGateway());
        }

        if (hubModel.getEthernetSubnet() != null) {
            mEthernetSubnetMaskTextView.setText(hubModel.getEthernetSubnet());
        }

        if (hubModel.getEthernetDNS() != null) {
            mEthernetDnsAddressTextView.setText(hubModel.getEthernetDNS());
        }
    }


    /**
     * Builds the no-backup warning: the first string gets a settings icon drawn over its last
     * character, then ">" and the details string are appended after it.
     */
    private void setWarningImageStringText() {

        String warningString = getString(R.string.warning_msg_of_data_lost_5);
        String warningStringDetails = getString(R.string.warning_msg_of_data_lost_5_1);

        SpannableString spannableWarningMsgOfDataStringForTv1 = new SpannableString(warningString);
        SpannableString spannableWarningMsgOfDataStringForTv2 = new SpannableString(warningStringDetails);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_hubsettings_gray);
        // Bounds must be set before the drawable is wrapped in the ImageSpan, otherwise it has
        // zero size and draws nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

        // The icon replaces the last character of the warning text
        spannableWarningMsgOfDataStringForTv1.setSpan(imageSpan, spannableWarningMsgOfDataStringForTv1.length() - 1,
                spannableWarningMsgOfDataStringForTv1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans of its pieces, so the icon survives the join.
        mBackupInternetConnectionTextView.setText(TextUtils.concat(spannableWarningMsgOfDataStringForTv1, ">", spannableWarningMsgOfDataStringForTv2));
    }

    /**
     * Converts a UTC timestamp to local time as month abbreviation, day, year, and 12-hour time
     * with an AM/PM marker; returns null when the input does not parse.
     */
    private String getLastAccessTime(String connectTime) {
        String forwardTime = null;
        try {
            forwardTime = Utils.convertUTCToLocalDate(connectTime, "MMM d, yyyy hh:mm a");

        } catch (ParseException e) {
            // Only a fixed message is logged and the exception is swallowed, so callers see just
            // the null result.
            ViveLog.e(TAG, "Error parse time");
        }
        return forwardTime;
    }

    /**
     * Passes the version through Utils.stripBetaSuffixFromVersion; an IllegalArgumentException is
     * logged with its message and returns null, which leaves the firmware view empty.
     */
    private String getFormattedFirmwareVersion(String firmwareVersion) {
        try {
            return Utils.stripBetaSuffixFromVersion(firmwareVersion);
        } catch (IllegalArgumentException e) {
            ViveLog.e(TAG, "Error formatting firmware version: " + e.getMessage());
            return null;
        }
    }

}
