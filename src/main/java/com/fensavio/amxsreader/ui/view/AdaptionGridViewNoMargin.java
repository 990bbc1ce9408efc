/*
 * A GridView that measures tall enough to show every row, so it scrolls only as part of a
 * scrolling parent.
 */
package com.fensavio.amxsreader.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度包含全部行的 GridView，放在可滚动的容器里使用（自身不滚动）。
 */
public class AdaptionGridViewNoMargin extends GridView {

    public AdaptionGridViewNoMargin(Context context) {
        super(context);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 加最大尺寸：GridView 按全部行计算高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
