/*
 * Connects WelfareInviteActivity to its layout: the two-argument constructor finds each view under
 * a root view, writes it into an activity field or a fixed-order list, and attaches a debounced
 * listener that forwards taps to onInviteClick. Each tapped view is also kept in a private field
 * of this binding, because several are not reachable from any activity field and unbind needs all
 * of them to detach the listeners. unbind nulls the activity's fields, so the activity must not
 * use them afterwards, and a second unbind throws. Every lookup is required, so a layout that
 * lacks any of these ids fails during construction.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds WelfareInviteActivity's views (lists in the order the activity indexes them) and routes
 * the clicks of the twelve clickable views to onInviteClick, which tells them apart by id.
 */
public class WelfareInviteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null here as its
     * already-cleared marker.
     */
    private WelfareInviteActivity target;

    /**
     * This field and the eleven below it hold the tapped views only so that unbind can remove
     * their listeners; nothing else in the binding reads them.
     */
    private View viewActivityRules;

    private View viewImage;

    private View viewActivityLinkLayout;

    private View viewProcessCopy;

    private View viewBottomWeCateLayout;

    private View viewBottomFaceToFaceLayout;

    private View viewBottomCircleOfFriendsLayout;

    private View viewLookFriends;

    private View viewNowCashOut;

    private View viewMoneyBalanceDetails;

    private View viewBottomQqLayout;

    private View viewBottomQqSpaceLayout;

    /**
     * Binds against the activity's whole decor view, so the content view must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public WelfareInviteActivity_ViewBinding(WelfareInviteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they call the activity directly
     * rather than through this.target, so nulling this.target in unbind does not stop them, while
     * removing the listeners does.
     */
    public WelfareInviteActivity_ViewBinding(final WelfareInviteActivity target, View source) {
        this.target = target;

        // Reused slot for each view that needs both a typed field and a listener.
        View view;
        target.layout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_layout, "field 'layout'", FrameLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_layout, "field 'linearLayout'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.welfare_invite_smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.processRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_recyclerView, "field 'processRecyclerView'", RecyclerView.class);
        target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_recyclerView, "field 'rewardRecyclerView'", RecyclerView.class);
        // Looked up once untyped and then cast, so the same View object becomes both the
        // activity's inviteImage and the listener owner kept in viewImage; the message string
        // names both uses for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.welfare_invite_image, "field 'inviteImage' and method 'onInviteClick'");
        target.inviteImage = Utils.castView(view, R.id.welfare_invite_image, "field 'inviteImage'", ImageView.class);
        viewImage = view;
        // DebouncingOnClickListener drops taps that arrive before it resets after the previous
        // tap, so a quick double tap reaches onInviteClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        target.inviteCarouselLayout = Utils.findRequiredViewAsType(source, R.id.activity_invite_carousel_layout, "field 'inviteCarouselLayout'", LinearLayout.class);
        target.rewardTexts = Utils.findRequiredViewAsType(source, R.id.welfare_invite_reward_title, "field 'rewardTexts'", TextView.class);
        // Typed as plain View, so the cast check accepts any view class with this id.
        target.topBeanLine = Utils.findRequiredViewAsType(source, R.id.welfare_invite_money_balance_line, "field 'topBeanLine'", View.class);
        target.announce = Utils.findRequiredViewAsType(source, R.id.welfare_invite_announce, "field 'announce'", TextView.class);
        // The field name repeats the id's spelling exactly, and the error text quotes that name,
        // so renaming the field means changing it here in three places.
        target.wrlfare_invite_bg_img_layout = Utils.findRequiredViewAsType(source, R.id.wrlfare_invite_bg_img_layout, "field 'wrlfare_invite_bg_img_layout'", View.class);
        // Views of the lists below that are clicked, and the click-only views.
        view = Utils.findRequiredView(source, R.id.welfare_invite_activity_rules, "method 'onInviteClick'");
        // The activity-rules view gets its listener here and is fetched again below as entry 0 of
        // linearLayouts; both lookups return the same view object.
        viewActivityRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_activity_link_layout, "method 'onInviteClick'");
        viewActivityLinkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        // The copy view is also entry 1 of inviteCodeTexts, so styling it through that list and
        // tapping it act on one TextView.
        view = Utils.findRequiredView(source, R.id.welfare_invite_process_copy, "method 'onInviteClick'");
        viewProcessCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_weCate_layout, "method 'onInviteClick'");
        viewBottomWeCateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        // Face-to-face is tapped like the other bottom layouts but appears in no list and no
        // activity field, so only this binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_face_to_face_layout, "method 'onInviteClick'");
        viewBottomFaceToFaceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_circle_of_friends_layout, "method 'onInviteClick'");
        viewBottomCircleOfFriendsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        // Look-friends is also entry 3 of topBeanTexts; now-cash-out, bound next, is entry 1 of
        // that list.
        view = Utils.findRequiredView(source, R.id.welfare_invite_look_friends, "method 'onInviteClick'");
        viewLookFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_now_cash_out, "method 'onInviteClick'");
        viewNowCashOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        // Money-balance-details, like the activity-link layout, has no activity field; the
        // activity sees either one only as the view passed to onInviteClick.
        view = Utils.findRequiredView(source, R.id.welfare_invite_money_balance_details, "method 'onInviteClick'");
        viewMoneyBalanceDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_qq_layout, "method 'onInviteClick'");
        viewBottomQqLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welfare_invite_bottom_qq_space_layout, "method 'onInviteClick'");
        viewBottomQqSpaceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInviteClick(p0);
            }
        });
        // listFilteringNull drops null entries, but required lookups throw instead of returning
        // null, so each list always holds all of its views at fixed indices: linearLayouts 4,
        // descTexts 3, topBeanTexts 6, inviteCodeTexts 5, bottomLayouts 4.
        target.linearLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_rules, "field 'linearLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_bean_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_reward_layout, "field 'linearLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_process_layout, "field 'linearLayouts'", LinearLayout.class));
        // The argument order sets the indices the activity reads: title 0, subtitle 1, link text
        // 2.
        target.descTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.welfare_invite_activity_title, "field 'descTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_activity_subTitle, "field 'descTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_activity_link_tv, "field 'descTexts'", TextView.class));
        // For example, topBeanTexts.get(1) is the now-cash-out view and get(3) the look-friends
        // view, both also tap targets; the other four entries have no listener.
        target.topBeanTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.welfare_invite_money_balance_tv, "field 'topBeanTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_now_cash_out, "field 'topBeanTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_friends_tv, "field 'topBeanTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_look_friends, "field 'topBeanTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_money_balance_title, "field 'topBeanTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_friends_title, "field 'topBeanTexts'", TextView.class));
        // Entry 1, the copy view, is the only one of these five that has a listener.
        target.inviteCodeTexts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.welfare_invite_process_code, "field 'inviteCodeTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_process_copy, "field 'inviteCodeTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_process_desc, "field 'inviteCodeTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_process_title, "field 'inviteCodeTexts'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.welfare_invite_process_code_title, "field 'inviteCodeTexts'", TextView.class));
        // Holds four of the five bottom tap targets, in the order weCate, circle of friends, QQ,
        // QQ space; face-to-face is absent, so a loop over this list never reaches it.
        target.bottomLayouts = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.welfare_invite_bottom_weCate_layout, "field 'bottomLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_bottom_circle_of_friends_layout, "field 'bottomLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_bottom_qq_layout, "field 'bottomLayouts'", LinearLayout.class),
                Utils.<LinearLayout>findRequiredViewAsType(source, R.id.welfare_invite_bottom_qq_space_layout, "field 'bottomLayouts'", LinearLayout.class));
    }

    /**
     * Clears the activity's fields first, then detaches each listener, so afterwards no view still
     * holds a listener that refers to the activity.
     */
    @Override
    public void unbind() {
        WelfareInviteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.backImg = null;
        target.linearLayouts = null;
        target.descTexts = null;
        target.topBeanTexts = null;
        target.inviteCodeTexts = null;
        target.bottomLayouts = null;
        target.linearLayout = null;
        target.smartRefreshLayout = null;
        target.processRecyclerView = null;
        target.rewardRecyclerView = null;
        target.inviteImage = null;
        target.inviteCarouselLayout = null;
        target.rewardTexts = null;
        target.topBeanLine = null;
        target.announce = null;
        target.wrlfare_invite_bg_img_layout = null;

        // Each held tap view is non-null here: the constructor sets all twelve before it returns,
        // and a constructor that throws yields no binding to unbind.
        viewActivityRules.setOnClickListener(null);
        viewActivityRules = null;
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewActivityLinkLayout.setOnClickListener(null);
        viewActivityLinkLayout = null;
        viewProcessCopy.setOnClickListener(null);
        viewProcessCopy = null;
        viewBottomWeCateLayout.setOnClickListener(null);
        viewBottomWeCateLayout = null;
        viewBottomFaceToFaceLayout.setOnClickListener(null);
        viewBottomFaceToFaceLayout = null;
        viewBottomCircleOfFriendsLayout.setOnClickListener(null);
        viewBottomCircleOfFriendsLayout = null;
        viewLookFriends.setOnClickListener(null);
        viewLookFriends = null;
        viewNowCashOut.setOnClickListener(null);
        viewNowCashOut = null;
        viewMoneyBalanceDetails.setOnClickListener(null);
        viewMoneyBalanceDetails = null;
        viewBottomQqLayout.setOnClickListener(null);
        viewBottomQqLayout = null;
        viewBottomQqSpaceLayout.setOnClickListener(null);
        viewBottomQqSpaceLayout = null;
    }
}
