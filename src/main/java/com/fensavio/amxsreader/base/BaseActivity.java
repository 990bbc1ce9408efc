/*
 * onCreate fills the shared fields before any subclass hook runs, so initView, initData and
 * initInfo can use intent, readerParams, httpUtils and gson. initContentView is called before
 * setContentView, so a subclass sets titleResId and the bar flags there; they are read straight
 * after. responseListener passes only successful replies on, and drops them once the page is
 * finishing.
 */
package com.fensavio.amxsreader.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * The frame of every screen: sets the layout, binds the views, shows the title in the public top
 * bar, then initView(), initData() and onThemeChanged(). Replies of requests sent with
 * responseListener go to initInfo().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Same object as this, kept as a FragmentActivity so subclasses can hand it to helpers that
     * take a context.
     */
    public FragmentActivity activity;
    public Intent intent;
    // 标题文字资源, 在 initContentView 中设置
    public int titleResId;
    public TextView titleTextView;
    public View topBarLayout;
    public View backView;
    public ReaderParams readerParams;
    public HttpUtils.ResponseListener responseListener;
    public HttpUtils httpUtils;
    public Gson gson;
    // 沉浸式状态栏 / 透明顶栏
    public boolean immersive, translucent;
    public boolean needStatusBar;
    // 防止连续点击
    public long lastClickTime;

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    public abstract void onThemeChanged();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        intent = getIntent();
        readerParams = new ReaderParams(this);
        gson = HttpUtils.getGson();
        httpUtils = HttpUtils.getInstance();
        // Errors are ignored here; for a non-zero code HttpUtils has already shown the message.
        responseListener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the page began closing is dropped, so initInfo never
                // touches a page that is going away.
                if (!isFinishing()) {
                    initInfo(response);
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        };
        // initContentView runs before any view exists, which is why titleResId and the flags must
        // be set inside it.
        setContentView(initContentView());
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
        // These are null when a layout has no public top bar, hence the null checks below.
        topBarLayout = findViewById(R.id.public_sns_topbar_layout);
        titleTextView = findViewById(R.id.public_sns_topbar_title);
        backView = findViewById(R.id.public_sns_topbar_back_img);
        // 0 means the subclass set no title, and the text already in the layout stays.
        if (titleTextView != null && titleResId != 0) {
            titleTextView.setText(titleResId);
        }
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Order matters: views are found before data is requested, and onThemeChanged colours
        // views that initView has already found.
        initView();
        initData();
        onThemeChanged();
        try {
            // Registered last, so an event can only arrive once the page is fully set up.
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有接收事件的方法 (@Subscribe 且带一个参数) 的页面不注册
        }
    }

    /**
     * Re-applies the base look for the current day/night mode: the window background and the
     * status bar font (dark on light).
     */
    protected void applyTheme(Activity activity) {
        // Only the decor view and status bar text are changed; each page colours its own views in
        // onThemeChanged.
        activity.getWindow().getDecorView().setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        StatusBarUtil.setStatusTextColor(true, activity);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
