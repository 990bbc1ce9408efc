/*
 * One laid-out page of a chapter: its index and its display lines.
 */
package com.fensavio.amxsreader.ui.read.page;

import java.util.List;

/**
 * 章节排版后的一页。
 */
public class TxtPage {

    // 在本章页面列表中的下标
    public int position;

    // 本页显示的各行文字
    public List<String> lines;

    /**
     * 本页全部文字：各行依次连接，没有行时为 ""。
     */
    public String getLineTexts() {
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (String line : lines) {
                // Lines are joined with no separator, so ["ab", "cd"] gives "abcd".
                builder.append(line);
            }
        }
        return builder.toString();
    }
}
