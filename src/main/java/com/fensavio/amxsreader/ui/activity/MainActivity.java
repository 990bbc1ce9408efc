/*
 * Builds the book-store home as a vertical RecyclerView over list. PublicMainAdapter reads the
 * list, and initInfo refills it from the list array of the /book/store response. initView marks
 * the main screen as started in the application object; SplashActivity reads that mark and then
 * does not open a second MainActivity. onDestroy clears the mark. A DiscoverExpierTimeEnd bus
 * event repeats the store request. A theme change recolors the background, the top bar and the
 * title, then rebinds the rows.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.eventbus.DiscoverExpierTimeEnd;
import com.fensavio.amxsreader.model.BaseLabelBean;
import com.fensavio.amxsreader.model.PublicIntent;
import com.fensavio.amxsreader.ui.adapter.PublicMainAdapter;
import com.fensavio.amxsreader.ui.push.PushBeanManager;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the book store home, one row per section of /book/store. A target left by a
 * push or a start-page tap is opened once, on top of it.
 */
public class MainActivity extends BaseActivity {
    private LinearLayout layout;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter. It is cleared and refilled in place and never replaced, so the
     * adapter keeps seeing the same instance.
     */
    private final List<BaseLabelBean> list = new ArrayList<>();
    private PublicMainAdapter adapter;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        titleResId = R.string.MainActivity_title;
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // This flag becomes SplashActivity's HOME_AD. While it is true, the end of the start page
        // only closes the splash instead of starting MainActivity again.
        BWNApplication.applicationContext.setMainActivityStartUp(true);
        layout = findViewById(R.id.activity_main_layout);
        recyclerView = findViewById(R.id.activity_main_recyclerView);
        backView.setVisibility(View.GONE);
        adapter = new PublicMainAdapter(list, 0, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        openPushTarget();
    }

    private void openPushTarget() {
        // The pending target is removed before its intent is built. It is therefore opened at most
        // once, even if intentTo yields null or this screen is created again.
        PublicIntent target = PushBeanManager.getInstance().getPushManager();
        if (target != null) {
            PushBeanManager.getInstance().clearPushManager();
            Intent targetIntent = PublicIntent.intentTo(activity, target.skip_type, target.content, target.title);
            // If intentTo gives null, nothing is started and the home stays in front.
            if (targetIntent != null) {
                startActivity(targetIntent);
            }
        }
    }

    @Override
    public void initData() {
        httpUtils.sendRequestRequestParams(activity, "/book/store", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        try {
            // Only the list array is read, then turned back into text so gson can map it to
            // BaseLabelBean objects. A missing list key throws JSONException and is caught below.
            String sections = new JSONObject(json).getJSONArray("list").toString();
            List<BaseLabelBean> beans = gson.fromJson(sections, new TypeToken<List<BaseLabelBean>>() {
            }.getType());
            // The list is cleared only after parsing succeeds, so a bad response leaves the
            // previous rows on screen.
            list.clear();
            list.addAll(beans);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpireTimeEnd(DiscoverExpierTimeEnd timeEnd) {
        // Reloads the whole store. The rows are replaced only when the answer reaches initInfo.
        initData();
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Rows take on the new theme colors only when they are bound again.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy. A later splash start then opens a fresh
        // MainActivity.
        BWNApplication.applicationContext.setMainActivityStartUp(false);
        super.onDestroy();
    }
}
