/*
 * Sign-in screen offering phone login, guest login and WeChat or QQ authorization. A saved
 * "check_status" flag picks the mode: SMS code with a send-code button, or a masked password field
 * with no send-code button, in which case the login button does a device login. Text watchers on
 * the phone and second field enable or disable the login and send-code buttons, while a terms
 * checkbox state (AGREE) gates every login action. Clicks go through getEvent to LoginUtils or
 * other activities, and an EventBus event on success triggers a delayed finish.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.constant.Constant;
import com.fensavio.amxsreader.eventbus.LoginRefreshShelf;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.LoginUtils;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.PublicCallBackSpan;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.ui.utils.TimeCount;
import com.fensavio.amxsreader.ui.view.MyTextWatcher;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.RegularUtlis;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are filled by ButterKnife after initContentView's layout is inflated; they
 * are null before binding.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.activity_login_title)
    TextView title;
    @BindView(R.id.activity_login_close_img)
    ImageView closeImg;

    @BindView(R.id.activity_login_phone_btn)
    Button loginBtn;
    @BindView(R.id.activity_login_phone_username)
    EditText nameEdit;
    @BindView(R.id.activity_login_phone_clear)
    ImageView activity_login_phone_clear;
    @BindView(R.id.activity_login_phone_message)
    EditText messageEdit;
    @BindView(R.id.activity_bind_phone_get_message_btn)
    TextView activity_login_phone_get_message_btn;

    /**
     * By index: 0 third-party section, 1 third-party chooser, 2 guest login, 3 WeChat, 4 QQ.
     * initLoginUtils shows or hides entries by these positions.
     */
    @BindViews({R.id.activity_login_third_layout, R.id.activity_login_third_choose_layout, R.id.activity_login_tourist_login, R.id.activity_login_weixin_login, R.id.activity_login_qq_login})
    List<LinearLayout> linearLayouts;
    /**
     * Index 1 is the divider beside the send-code button, hidden in password mode; onThemeChanged
     * recolors all five by index.
     */
    @BindViews({R.id.activity_login_phone_line, R.id.activity_login_phone_message_btn_line, R.id.activity_login_phone_message_line, R.id.activity_login_third_left_line, R.id.activity_login_third_right_line})
    List<View> lineLists;

    @BindView(R.id.activity_login_layout)
    LinearLayout layout;

    @BindView(R.id.activity_login_authority_info_text)
    TextView activity_login_authority_info_text;

    @BindView(R.id.activity_login_authority_image)
    ImageView authorityImage;

    private LoginUtils loginUtils;
    /**
     * Terms agreement, toggled by the authority row; starts false, so every login path shows an
     * error toast until the user ticks it.
     */
    private boolean AGREE;
    /**
     * Read once at startup from shared preferences; true switches the second field to password
     * entry and makes the login button call deviceUserLogin.
     */
    private boolean check_status;

    @Override
    public int initContentView() {
        needStatusBar = true;
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Must run before initListener: the watchers read loginUtils-related state and the enabled
        // flags set here.
        initLoginUtils();
        initListener();
    }

    private void initLoginUtils() {
        check_status = ShareUitls.getBoolean(activity, "check_status", false);
        // Password mode: no send-code button or its divider, a 10-character limit, default
        // typeface and masked input, and the field is editable at once.
        if (check_status) {
            activity_login_phone_get_message_btn.setVisibility(View.GONE);
            lineLists.get(1).setVisibility(View.GONE);
            messageEdit.setHint(LanguageUtil.getString(activity, R.string.UserInfoActivity_password));
            messageEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            messageEdit.setTypeface(Typeface.DEFAULT);
            messageEdit.setTransformationMethod(new PasswordTransformationMethod());
            messageEdit.setEnabled(true);
        } else {
            // SMS mode: the code field stays disabled until the phone watcher sees a valid mobile
            // number.
            messageEdit.setEnabled(false);
        }
        // The agreement text is a format string with the app name filled in.
        activity_login_authority_info_text.setText(String.format(LanguageUtil.getString(activity, R.string.LoginActivity_agree), BWNApplication.applicationContext.getMyResources().getString(R.string.appName)));
        TimeCount.getInstance().setActivity(nameEdit);
        // When launched with isFromJG, both third-party sections (indexes 0 and 1) are hidden;
        // otherwise guest login is always shown and WeChat or QQ only if their app is installed
        // and enabled in Constant.
        if (getIntent().getBooleanExtra("isFromJG", false)) {
            linearLayouts.get(0).setVisibility(View.GONE);
            linearLayouts.get(1).setVisibility(View.GONE);
        } else {
            linearLayouts.get(2).setVisibility(View.VISIBLE);
            if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm") && Constant.isUseWeChat(activity)) {
                linearLayouts.get(3).setVisibility(View.VISIBLE);
            } else {
                linearLayouts.get(3).setVisibility(View.GONE);
            }
            // QQ login shows if either QQ or TIM is installed, each time also requiring isUseQQ.
            if ((SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") && Constant.isUseQQ(activity)) || (SystemUtil.checkAppInstalled(activity, "com.tencent.tim") && Constant.isUseQQ(activity))) {
                linearLayouts.get(4).setVisibility(View.VISIBLE);
            } else {
                linearLayouts.get(4).setVisibility(View.GONE);
            }
        }
        loginUtils = new LoginUtils(activity);
        // LoginUtils gets the send-code button so it can drive its countdown; both buttons start
        // disabled until the watchers enable them.
        loginUtils.setTimeCount(activity_login_phone_get_message_btn);
        loginBtn.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getLoginBgColor(activity)));
        activity_login_phone_get_message_btn.setEnabled(false);
        loginBtn.setEnabled(false);
    }

    private void initListener() {
        nameEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty number: hide the clear icon, lock the second field and both buttons, and
                // gray the send-code text only if it was enabled.
                if (s.length() == 0) {
                    activity_login_phone_clear.setVisibility(View.GONE);
                    messageEdit.setEnabled(false);
                    setLoginUI(false);
                    if (activity_login_phone_get_message_btn.isEnabled()) {
                        activity_login_phone_get_message_btn.setEnabled(false);
                        activity_login_phone_get_message_btn.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                    }
                } else {
                    activity_login_phone_clear.setVisibility(View.VISIBLE);
                    // Valid number: the send-code button turns on only when no countdown is
                    // running, so editing the number mid-countdown cannot restart it early; login
                    // turns on if the second field already has text.
                    if (RegularUtlis.isMobile(s.toString())) {
                        messageEdit.setEnabled(true);
                        if (!TimeCount.getInstance().isRunning) {
                            activity_login_phone_get_message_btn.setEnabled(true);
                            activity_login_phone_get_message_btn.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                        setLoginUI(!TextUtils.isEmpty(messageEdit.getText().toString()));
                    } else {
                        messageEdit.setEnabled(false);
                        setLoginUI(false);
                        if (activity_login_phone_get_message_btn.isEnabled()) {
                            activity_login_phone_get_message_btn.setEnabled(false);
                            activity_login_phone_get_message_btn.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                        }
                    }
                }
            }
        });
        messageEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled whenever this field has text; the field is only editable when
                // the phone check passed or in password mode.
                setLoginUI(!TextUtils.isEmpty(s));
            }
        });
        // The clear icon shows only while the number field has focus and is non-empty.
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                activity_login_phone_clear.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
                    activity_login_phone_clear.setVisibility(View.VISIBLE);
                } else {
                    activity_login_phone_clear.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    @OnClick({R.id.activity_login_tourist_login, R.id.activity_login_weixin_login, R.id.activity_login_qq_login, R.id.activity_login_contract, R.id.activity_login_privacy, R.id.activity_login_close, R.id.activity_login_authority_layout, R.id.activity_login_authority_info_layout, R.id.activity_login_phone_btn, R.id.activity_login_phone_clear, R.id.activity_bind_phone_get_message_btn})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_login_tourist_login://游客登录
                if (agreePrivacy()) return;
                loginUtils.deviceUserLogin(false, false, null);
                break;
            case R.id.activity_login_phone_btn://手机号登录
                if (!AGREE) {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_no_agree_authority));
                    return;
                }
                if (check_status) {
                    loginUtils.deviceUserLogin(false, false, null);
                } else {
                    loginUtils.phoneUserLogin(nameEdit.getText().toString(), messageEdit.getText().toString(), null);
                }
                break;
            case R.id.activity_bind_phone_get_message_btn:
                // Sends the number as typed; any validity check before sending is left to
                // LoginUtils.
                loginUtils.getMessage(nameEdit.getText().toString(), activity_login_phone_get_message_btn, false, null);
                break;
            case R.id.activity_login_phone_clear:
                // Clearing the text fires the phone watcher's empty branch, which also disables
                // the buttons.
                nameEdit.setText("");
                break;
            case R.id.activity_login_close:
                finish();
                break;
            // Both the checkbox row and the info row toggle the same flag and swap the checkbox
            // image.
            case R.id.activity_login_authority_layout:
            case R.id.activity_login_authority_info_layout:
                AGREE = !AGREE;
                if (AGREE) {
                    authorityImage.setImageResource(R.mipmap.book_checked);
                } else {
                    authorityImage.setImageResource(R.mipmap.cancel_unselected);
                }
                break;
            case R.id.activity_login_contract:
                // The terms and privacy pages load a URL saved in preferences, falling back to a
                // PublicCallBackSpan constant when none is stored.
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", ShareUitls.getString(activity, "app_user", PublicCallBackSpan.USER)).putExtra("title", LanguageUtil.getString(activity, R.string.AboutActivity_xieyi)).putExtra("isCanUseDarkMode", true));
                break;
            case R.id.activity_login_privacy:
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", ShareUitls.getString(activity, "app_privacy", PublicCallBackSpan.PRIVACY)).putExtra("title", LanguageUtil.getString(activity, R.string.AboutActivity_PRIVACY)).putExtra("isCanUseDarkMode", true));
                break;
            case R.id.activity_login_weixin_login:
                if (agreePrivacy()) return;
                // The only difference from the QQ branch is the isWeCate extra set to true.
                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class).putExtra("isWeCate", true));
                break;
            case R.id.activity_login_qq_login:
                if (agreePrivacy()) return;
                activity.startActivity(new Intent(activity, TripartiteAuthActivity.class));
                break;
        }
    }

    /**
     * Returns true when the caller must stop, after showing the not-agreed toast; false means
     * AGREE is set.
     */
    private boolean agreePrivacy() {
        if (!AGREE) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_no_agree_authority));
            return true;
        }
        return false;
    }

    /**
     * Reapplies the theme, then recolors each view whose color depends on light or dark mode.
     */
    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(closeImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        nameEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        messageEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        lineLists.get(0).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lineLists.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lineLists.get(2).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lineLists.get(3).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lineLists.get(4).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        // Redraws the login button for its current enabled state, since its disabled background
        // comes from a theme-dependent color.
        setLoginUI(loginBtn.isEnabled());
    }

    /**
     * Sole place that styles the login button: enabled is red with white text, disabled uses the
     * login background color with gray text, both drawn by MyShape with value 20.
     */
    private void setLoginUI(boolean isEnable) {
        loginBtn.setEnabled(isEnable);
        if (isEnable) {
            loginBtn.setBackground(MyShape.setMyShape(activity, 20, ContextCompat.getColor(activity, R.color.red)));
            loginBtn.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            loginBtn.setBackground(MyShape.setMyShape(activity, 20, ColorsUtil.getLoginBgColor(activity)));
            loginBtn.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
        }
    }

    /**
     * EventBus delivers this on the main thread; only events with isFinish set pass the success
     * string to MyToash.setDelayedFinash with this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelf(LoginRefreshShelf refreshSelf) {
        if (refreshSelf.isFinish)
            MyToash.setDelayedFinash(activity, R.string.LoginActivity_success);
    }

}
