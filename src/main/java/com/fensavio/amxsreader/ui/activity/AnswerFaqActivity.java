/*
 * Shows the answer-quiz introduction: a banner sized from the screen width, a note and a list of
 * FAQ entries loaded from "/answer/faq", plus a button that opens AnswerPagerActivity. initView
 * builds the adapter over faqList, and initInfo later refills that same list in place, so the
 * adapter shows the new rows after notifyDataSetChanged. Any AnswerRefresh event closes the
 * screen.
 */
package com.fensavio.amxsreader.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.eventbus.AnswerRefresh;
import com.fensavio.amxsreader.model.AnswerFaqBean;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.adapter.AnswerFaqAdapter;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.ScreenSizeUtils;
import com.fensavio.amxsreader.utils.SystemUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerFaqActivity extends BaseActivity {

    @BindView(R.id.activity_answer_faq_layout)
    LinearLayout layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.answer_faq_banner)
    ImageView imageView;

    @BindView(R.id.activity_answer_faq_scrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.answer_faq_title)
    TextView title;

    @BindView(R.id.answer_faq_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.answer_faq_btn)
    TextView answerFaqBtn;

    /**
     * Shared with answerFaqAdapter by reference. It must be updated with clear and addAll rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<AnswerFaqBean.Faq> faqList;
    private AnswerFaqAdapter answerFaqAdapter;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        titleResId = R.string.Answer_title;
        return R.layout.activity_answer_faq;
    }

    @Override
    public void initView() {
        faqList = new ArrayList<>();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Banner keeps a 75:21 aspect ratio relative to the screen width
        params.height = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 21 / 75;
        // On a 1080 px wide screen the height is 1080 * 21 / 75 = 302 px, with integer division
        // dropping the .4.
        imageView.setLayoutParams(params);
        // Gives the button a two-color gradient background, passing 30 dp converted to pixels.
        answerFaqBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"),Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity,30),0));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        answerFaqAdapter = new AnswerFaqAdapter(faqList,activity);
        recyclerView.setAdapter(answerFaqAdapter);
        initListener();
    }

    private void initListener(){
        answerFaqBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, AnswerPagerActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // Builds the JSON params from a fresh ReaderParams on each call and hands the reply to the
        // shared responseListener.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/faq",readerParams.generateParamsJson(),responseListener);
    }

    @Override
    public void initInfo(String result) {
        // An empty result skips all UI updates, so the banner, note and list stay as they were.
        if(!TextUtils.isEmpty(result)){
            AnswerFaqBean faqBean = gson.fromJson(result,AnswerFaqBean.class);
            Glide.with(activity).load(faqBean.getBanner()).centerCrop().into(imageView);
            title.setText(faqBean.getNote());
            // A null or empty faq array leaves the previous rows in place instead of blanking the
            // list.
            if(faqBean.getFaq() != null && !faqBean.getFaq().isEmpty()){
                faqList.clear();
                faqList.addAll(faqBean.getFaq());
                answerFaqAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg,ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        nestedScrollView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Rebinds every row so the adapter can apply the new theme's colors.
        answerFaqAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh(AnswerRefresh answerRefresh) {
        finish();
    }
}
