/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.custom.editText.ViveEditText;

public class EmailInfoFragment_ViewBinding implements Unbinder {
  private EmailInfoFragment target;

  @UiThread
  public EmailInfoFragment_ViewBinding(EmailInfoFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and match the given type; a missing id or wrong class
    // fails the bind instead of leaving the field null.
    target.mEmailAddressEditText = Utils.findRequiredViewAsType(source, R.id.emailAddressEditText, "field 'mEmailAddressEditText'", ViveEditText.class);
    target.mErrorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'mErrorMessageTextView'", TextView.class);
    target.mStepTextView = Utils.findRequiredViewAsType(source, R.id.step1, "field 'mStepTextView'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'mRootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailInfoFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailAddressEditText = null;
    target.mErrorMessageTextView = null;
    target.mStepTextView = null;
    target.mRootLayout = null;
  }
}
