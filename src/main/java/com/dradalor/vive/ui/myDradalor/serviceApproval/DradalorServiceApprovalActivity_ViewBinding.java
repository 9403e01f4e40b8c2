/*
 * Assigns the four view fields of DradalorServiceApprovalActivity from a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.dradalor.vive.ui.myDradalor.serviceApproval;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

/**
 * Binds and clears the view fields of DradalorServiceApprovalActivity.
 */
public class DradalorServiceApprovalActivity_ViewBinding implements Unbinder {
  private DradalorServiceApprovalActivity target;

  @UiThread
  public DradalorServiceApprovalActivity_ViewBinding(DradalorServiceApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DradalorServiceApprovalActivity_ViewBinding(DradalorServiceApprovalActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.mUsageDataCheckBox = Utils.findRequiredViewAsType(source, R.id.usageDataCheckBox, "field 'mUsageDataCheckBox'", CheckBox.class);
    target.mCrashReportCheckBox = Utils.findRequiredViewAsType(source, R.id.crashReportCheckBox, "field 'mCrashReportCheckBox'", CheckBox.class);
    target.mContinueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'mContinueButton'", Button.class);
    target.mPrivacyTextView = Utils.findRequiredViewAsType(source, R.id.privacyTextView, "field 'mPrivacyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DradalorServiceApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsageDataCheckBox = null;
    target.mCrashReportCheckBox = null;
    target.mContinueButton = null;
    target.mPrivacyTextView = null;
  }
}
