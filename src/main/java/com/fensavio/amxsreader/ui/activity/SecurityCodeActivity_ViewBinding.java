/*
 * Fills SecurityCodeActivity's bound view fields with views found by id under a root view, and
 * routes taps on the confirm button and the SMS button to its onClick. All lookups happen in the
 * constructor, so a layout missing any of these ids fails at once instead of later. unbind
 * reverses this work: it nulls every field, detaches both click listeners and may run only once.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.view.PayPsdInputView;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to refuse a second call.
   */
  private SecurityCodeActivity target;

  /**
   * Kept only so unbind can detach the listener set here.
   */
  private View bindPhoneClickView;
  private View messageClickView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout is set.
   */
  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_security_code_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.activitySecurityTips = Utils.findRequiredViewAsType(source, R.id.activity_security_tips, "field 'activitySecurityTips'", TextView.class);
    target.activitySecurityPayInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input_layout, "field 'activitySecurityPayInputLayout'", LinearLayout.class);
    target.activitySecurityPayInput = Utils.findRequiredViewAsType(source, R.id.activity_security_pay_input, "field 'activitySecurityPayInput'", PayPsdInputView.class);
    // Found as a plain View first because it needs both the typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn' and method 'onClick'");
    target.activity_bind_phone_btn = Utils.castView(view, R.id.activity_bind_phone_btn, "field 'activity_bind_phone_btn'", TextView.class);
    bindPhoneClickView = view;
    // The debouncing listener ignores further clicks that arrive right after an accepted one,
    // which limits repeated check requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_forget_security_code_layout = Utils.findRequiredViewAsType(source, R.id.activity_forget_security_code_layout, "field 'activity_forget_security_code_layout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.activity_forget_security_code_line, "field 'line'");
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.activity_security_message_title, "field 'messageTitle'", TextView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.activity_security_message_edit, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_security_get_message_btn, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.activity_security_get_message_btn, "field 'messageBtn'", TextView.class);
    messageClickView = view;
    // Both buttons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.activitySecurityTips = null;
    target.activitySecurityPayInputLayout = null;
    target.activitySecurityPayInput = null;
    target.activity_bind_phone_btn = null;
    target.activity_forget_security_code_layout = null;
    target.line = null;
    target.messageTitle = null;
    target.messageEdit = null;
    target.messageBtn = null;

    // Detaching the listeners stops these views from holding a reference back to the activity.
    bindPhoneClickView.setOnClickListener(null);
    bindPhoneClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
  }
}
