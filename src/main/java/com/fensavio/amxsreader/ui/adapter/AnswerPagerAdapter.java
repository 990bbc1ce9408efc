/*
 * Rebuilds each question's option rows from scratch on every bind, colouring them from the
 * question's chooseIndex and the adapter's isConfirm flag. A tap stores the choice on the bean
 * first, then refreshes the whole list, and only then reports the position, so a listener reading
 * the bean already sees the new choice. The result line appears only when confirmation is on and
 * the question has a choice.
 */
package com.fensavio.amxsreader.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseRecAdapter;
import com.fensavio.amxsreader.base.BaseRecViewHolder;
import com.fensavio.amxsreader.model.AnswerPagerBean;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;
import com.fensavio.amxsreader.utils.LanguageUtil;

import java.util.List;

/**
 * One item per quiz question with one row per option. A tap on an option sets the question's
 * chooseIndex and tells the OnChooseListener. After setConfirm(true) every answered question
 * shows whether its chosen option is the right one (r_a); the chosen option turns red when wrong.
 */
public class AnswerPagerAdapter extends BaseRecAdapter<AnswerPagerBean.Question, AnswerPagerAdapter.ViewHolder> {

    private OnChooseListener onChooseListener;
    /**
     * False until setConfirm(true); while it is false no option turns red and no result text
     * shows.
     */
    private boolean isConfirm;

    public AnswerPagerAdapter(List<AnswerPagerBean.Question> list, Activity activity) {
        super(list, activity);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * Only stores the flag; items change on their next bind, so the caller must refresh the list,
     * for example with notifyDataSetChanged, before any result shows.
     */
    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_answer_pager));
    }

    @Override
    public void onHolder(ViewHolder holder, final AnswerPagerBean.Question bean, final int position) {
        int fontColor = ColorsUtil.getFontWhiteOrBlackColor(activity);
        int mainColor = ContextCompat.getColor(activity, R.color.main_color);
        int redColor = ContextCompat.getColor(activity, R.color.red);
        // -1 is treated below as no choice; with r_a 2, a chooseIndex of 2 gives true and a
        // chooseIndex of 0 gives false.
        boolean isRight = bean.getChooseIndex() == bean.getR_a();
        holder.layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        // Numbering comes from the adapter position: position 0 shows as "1. ".
        holder.question.setText((position + 1) + ". " + bean.getQuestion());
        holder.question.setTextColor(fontColor);
        // A recycled holder still has the previous question's option rows, so they are removed
        // before new ones are added.
        holder.options.removeAllViews();
        List<String> options = bean.getOptions();
        if (options != null) {
            int margin = ImageUtil.dp2px(activity, 5);
            int padding = ImageUtil.dp2px(activity, 10);
            for (int i = 0; i < options.size(); i++) {
                final int index = i;
                TextView option = new TextView(activity);
                // Option letters count up from A: index 2 gets 'C'.
                option.setText((char) ('A' + i) + ". " + options.get(i));
                option.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                option.setPadding(padding, padding, padding, padding);
                int color = fontColor;
                int strokeColor = ColorsUtil.getAppLineBgColor(activity);
                // Only the chosen row is recoloured: main colour before confirmation or when
                // right, red when confirmed and wrong; the correct option itself is never marked.
                if (i == bean.getChooseIndex()) {
                    color = strokeColor = (isConfirm && !isRight) ? redColor : mainColor;
                }
                option.setTextColor(color);
                option.setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 5), 1, strokeColor));
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is written before notifyDataSetChanged so the refresh paints
                        // it; position was captured when this row was bound.
                        bean.setChooseIndex(index);
                        notifyDataSetChanged();
                        if (onChooseListener != null) {
                            onChooseListener.onChoose(position);
                        }
                    }
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, margin, 0, margin);
                holder.options.addView(option, layoutParams);
            }
        }
        // A confirmed question with no choice hides the result instead of showing it as wrong.
        if (isConfirm && bean.getChooseIndex() != -1) {
            holder.result.setVisibility(View.VISIBLE);
            holder.result.setText(LanguageUtil.getString(activity, isRight ? R.string.Answer_right : R.string.Answer_wrong));
            holder.result.setTextColor(isRight ? mainColor : redColor);
        } else {
            holder.result.setVisibility(View.GONE);
        }
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }

    public static class ViewHolder extends BaseRecViewHolder {

        LinearLayout layout;
        TextView question;
        LinearLayout options;
        TextView result;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_answer_pager_layout);
            question = itemView.findViewById(R.id.item_answer_pager_question);
            options = itemView.findViewById(R.id.item_answer_pager_options);
            result = itemView.findViewById(R.id.item_answer_pager_result);
        }
    }
}
