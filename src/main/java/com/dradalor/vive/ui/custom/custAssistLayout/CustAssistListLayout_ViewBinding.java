/*
 * Connects CustAssistListLayout to its inflated views. The constructor finds the five header views
 * and routes their clicks to handleClick, then fills the arrow and content lists in id order.
 * Every lookup is required, so a missing id fails during binding instead of at first use. unbind
 * detaches the click listeners and clears both the target's lists and its own references, and it
 * may run only once.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

public class CustAssistListLayout_ViewBinding implements Unbinder {
  private CustAssistListLayout target;

  /**
   * The header views are kept here so unbind can remove their listeners.
   */
  private View helpView1View;

  private View helpView2View;

  private View helpView3View;

  private View helpView4View;

  private View helpView5View;

  @UiThread
  public CustAssistListLayout_ViewBinding(CustAssistListLayout target) {
    // The one-argument form uses the layout itself as the source, which fits binding a custom view
    // to its own children.
    this(target, target);
  }

  @UiThread
  public CustAssistListLayout_ViewBinding(final CustAssistListLayout target, View source) {
    this.target = target;

    View view;
    // The description string names the handler, so a missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.helpView1, "method 'handleClick'");
    helpView1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not toggle an item twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpView2, "method 'handleClick'");
    helpView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpView3, "method 'handleClick'");
    helpView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpView4, "method 'handleClick'");
    helpView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpView5, "method 'handleClick'");
    helpView5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleClick(clicked);
      }
    });
    // The order of the ids sets the list order, so arrowDown1 is index 0, matching helpView1 and
    // layoutCustAssistContent1.
    target.mArrowDownImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.arrowDown1, "field 'mArrowDownImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.arrowDown2, "field 'mArrowDownImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.arrowDown3, "field 'mArrowDownImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.arrowDown4, "field 'mArrowDownImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.arrowDown5, "field 'mArrowDownImageViews'", ImageView.class));
    target.mCustAssistItemLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layoutCustAssistContent1, "field 'mCustAssistItemLayouts'", CustAssistSingleItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutCustAssistContent2, "field 'mCustAssistItemLayouts'", CustAssistSingleItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutCustAssistContent3, "field 'mCustAssistItemLayouts'", CustAssistSingleItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutCustAssistContent4, "field 'mCustAssistItemLayouts'", CustAssistSingleItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layoutCustAssistContent5, "field 'mCustAssistItemLayouts'", CustAssistSingleItemLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustAssistListLayout target = this.target;
    // A second unbind throws. The target reference is cleared first, so the state after the first
    // call does not change.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields set in the constructor so the layout no longer holds the bound views.
    target.mArrowDownImageViews = null;
    target.mCustAssistItemLayouts = null;

    // Removing each listener stops clicks from reaching a target that has been unbound.
    helpView1View.setOnClickListener(null);
    helpView1View = null;
    helpView2View.setOnClickListener(null);
    helpView2View = null;
    helpView3View.setOnClickListener(null);
    helpView3View = null;
    helpView4View.setOnClickListener(null);
    helpView4View = null;
    helpView5View.setOnClickListener(null);
    helpView5View = null;
  }
}
