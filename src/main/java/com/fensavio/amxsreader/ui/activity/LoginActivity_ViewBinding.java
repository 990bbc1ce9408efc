/*
 * Connects a LoginActivity to the views of its layout. The constructor looks up each id in a
 * source view, casts it and assigns it to the activity's fields or lists. It also installs
 * debounced listeners that forward each click to the activity's getEvent. Each clickable view is
 * also kept in a field here, so unbind can detach its listener later. A required id that is
 * missing, or a view of the wrong type, makes the lookup throw at bind time, and the exception
 * message names the field or method.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

/**
 * Binds LoginActivity's views and routes all eleven clickable ids to getEvent. unbind() undoes it
 * once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is null after unbind, and that null is how a second unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Clickable views are held here because unbind nulls the target's fields before clearing
     * listeners, and five of these views have no target field at all.
     */
    private View loginBtnClickView;
    private View phoneClearClickView;
    private View getMessageClickView;
    private View touristClickView;
    private View weixinClickView;
    private View qqClickView;
    private View contractClickView;
    private View privacyClickView;
    private View closeClickView;
    private View authorityClickView;
    private View authorityInfoClickView;

    /**
     * Searches the whole window's decor view, so every id in the activity's layout can be found.
     * This only works after the content view is set; before that, every required lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter lets the same binding run on any view tree that holds these ids. target
     * is final so the anonymous listeners can capture it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The quoted strings are used only in the exception message when an id is missing or has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'title'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.activity_login_close_img, "field 'closeImg'", ImageView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The field and the listener therefore refer to the same object.
        view = Utils.findRequiredView(source, R.id.activity_login_phone_btn, "field 'loginBtn' and method 'getEvent'");
        target.loginBtn = Utils.castView(view, R.id.activity_login_phone_btn, "field 'loginBtn'", Button.class);
        loginBtnClickView = view;
        // Debouncing drops a click that arrives right after another one, so a quick double tap
        // sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so getEvent can tell this button apart from the other
                // ten by its id.
                target.getEvent(p0);
            }
        });
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_username, "field 'nameEdit'", EditText.class);
        // Same pattern as the login button: one lookup, then a cast for the field, and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear' and method 'getEvent'");
        target.activity_login_phone_clear = Utils.castView(view, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear'", ImageView.class);
        phoneClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_message, "field 'messageEdit'", EditText.class);
        // The field is named after activity_login_phone_get_message_btn, but the view's id is
        // activity_bind_phone_get_message_btn.
        view = Utils.findRequiredView(source, R.id.activity_bind_phone_get_message_btn, "field 'activity_login_phone_get_message_btn' and method 'getEvent'");
        // The cast checks against the same id as the lookup, so a type mismatch is reported for
        // that id.
        target.activity_login_phone_get_message_btn = Utils.castView(view, R.id.activity_bind_phone_get_message_btn, "field 'activity_login_phone_get_message_btn'", TextView.class);
        getMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // The three login rows are both list members and clickable: the click is bound here, the
        // list below looks them up again.
        view = Utils.findRequiredView(source, R.id.activity_login_tourist_login, "method 'getEvent'");
        // Only the click view is kept here. The same view is looked up again, with a cast to
        // LinearLayout, when the linearLayouts list is built below.
        touristClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_weixin_login, "method 'getEvent'");
        weixinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_qq_login, "method 'getEvent'");
        qqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // These three are plain fields with no listener, so they need no entry in unbind's
        // listener cleanup.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_login_layout, "field 'layout'", LinearLayout.class);
        target.activity_login_authority_info_text = Utils.findRequiredViewAsType(source, R.id.activity_login_authority_info_text, "field 'activity_login_authority_info_text'", TextView.class);
        target.authorityImage = Utils.findRequiredViewAsType(source, R.id.activity_login_authority_image, "field 'authorityImage'", ImageView.class);
        // These five ids are bound only for their click and have no field on the target.
        view = Utils.findRequiredView(source, R.id.activity_login_contract, "method 'getEvent'");
        contractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_privacy, "method 'getEvent'");
        privacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_close, "method 'getEvent'");
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_authority_layout, "method 'getEvent'");
        authorityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_authority_info_layout, "method 'getEvent'");
        authorityInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // The list order is the argument order, and the activity reads it by index: third layout,
        // third choose layout, tourist, WeChat, QQ.
        target.linearLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_login_third_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_login_third_choose_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_login_tourist_login, "field 'linearLayouts'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_login_weixin_login, "field 'linearLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.activity_login_qq_login, "field 'linearLayouts'", LinearLayout.class));
        // Order: phone line, line beside the SMS button, code line, left and right third lines.
        target.lineLists = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.activity_login_phone_line, "field 'lineLists'"),
                Utils.findRequiredView(source, R.id.activity_login_phone_message_btn_line, "field 'lineLists'"),
                Utils.findRequiredView(source, R.id.activity_login_phone_message_line, "field 'lineLists'"),
                Utils.findRequiredView(source, R.id.activity_login_third_left_line, "field 'lineLists'"),
                Utils.findRequiredView(source, R.id.activity_login_third_right_line, "field 'lineLists'"));
    }

    @Override
    public void unbind() {
        // Reads target into a local before the field is cleared, so the activity's fields can
        // still be nulled through it below.
        LoginActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work. A later call then fails the check above,
        // even if something below this line throws.
        this.target = null;

        // After this point the activity must not read these fields. Any read gets null instead of
        // a view.
        target.title = null;
        target.closeImg = null;
        target.loginBtn = null;
        target.nameEdit = null;
        target.activity_login_phone_clear = null;
        target.messageEdit = null;
        target.activity_login_phone_get_message_btn = null;
        target.layout = null;
        target.activity_login_authority_info_text = null;
        target.authorityImage = null;
        // Only the list references are dropped. The views inside them are not touched.
        target.linearLayouts = null;
        target.lineLists = null;

        // Clearing the listeners stops the views from keeping this binding and the activity
        // reachable.
        loginBtnClickView.setOnClickListener(null);
        // Each listener is removed through the stored view before the reference is dropped.
        // Reversing the two lines would throw a NullPointerException.
        loginBtnClickView = null;
        phoneClearClickView.setOnClickListener(null);
        phoneClearClickView = null;
        getMessageClickView.setOnClickListener(null);
        getMessageClickView = null;
        touristClickView.setOnClickListener(null);
        touristClickView = null;
        weixinClickView.setOnClickListener(null);
        weixinClickView = null;
        qqClickView.setOnClickListener(null);
        qqClickView = null;
        contractClickView.setOnClickListener(null);
        contractClickView = null;
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        authorityClickView.setOnClickListener(null);
        authorityClickView = null;
        authorityInfoClickView.setOnClickListener(null);
        authorityInfoClickView = null;
    }
}
