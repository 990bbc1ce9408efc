/*
 * Reading-page background styles, saved by ordinal, so reordering the constants changes which
 * style a saved value selects.
 */
package com.fensavio.amxsreader.ui.read.page;

/**
 * 阅读页的背景样式，BG_7 为深色（夜间）背景。
 */
public enum PageStyle {
    BG_0, BG_1, BG_2, BG_3, BG_4, BG_5, BG_6, BG_7
}
