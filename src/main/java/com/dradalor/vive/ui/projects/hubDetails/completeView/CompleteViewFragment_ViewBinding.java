/*
 * Connects the fragment's view fields to the views of an inflated layout and later releases them.
 * The constructor looks up each id in the source view and assigns the result to the matching
 * field. unbind clears the stored target and then every field. An instance supports one bind and
 * one unbind.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

public class CompleteViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound and null after unbind, which is how a second unbind is detected.
   */
  private CompleteViewFragment target;

  /**
   * Annotated to run on the UI thread. Each lookup is required: if an id is missing from source or
   * has a different view class, binding fails with an error that names the field from the quoted
   * description, instead of leaving the field null.
   */
  @UiThread
  public CompleteViewFragment_ViewBinding(CompleteViewFragment target, View source) {
    this.target = target;

    target.mHubModelNumber = Utils.findRequiredViewAsType(source, R.id.hubModelNumber, "field 'mHubModelNumber'", TextView.class);
    target.mHubSerialNumber = Utils.findRequiredViewAsType(source, R.id.hubSerialNumber, "field 'mHubSerialNumber'", TextView.class);
    target.mHubName = Utils.findRequiredViewAsType(source, R.id.hubNameTextView, "field 'mHubName'", TextView.class);
    target.mLastConnected = Utils.findRequiredViewAsType(source, R.id.lastConnectedTextView, "field 'mLastConnected'", TextView.class);
    target.mFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.softwareVersionTextView, "field 'mFirmwareVersion'", TextView.class);
    target.mHubPwdStatus = Utils.findRequiredViewAsType(source, R.id.hubPasswordStatus, "field 'mHubPwdStatus'", TextView.class);
    target.mHubPassStatusRow = Utils.findRequiredViewAsType(source, R.id.hubPasswordStatusRow, "field 'mHubPassStatusRow'", RelativeLayout.class);
    target.mPairingStatus = Utils.findRequiredViewAsType(source, R.id.pairingStatusTextView, "field 'mPairingStatus'", TextView.class);
    target.mHubBackupDetailsLayout = Utils.findRequiredViewAsType(source, R.id.hubBackupDetailsLayout, "field 'mHubBackupDetailsLayout'", LinearLayout.class);
    target.mHubCloudBackupSyncStatusTextView = Utils.findRequiredViewAsType(source, R.id.hubCloudBackupSyncStatusTextView, "field 'mHubCloudBackupSyncStatusTextView'", TextView.class);
    target.mLastBackupTimeTextView = Utils.findRequiredViewAsType(source, R.id.lastBackupTimeTextView, "field 'mLastBackupTimeTextView'", TextView.class);
    target.mBackupInternetConnectionTextView = Utils.findRequiredViewAsType(source, R.id.backupInternetConnectionTextView, "field 'mBackupInternetConnectionTextView'", TextView.class);
    target.mWarningMsgOfDataTextView = Utils.findRequiredViewAsType(source, R.id.warningMsgOfDataTextView, "field 'mWarningMsgOfDataTextView'", TextView.class);
    target.mWarningImageView = Utils.findRequiredViewAsType(source, R.id.warningImageView, "field 'mWarningImageView'", ImageView.class);
    target.mWifiNameTextView = Utils.findRequiredViewAsType(source, R.id.wifiNameTextView, "field 'mWifiNameTextView'", TextView.class);
    target.mWifiStatusTextView = Utils.findRequiredViewAsType(source, R.id.wifiStatusTextView, "field 'mWifiStatusTextView'", TextView.class);
    target.mWifiVisibilityTextView = Utils.findRequiredViewAsType(source, R.id.wifiVisibilityTextView, "field 'mWifiVisibilityTextView'", TextView.class);
    target.mEthernetStatusTextView = Utils.findRequiredViewAsType(source, R.id.ethernetStatusTextView, "field 'mEthernetStatusTextView'", TextView.class);
    target.mDHCPTextView = Utils.findRequiredViewAsType(source, R.id.dhcpTextView, "field 'mDHCPTextView'", TextView.class);
    // The id is looked up as ehternetIPAddressTextView, exactly as in the field's @BindView
    // annotation.
    target.mEthernetIPAddressTextView = Utils.findRequiredViewAsType(source, R.id.ehternetIPAddressTextView, "field 'mEthernetIPAddressTextView'", TextView.class);
    target.mEthernetGatewayTextView = Utils.findRequiredViewAsType(source, R.id.ethernetGatewayTextView, "field 'mEthernetGatewayTextView'", TextView.class);
    target.mEthernetSubnetMaskTextView = Utils.findRequiredViewAsType(source, R.id.subnetMaskTextView, "field 'mEthernetSubnetMaskTextView'", TextView.class);
    target.mEthernetDnsAddressTextView = Utils.findRequiredViewAsType(source, R.id.ethernetDnsAddressTextView, "field 'mEthernetDnsAddressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeated call throws
    // IllegalStateException instead of running twice.
    CompleteViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the fragment is null, so setupUI must not run
    // again until the fragment is bound anew; the released views can then be garbage-collected
    // while the fragment lives on.
    target.mHubModelNumber = null;
    target.mHubSerialNumber = null;
    target.mHubName = null;
    target.mLastConnected = null;
    target.mFirmwareVersion = null;
    target.mHubPwdStatus = null;
    target.mHubPassStatusRow = null;
    target.mPairingStatus = null;
    target.mHubBackupDetailsLayout = null;
    target.mHubCloudBackupSyncStatusTextView = null;
    target.mLastBackupTimeTextView = null;
    target.mBackupInternetConnectionTextView = null;
    target.mWarningMsgOfDataTextView = null;
    target.mWarningImageView = null;
    target.mWifiNameTextView = null;
    target.mWifiStatusTextView = null;
    target.mWifiVisibilityTextView = null;
    target.mEthernetStatusTextView = null;
    target.mDHCPTextView = null;
    target.mEthernetIPAddressTextView = null;
    target.mEthernetGatewayTextView = null;
    target.mEthernetSubnetMaskTextView = null;
    target.mEthernetDnsAddressTextView = null;
  }
}
