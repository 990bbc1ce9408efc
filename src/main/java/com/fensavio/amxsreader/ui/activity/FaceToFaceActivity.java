/*
 * Face-to-face invite page that reads the ShareBean from the "invite_info" extra and shows its
 * code and QR image. titleResId is set in initContentView, so BaseActivity puts the title on the
 * bar. With no extra, the code text and QR image keep their layout defaults. A null my_code is
 * shown as an empty code, and an empty qr_code skips image loading. onThemeChanged then colours
 * the page, the card and the texts for day or night.
 */
package com.fensavio.amxsreader.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.model.ShareBean;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

/**
 * Face-to-face invite: shows the user's invite code and its QR image (extra "invite_info", a
 * ShareBean) for a friend to scan.
 */
public class FaceToFaceActivity extends BaseActivity {
    LinearLayout layout;
    LinearLayout cardLayout;
    ImageView backImg;
    ImageView qrImage;
    TextView codeText;
    TextView hintText;

    private ShareBean shareBean;

    @Override
    public int initContentView() {
        immersive = translucent = true;
        // Read by BaseActivity right after this method returns, to set the bar title.
        titleResId = R.string.FaceToFaceActivity_title;
        return R.layout.activity_face_to_face;
    }

    @Override
    public void initView() {
        layout = findViewById(R.id.activity_face_to_face_layout);
        cardLayout = findViewById(R.id.face_to_face_card);
        // The same view BaseActivity gives its finish click; here it is kept only to be tinted.
        backImg = findViewById(R.id.public_sns_topbar_back_img);
        qrImage = findViewById(R.id.face_to_face_qr);
        codeText = findViewById(R.id.face_to_face_code);
        hintText = findViewById(R.id.face_to_face_hint);
        // The extra must be a ShareBean or absent; any other type fails this cast.
        shareBean = (ShareBean) intent.getSerializableExtra("invite_info");
        if (shareBean != null) {
            // A null my_code is swapped for "", so the format never prints the word null.
            codeText.setText(String.format(LanguageUtil.getString(activity, R.string.invite_my_code_format),
                    shareBean.my_code == null ? "" : shareBean.my_code));
            // An empty URL skips Glide, leaving the QR view as the layout defines it.
            if (!TextUtils.isEmpty(shareBean.qr_code)) {
                Glide.with(activity).load(shareBean.qr_code).into(qrImage);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        // The page uses the app background colour, while the card below uses the white/black
        // colour, so the card stands out from the page.
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        // 10 dp is converted to pixels for the card's rounded corners, so the radius looks the
        // same on every density.
        cardLayout.setBackground(MyShape.setMyShape(activity, ImageUtil.dp2px(activity, 10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        codeText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The hint keeps a fixed grey in both day and night modes.
        hintText.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
    }
}
