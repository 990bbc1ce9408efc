/*
 * Connects FirstStartActivity's fields and click handler to the views of its layout, and later
 * detaches them. The constructor looks up each view by id and stores it in the activity's matching
 * field. The four clickable views (boy image, girl image, commit text, next button) also get a
 * listener that forwards to target.getEvent, and are kept here so unbind can remove those
 * listeners. The constructor must run before the activity touches those fields; unbind may be
 * called only once.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
    private FirstStartActivity target;

    private View commitClickView;

    private View nextClickView;

    private View boyClickView;

    private View girlClickView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity
     * content.
     */
    public FirstStartActivity_ViewBinding(FirstStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up, cast into the field if
        // there is one, saved for unbind, then given a listener.
        View view;
        // The findRequired calls throw if the id is absent from the source view, so a missing
        // layout element fails at bind time, not later as a null field.
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_first_start_layout, "field 'layout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage' and method 'getEvent'");
        target.chooseBoyImage = Utils.castView(view, R.id.activity_home_viewpager_sex_boy, "field 'chooseBoyImage'", ImageView.class);
        boyClickView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its debounce resets,
        // so fast double taps reach getEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage' and method 'getEvent'");
        target.chooseGirlImage = Utils.castView(view, R.id.activity_home_viewpager_sex_gril, "field 'chooseGirlImage'", ImageView.class);
        girlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        target.bookGridView = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_Book_GridView, "field 'bookGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.activity_first_viewpager_ok, "field 'commit' and method 'getEvent'");
        target.commit = Utils.castView(view, R.id.activity_first_viewpager_ok, "field 'commit'", TextView.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // The next button has no field in the activity; it is looked up only to attach the shared
        // click handler.
        view = Utils.findRequiredView(source, R.id.activity_home_viewpager_next, "method 'getEvent'");
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // Index 0 is the sex title and index 1 is the book title; code reading textViews by
        // position relies on this order. The same order rule holds for linearLayouts below.
        target.textViews = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.activity_first_sex_title, "field 'textViews'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.activity_first_book_title, "field 'textViews'", TextView.class));
        target.linearLayouts = Utils.listFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.activity_home_sex_layout, "field 'linearLayouts'", LinearLayout.class), 
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.activity_home_Book_layout, "field 'linearLayouts'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        FirstStartActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layout = null;
        target.chooseBoyImage = null;
        target.chooseGirlImage = null;
        target.bookGridView = null;
        target.commit = null;
        target.textViews = null;
        target.linearLayouts = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call into the activity.
        boyClickView.setOnClickListener(null);
        boyClickView = null;
        girlClickView.setOnClickListener(null);
        girlClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
