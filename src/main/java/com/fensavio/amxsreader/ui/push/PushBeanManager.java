package com.fensavio.amxsreader.ui.push;

import com.fensavio.amxsreader.model.PublicIntent;

/**
 * Holds one target (from a push or a start-page tap) for MainActivity to open once it is up.
 */
public class PushBeanManager {
    private static PushBeanManager instance;
    private PublicIntent pushManager;

    public static synchronized PushBeanManager getInstance() {
        if (instance == null) {
            instance = new PushBeanManager();
        }
        return instance;
    }

    /** The pending target, or null. */
    public PublicIntent getPushManager() {
        return pushManager;
    }

    public void setPushManager(String title, String content, String skipType) {
        PublicIntent publicIntent = new PublicIntent();
        publicIntent.title = title;
        publicIntent.content = content;
        try {
            publicIntent.skip_type = Integer.parseInt(skipType);
        } catch (NumberFormatException e) {
            publicIntent.skip_type = 0;
        }
        pushManager = publicIntent;
    }

    public void clearPushManager() {
        pushManager = null;
    }
}
