/*
 * Wires an AudioInfoCatalogFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment. It also attaches
 * debounced click listeners that all forward to the fragment's onCatalogClick. Four views get
 * listeners: the go-to-player layout, the sort control, the anthology control and the go-to-player
 * image. Those click views are kept in fields here so that unbind can detach their listeners.
 * unbind must run once, after the constructor, and nulls every field it set so the fragment no
 * longer holds the views.
 */
package com.fensavio.amxsreader.ui.audio.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class AudioInfoCatalogFragment_ViewBinding implements Unbinder {

    private AudioInfoCatalogFragment target;
    /**
     * These clickable views are kept only so unbind can remove their listeners;
     * gotoPlayerClickView is also the view assigned to target.gotoPlayerLayout.
     */
    private View gotoPlayerClickView;
    private View sortClickView;
    private View anthologyClickView;
    private View gotoPlayerImageClickView;

    public AudioInfoCatalogFragment_ViewBinding(final AudioInfoCatalogFragment target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_catalog_top_layout, "field 'topLayout'", RelativeLayout.class);
        target.gotoPlayerBgLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_bg_layout, "field 'gotoPlayerBgLayout'", FrameLayout.class);
        // Looked up as a plain View first because it serves both as a field and as a click target;
        // the message names both, so a missing id reports which bindings failed.
        gotoPlayerClickView = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_layout, "field 'gotoPlayerLayout' and method 'onCatalogClick'");
        target.gotoPlayerLayout = Utils.castView(gotoPlayerClickView, R.id.fragment_audio_info_goto_player_layout, "field 'gotoPlayerLayout'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives right after another, so a fast
        // double tap reaches onCatalogClick once; the clicked view passed in is the only thing
        // that distinguishes the four click sources here.
        gotoPlayerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCatalogClick(clickedView);
            }
        });
        target.gotoPlayerLayoutImage = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_layout_image, "field 'gotoPlayerLayoutImage'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_line, "field 'line'");
        target.chapterText = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_goto_player_text, "field 'chapterText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
        // Bound only for its click; no fragment field holds this view.
        sortClickView = Utils.findRequiredView(source, R.id.fragment_audio_info_sort, "method 'onCatalogClick'");
        sortClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCatalogClick(clickedView);
            }
        });
        anthologyClickView = Utils.findRequiredView(source, R.id.fragment_audio_info_anthology, "method 'onCatalogClick'");
        anthologyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCatalogClick(clickedView);
            }
        });
        gotoPlayerImageClickView = Utils.findRequiredView(source, R.id.fragment_audio_info_goto_player_image, "method 'onCatalogClick'");
        gotoPlayerImageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCatalogClick(clickedView);
            }
        });
        // List order follows the argument order, so index 0 is the chapter-number text, 1 the sort
        // text and 2 the anthology text; any code that indexes the list depends on this order.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_chapter_num, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_sort_tv, "field 'textViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_anthology_tv, "field 'textViews'", TextView.class));
        target.imageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_sort_image, "field 'imageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_anthology_img, "field 'imageViews'", ImageView.class));
    }

    @Override
    public void unbind() {
        AudioInfoCatalogFragment target = this.target;
        // A second unbind call finds target already null and throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.gotoPlayerBgLayout = null;
        target.gotoPlayerLayout = null;
        target.gotoPlayerLayoutImage = null;
        target.line = null;
        target.chapterText = null;
        target.recyclerView = null;
        target.noResultLayout = null;
        target.textViews = null;
        target.imageViews = null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // captures the fragment and would keep it reachable from the view hierarchy.
        gotoPlayerClickView.setOnClickListener(null);
        gotoPlayerClickView = null;
        sortClickView.setOnClickListener(null);
        sortClickView = null;
        anthologyClickView.setOnClickListener(null);
        anthologyClickView = null;
        gotoPlayerImageClickView.setOnClickListener(null);
        gotoPlayerImageClickView = null;
    }
}
