/*
 * Connects the fields of a CustAssistSingleItemLayout to views found under a source view and
 * routes taps on six of them to the layout's onClick. The constructor looks up each of the twelve
 * views by id, checking that it exists and has the expected type. It keeps the six tappable views
 * in its own fields so unbind can detach their listeners later. unbind nulls the layout's view
 * fields, removes those listeners and may run only once per binding.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.vive.R;

public class CustAssistSingleItemLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private CustAssistSingleItemLayout target;

  /**
   * The six view7f fields hold the tappable views apart from the target, so unbind can still reach
   * them after the target's fields are nulled.
   */
  private View view7f090392;

  private View view7f090121;

  private View view7f090153;

  private View view7f0900d4;

  private View view7f0900d5;

  private View view7f0900d6;

  @UiThread
  public CustAssistSingleItemLayout_ViewBinding(CustAssistSingleItemLayout target) {
    // Searches from the layout itself, which matches ButterKnife.bind(this) after the layout has
    // inflated its children.
    this(target, target);
  }

  @UiThread
  public CustAssistSingleItemLayout_ViewBinding(final CustAssistSingleItemLayout target,
      View source) {
    // target is a final parameter so the anonymous listeners below can capture it.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, and the
    // quoted description names the field and method in that message; castView likewise fails if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.webLink, "field 'mWebLink' and method 'onClick'");
    target.mWebLink = Utils.castView(view, R.id.webLink, "field 'mWebLink'", TextView.class);
    view7f090392 = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding to target.onClick,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLink, "field 'mEmailLink' and method 'onClick'");
    target.mEmailLink = Utils.castView(view, R.id.emailLink, "field 'mEmailLink'", TextView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumLink, "field 'mForumLink' and method 'onClick'");
    target.mForumLink = Utils.castView(view, R.id.forumLink, "field 'mForumLink'", TextView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layouts and headers take no taps, so one typed lookup suffices and no separate reference is
    // kept.
    target.mLayoutHotline1 = Utils.findRequiredViewAsType(source, R.id.hotlineLayout1, "field 'mLayoutHotline1'", RelativeLayout.class);
    target.mLayoutHotline2 = Utils.findRequiredViewAsType(source, R.id.hotlineLayout2, "field 'mLayoutHotline2'", RelativeLayout.class);
    target.mLayoutHotline3 = Utils.findRequiredViewAsType(source, R.id.hotlineLayout3, "field 'mLayoutHotline3'", RelativeLayout.class);
    target.mTextViewHotlineHeader1 = Utils.findRequiredViewAsType(source, R.id.contactHotlineHeader1, "field 'mTextViewHotlineHeader1'", TextView.class);
    target.mTextViewHotlineHeader2 = Utils.findRequiredViewAsType(source, R.id.contactHotlineHeader2, "field 'mTextViewHotlineHeader2'", TextView.class);
    target.mTextViewHotlineHeader3 = Utils.findRequiredViewAsType(source, R.id.contactHotlineHeader3, "field 'mTextViewHotlineHeader3'", TextView.class);
    // The three hotline number views are tappable; the layout turns a tap into a dialer intent
    // with the shown number.
    view = Utils.findRequiredView(source, R.id.contactHotlineNumber1, "field 'mTextViewHotline1' and method 'onClick'");
    target.mTextViewHotline1 = Utils.castView(view, R.id.contactHotlineNumber1, "field 'mTextViewHotline1'", TextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactHotlineNumber2, "field 'mTextViewHotline2' and method 'onClick'");
    target.mTextViewHotline2 = Utils.castView(view, R.id.contactHotlineNumber2, "field 'mTextViewHotline2'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactHotlineNumber3, "field 'mTextViewHotline3' and method 'onClick'");
    target.mTextViewHotline3 = Utils.castView(view, R.id.contactHotlineNumber3, "field 'mTextViewHotline3'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once into a local, so the null check and the clearing below act on the same
    // target.
    CustAssistSingleItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any further unbind throws instead of touching them
    // again.
    this.target = null;

    target.mWebLink = null;
    target.mEmailLink = null;
    target.mForumLink = null;
    target.mLayoutHotline1 = null;
    target.mLayoutHotline2 = null;
    target.mLayoutHotline3 = null;
    target.mTextViewHotlineHeader1 = null;
    target.mTextViewHotlineHeader2 = null;
    target.mTextViewHotlineHeader3 = null;
    target.mTextViewHotline1 = null;
    target.mTextViewHotline2 = null;
    target.mTextViewHotline3 = null;

    // Removing each listener drops that anonymous listener's reference to target.
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
