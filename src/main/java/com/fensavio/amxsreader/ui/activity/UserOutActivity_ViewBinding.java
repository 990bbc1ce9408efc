/*
 * Wires the views of UserOutActivity's layout into its fields and sends clicks on four views to
 * its onViewClicked method. unbind() later undoes all of this. The constructor finds every view
 * under one source view, and each lookup throws if the id is missing or has the wrong type, so the
 * layout and the fields must agree. The four click views are kept here only so unbind() can detach
 * their listeners, and a binding can be unbound once.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class UserOutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). That null is how a second unbind() call is detected.
     */
    private UserOutActivity target;

    private View xieyiClickView;
    private View applyClickView;
    private View imgLayoutClickView;
    private View textClickView;

    public UserOutActivity_ViewBinding(UserOutActivity target) {
        // Searches the whole window, so any id in the activity's hierarchy can be found. The
        // content view must already be inflated, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public UserOutActivity_ViewBinding(final UserOutActivity target, View source) {
        this.target = target;

        View view;
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_user_out_layout, "field 'layout'", FrameLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.activityUseroutLayout = Utils.findRequiredViewAsType(source, R.id.activity_userout_layout, "field 'activityUseroutLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_user_out_title, "field 'title'", TextView.class);
        target.activityUseroutImg = Utils.findRequiredViewAsType(source, R.id.activity_userout_img, "field 'activityUseroutImg'", ImageView.class);
        // This view is both a field and a click source, so one lookup serves the cast and the
        // listener. xieyiClickView keeps it so unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi' and method 'onViewClicked'");
        target.activityUseroutXieyi = Utils.castView(view, R.id.activity_userout_xieyi, "field 'activityUseroutXieyi'", TextView.class);
        xieyiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Uses the same pattern as the view above: one lookup fills activityUseroutApply and also
        // becomes a debounced click source.
        view = Utils.findRequiredView(source, R.id.activity_userout_apply, "field 'activityUseroutApply' and method 'onViewClicked'");
        target.activityUseroutApply = Utils.castView(view, R.id.activity_userout_apply, "field 'activityUseroutApply'", TextView.class);
        applyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image layout and the text view below are click sources only and get no field here.
        // All four listeners pass the clicked view to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.activity_userout_img_layout, "method 'onViewClicked'");
        imgLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_userout_text, "method 'onViewClicked'");
        textClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // listFilteringNull keeps the given order, so index 0 is the safe image, 1 the status
        // image and 2 the list image. Each lookup is required, so no entry is null.
        target.imageViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_safe_img, "field 'imageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_status_img, "field 'imageViews'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_list_img, "field 'imageViews'", ImageView.class));
        // The list holds four entries in this order. The last one, activity_userout_text, is the
        // same view wired above as a click source, so it is both listed and clickable.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_safe_title, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_status_title, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_user_out_list_title, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_userout_text, "field 'textViews'", TextView.class));
    }

    @Override
    public void unbind() {
        UserOutActivity target = this.target;
        // A second unbind() fails fast instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields means the activity no longer holds these views after
        // unbinding.
        target.layout = null;
        target.backImg = null;
        target.activityUseroutLayout = null;
        target.title = null;
        target.activityUseroutImg = null;
        target.activityUseroutXieyi = null;
        target.activityUseroutApply = null;
        target.imageViews = null;
        target.textViews = null;

        // Each anonymous listener captures target. Removing the listeners keeps the views from
        // holding the activity reachable.
        xieyiClickView.setOnClickListener(null);
        xieyiClickView = null;
        applyClickView.setOnClickListener(null);
        applyClickView = null;
        imgLayoutClickView.setOnClickListener(null);
        imgLayoutClickView = null;
        textClickView.setOnClickListener(null);
        textClickView = null;
    }
}
