/*
 * Binds each FAQ entry's question and answer text into a reused item view and sets the colours
 * again on every bind; the view holder looks up its three views once, when the item layout is
 * inflated.
 */
package com.fensavio.amxsreader.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseRecAdapter;
import com.fensavio.amxsreader.base.BaseRecViewHolder;
import com.fensavio.amxsreader.model.AnswerFaqBean;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;

import java.util.List;

/**
 * One item per FAQ entry: the question, then its answer. Colours follow the day/night mode,
 * so a notifyDataSetChanged() after a theme change repaints every item.
 */
public class AnswerFaqAdapter extends BaseRecAdapter<AnswerFaqBean.Faq, AnswerFaqAdapter.ViewHolder> {

    public AnswerFaqAdapter(List<AnswerFaqBean.Faq> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_faq));
    }

    @Override
    public void onHolder(ViewHolder holder, AnswerFaqBean.Faq bean, int position) {
        // Background and question colours are read from ColorsUtil on each bind, so a recycled
        // view never keeps the previous mode's colours.
        holder.layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        holder.question.setText(bean.getQuestion());
        holder.question.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.answer.setText(bean.getAnswer());
        // The answer uses the fixed gray_9 colour in both modes.
        holder.answer.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
    }

    /**
     * Keeps the looked-up views so onHolder needs no findViewById on each bind.
     */
    public static class ViewHolder extends BaseRecViewHolder {

        LinearLayout layout;
        TextView question;
        TextView answer;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_answer_faq_layout);
            question = itemView.findViewById(R.id.item_answer_faq_question);
            answer = itemView.findViewById(R.id.item_answer_faq_answer);
        }
    }
}
