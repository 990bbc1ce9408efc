/*
 * Binds each WelfareInviteBean.PackList to one item_welfare_invite row, and the constructor's flag
 * picks between two looks. The reward-pack look hides the number and puts the title in the main
 * colour on a rounded card. The step look shows a circled number and a plain title with no card.
 * The flag is fixed when the adapter is built, so all rows of one adapter share a look.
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
import com.fensavio.amxsreader.model.WelfareInviteBean;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyShape;

import java.util.List;

/**
 * One item per reward pack (isFirst true) or invite step (isFirst false): its title and its
 * description. A step also shows its number. Colours follow the day/night mode, so a
 * notifyDataSetChanged() after a theme change repaints every item.
 */
public class WelfareInviteAdapter extends BaseRecAdapter<WelfareInviteBean.PackList, WelfareInviteAdapter.ViewHolder> {
    /**
     * Set once in the constructor and read on every bind to choose the branch in onHolder.
     */
    private final boolean isFirst;

    public WelfareInviteAdapter(List<WelfareInviteBean.PackList> list, Activity activity, boolean isFirst) {
        super(list, activity);
        this.isFirst = isFirst;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_welfare_invite));
    }

    @Override
    public void onHolder(ViewHolder holder, WelfareInviteBean.PackList bean, int position) {
        holder.title.setText(bean.getTitle());
        holder.desc.setText(bean.getDesc());
        // The description colour is the same for both looks, so it is set before the branch.
        holder.desc.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
        if (isFirst) {
            // 礼包: 红色金额在浅色卡片上
            holder.index.setVisibility(View.GONE);
            // The card behind a pack has 8dp corners and the app's background colour, which
            // ColorsUtil resolves for the current mode.
            holder.title.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            holder.layout.setBackground(MyShape.setMyShape(activity, ImageUtil.dp2px(activity, 8),
                    ColorsUtil.getAppBackGroundColor(activity)));
        } else {
            // 步骤: 圆形序号
            holder.index.setVisibility(View.VISIBLE);
            // The number comes from the adapter position, not the bean, so the rows read 1, 2, 3
            // in list order. For example, position 0 shows "1".
            holder.index.setText(String.valueOf(position + 1));
            holder.index.setBackground(MyShape.setMyShape(activity, ImageUtil.dp2px(activity, 12),
                    ContextCompat.getColor(activity, R.color.main_color)));
            holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
            // Clearing the background removes any card an earlier bind may have left on a recycled
            // row.
            holder.layout.setBackground(null);
        }
    }

    public static class ViewHolder extends BaseRecViewHolder {

        LinearLayout layout;
        TextView index;
        TextView title;
        TextView desc;

        /**
         * Looks up the four views once per row, so onHolder only sets their content and colours.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.item_welfare_invite_layout);
            index = itemView.findViewById(R.id.item_welfare_invite_index);
            title = itemView.findViewById(R.id.item_welfare_invite_title);
            desc = itemView.findViewById(R.id.item_welfare_invite_desc);
        }
    }
}
