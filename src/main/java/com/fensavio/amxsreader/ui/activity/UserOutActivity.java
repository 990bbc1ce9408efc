/*
 * Clicks from four ids go through onViewClicked. The agreement link opens WebViewActivity on the
 * server's cancel-agreement page. The check image row and the text beside it both toggle isAgree
 * and swap the check image. The apply button sends /user/cancel with the base class's
 * responseListener, but only while isAgree is true. initInfo handles the answer: it blanks the
 * stored token, mobile number and nickname, shows a success toast and closes the screen. initView
 * shows the unchecked image, which matches isAgree's false default.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.List;

/**
 * 注销账号：阅读并勾选注销协议后申请注销，成功后清除登录信息并关闭。
 */
public class UserOutActivity extends BaseActivity {

    @BindView(R.id.activity_user_out_layout)
    FrameLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.activity_userout_layout)
    LinearLayout activityUseroutLayout;
    @BindView(R.id.activity_user_out_title)
    TextView title;
    @BindView(R.id.activity_userout_img)
    ImageView activityUseroutImg;
    @BindView(R.id.activity_userout_xieyi)
    TextView activityUseroutXieyi;
    @BindView(R.id.activity_userout_apply)
    TextView activityUseroutApply;
    @BindViews({R.id.activity_user_out_safe_img, R.id.activity_user_out_status_img, R.id.activity_user_out_list_img})
    List<ImageView> imageViews;
    @BindViews({R.id.activity_user_out_safe_title, R.id.activity_user_out_status_title,
            R.id.activity_user_out_list_title, R.id.activity_userout_text})
    List<TextView> textViews;

    // 是否已勾选注销协议
    private boolean isAgree;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        titleResId = R.string.UserOutActivity_title;
        return R.layout.activity_user_out;
    }

    @Override
    public void initView() {
        // The image starts unchecked because isAgree starts false. The two stay in step only
        // through the toggle below.
        activityUseroutImg.setImageResource(R.mipmap.cancel_unselected);
    }

    @Override
    public void initData() {

    }

    /**
     * /user/cancel 成功：清除保存的登录信息并关闭。
     */
    @Override
    public void initInfo(String result) {
        // The keys stay present, now holding empty strings. Code that reads them sees an empty
        // value rather than a missing key.
        ShareUitls.putString(activity, "token", "");
        ShareUitls.putString(activity, "UserMobile", "");
        ShareUitls.putString(activity, "nickname", "");
        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.UserOutActivity_success));
        finish();
    }

    @OnClick({R.id.activity_userout_xieyi, R.id.activity_userout_apply, R.id.activity_userout_img_layout, R.id.activity_userout_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userout_xieyi:
                // The page URL is HttpUtils.baseUrl followed by /page/cancel-agreement. Changing
                // the base URL also moves this page.
                startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("url", HttpUtils.baseUrl + "/page/cancel-agreement")
                        .putExtra("title", LanguageUtil.getString(activity, R.string.UserOutActivity_agreement)));
                break;
            case R.id.activity_userout_img_layout:
            case R.id.activity_userout_text:
                // Each tap flips the choice, so two taps return it to unagreed.
                isAgree = !isAgree;
                activityUseroutImg.setImageResource(isAgree ? R.mipmap.book_checked : R.mipmap.cancel_unselected);
                break;
            case R.id.activity_userout_apply:
                // Without agreement, only an error toast is shown and no request is sent.
                if (!isAgree) {
                    MyToash.ToashError(activity, R.string.UserOutActivity_no_agree);
                    return;
                }
                // A new ReaderParams is built on each apply tap from the current activity, and
                // that replaces the base class's instance.
                readerParams = new ReaderParams(activity);
                HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/cancel", readerParams.generateParamsJson(), responseListener);
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // The back arrow is tinted instead of swapped, so a single image serves both light and
        // dark themes.
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The four texts in textViews are recolored. The three icons in imageViews keep their
        // colors.
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
