/*
 * Connects WithDrawManageActivity to its layout: the constructor finds each required view under
 * the given root, stores it in an activity field or in one of two ordered lists, and attaches
 * debounced listeners to four views. Three of those four are also activity fields, while the
 * safe-code row is held only by this binding. unbind nulls the activity's fields and then removes
 * the four listeners, so the activity must not use those fields afterwards.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

/**
 * Binds views and click handlers of WithDrawManageActivity; unbind reverses it once.
 */
public class WithDrawManageActivity_ViewBinding implements Unbinder {
  private WithDrawManageActivity target;

  /**
   * Each of these four keeps one view that has a listener so unbind can detach it; nothing else
   * reads them.
   */
  private View phoneClearClickView;
  private View getMessageClickView;
  private View submitClickView;
  private View safeCodeClickView;

  public WithDrawManageActivity_ViewBinding(WithDrawManageActivity target) {
    // Without an explicit source, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes a required lookup throw before the constructor returns, so no binding is
   * handed out, although fields assigned before the failure stay set on the activity.
   */
  public WithDrawManageActivity_ViewBinding(final WithDrawManageActivity target, View source) {
    this.target = target;

    View view;
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_with_draw_manage_layout, "field 'layout'", LinearLayout.class);
    target.withdrawPhoneLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_layout, "field 'withdrawPhoneLayout'", LinearLayout.class);
    target.withdrawPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_phone_num_edit, "field 'withdrawPhoneNumEdit'", EditText.class);
    // One untyped lookup followed by a cast, so the withdrawPhoneNumClear field and
    // phoneClearClickView are the same view.
    view = Utils.findRequiredView(source, R.id.withdraw_phone_num_edit_clear, "field 'withdrawPhoneNumClear' and method 'onClick'");
    target.withdrawPhoneNumClear = Utils.castView(view, R.id.withdraw_phone_num_edit_clear, "field 'withdrawPhoneNumClear'", ImageView.class);
    phoneClearClickView = view;
    // All four clickable views share onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawVerificationLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_layout, "field 'withdrawVerificationLayout'", RelativeLayout.class);
    target.withdrawVerificationMessage = Utils.findRequiredViewAsType(source, R.id.withdraw_verification_message, "field 'withdrawVerificationMessage'", EditText.class);
    // The get-message text is both an activity field and a tap target; onClick receives it as its
    // view argument.
    view = Utils.findRequiredView(source, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage' and method 'onClick'");
    target.withdrawVerificationGetMessage = Utils.castView(view, R.id.withdraw_verification_get_message, "field 'withdrawVerificationGetMessage'", TextView.class);
    getMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawSafeCodeTitle = Utils.findRequiredViewAsType(source, R.id.withdraw_set_safe_code_title, "field 'withdrawSafeCodeTitle'", TextView.class);
    target.withdrawSafeCodeName = Utils.findRequiredViewAsType(source, R.id.withdraw_set_safe_code_name, "field 'withdrawSafeCodeName'", TextView.class);
    target.withdrawSafeCodeStatus = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_status, "field 'withdrawSafeCodeStatus'", TextView.class);
    target.withdrawSafeCodeIntoImage = Utils.findRequiredViewAsType(source, R.id.withdraw_safe_code_into_image, "field 'withdrawSafeCodeIntoImage'", ImageView.class);
    target.withdrawSetSafeCodeLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_set_safe_code_layout, "field 'withdrawSetSafeCodeLayout'", LinearLayout.class);
    target.withdrawBindPayTip = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_tip, "field 'withdrawBindPayTip'", TextView.class);
    target.withdrawBindPayNumName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num_name, "field 'withdrawBindPayNumName'", TextView.class);
    target.withdrawBindPayNum = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_num, "field 'withdrawBindPayNum'", EditText.class);
    target.withdrawBindPayNameName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name_name, "field 'withdrawBindPayNameName'", TextView.class);
    target.withdrawBindPayName = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_pay_name, "field 'withdrawBindPayName'", EditText.class);
    // The field named linearLayout holds the get_cash_reminder view, and its type is checked as
    // LinearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.get_cash_reminder, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_submit, "field 'withdrawSubmit' and method 'onClick'");
    target.withdrawSubmit = Utils.castView(view, R.id.withdraw_submit, "field 'withdrawSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: the row inside withdraw_set_safe_code_layout, not that layout.
    view = Utils.findRequiredView(source, R.id.withdraw_set_safe_code_layout2, "method 'onClick'");
    safeCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is the annotation order; onThemeChanged relies on it (0 is the section title).
    target.phoneTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.withdraw_phone_title, "field 'phoneTexts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.withdraw_phone_name, "field 'phoneTexts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.withdraw_verification_title, "field 'phoneTexts'", TextView.class));
    target.lines = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.withdraw_phone_line, "field 'lines'"),
        Utils.findRequiredView(source, R.id.withdraw_bind_pay_num_line, "field 'lines'"),
        Utils.findRequiredView(source, R.id.withdraw_bind_pay_line, "field 'lines'"));
  }

  @Override
  public void unbind() {
    WithDrawManageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these assignments does not matter, because nothing in unbind reads the fields.
    target.backImg = null;
    target.layout = null;
    target.withdrawPhoneLayout = null;
    target.withdrawPhoneNumEdit = null;
    target.withdrawPhoneNumClear = null;
    target.withdrawVerificationLayout = null;
    target.withdrawVerificationMessage = null;
    target.withdrawVerificationGetMessage = null;
    target.withdrawSafeCodeTitle = null;
    target.withdrawSafeCodeName = null;
    target.withdrawSafeCodeStatus = null;
    target.withdrawSafeCodeIntoImage = null;
    target.withdrawSetSafeCodeLayout = null;
    target.withdrawBindPayTip = null;
    target.withdrawBindPayNumName = null;
    target.withdrawBindPayNum = null;
    target.withdrawBindPayNameName = null;
    target.withdrawBindPayName = null;
    target.linearLayout = null;
    target.withdrawSubmit = null;
    target.phoneTexts = null;
    target.lines = null;

    // Clearing the listeners stops the views from keeping this binding and the activity reachable.
    phoneClearClickView.setOnClickListener(null);
    phoneClearClickView = null;
    getMessageClickView.setOnClickListener(null);
    getMessageClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    safeCodeClickView.setOnClickListener(null);
    safeCodeClickView = null;
  }
}
