/*
 * Shows and saves the user's withdrawal payment details: an account and a name, plus a phone
 * number, SMS code and security code when needed. The int extra "withDrawType" picks the mode.
 * Mode 1 collects all the fields. Any other value only changes the account and name. initData asks
 * the server for "/user-info/complement-index", and initInfo fills the form from that answer. On
 * submit, mode 1 validates in commitHttp and posts "/user-info/complement-info". The other mode
 * validates in securityCode and opens a security-code dialog; the save request is then sent from
 * securityCodeEvent. The submitState field tells initInfo whether a JSON reply is the first index
 * load or the result of a save.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.eventbus.CashOutRefarsh;
import com.fensavio.amxsreader.eventbus.SecurityCodeEvent;
import com.fensavio.amxsreader.model.ComplementIndex;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.dialog.CheckSecurityCodeDialogFragment;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.LoginUtils;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.ui.utils.TimeCount;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.RegularUtlis;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawManageActivity extends BaseActivity {


    @BindView(R.id.public_sns_topbar_back_img)
    ImageView   backImg;
    @BindView(R.id.activity_with_draw_manage_layout)
    LinearLayout  layout;
    @BindView(R.id.withdraw_phone_layout)
    LinearLayout  withdrawPhoneLayout;
    /**
     * Order matters: onThemeChanged treats index 0 as the phone section title, which gets a
     * background color. Indexes 1 and 2 get the font color.
     */
    @BindViews({R.id.withdraw_phone_title, R.id.withdraw_phone_name, R.id.withdraw_verification_title})
    List<TextView> phoneTexts;
    @BindView(R.id.withdraw_phone_num_edit)
    EditText      withdrawPhoneNumEdit;
    @BindView(R.id.withdraw_phone_num_edit_clear)
    ImageView     withdrawPhoneNumClear;
    @BindView(R.id.withdraw_verification_layout)
    RelativeLayout withdrawVerificationLayout;
    @BindView(R.id.withdraw_verification_message)
    EditText       withdrawVerificationMessage;
    @BindView(R.id.withdraw_verification_get_message)
    TextView       withdrawVerificationGetMessage;

    @BindView(R.id.withdraw_set_safe_code_title)
    TextView       withdrawSafeCodeTitle;
    @BindView(R.id.withdraw_set_safe_code_name)
    TextView       withdrawSafeCodeName;
    @BindView(R.id.withdraw_safe_code_status)
    TextView       withdrawSafeCodeStatus;
    @BindView(R.id.withdraw_safe_code_into_image)
    ImageView      withdrawSafeCodeIntoImage;
    @BindView(R.id.withdraw_set_safe_code_layout)
    LinearLayout   withdrawSetSafeCodeLayout;
    @BindView(R.id.withdraw_bind_pay_tip)
    TextView       withdrawBindPayTip;
    @BindView(R.id.withdraw_bind_pay_num_name)
    TextView       withdrawBindPayNumName;
    @BindView(R.id.withdraw_bind_pay_num)
    EditText       withdrawBindPayNum;
    @BindView(R.id.withdraw_bind_pay_name_name)
    TextView       withdrawBindPayNameName;
    @BindView(R.id.withdraw_bind_pay_name)
    EditText       withdrawBindPayName;
    /**
     * Order matters: onThemeChanged gives indexes 0 and 1 the line color and index 2 the app
     * background color.
     */
    @BindViews({R.id.withdraw_phone_line, R.id.withdraw_bind_pay_num_line, R.id.withdraw_bind_pay_line})
    List<View>     lines;
    /**
     * Holds the cash rule TextViews built by setCashRule, or is hidden when the server sends no
     * rules.
     */
    @BindView(R.id.get_cash_reminder)
    LinearLayout   linearLayout;
    @BindView(R.id.withdraw_submit)
    TextView       withdrawSubmit;

    private LoginUtils       loginUtils;
    /**
     * Stays null until initInfo parses the first index reply, so onClick and commitHttp check it
     * for null before reading code_is_set.
     */
    private ComplementIndex  complementIndex;
    /**
     * A value of 1 selects full-information mode; any other value, including the default 0 when
     * the extra is missing, selects change-pay-info mode.
     */
    private int              withDrawType;
    /**
     * Stays empty until SecurityCodeActivity returns a nonempty "safeCode" for request code 100.
     */
    private String           safeCode = "";
    /**
     * Starts at 0. It becomes 1 once securityCode or commitHttp passes validation, and from then
     * on initInfo treats any reply as a save result.
     */
    private int              submitState;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        withDrawType = intent.getIntExtra("withDrawType", 0);
        // Only exactly 1 gets the need-information title; every other value falls to the
        // pay-change title.
        titleResId = withDrawType == 1 ? R.string.CashOut_withdraw_need_information : R.string.CashOut_withdraw_pay_change_title;
        return R.layout.activity_with_draw_manage;
    }

    @Override
    public void initView() {
        // The button reads "submit" in mode 1 and "save" in every other mode.
        withdrawSubmit.setText(withDrawType==1? LanguageUtil.getString(activity,R.string.FeedBackActivity_tijiao):LanguageUtil.getString(activity,R.string.CashOut_withdraw_security_save));
        withdrawSubmit.setBackground(MyShape.setMyShape(activity,8,ContextCompat.getColor(activity,R.color.main_color)));
        // Only mode 0 hides these sections, so a mode 0 submit only needs the account and name.
        // Other nonzero values besides 1 keep the sections visible.
        if (withDrawType == 0) {
            withdrawBindPayTip.setVisibility(View.GONE);
            withdrawSetSafeCodeLayout.setVisibility(View.GONE);
            withdrawPhoneLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.withdraw_phone_num_edit_clear, R.id.withdraw_set_safe_code_layout2, R.id.withdraw_verification_get_message, R.id.withdraw_submit})
    public void onClick(View v) {
        // lastClickTime is only updated by accepted clicks. For example, clicks at 1000 and 1500
        // ms leave the second ignored (500 <= 700), and a click at 1701 ms is accepted.
        long time = System.currentTimeMillis();
        // ignore repeated clicks within 700 ms
        if (time - lastClickTime <= 700L) {
            return;
        }
        lastClickTime = time;
        switch (v.getId()) {
            case R.id.withdraw_phone_num_edit_clear:
                withdrawPhoneNumEdit.setText("");
                break;
            case R.id.withdraw_set_safe_code_layout2:
                // Opens the security code screen only after the index has loaded and reports no
                // code set. The result comes back through onActivityResult with request code 100.
                if(complementIndex!=null && complementIndex.code_is_set!=1) {
                    startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                }
                break;
            case R.id.withdraw_verification_get_message:
                // loginUtils is created only in initMessageView, which runs only when the index
                // had no mobile. When a mobile is known the verification layout is GONE, so this
                // button cannot be reached.
                loginUtils.getMessage(withdrawPhoneNumEdit.getText().toString(), withdrawVerificationGetMessage, true,null);
                break;
            case R.id.withdraw_submit:
                if (withDrawType == 0) {
                    // In mode 0 nothing is sent here; the alipay request goes out from
                    // securityCodeEvent.
                    if (securityCode()) {
                        new CheckSecurityCodeDialogFragment(activity, true).show(activity.getSupportFragmentManager(), "CheckSecurityCodeDialogFragment");
                    }
                } else if (commitHttp()) {
                    // commitHttp has already filled readerParams with the fields it validated, so
                    // it must run first and return true.
                    HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-info", readerParams.generateParamsJson(), responseListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Each request path builds a fresh ReaderParams, so extra parameters from one request
        // never carry into the next.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user-info/complement-index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        if (submitState != 1) {
            // In mode 1, a non-empty value from the server is shown and then locked by
            // setCanInput, so an already bound account, name or phone cannot be edited here.
            complementIndex = gson.fromJson(json, ComplementIndex.class);
            if (withDrawType == 1) {
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    withdrawBindPayName.setText(complementIndex.alipay_name);
                    setCanInput(withdrawBindPayName);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    withdrawBindPayNum.setText(complementIndex.alipay_account);
                    setCanInput(withdrawBindPayNum);
                }
                // With a known mobile, the verification layout is hidden, so commitHttp skips the
                // code check. The phone field stays shown, though locked, so its value is still
                // validated and sent as "mobile".
                if (!TextUtils.isEmpty(complementIndex.mobile)) {
                    ShareUitls.putString(activity, "UserMobile", complementIndex.mobile);
                    withdrawVerificationLayout.setVisibility(View.GONE);
                    withdrawPhoneNumEdit.setText(complementIndex.mobile);
                    setCanInput(withdrawPhoneNumEdit);
                } else {
                    initMessageView();
                }
                // withdrawSetSafeCodeLayout is a different view from the clickable
                // safe_code_layout2 target, which is why onClick checks code_is_set on its own.
                if (complementIndex.code_is_set == 1) {
                    withdrawSetSafeCodeLayout.setClickable(false);
                    withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity,R.string.AccountSafe_title_setting_yes));
                    withdrawSafeCodeIntoImage.setVisibility(View.GONE);
                }else{
                    withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity,R.string.AccountSafe_title_setting_no));
                }
            } else {
                // In the other mode the stored values appear only as hints. The fields stay empty
                // and editable, so the user must type the new account and name.
                if (!TextUtils.isEmpty(complementIndex.alipay_name)) {
                    withdrawBindPayName.setHint(complementIndex.alipay_name);
                }
                if (!TextUtils.isEmpty(complementIndex.alipay_account)) {
                    withdrawBindPayNum.setHint(complementIndex.alipay_account);
                }
            }
            // A null or empty rule list hides the whole reminder block.
            if(complementIndex.about!=null && !complementIndex.about.isEmpty()){
                setCashRule(complementIndex.about);
            }else{
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            // Save-result path: the phone is cached under "UserMobile" only if its field is on
            // screen and not empty. Listeners then get a CashOutRefarsh event, and the activity
            // finishes after the save toast.
            if (withdrawPhoneNumEdit.isShown()) {
                String phone = withdrawPhoneNumEdit.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    ShareUitls.putString(activity, "UserMobile", phone);
                }
            }
            EventBus.getDefault().post(new CashOutRefarsh());
            MyToash.setDelayedFinash(activity,R.string.save_success);
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);

        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));

        phoneTexts.get(0).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        phoneTexts.get(1).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        phoneTexts.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawPhoneNumEdit.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawVerificationMessage.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        withdrawSafeCodeTitle.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        withdrawSafeCodeName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(withdrawSafeCodeIntoImage, ColorsUtil.getFontWhiteOrBlackColor(activity));

        withdrawBindPayTip.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        withdrawBindPayNumName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNum.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayNameName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        withdrawBindPayName.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        lines.get(0).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(1).setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
        lines.get(2).setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        // Only the first child is recolored because setCashRule gives only the heading the theme
        // font color. The other rules stay gray.
        if(linearLayout.getChildCount()>0){
            ((TextView)(linearLayout.getChildAt(0))).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void securityCodeEvent(SecurityCodeEvent event) {
        // The fields are read as they are when the event arrives; securityCode validated them
        // before the dialog was shown. Only "account" and "name" are sent to
        // "/user/set-alipay-info".
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("account", account);
        readerParams.putExtraParams("name", name);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/set-alipay-info", readerParams.generateParamsJson(), responseListener);
    }

    /**
     * Returns false at the first failing check, after showing its toast.
     */
    private boolean securityCode() {
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        // An empty account, an account that contains Chinese characters, or an empty name is
        // rejected here.
        if (TextUtils.isEmpty(account)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        } else if (RegularUtlis.isContainChinese(account)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        } else if (TextUtils.isEmpty(name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);
            return false;
        }
        // Set before the dialog opens, so the reply to the later alipay request reaches initInfo's
        // save-result branch.
        submitState = 1;
        return true;
    }

    private boolean commitHttp() {
        // Parameters are added only as each check passes, and the method returns false at the
        // first failure. Which checks run depends on isShown, which is false when a view or any
        // ancestor is not visible. Example: with a known mobile, the verification layout is GONE,
        // so no "code" is required or sent.
        readerParams = new ReaderParams(activity);
        String phone = withdrawPhoneNumEdit.getText().toString();
        String code = withdrawVerificationMessage.getText().toString();
        String account = withdrawBindPayNum.getText().toString();
        String name = withdrawBindPayName.getText().toString();
        if (withdrawPhoneNumEdit.isShown()) {
            if (TextUtils.isEmpty(phone)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phone_nocan_null);
                return false;
            } else if (!RegularUtlis.isMobile(phone)) {
                MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phoneerrpr));
                return false;
            }
            readerParams.putExtraParams("mobile", phone);
        }
        if (withdrawVerificationMessage.isShown()) {
            if (TextUtils.isEmpty(code)) {
                MyToash.ToashError(activity, R.string.LoginActivity_phonecode_nocan_null);
                return false;
            }
            readerParams.putExtraParams("code", code);
        }
        if (withdrawSetSafeCodeLayout.isShown()) {
            // A code is demanded only when none was chosen here and the index says none is set.
            // When code_is_set is 1, the check passes and safeCode, which may be empty, is still
            // sent.
            if (TextUtils.isEmpty(safeCode) && complementIndex!=null  && complementIndex.code_is_set!=1) {
                MyToash.ToashError(activity, R.string.LoginActivity_safecode_nocan_null);
                // The 800 ms delay lets the error toast show before the security code screen opens
                // with request code 100.
                MyToash.setDelayedHandle(800, new MyToash.DelayedHandle() {
                    @Override
                    public void handle() {
                        startActivityForResult(new Intent(activity, SecurityCodeActivity.class).putExtra("IsHttpSend", false), 100);
                    }
                });
                return false;
            }
            readerParams.putExtraParams("safe_code", safeCode);
        }
        // These are the same account and name checks as in securityCode, and they run after the
        // phone, code and safe code checks.
        if (TextUtils.isEmpty(account)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinumberonull);
            return false;
        } else if (RegularUtlis.isContainChinese(account)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_accounterrpr));
            return false;
        } else if (TextUtils.isEmpty(name)) {
            MyToash.ToashError(activity, R.string.UserInfoActivity_alinameonull);
            return false;
        }
        readerParams.putExtraParams("name", name);
        readerParams.putExtraParams("account", account);
        submitState = 1;
        return true;
    }
    /**
     * Despite its name, this locks the field: gray text, no focus, so no keyboard or editing, and
     * no click listener.
     */
    private void setCanInput(EditText edit){
        edit.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        edit.setOnClickListener(null);
    }
    /**
     * Runs only when the index had no mobile. It ties the countdown helper to the phone field and
     * wires LoginUtils to the get-code button, which starts disabled until a valid mobile is
     * typed.
     */
    public void initMessageView() {
        TimeCount.getInstance().setActivity(withdrawPhoneNumEdit);
        loginUtils = new LoginUtils(activity);
        loginUtils.setTimeCount(withdrawVerificationGetMessage);
        withdrawVerificationGetMessage.setEnabled(false);
        withdrawPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Empty text hides the clear icon and disables both the code field and the
                // get-code button. A valid mobile enables the code field, and enables the button
                // in red unless a countdown is running. Any other text disables both and grays the
                // button.
                if (s.length() == 0) {
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                    withdrawVerificationMessage.setEnabled(false);
                    if (withdrawVerificationGetMessage.isEnabled()) {
                        withdrawVerificationGetMessage.setEnabled(false);
                        withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                    }
                } else {
                    withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                    if (RegularUtlis.isMobile(s.toString())) {
                        withdrawVerificationMessage.setEnabled(true);
                        // While a countdown runs, the button stays disabled so a new code cannot
                        // be requested early.
                        if (!TimeCount.getInstance().isRunning) {
                            withdrawVerificationGetMessage.setEnabled(true);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.red));
                        }
                    } else {
                        withdrawVerificationMessage.setEnabled(false);
                        if (withdrawVerificationGetMessage.isEnabled()) {
                            withdrawVerificationGetMessage.setEnabled(false);
                            withdrawVerificationGetMessage.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        withdrawVerificationMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The clear icon is visible only while the field has focus and holds text.
        withdrawPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    withdrawPhoneNumClear.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(withdrawPhoneNumEdit.getText().toString())) {
                        withdrawPhoneNumClear.setVisibility(View.VISIBLE);
                    } else {
                        withdrawPhoneNumClear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The first string becomes a 16dp heading in the theme font color, and each later string is a
     * 13dp gray rule. Every view gets a 10dp top margin and 5dp of extra line spacing.
     */
    private void setCashRule( List<String> list){
        linearLayout.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This flag means the heading has already been added, not that the current item is the
        // first.
        boolean first=false;
        TextView textView;
        for (String s : list) {
            textView = new TextView(activity);
            textView.setLineSpacing(ImageUtil.dp2px(activity,5), 1);
            if (!first) {
                textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                first = true;
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            textView.setText(s);
            // One LayoutParams object is shared by every TextView. Each iteration writes the same
            // margin, so all items end up spaced alike.
            lp.topMargin = ImageUtil.dp2px(activity, 10);
            linearLayout.addView(textView, lp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, and only request code 100 is handled.
        if (data != null) {
            switch (requestCode) {
                case 100:
                    safeCode = data.getStringExtra("safeCode");
                    // An empty result leaves the UI unchanged and safeCode empty, so commitHttp
                    // will still demand a code when the index says none is set.
                    if(!TextUtils.isEmpty(safeCode)) {
                        withdrawSetSafeCodeLayout.setClickable(false);
                        withdrawSafeCodeStatus.setText(LanguageUtil.getString(activity, R.string.AccountSafe_title_setting_yes));
                        withdrawSafeCodeIntoImage.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
