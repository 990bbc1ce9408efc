/*
 * Shows an announcement screen whose title and body come only from the launching Intent. initView
 * reads the "title" string and the "content" string list, and setContent turns each list entry
 * into its own TextView inside contentLayout. No request is made, so initData and initInfo have
 * nothing to do. onThemeChanged recolors the bound views and then rebuilds the body, because each
 * line's text color is fixed when its TextView is created.
 */
package com.fensavio.amxsreader.ui.activity;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnounceActivity extends BaseActivity {

    @BindView(R.id.activity_announce_layout)
    LinearLayout layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.activity_announce_content)
    LinearLayout contentLayout;

    /**
     * Holds the announcement lines from the Intent. It is null when the launching Intent carries
     * no "content" extra, which is why every use checks for null first.
     */
    private List<String> contentList;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        return R.layout.activity_announce;
    }

    @Override
    public void initView() {
        contentList = new ArrayList<>();
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the title view showing whatever it already has.
        if(!TextUtils.isEmpty(title)){
            titleTextView.setText(title);
        }
        contentList = getIntent().getStringArrayListExtra("content");
        if(contentList != null && !contentList.isEmpty()){
            setContent();
        }
    }

    // Rebuilds one TextView per announcement line
    private void setContent(){
        // Clearing first keeps a rebuild from appending a second copy of every line; two lines
        // rebuilt after a theme change stay two views, not four.
        contentLayout.removeAllViews();
        for (String content : contentList){
            TextView textView = new TextView(activity);
            textView.setText(content);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            // The color is read from the current theme only here, so a later theme change has no
            // effect on this line until setContent runs again.
            textView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = ImageUtil.dp2px(activity,3);
            layoutParams.setMargins(margin,margin,margin,margin);
            contentLayout.addView(textView,layoutParams);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg,ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if(contentList != null && !contentList.isEmpty()){
            setContent();
        }
    }
}
