/*
 * Binds an AudioInfoRecommendFragment to its layout by looking up three required views and storing
 * them in the fragment: a RelativeLayout container, an SCRecyclerView, and a NestedScrollView for
 * the no-result state. No click listeners are attached, and unbind clears the three fields and
 * throws if it is called a second time.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.view.screcyclerview.SCRecyclerView;

public class AudioInfoRecommendFragment_ViewBinding implements Unbinder {
    private AudioInfoRecommendFragment target;

    public AudioInfoRecommendFragment_ViewBinding(AudioInfoRecommendFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, so the layout must contain all three
        // views.
        target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        AudioInfoRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewLayout = null;
        target.recyclerView = null;
        target.noResultLayout = null;
    }
}
