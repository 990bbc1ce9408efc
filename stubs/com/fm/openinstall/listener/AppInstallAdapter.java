// Plain stand-in for the OpenInstall attribution SDK com.fm.openinstall, which is not served here.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
