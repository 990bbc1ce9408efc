/*
 * A RecyclerView subclass that adds no behaviour of its own: each of its three constructors only
 * passes its arguments to the matching RecyclerView constructor, so it acts exactly like a plain
 * RecyclerView.
 */
package com.fensavio.amxsreader.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 搜索页、推荐页使用的 RecyclerView。
 */
public class SCRecyclerView extends RecyclerView {

    public SCRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SCRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
