package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.model.PublicIntent;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.SplashActivityUtils;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.UpdateApp;

import org.json.JSONObject;

/**
 * The launcher: asks for consent once, shows the server's start page (an image with a 5 s
 * countdown, or an SDK splash ad) and then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public FrameLayout adSplashLayout;
    public ImageView activity_splash_im;
    // 跳过 / countdown text
    public TextView activity_home_viewpager_sex_next;
    // True on the first launch only: install data is read then, wake-up data later.
    public boolean isFirst;
    // True when MainActivity is already running under this start page: a tap opens the target
    // itself and the end just closes the start page.
    public boolean HOME_AD;
    // Set when a tap has already opened MainActivity with the pending target.
    public boolean isJump;

    private SplashActivityUtils splashActivityUtils;
    private boolean isGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adSplashLayout = findViewById(R.id.activity_splash_ad_layout);
        activity_splash_im = findViewById(R.id.activity_splash_im);
        activity_home_viewpager_sex_next = findViewById(R.id.activity_home_viewpager_sex_next);
        isFirst = ShareUitls.getBoolean(this, "isFirstLaunch", true);
        HOME_AD = BWNApplication.applicationContext.isMainActivityStartUp();
        activity_home_viewpager_sex_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMainActivity(2);
            }
        });
        activity_splash_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splashActivityUtils.onClick();
            }
        });
        splashActivityUtils = new SplashActivityUtils(this);
        splashActivityUtils.showAccessDialog(new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String response, Object data) {
                ShareUitls.putBoolean(SplashActivity.this, "isFirstLaunch", false);
                loadStartPage();
            }
        });
    }

    private void loadStartPage() {
        HttpUtils.getInstance().sendRequestRequestParams(this, "/service/start-page", new ReaderParams(this).generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        if (isFinishing()) return;
                        PublicIntent startPage = null;
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONObject setting = json.optJSONObject("setting");
                            if (setting != null) {
                                saveSwitch(setting, "has_ad");
                                saveSwitch(setting, "use_wechat");
                                saveSwitch(setting, "use_qq");
                            }
                            startPage = HttpUtils.getGson().fromJson(response, PublicIntent.class);
                        } catch (Exception e) {
                            MyToash.Log("start-page", e.getMessage());
                        }
                        if (startPage == null) {
                            gotoMainActivity(0);
                            return;
                        }
                        splashActivityUtils.setStartPage(startPage);
                        if (!splashActivityUtils.loadAd()) {
                            gotoMainActivity(0);
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        gotoMainActivity(0);
                    }
                });
    }

    // A switch may come as true/false or 1/0.
    private void saveSwitch(JSONObject setting, String key) {
        if (setting.has(key)) {
            ShareUitls.putBoolean(this, key, setting.optInt(key, setting.optBoolean(key) ? 1 : 0) != 0);
        }
    }

    /**
     * Leaves the start page once: opens MainActivity unless it is already running or a tap has
     * opened it. flag says why: 0 no start page, 1 the start page ended, 2 skipped.
     */
    public void gotoMainActivity(int flag) {
        if (isGoMain) return;
        isGoMain = true;
        MyToash.Log("gotoMainActivity", flag);
        splashActivityUtils.finish();
        if (!isJump && !HOME_AD) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        splashActivityUtils.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isJump) {
            gotoMainActivity(1);
        }
    }

    @Override
    protected void onDestroy() {
        splashActivityUtils.finish();
        super.onDestroy();
    }
}
