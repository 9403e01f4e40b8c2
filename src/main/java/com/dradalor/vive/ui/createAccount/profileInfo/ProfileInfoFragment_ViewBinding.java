/*
 * ButterKnife binding for ProfileInfoFragment. The constructor looks up each annotated view by id
 * in the inflated layout and assigns it to the matching field. unbind clears those fields so the
 * fragment no longer holds the view hierarchy.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.custom.editText.ViveEditText;
import com.dradalor.vive.ui.custom.spinner.ViveSpinner;

public class ProfileInfoFragment_ViewBinding implements Unbinder {
  private ProfileInfoFragment target;

  /**
   * Called with the layout root from ButterKnife.bind.
   */
  @UiThread
  public ProfileInfoFragment_ViewBinding(ProfileInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.mFirstNameTextView = Utils.findRequiredViewAsType(source, R.id.firstNameTextView, "field 'mFirstNameTextView'", TextView.class);
    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'mFirstNameEditText'", ViveEditText.class);
    target.mFirstNameLayout = Utils.findRequiredViewAsType(source, R.id.firstNameLayout, "field 'mFirstNameLayout'", ViewGroup.class);
    target.mLastNameTextView = Utils.findRequiredViewAsType(source, R.id.lastNameTextView, "field 'mLastNameTextView'", TextView.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'mLastNameEditText'", ViveEditText.class);
    target.mLastNameLayout = Utils.findRequiredViewAsType(source, R.id.lastNameLayout, "field 'mLastNameLayout'", ViewGroup.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'mPhoneTextView'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'mPhoneLayout'", ViewGroup.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'mPhoneEditText'", ViveEditText.class);
    target.mTitleSpinner = Utils.findRequiredViewAsType(source, R.id.titleSpinner, "field 'mTitleSpinner'", ViveSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInfoFragment target = this.target;
    // target is cleared first, so a second unbind call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled; the fragment itself is left in place.
    target.mFirstNameTextView = null;
    target.mFirstNameEditText = null;
    target.mFirstNameLayout = null;
    target.mLastNameTextView = null;
    target.mLastNameEditText = null;
    target.mLastNameLayout = null;
    target.mPhoneTextView = null;
    target.mPhoneLayout = null;
    target.mPhoneEditText = null;
    target.mTitleSpinner = null;
  }
}
