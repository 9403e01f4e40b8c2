/*
 * Binds the single optional field of CustAssistMainLayout. The single-item view is looked up by id
 * and left null when the inflated layout lacks it, as on the list-layout path. unbind clears the
 * field and may be called only once.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

public class CustAssistMainLayout_ViewBinding implements Unbinder {
  private CustAssistMainLayout target;

  @UiThread
  public CustAssistMainLayout_ViewBinding(CustAssistMainLayout target) {
    this(target, target);
  }

  @UiThread
  public CustAssistMainLayout_ViewBinding(CustAssistMainLayout target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, but it still
    // checks the type of a view it finds.
    target.custAssistContentLayout = Utils.findOptionalViewAsType(source, R.id.layoutCustAssistSingle, "field 'custAssistContentLayout'", CustAssistSingleItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustAssistMainLayout target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custAssistContentLayout = null;
  }
}
