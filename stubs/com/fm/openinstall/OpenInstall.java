// Plain stand-in for the OpenInstall attribution SDK com.fm.openinstall, which is not served here.
// getInstall reports the install data it was given (none by default); getWakeUp reports the
// query parameters of the launching intent's data URI as JSON, e.g. amxs://open?invite_code=ABC
// gives {"invite_code":"ABC"}.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {
    private static String installData = "";

    public static void init(Context context) {
    }

    /**
     * Hook for tests and the launcher: the data the service would hold for this install (JSON), or
     * null for none.
     */
    public static void setInstallData(String data) {
        installData = data == null ? "" : data;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(installData));
    }

    /**
     * Answers only for an intent whose data URI has query parameters, as the real service answers
     * only for a wake-up link.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || !uri.isHierarchical() || uri.getQuery() == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                json.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return;
        }
        adapter.onWakeUp(new AppData(json.toString()));
    }
}
