/*
 * Builds an invite-rewards screen that shows a cash balance, a friend count, an invite code, a
 * reward row, a process row and rotating announcements, and offers copy, navigation and share
 * actions. initView sets up the views, the two Flexbox recycler views over firstList and
 * secondList, and the share-image helper. initData posts to /welfare/invite-index, and initInfo
 * parses the returned JSON into the views. Pull-to-refresh and any CashOutRefarsh event both
 * re-run initData. The lists are refilled in place, so the adapters created once keep showing
 * them, and fields filled by initInfo (my_code, inviteCode, invite_info, rules) decide what each
 * click can do.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.constant.Constant;
import com.fensavio.amxsreader.eventbus.CashOutRefarsh;
import com.fensavio.amxsreader.model.ShareBean;
import com.fensavio.amxsreader.model.WelfareInviteBean;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.adapter.WelfareInviteAdapter;
import com.fensavio.amxsreader.ui.dialog.WelfareInviteRuleDialogFragment;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.MyToash;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.MyShare;
import com.fensavio.amxsreader.utils.MyShareImageUtils;
import com.fensavio.amxsreader.utils.ScreenSizeUtils;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareInviteActivity extends BaseActivity {
    @BindView(R.id.activity_welfare_invite_layout)
    FrameLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    /**
     * Indexes follow the id order: 0 is the rules button, 1 the balance card, 2 the reward card
     * and 3 the process card. initView and onThemeChanged style them by these indexes.
     */
    @BindViews({R.id.welfare_invite_activity_rules,R.id.welfare_invite_bean_layout,
            R.id.welfare_invite_reward_layout,R.id.welfare_invite_process_layout})
    List<LinearLayout> linearLayouts;
    /**
     * Index 0 gets the banner first title, 1 the second title, and 2 the underlined invite-link
     * title set in initInfo.
     */
    @BindViews({R.id.welfare_invite_activity_title,R.id.welfare_invite_activity_subTitle,
            R.id.welfare_invite_activity_link_tv})
    List<TextView> descTexts;
    /**
     * Index 0 shows the balance, 1 is the cash-out button, 2 the friend count and 3 the
     * view-friends button; 4 and 5 are titles that are only recoloured on theme change.
     */
    @BindViews({R.id.welfare_invite_money_balance_tv,R.id.welfare_invite_now_cash_out,
            R.id.welfare_invite_friends_tv,R.id.welfare_invite_look_friends,
            R.id.welfare_invite_money_balance_title,R.id.welfare_invite_friends_title})
    List<TextView> topBeanTexts;
    /**
     * Index 0 shows my_code, 1 is the copy button and 2 the special explanation; 3 and 4 are
     * titles that are only recoloured on theme change.
     */
    @BindViews({R.id.welfare_invite_process_code,R.id.welfare_invite_process_copy,
            R.id.welfare_invite_process_desc,R.id.welfare_invite_process_title
            ,R.id.welfare_invite_process_code_title})
    List<TextView> inviteCodeTexts;
    @BindViews({R.id.welfare_invite_bottom_weCate_layout,R.id.welfare_invite_bottom_circle_of_friends_layout,
            R.id.welfare_invite_bottom_qq_layout,R.id.welfare_invite_bottom_qq_space_layout})
    List<LinearLayout> bottomLayouts;
    /**
     * The bottom share bar gets a shadow background in light mode and a flat colour in dark mode.
     */
    @BindView(R.id.welfare_invite_bottom_layout)
    LinearLayout linearLayout;
    @BindView(R.id.welfare_invite_smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.welfare_invite_process_recyclerView)
    RecyclerView processRecyclerView;
    @BindView(R.id.welfare_invite_reward_recyclerView)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.welfare_invite_image)
    ImageView inviteImage;
    @BindView(R.id.activity_invite_carousel_layout)
    LinearLayout inviteCarouselLayout;
    @BindView(R.id.welfare_invite_reward_title)
    TextView rewardTexts;
    @BindView(R.id.welfare_invite_money_balance_line)
    View topBeanLine;
    @BindView(R.id.welfare_invite_announce)
    TextView announce;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;

    /**
     * firstAdapter renders firstList in the reward row and secondAdapter renders secondList in the
     * process row. Both are created once in setRecyclerView and are only notified after that.
     */
    private WelfareInviteAdapter firstAdapter,secondAdapter;
    /**
     * These lists are never replaced, only cleared and refilled, because each adapter holds the
     * list object it was built with. Assigning a new list would leave the adapter showing stale
     * rows.
     */
    private List<WelfareInviteBean.PackList> firstList,secondList;
    /**
     * Stays null until a response carries my_invite_code, and the link click does nothing while it
     * is null.
     */
    private WelfareInviteBean.InviteCode inviteCode;
    /**
     * rules stays null until a response carries activity_rules, and the rules dialog receives
     * whatever value is current. announceList is refilled in place and read by inviteHandler.
     */
    private List<String> rules,announceList;
    public MyShareImageUtils myShareImageUtils;
    /**
     * Set from each parsed response. Every share click breaks out early while it is still null,
     * that is, before the first successful load.
     */
    public ShareBean invite_info;
    /**
     * my_code comes from the invite flow and feeds the copy button. myfriends_nums is kept as the
     * raw string from the response and passed on to the friend-list screen.
     */
    private String my_code,myfriends_nums;
    /**
     * Index of the next announcement to show. It only grows, and inviteHandler wraps it back to 0.
     */
    private int announceCount;

    @Override
    public int initContentView() {
        // Sets the immersive, translucent and title fields before returning the layout id for this
        // screen.
        immersive=true;
        translucent=true;
        titleResId=R.string.MineNewFragment_friend;
        return R.layout.activity_wrlfare_invite;
    }

    @Override
    public void initView() {
        // The lists must exist before setRecyclerView below, because each adapter is built around
        // these exact objects.
        announceList=new ArrayList<>();
        firstList=new ArrayList<>();
        secondList=new ArrayList<>();

        myShareImageUtils=MyShareImageUtils.getInstance();
        // Registers the background layout with the image helper before initInfo later calls
        // SaveShareImgView.
        myShareImageUtils.initSaveImgView(activity,wrlfare_invite_bg_img_layout);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(activity);
        // Hiding the last-refresh time and disabling load-more leave pull-down as the only gesture
        // that triggers initData.
        mClassicsHeader.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);

        smartRefreshLayout.setEnableLoadMore(false);
        initRefresh();
        // true binds the reward row to firstAdapter, and false binds the process row to
        // secondAdapter.
        setRecyclerView(rewardRecyclerView,true);
        setRecyclerView(processRecyclerView,false);
        setImage();

        // Outlined main_color backgrounds go on the cash-out, view-friends and copy buttons, and
        // onThemeChanged reapplies the same three.
        topBeanTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        topBeanTexts.get(3).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        inviteCodeTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        // The rules tab is filled with red_f0, while the three cards use the app background
        // colour, which onThemeChanged recomputes for the current mode.
        linearLayouts.get(0).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,15),
                0,0,ImageUtil.dp2px(activity,15),
                ContextCompat.getColor(activity,R.color.red_f0)));
        linearLayouts.get(1).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(2).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(3).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        // The shadow is added only in light mode, and onThemeChanged supplies the dark-mode branch
        // that sets a flat colour instead.
        if(!SystemUtil.isAppDarkMode(activity)) {
            ShadowDrawable.setShadowDrawable(linearLayout
                    , ColorsUtil.getAppBgWhiteOrBlackColor(activity)
                    , 0, ContextCompat.getColor(activity, R.color.black_alpha_20), 1, 0, -1);
        }
    }

    private void initRefresh() {
        // Pull-down reloads through initData, and initInfo ends the refresh animation when the
        // response is handled.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void setRecyclerView(RecyclerView recyclerView,boolean isFirst){
        FlexboxLayoutManager layoutManager=new FlexboxLayoutManager(activity);
        // NOWRAP with CENTER keeps every item on a single centred line, so the row never wraps.
        // initInfo caps each list at three items.
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(layoutManager);
        // isFirst picks which adapter field and list are assigned, so calling this twice with the
        // same flag would replace that adapter.
        if(isFirst) {
            firstAdapter = new WelfareInviteAdapter(firstList, activity,true);
            recyclerView.setAdapter(firstAdapter);
        }else{
            secondAdapter = new WelfareInviteAdapter(secondList, activity,false);
            recyclerView.setAdapter(secondAdapter);
        }
    }

    private void setImage(){
        // keep the banner's 1024:204 aspect ratio
        int imageWidth=ScreenSizeUtils.getInstance(activity).getScreenWidth()- ImageUtil.dp2px(activity,100);
        // Example: a 1080 px screen at density 3 gives 1080 - 300 = 780 px wide and 780 * 204 /
        // 1024 = 155 px high, with integer division dropping the .39. Multiplying before dividing
        // keeps the precision in integer math.
        int imageHeight=imageWidth*204/1024;
        // The cast assumes inviteImage sits inside a LinearLayout; any other parent type would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inviteImage.getLayoutParams();
        params.width=imageWidth;
        params.height=imageHeight;
        inviteImage.setLayoutParams(params);
    }

    /**
     * Every listed id routes to this one method, which dispatches on view.getId().
     */
    @OnClick({R.id.welfare_invite_activity_rules,R.id.welfare_invite_image,R.id.welfare_invite_activity_link_layout,
            R.id.welfare_invite_process_copy,R.id.welfare_invite_bottom_weCate_layout,
            R.id.welfare_invite_bottom_face_to_face_layout, R.id.welfare_invite_bottom_circle_of_friends_layout,
            R.id.welfare_invite_look_friends, R.id.welfare_invite_now_cash_out,
            R.id.welfare_invite_money_balance_details, R.id.welfare_invite_bottom_qq_layout,
            R.id.welfare_invite_bottom_qq_space_layout})
    public void onInviteClick(View view){
        // A click counts only if more than 700 ms have passed since the last accepted one. Clicks
        // at 1000 and 1600 ms drop the second, since 600 is not over 700, and a dropped click does
        // not move lastClickTime.
        long nowTime = System.currentTimeMillis();
        if(nowTime - lastClickTime >700) {
            lastClickTime = nowTime;
            // One Intent is prepared up front. Each branch either fills it with setClass or
            // replaces it with a new one.
            Intent intent =new Intent();
            switch (view.getId()){
                case R.id.welfare_invite_activity_rules:
                    // Passes the current rules, which are still null if no response has supplied
                    // activity_rules.
                    new WelfareInviteRuleDialogFragment(activity,rules).show(getSupportFragmentManager(),"WelfareInviteRuleDialogFragment");
                    break;
                case R.id.welfare_invite_process_copy:
                    // Copies only a non-empty code, so nothing is copied and no toast shows before
                    // the invite flow has loaded.
                    if(my_code != null && !my_code.isEmpty()) {
                        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                        myClipboard.setText(my_code);
                        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.AboutActivity_yetcopy));
                    }
                    break;
                case R.id.welfare_invite_now_cash_out:
                    // Cash-out and wallet details both open BaseOptionActivity and differ only in
                    // their title and OPTION value.
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("title", LanguageUtil.getString(activity,R.string.CashOut_title));
                    intent.putExtra("OPTION", 15);
                    intent.putExtra("Extra",true);
                    startActivity(intent);
                    break;
                case R.id.welfare_invite_money_balance_details:
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("title", LanguageUtil.getString(activity,R.string.CashOut_my_wallet));
                    intent.putExtra("OPTION", 16);
                    intent.putExtra("Extra",true);
                    startActivity(intent);
                    break;
                case R.id.welfare_invite_look_friends:
                    intent =new Intent(activity, BaseOptionActivity.class);
                    intent.putExtra("OPTION",28);
                    // Passes the friend-count string from the last response, which is null before
                    // the first load.
                    intent.putExtra("myfriends_nums",myfriends_nums);
                    intent.putExtra("title", LanguageUtil.getString(activity,R.string.WelfareInviteActivity_myfriends));
                    startActivity(intent);
                    break;
                case R.id.welfare_invite_activity_link_layout:
                    // The web page opens only after a response has supplied inviteCode, and its
                    // url comes from that object.
                    if(inviteCode !=null) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", inviteCode.getUrl());
                        intent.putExtra("title", LanguageUtil.getString(activity, R.string.WelfareInputCodeActivity_web_title));
                        startActivity(intent);
                    }
                    break;
                case R.id.welfare_invite_bottom_face_to_face_layout:
                    if(invite_info != null) {
                        intent = new Intent(activity, FaceToFaceActivity.class);
                        intent.putExtra("invite_info", invite_info);
                        startActivity(intent);
                    }
                    break;
                case R.id.welfare_invite_bottom_circle_of_friends_layout:
                    // Each share branch first checks that the target app's package is installed,
                    // then checks whether the app allows that channel, and shows a specific error
                    // toast on each failure. Only when both checks pass does it ask the helper to
                    // render and share the image built from invite_info.my_code.
                    if(invite_info == null) break;
                    if(SystemUtil.checkAppInstalled(activity,"com.tencent.mm")) {
                        if(Constant.isUseWeChat(activity)) {
                            myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code
                                    , "weChat_friend", false);
                        }else {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity,
                                    R.string.share_fail_no_weChat_friend) );
                        }
                    }else{
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));//没有安装微信
                    }
                    break;
                case R.id.welfare_invite_bottom_weCate_layout:
                    if(invite_info == null) break;
                    if(SystemUtil.checkAppInstalled(activity,"com.tencent.mm")) {
                        if(Constant.isUseWeChat(activity)) {
                            myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "weChat", false);
                        }else{
                            MyToash.ToashError(activity, LanguageUtil.getString(activity,
                                    R.string.share_fail_no_weChat) );
                        }
                    }else{
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));//没有安装微信
                    }
                    break;
                case R.id.welfare_invite_bottom_qq_layout:
                    if(invite_info == null) break;
                    // Either of two packages passes this first check. On API 30 and above only the
                    // first package is accepted, so a device with only the alternative package
                    // gets the share-failure toast.
                    if(!SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")
                            && !SystemUtil.checkAppInstalled(activity,"com.tencent.tim")){
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));//没有安装qq
                        // return leaves the whole handler, and lastClickTime was already updated,
                        // so the next click still has to wait 700 ms.
                        return;
                    }
                    if(Build.VERSION.SDK_INT >= 30){
                        if (!SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_qq));
                            return;
                        }
                    }
                    if(Constant.isUseQQ(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code
                                ,"qq",false);
                    }else{
                        MyToash.ToashError(activity, LanguageUtil.getString(activity,
                                R.string.share_fail_no_qq) );
                    }
                    break;
                case R.id.welfare_invite_bottom_qq_space_layout:
                    // Runs the same checks as the branch above; only the channel string and the
                    // final failure message differ.
                    if(invite_info == null) break;
                    if(!SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")
                            && !SystemUtil.checkAppInstalled(activity,"com.tencent.tim")){
                        MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));//没有安装qq
                        return;
                    }
                    if(Build.VERSION.SDK_INT >= 30){
                        if (!SystemUtil.checkAppInstalled(activity,"com.tencent.mobileqq")) {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_qq));
                            return;
                        }
                    }
                    if(Constant.isUseQQ(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code
                                , "qq_friend", false);
                    }else{
                        MyToash.ToashError(activity, LanguageUtil.getString(activity,
                                R.string.share_fail_no_qq_friend) );
                    }
                    break;
                case R.id.welfare_invite_image:
                    // The banner image needs only the app-wide share switch rather than a specific
                    // app. It passes an empty channel with the last flag true, unlike the buttons,
                    // which pass false.
                    if(invite_info == null) break;
                    if(MyShare.isEnableShare(activity)) {
                        myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code
                                , "", true);
                    }else{
                        MyToash.ToashError(activity, LanguageUtil.getString(activity,R.string.share_fail_no_app));
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // Builds fresh request params on each call, so every refresh sends a new parameter set.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-index", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // The refresh ends before the JSON check, so an empty response still stops the spinner.
        // The guards skip this step once the activity is finishing.
        if(smartRefreshLayout != null && activity != null && !activity.isFinishing()) {
            smartRefreshLayout.finishRefresh();
        }
        if(!TextUtils.isEmpty(json)) {
            WelfareInviteBean bean=gson.fromJson(json,WelfareInviteBean.class);
            // Only a non-empty announce list replaces the old one and restarts rotation.
            // removeMessages runs first so repeated loads never run two rotation loops side by
            // side. The first announcement appears after 1 s.
            if(bean.getAnnounce() != null && !bean.getAnnounce().isEmpty()) {
                announceList.clear();
                announceList.addAll(bean.getAnnounce());
                inviteHandler.removeMessages(0);
                inviteHandler.sendEmptyMessageDelayed(0,1000);
            }
            topBeanTexts.get(0).setText(bean.getCash_remain());
            // Kept as a string so the same value shown here can be passed to the friend-list
            // screen.
            myfriends_nums=bean.getFriends_num();
            topBeanTexts.get(2).setText(myfriends_nums);

            if(bean.getBanner_title() != null){
                descTexts.get(0).setText(bean.getBanner_title().getFirst_title());
                descTexts.get(1).setText(bean.getBanner_title().getSecond_title());
            }
            if(bean.getMy_invite_code() != null){
                inviteCode=bean.getMy_invite_code();
                SpannableString spannableString=new SpannableString(inviteCode.getTitle());
                UnderlineSpan span=new UnderlineSpan();
                spannableString.setSpan(span,0,inviteCode.getTitle().length()
                        , 1);
                descTexts.get(2).setText(spannableString);
            }
            if(bean.getReward_pack() != null){
                rewardTexts.setText(bean.getReward_pack().getTitle());
                // Shows at most the first three items: 5 items give indexes 0 to 2, and 2 items
                // give both. An empty or missing list leaves the previous rows in place.
                if(bean.getReward_pack().getPack_list() != null && !bean.getReward_pack().getPack_list().isEmpty()) {
                    firstList.clear();
                    firstList.addAll(bean.getReward_pack().getPack_list().subList(0,
                            Math.min(3, bean.getReward_pack().getPack_list().size())));
                    firstAdapter.notifyDataSetChanged();
                }
            }
            if(bean.getInvite_flow() != null){
                WelfareInviteBean.InviteProcess process=bean.getInvite_flow();
                // my_code changes only when invite_flow is present, so the copy button keeps the
                // previous code otherwise.
                my_code=process.getMy_code();
                inviteCodeTexts.get(0).setText(my_code);
                inviteCodeTexts.get(2).setText(process.getSpecial_explain());
                if(process.getFlow_list() != null && !process.getFlow_list().isEmpty()) {
                    secondList.clear();
                    secondList.addAll(process.getFlow_list().subList(0,
                            Math.min(3, process.getFlow_list().size())));
                    secondAdapter.notifyDataSetChanged();
                }
            }
            // rules keeps its previous value when a response omits them.
            if(bean.getActivity_rules() != null){
                rules=bean.getActivity_rules();
            }
            // invite_info is replaced on each response, and its link is set to qr_code before the
            // helper renders the share picture from it. Later shares therefore use this response's
            // data.
            invite_info=bean.invite_info;
            invite_info.link = invite_info.qr_code;
            myShareImageUtils.SaveShareImgView(activity, invite_info,false);
        }
    }

    @Override
    public void onThemeChanged() {
        // Resets the activity theme and status-bar fitting first, so the colour lookups below read
        // the current mode.
        activity.setTheme(SystemUtil.getTheme(WelfareInviteActivity.this));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));

        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));

        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        inviteCarouselLayout.setBackgroundColor(ColorsUtil.getInviteCarouselColor(activity));
        linearLayouts.get(1).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(2).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));
        linearLayouts.get(3).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,10),
                ColorsUtil.getAppBgWhiteOrBlackColor(activity)));

        topBeanTexts.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        topBeanTexts.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(3).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        topBeanTexts.get(4).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanTexts.get(5).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        rewardTexts.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        inviteCodeTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity,15)
                ,1, ContextCompat.getColor(activity,R.color.main_color)));
        inviteCodeTexts.get(3).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        inviteCodeTexts.get(4).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        topBeanLine.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));

        if(!SystemUtil.isAppDarkMode(activity)) {
            ShadowDrawable.setShadowDrawable(linearLayout
                    , ColorsUtil.getAppBgWhiteOrBlackColor(activity)
                    , 0, ContextCompat.getColor(activity, R.color.black_alpha_20), 1, 0, -1);
        }else{
            linearLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        }
        // Rebinds both rows so their items are drawn again under the new theme.
        firstAdapter.notifyDataSetChanged();
        secondAdapter.notifyDataSetChanged();
    }
    /**
     * Runs on the main thread, so the reload and the later view updates start on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh refarsh) {
        initData();
    }

    /**
     * Message 0 shows the entry at announceCount, advances the index and re-posts itself every 3
     * s. With three entries the index runs 0, 1, 2; then 3 exceeds size - 1 and wraps to 0. The
     * wrap check also covers a refresh that leaves the list shorter than the old index.
     */
    private Handler inviteHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(announceCount > announceList.size()-1){ announceCount=0; }
                announce.setText(announceList.get(announceCount));
                announceCount += 1;
                sendEmptyMessageDelayed(0,3000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending message 0 stops the self-reposting loop, which would otherwise keep
        // updating announce after the screen is destroyed.
        if(inviteHandler != null){
            inviteHandler.removeMessages(0);
            inviteHandler=null;
        }
    }
}
