/*
 * A search screen whose keyword field, suggestion list, hot-word grid, hot-book list, no-result
 * layout and scroll view are bound by ButterKnife. Clicks reach onSearchClick through @OnClick on
 * two ids: the delete icon empties the keyword field, and cancel closes the screen. A theme change
 * applies the app theme, then recolors the root background, the keyword text and the two
 * hot-section titles.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.ui.view.AdaptionGridViewNoMargin;
import com.fensavio.amxsreader.ui.view.screcyclerview.SCRecyclerView;
import com.fensavio.amxsreader.utils.SystemUtil;

/**
 * 搜索页：输入框、清空与取消。
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.activity_search_layout)
    LinearLayout layout;
    @BindView(R.id.activity_search_head_layout)
    LinearLayout searchLayout;
    @BindView(R.id.activity_search_keywords)
    EditText activity_search_keywords;
    @BindView(R.id.activity_search_delete)
    ImageView activity_search_delete;
    @BindView(R.id.activity_search_hot_title)
    TextView hotTitle;
    @BindView(R.id.activity_search_keywords_recyclerView)
    SCRecyclerView recyclerView;
    @BindView(R.id.activity_search_hotwords_grid)
    AdaptionGridViewNoMargin gridView;
    @BindView(R.id.activity_search_book_grid)
    RecyclerView activity_search_book_grid;
    @BindView(R.id.activity_search_keywords_listview_noresult)
    LinearLayout noLayout;
    @BindView(R.id.activity_search_hot_book_title)
    TextView hotBookTv;
    @BindView(R.id.activity_search_keywords_scrollview)
    NestedScrollView nestedScrollView;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        return R.layout.activity_search;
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

    @OnClick({R.id.activity_search_delete, R.id.activity_search_cancel})
    public void onSearchClick(View view) {
        // Only the two ids listed in @OnClick reach this method, so no default case is needed.
        switch (view.getId()) {
            case R.id.activity_search_delete:
                // Setting empty text notifies any TextWatcher on the field, the same as deleting
                // the text by hand.
                activity_search_keywords.setText("");
                break;
            case R.id.activity_search_cancel:
                // finish closes the search without returning any result to the caller.
                finish();
                break;
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // setTextColor leaves the hint color unchanged, so the hint keeps the color set in the
        // layout.
        activity_search_keywords.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // The two hot titles follow the theme font color. The grid and lists are not recolored
        // here.
        hotTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        hotBookTv.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
    }
}
