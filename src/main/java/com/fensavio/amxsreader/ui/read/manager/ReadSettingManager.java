/*
 * Reads reading settings from SharedPreferences through one lazily created instance. The page
 * style is stored as the ordinal of a PageStyle.
 */
package com.fensavio.amxsreader.ui.read.manager;

import com.fensavio.amxsreader.base.BWNApplication;
import com.fensavio.amxsreader.ui.read.page.PageStyle;
import com.fensavio.amxsreader.utils.ShareUitls;

/**
 * 阅读设置，保存在 SharedPreferences 中。
 */
public class ReadSettingManager {

    public static final String SHARED_READ_PAGE_STYLE = "shared_read_page_style";

    private static ReadSettingManager readSettingManager;

    public static ReadSettingManager getInstance() {
        if (readSettingManager == null) {
            synchronized (ReadSettingManager.class) {
                if (readSettingManager == null) {
                    readSettingManager = new ReadSettingManager();
                }
            }
        }
        return readSettingManager;
    }

    /**
     * 保存的页面样式，未保存或无效时为 BG_0。
     */
    public PageStyle getPageStyle() {
        int style = ShareUitls.getInt(BWNApplication.applicationContext, SHARED_READ_PAGE_STYLE, PageStyle.BG_0.ordinal());
        // A stored ordinal outside 0–7, such as 9 or −1, would make values()[style] throw, so BG_0
        // is returned instead.
        if (style < 0 || style >= PageStyle.values().length) {
            return PageStyle.BG_0;
        }
        return PageStyle.values()[style];
    }
}
