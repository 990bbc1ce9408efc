/*
 * Lets the user type an invite code and submit it to /user/bind-invite-code, and requests
 * /welfare/invite-code when data loads. A text watcher keeps the submit button disabled and grey
 * while the field is empty, and switches it to an orange gradient once there is text. A reply that
 * carries "info" stores it as the reward and closes the screen. The overridden finish() then posts
 * a WelfareCodeRefresh with that reward, so closing without one posts nothing.
 */
package com.fensavio.amxsreader.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.fensavio.amxsreader.eventbus.WelfareCodeRefresh;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareInputCodeActivity extends BaseActivity {
    @BindView(R.id.activity_welfare_input_code_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.welfare_input_code_edit)
    EditText editText;
    @BindView(R.id.welfare_input_code_btn)
    TextView button;
    @BindView(R.id.activity_welfare_input_code_des)
    TextView activity_welfare_input_code_des;

    /**
     * Holds the last state passed to setBtnUI. It starts false, so the first call with true from
     * initView applies the disabled style.
     */
    private boolean IsEmpty;
    /**
     * Stays empty until a bind request succeeds. finish() posts the event only when this is
     * non-empty.
     */
    private String reward = "";

    @Override
    public int initContentView() {
        immersive = translucent = true;
        titleResId = R.string.WelfareInputCodeActivity_title;
        return R.layout.activity_welfare_input_code;
    }

    @Override
    public void initView() {
        // Forces the disabled look before any typing, since the field starts empty.
        setBtnUI(true);
        editText.setBackground(MyShape.setMyshapeStroke(activity, 20, 0, ContextCompat.getColor(activity, R.color.gray_b0), ColorsUtil.getAppBackGroundColor(activity)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, but setBtnUI restyles only when the field flips between
                // empty and non-empty.
                setBtnUI(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setBtnUI(boolean isEmpty) {
        // Skips the work when the state has not changed. For example, going from "" to "a" enables
        // the button, "a" to "ab" returns here, and deleting back to "" disables it again.
        if (IsEmpty != isEmpty) {
            IsEmpty = isEmpty;
            if (isEmpty) {
                button.setEnabled(false);
                button.setTextColor(ContextCompat.getColor(activity, R.color.gray_b0));
                button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
            } else {
                button.setEnabled(true);
                button.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // The gradient uses fixed colors and a 30dp radius rather than theme colors, which
                // is why onThemeChanged leaves an enabled button alone.
                button.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"), Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity, 30.0F), 0));
            }
        }
    }

    @OnClick(R.id.welfare_input_code_btn)
    public void onCodeClick(View v) {
        String code = editText.getText().toString();
        // The button is disabled while the field is empty, but the text is checked again here so a
        // blank code is never sent.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/bind-invite-code", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // reward must be set before finish(), because the overridden finish()
                        // reads it to decide whether to post. A reply without "info", or one that
                        // fails to parse, leaves the screen open.
                        if (object.has("info")) {
                            reward = object.getString("info");
                            finish();
                        }
                    } catch (JSONException e) {

                    }
                }
            }

            @Override
            public void onErrorResponse(String text) {

            }
        });
    }

    @Override
    public void initData() {
        // readerParams and responseListener are inherited from the base class.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-code", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String info) {
        // Only the "title" key is used, and it becomes the description text. Malformed JSON leaves
        // the text unchanged.
        if (!TextUtils.isEmpty(info)) {
            try {
                JSONObject object = new JSONObject(info);
                if (object.has("title")) {
                    String title = object.getString("title");
                    activity_welfare_input_code_des.setText(title);
                }
            } catch (JSONException e) {

            }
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
        editText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Only the disabled background depends on the theme's background color. The enabled
        // gradient does not change with the theme.
        if (!button.isEnabled()) {
            button.setBackground(MyShape.setMyShape(activity, 30, ColorsUtil.getAppBackGroundColor(activity)));
        }
    }

    @Override
    public void finish() {
        // Every call to finish() passes through here, so the event is posted only after a code has
        // been bound on this screen.
        if (!TextUtils.isEmpty(reward)) {
            EventBus.getDefault().post(new WelfareCodeRefresh(reward));
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }
}
