package com.fensavio.amxsreader.ui.bwad;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide pool of feed ads: AdCacheList holds preloaded ads not yet shown, AdDiscardList the ads
 * already bound to a layout.
 */
public class AdReadCachePool {
    private static AdReadCachePool instance;

    public List<AdPoolBeen> AdCacheList = new ArrayList<>();
    public List<AdPoolBeen> AdDiscardList = new ArrayList<>();

    public static synchronized AdReadCachePool getInstance() {
        if (instance == null) {
            instance = new AdReadCachePool();
        }
        return instance;
    }
}
