/*
 * The body never changes: initData and initInfo do nothing, so the page only sets its title and
 * colours. An explicit "title" extra wins. Without one, OPTION 9 and 22 choose a string, and any
 * other value leaves the layout's title text. onThemeChanged colours views that initView found,
 * which works because BaseActivity calls initView first.
 */
package com.fensavio.amxsreader.ui.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

/**
 * The frame of the option pages ("OPTION": 9 a section's more list, 22 the ranking, 15, 16, 28
 * the wallet pages), titled by the "title" extra. The option pages themselves are not part of
 * this app's code, so the body says so.
 */
public class BaseOptionActivity extends BaseActivity {
    private LinearLayout layout;
    private TextView emptyText;

    @Override
    public int initContentView() {
        // Set here because BaseActivity calls initContentView before anything else in onCreate.
        immersive = true;
        translucent = true;
        return R.layout.activity_base_option;
    }

    @Override
    public void initView() {
        layout = findViewById(R.id.activity_base_option_layout);
        emptyText = findViewById(R.id.activity_base_option_empty);
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // For example, OPTION 15 with no title extra sets no text, so the title from the
            // layout remains.
            int option = intent.getIntExtra("OPTION", 0);
            if (option == 9) {
                title = getString(R.string.BaseOptionActivity_more);
            } else if (option == 22) {
                title = getString(R.string.BaseOptionActivity_ranking);
            }
        }
        if (!TextUtils.isEmpty(title)) {
            // Uses titleTextView directly, so the layout must contain the public top bar title.
            titleTextView.setText(title);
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
        activity.setTheme(SystemUtil.getTheme(activity));
        // Fits system windows only in day mode; in dark mode the content may reach under the
        // status bar.
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        // Body and top bar take the same day/night background, so the bar blends into the page.
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        emptyText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
