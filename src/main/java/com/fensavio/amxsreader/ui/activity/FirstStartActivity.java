/*
 * Lets the user pick a boy or girl channel on first start and then opens MainActivity. Clicks
 * reach getEvent through ButterKnife's @OnClick on four ids. A choice updates the two images and
 * is written to shared preferences under SEX_KEY at once, so it is already stored whether the user
 * leaves by the confirm button or the next button. The confirm button writes the current value
 * again, and that value is 0 if neither image was tapped. A theme change recolors the root
 * background and the two title texts.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.List;

/**
 * 首次启动：选择男生或女生频道后进入首页。
 */
public class FirstStartActivity extends BaseActivity {

    // 保存性别选择的键：1 男生，2 女生，0 未选
    public static final String SEX_KEY = "sex";

    @BindView(R.id.activity_first_start_layout)
    FrameLayout layout;
    @BindView(R.id.activity_home_viewpager_sex_boy)
    ImageView chooseBoyImage;
    @BindView(R.id.activity_home_viewpager_sex_gril)
    ImageView chooseGirlImage;
    @BindView(R.id.activity_home_viewpager_Book_GridView)
    GridView bookGridView;
    @BindView(R.id.activity_first_viewpager_ok)
    TextView commit;
    @BindViews({R.id.activity_first_sex_title, R.id.activity_first_book_title})
    List<TextView> textViews;
    @BindViews({R.id.activity_home_sex_layout, R.id.activity_home_Book_layout})
    List<LinearLayout> linearLayouts;

    /**
     * Holds the current choice: 1 or 2 after an image tap, otherwise 0, the int default.
     */
    private int sex;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        return R.layout.activity_first_start;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @OnClick({R.id.activity_home_viewpager_sex_boy, R.id.activity_home_viewpager_sex_gril,
            R.id.activity_first_viewpager_ok, R.id.activity_home_viewpager_next})
    public void getEvent(View view) {
        // The switch works on the clicked view's id. Ids other than these four are never bound to
        // this method.
        switch (view.getId()) {
            case R.id.activity_home_viewpager_sex_boy:
                chooseSex(1);
                break;
            case R.id.activity_home_viewpager_sex_gril:
                chooseSex(2);
                break;
            case R.id.activity_first_viewpager_ok:
                // Writes the same value chooseSex already stored. If no image was tapped, it
                // writes 0, which is the unselected value.
                ShareUitls.putInt(activity, SEX_KEY, sex);
                gotoMainActivity();
                break;
            case R.id.activity_home_viewpager_next:
                // Skipping writes nothing, so the stored value is whatever the last chooseSex
                // wrote, or absent if no image was tapped.
                gotoMainActivity();
                break;
        }
    }

    private void chooseSex(int sex) {
        this.sex = sex;
        // Selection is exclusive: 1 selects the boy image and clears the girl image, and 2 does
        // the reverse.
        chooseBoyImage.setSelected(sex == 1);
        chooseGirlImage.setSelected(sex == 2);
        ShareUitls.putInt(activity, SEX_KEY, sex);
    }

    private void gotoMainActivity() {
        startActivity(new Intent(activity, MainActivity.class));
        // finish removes this screen, so pressing Back in MainActivity does not return to the
        // choice.
        finish();
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Only the two titles are recolored. The images, grid and button keep their colors.
        for (TextView textView : textViews) {
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        }
    }
}
