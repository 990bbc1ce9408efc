/*
 * Lets the user set or change a numeric security code, or, in a second mode, check an SMS code
 * sent to the stored mobile number before setting a new one. initContentView reads the intent
 * extras that choose the mode and the title, and initView then shows either the code-entry field
 * or the SMS form. In code-entry mode the code is typed twice, and a matching pair is either
 * posted to the server or handed back to the caller as a result. In SMS mode onClick checks the
 * typed code with the server and, on success, reopens this activity in code-entry mode.
 */
package com.fensavio.amxsreader.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.eventbus.CashOutRefarsh;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.ui.dialog.PublicDialog;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.LoginUtils;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.SoftInputUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.ui.view.PayPsdInputView;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 设置安全码
public class SecurityCodeActivity extends BaseActivity {

    @BindView(R.id.activity_security_code_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_security_tips)
    TextView activitySecurityTips;
    @BindView(R.id.activity_security_pay_input_layout)
    LinearLayout activitySecurityPayInputLayout;
    @BindView(R.id.activity_security_pay_input)
    PayPsdInputView activitySecurityPayInput;
    @BindView(R.id.activity_bind_phone_btn)
    TextView activity_bind_phone_btn;
    @BindView(R.id.activity_forget_security_code_layout)
    LinearLayout activity_forget_security_code_layout;
    @BindView(R.id.activity_forget_security_code_line)
    View line;
    @BindView(R.id.activity_security_message_title)
    TextView messageTitle;
    @BindView(R.id.activity_security_message_edit)
    EditText messageEdit;
    @BindView(R.id.activity_security_get_message_btn)
    TextView messageBtn;

    /**
     * Only chooses texts: the title when SecurityType is not 1, and the success message in
     * initInfo.
     */
    private boolean modify_code;
    // 判断是否是从忘记支付密码界面过来的
    private int SecurityType;
    /**
     * Set only in SMS mode, from shared preferences with an empty-string default, so it stays null
     * in code-entry mode and onClick then does nothing.
     */
    private String UserMobile;
    /**
     * Defaults to true; when false, a confirmed code is returned to the caller instead of being
     * sent to the server.
     */
    private boolean IsHttpSend;
    /**
     * Created only in SMS mode; onClick can reach it only after UserMobile is set, which happens
     * in the same branch.
     */
    private LoginUtils loginUtils;
    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        modify_code = intent.getBooleanExtra("modify_code", false);
        SecurityType = intent.getIntExtra("SecurityType", 0);
        IsHttpSend = intent.getBooleanExtra("IsHttpSend", true);
        // SecurityType 1 picks the forgot-code title whatever modify_code is; otherwise
        // modify_code true gives the update title and false the setting title.
        titleResId = SecurityType == 1 ?
                R.string.AccountSafeForGetSecurityCode :
                modify_code ?
                R.string.AccountSafe_title_update : R.string.AccountSafe_title_setting;
        return R.layout.activity_security_code;
    }
    @Override
    public void initView() {
        if(SecurityType == 0){
            activity_forget_security_code_layout.setVisibility(View.GONE);
            activitySecurityPayInputLayout.setVisibility(View.VISIBLE);
            activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity,8,ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
            // inputFinished keeps the first full entry through setComparePassword and clears the
            // field, so the next entry is compared against it.
            activitySecurityPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
                @Override
                public void onDifference(String mPwd, String pwdAgain) {
                    PublicDialog.publicDialogVoid(activity, "", LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_def),
                            LanguageUtil.getString(activity, R.string.app_cancle),
                            LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_again_again), isconfim -> {
                                // Confirming resets the input and the tip so both entries start
                                // over; cancelling leaves the field as it is.
                                if (isconfim) {
                                    activitySecurityPayInput.resertPsd(activity);
                                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text));
                                }
                            });
                }

                @Override
                public void onEqual(String psd) {
                    // With the default IsHttpSend the code goes to /user/set-safe-code through the
                    // shared readerParams and responseListener; otherwise it is returned with
                    // RESULT_OK and the activity closes without any request.
                    if(IsHttpSend) {
                        readerParams.putExtraParams("safe_code",psd);
                        httpUtils.sendRequestRequestParams(activity,  "/user/set-safe-code",readerParams.generateParamsJson(),responseListener);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("safeCode",psd);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void inputFinished(String psd) {
                    activitySecurityPayInput.setComparePassword(psd);
                    activitySecurityTips.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_update_text2));
                    activitySecurityPayInput.cleanPsd();
                }
            });
            // Opens the keyboard on the code field so typing can start at once.
            SoftInputUtil.showSoftInputFrom(activitySecurityPayInput);
        }else {
            activity_bind_phone_btn.setText(LanguageUtil.getString(activity, R.string.app_confirm));
            loginUtils = new LoginUtils(activity);
            // messageBtn serves as the resend button whose countdown loginUtils drives.
            loginUtils.setTimeCount(messageBtn);
            activity_forget_security_code_layout.setVisibility(View.VISIBLE);
            UserMobile=ShareUitls.getString(activity,"UserMobile","");
            // An SMS code is requested as soon as the form opens, with no tap needed.
            loginUtils.getMessage(UserMobile,messageBtn,true,null);
            // Only an 11-character number is masked, e.g. "12345678901" becomes "123" + "****" +
            // "8901"; any other length leaves the tip text unchanged.
            if (UserMobile != null && UserMobile.length() == 11) {
                String string = UserMobile.substring(0, 3) + "****" + UserMobile.substring(7);
                activitySecurityTips.setText(String.format(LanguageUtil.getString(activity, R.string.AccountSafeForGetSecurityCode_tophone), string));
            }
            activitySecurityPayInputLayout.setVisibility(View.GONE);
            activity_bind_phone_btn.setBackground(MyShape.setMyshape(16, ContextCompat.getColor(activity, R.color.main_color)));
        }
    }
    @Override
    public void initData() {

    }


    @OnClick({R.id.activity_bind_phone_btn,R.id.activity_security_get_message_btn})
    public void onClick(View view) {
        // Keeps the handler idle outside SMS mode, where UserMobile and loginUtils are never set.
        if (UserMobile == null)return;
        switch (view.getId()) {
            case R.id.activity_bind_phone_btn:
                String validateCode = messageEdit.getText().toString();
                // An empty code shows an error toast and sends nothing.
                if (TextUtils.isEmpty(validateCode)) {
                    MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                    return;
                }
                // The mobile and the typed code go into the shared readerParams before the check
                // request is built.
                readerParams.putExtraParams("mobile",UserMobile);
                readerParams.putExtraParams("code",validateCode);
                HttpUtils.getInstance().sendRequestRequestParams(activity,  "/message/check",readerParams.generateParamsJson(),new HttpUtils.ResponseListener(){
                    @Override
                    public void onResponse(String response) {
                        // The new instance gets no SecurityType extra, so it defaults to 0 and
                        // opens in code-entry mode and sends the code to the server; this SMS
                        // screen then closes. A failed check does nothing.
                        activity.startActivity(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend",true));
                        finish();
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
                break;
            case R.id.activity_security_get_message_btn:
                //获取短信验证码
                loginUtils.getMessage(UserMobile,messageBtn,true,null);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh(){

    }
    @Override
    public void initInfo(String json) {
        // The message text depends on modify_code; a CashOutRefarsh event is then posted for any
        // subscribers.
        MyToash.setDelayedFinash(activity, modify_code ? R.string.AccountSafe_title_update_success : R.string.AccountSafe_title_setting_success);
        EventBus.getDefault().post(new CashOutRefarsh());
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme and status-bar fitting, then recolours each bound view from
        // ColorsUtil; the divider's second colour call replaces the first.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg,ColorsUtil.getFontWhiteOrBlackColor(activity));
        activitySecurityTips.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        activitySecurityPayInputLayout.setBackground(MyShape.setMyShape(activity,8,ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        activitySecurityPayInput.setCircleColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        messageEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        messageTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
    }
}
