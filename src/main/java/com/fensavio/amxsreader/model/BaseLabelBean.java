package com.fensavio.amxsreader.model;

import com.fensavio.amxsreader.ui.bwad.BaseAd;

import java.util.List;

/**
 * One store section (Gson bean): a labelled block of items laid out by style when ad_type is 0,
 * otherwise an ad slot (BaseAd).
 */
public class BaseLabelBean extends BaseAd {
    private int recommend_id;
    private String label;
    private int style;
    // Unix time in seconds when the section ends; 0 for none.
    private long expire_time;
    private boolean can_more;
    private boolean can_refresh;
    private List<BaseBookComic> list;

    public int getRecommend_id() {
        return recommend_id;
    }

    public String getLabel() {
        return label;
    }

    public int getStyle() {
        return style;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public boolean isCan_more() {
        return can_more;
    }

    public void setCan_more(boolean can_more) {
        this.can_more = can_more;
    }

    public boolean isCan_refresh() {
        return can_refresh;
    }

    public void setCan_refresh(boolean can_refresh) {
        this.can_refresh = can_refresh;
    }

    public List<BaseBookComic> getList() {
        return list;
    }
}
