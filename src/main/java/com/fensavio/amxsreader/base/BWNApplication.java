/*
 * Keeps the app instance in a static field and holds back third-party SDK setup until privacy
 * consent is stored. onCreate calls initSdk only when the "IsShowAccessPermission" flag read
 * through ShareUitls is false; on a first start the flag is unset, reads as true, and initSdk must
 * then be called once the user agrees. It also carries a flag for whether the main screen has
 * started, and answers the night-mode question through SystemUtil.
 */
package com.fensavio.amxsreader.base;

import android.app.Application;
import android.content.res.Resources;

import com.fensavio.amxsreader.ui.bwad.TTAdManagerHolder;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.fm.openinstall.OpenInstall;

public class BWNApplication extends Application {
    public static BWNApplication applicationContext;
    // MainActivity 是否已经启动
    private boolean mainActivityStartUp;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything that uses applicationContext during startup already finds it.
        applicationContext = this;
        // 已同意过隐私协议: 启动时直接初始化
        if (!ShareUitls.getBoolean(this, "IsShowAccessPermission", true)) {
            initSdk();
        }
    }

    public Resources getMyResources() {
        return getResources();
    }

    // 用户同意隐私协议后才初始化第三方 SDK
    public void initSdk() {
        TTAdManagerHolder.init(this);
        OpenInstall.init(this);
    }

    public boolean isMainActivityStartUp() {
        return mainActivityStartUp;
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        this.mainActivityStartUp = mainActivityStartUp;
    }

    public boolean isUseNightMode() {
        return SystemUtil.isAppDarkMode(this);
    }
}
