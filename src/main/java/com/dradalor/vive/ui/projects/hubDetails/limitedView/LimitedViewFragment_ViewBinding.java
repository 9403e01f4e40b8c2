/*
 * Connects LimitedViewFragment's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each id in the source view and stores the result in the matching
 * package-visible field. Unbind nulls all of them and drops the reference to the fragment.
 * Construction must happen after inflation and before any field is used, and unbind works only
 * once.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

public class LimitedViewFragment_ViewBinding implements Unbinder {
  private LimitedViewFragment target;

  @UiThread
  public LimitedViewFragment_ViewBinding(LimitedViewFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the requested class. A mismatched layout therefore fails at bind time instead
    // of leaving a null for later.
    target.mInstructionsControlView = Utils.findRequiredViewAsType(source, R.id.instructionsControlView, "field 'mInstructionsControlView'", LinearLayout.class);
    target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrowView, "field 'mArrowView'", ImageView.class);
    target.mInstructionsView = Utils.findRequiredViewAsType(source, R.id.instructionsView, "field 'mInstructionsView'", LinearLayout.class);
    target.mHubModelNumber = Utils.findRequiredViewAsType(source, R.id.hubModelNumber, "field 'mHubModelNumber'", TextView.class);
    target.mHubSerialNumber = Utils.findRequiredViewAsType(source, R.id.hubSerialNumber, "field 'mHubSerialNumber'", TextView.class);
    target.mHubName = Utils.findRequiredViewAsType(source, R.id.hubNameTextView, "field 'mHubName'", TextView.class);
    target.mLastConnected = Utils.findRequiredViewAsType(source, R.id.lastConnectedTextView, "field 'mLastConnected'", TextView.class);
    target.mFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.softwareVersionTextView, "field 'mFirmwareVersion'", TextView.class);
    target.mWifiNameTextView = Utils.findRequiredViewAsType(source, R.id.wifiNameTextView, "field 'mWifiNameTextView'", TextView.class);
    target.mEthernetIPAddressTextView = Utils.findRequiredViewAsType(source, R.id.ehternetIPAddressTextView, "field 'mEthernetIPAddressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedViewFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the fragment keeps no references into a layout
    // that is being torn down.
    target.mInstructionsControlView = null;
    target.mArrowView = null;
    target.mInstructionsView = null;
    target.mHubModelNumber = null;
    target.mHubSerialNumber = null;
    target.mHubName = null;
    target.mLastConnected = null;
    target.mFirmwareVersion = null;
    target.mWifiNameTextView = null;
    target.mEthernetIPAddressTextView = null;
  }
}
