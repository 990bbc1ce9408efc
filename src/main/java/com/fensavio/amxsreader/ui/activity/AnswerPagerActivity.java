/*
 * Runs the answer quiz. The question paper is fetched from "/answer/paper" and shown through
 * AnswerPagerAdapter, and the confirm button is enabled only once every question has a choice.
 * Pressing confirm switches the adapter into confirm mode. If every chosen index matches the
 * question's getR_a() value, it then requests the reward from "/answer/award"; otherwise it
 * disables the button again. A theme change resets the press count and confirm mode while keeping
 * the chosen answers.
 */
package com.fensavio.amxsreader.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseActivity;
import com.fensavio.amxsreader.model.AnswerPagerBean;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.net.ReaderParams;
import com.fensavio.amxsreader.ui.adapter.AnswerPagerAdapter;
import com.fensavio.amxsreader.ui.dialog.AnswerRedPacketsDialogFragment;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.ui.utils.StatusBarUtil;
import com.fensavio.amxsreader.utils.LanguageUtil;
import com.fensavio.amxsreader.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerPagerActivity extends BaseActivity {

    @BindView(R.id.activity_answer_pager)
    LinearLayout layout;

    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.answer_pager_note)
    TextView notes;

    @BindView(R.id.answer_pager_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.answer_pager_confirm_btn)
    TextView answerConfirmBtn;

    private List<AnswerPagerBean.Question> questionList;
    private AnswerPagerAdapter answerPagerAdapter;
    /**
     * Number of confirm presses since start or since the last theme change. Zero makes the
     * disabled button show Answer_choose_all; any positive value makes it show Answer_modify_all.
     */
    private int count;

    @Override
    public int initContentView() {
        immersive = true;
        translucent = true;
        titleResId = R.string.Answer_title;
        return R.layout.activity_answer_pager;
    }

    @Override
    public void initView() {
        // Runs before questionList exists, so it passes false directly instead of asking
        // isChooseAll.
        setConfirmUI(false);
        questionList = new ArrayList<>();
        answerPagerAdapter = new AnswerPagerAdapter(questionList,activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(answerPagerAdapter);
        answerPagerAdapter.setOnChooseListener(new AnswerPagerAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                // Each choice only checks whether all questions are answered, not whether they are
                // correct, so the button enables as soon as the last question gets a choice.
                setConfirmUI(isChooseAll(false));
            }
        });
    }

    @OnClick(R.id.answer_pager_confirm_btn)
    public void onPagerClick(View view) {
        // Incremented before the check so that a wrong submission makes setConfirmUI show the
        // modify text.
        count++;
        answerPagerAdapter.setConfirm(true);
        answerPagerAdapter.notifyDataSetChanged();
        if(isChooseAll(true)){
            getAward();
        }else{
            // After a wrong submission every question still has a choice, so the next onChoose
            // call enables the button again.
            setConfirmUI(false);
        }
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/paper",readerParams.generateParamsJson(),responseListener);
    }

    @Override
    public void initInfo(String result) {
        if(!TextUtils.isEmpty(result)){
            AnswerPagerBean pagerBean = gson.fromJson(result, AnswerPagerBean.class);
            notes.setText(pagerBean.getNote());
            if(pagerBean.getChoice_question() != null && !pagerBean.getChoice_question().isEmpty()){
                questionList.clear();
                questionList.addAll(pagerBean.getChoice_question());
                for(AnswerPagerBean.Question question : questionList){
                    // -1 marks a question as unanswered, and isChooseAll counts only indexes other
                    // than -1, so whatever value the parsed JSON gave is not taken as a choice.
                    question.setChooseIndex(-1);
                }
                answerPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onThemeChanged() {
        activity.setTheme(SystemUtil.getTheme(activity));
        StatusBarUtil.setFitsSystemWindows(activity,!SystemUtil.isAppDarkMode(activity));
        applyTheme(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg,ColorsUtil.getFontWhiteOrBlackColor(activity));
        titleTextView.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Resets the press count and confirm mode, so the screen acts as if nothing had been
        // submitted while keeping the chosen answers.
        count = 0;
        setConfirmUI(isChooseAll(false));
        answerPagerAdapter.setConfirm(false);
        answerPagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullRefresh() {

    }

    private void getAward(){
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/answer/award", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if(!TextUtils.isEmpty(response)){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // reward and unit default to empty strings when their keys are absent, and
                        // the dialog is still shown.
                        String reward = "";
                        if(jsonObject.has("reward")){
                            reward = jsonObject.getString("reward");
                        }
                        String unit = "";
                        if(jsonObject.has("unit")){
                            unit = jsonObject.getString("unit");
                        }
                        // Reached only if the body parses as JSON; a parse failure or an error
                        // response shows no dialog.
                        AnswerRedPacketsDialogFragment fragment = new AnswerRedPacketsDialogFragment(activity,reward,unit);
                        fragment.show(getSupportFragmentManager(),"AnswerRedPacketsDialogFragment");
                    } catch (JSONException ignored) {
                    }
                }
            }

            @Override
            public void onErrorResponse(String result) {

            }
        });
    }

    /**
     * The disabled style uses the theme's confirm colors. The enabled style uses the same
     * two-color gradient as the FAQ screen's button, with white text.
     */
    private void setConfirmUI(boolean allChosen){
        if(!allChosen){
            answerConfirmBtn.setEnabled(false);
            answerConfirmBtn.setBackground(MyShape.setMyShape(activity,30, ColorsUtil.getComfitBgColor(activity)));
            answerConfirmBtn.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
            if(count >0){
                answerConfirmBtn.setText(LanguageUtil.getString(activity,R.string.Answer_modify_all));
            }else{
                answerConfirmBtn.setText(LanguageUtil.getString(activity,R.string.Answer_choose_all));
            }
        }else{
            answerConfirmBtn.setEnabled(true);
            answerConfirmBtn.setBackground(MyShape.setGradient(Color.parseColor("#ff8c52"),Color.parseColor("#ff7e3e"), ImageUtil.dp2px(activity,30),0));
            answerConfirmBtn.setTextColor(ContextCompat.getColor(activity,R.color.white));
            answerConfirmBtn.setText(LanguageUtil.getString(activity,R.string.Answer_now));
        }
    }

    // checkCompetence: every answer correct; otherwise: every question answered
    private boolean isChooseAll(boolean checkCompetence){
        // This local shadows the count field and only tallies matches for this call.
        int count = 0;
        for(AnswerPagerBean.Question question : questionList){
            if(checkCompetence){
                if(question.getChooseIndex() == question.getR_a()){
                    count++;
                }
            }else{
                if(question.getChooseIndex() != -1){
                    count++;
                }
            }
        }
        // An empty list returns false in both modes, so the button stays disabled until questions
        // load. With three questions, all answered but only two correct, correctness mode counts 2
        // and fails, while answered mode counts 3 and passes.
        return !questionList.isEmpty() && count == questionList.size();
    }
}
