/*
 * Binds one list of books or comics whose look depends on the type passed at construction: isRow
 * picks one of two item layouts for every holder, and onHolder resizes the cover for the type,
 * loads it with Glide and fills the extra text fields of the row layout. Type 4 rows show a
 * divider at every position except NoLinePosition.
 */
package com.fensavio.amxsreader.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.base.BaseRecAdapter;
import com.fensavio.amxsreader.base.BaseRecViewHolder;
import com.fensavio.amxsreader.model.BaseBookComic;
import com.fensavio.amxsreader.ui.utils.ColorsUtil;
import com.fensavio.amxsreader.ui.utils.ImageUtil;

import java.util.List;

/**
 * The items of one store section. Types 1, 3 and 6 are cells (cover over name): 1 a portrait
 * grid cell, 3 a wide comic cell, 6 a fixed-width cell of a horizontal row. Types 2, 4 and 5 are
 * rows (cover beside name, description, author): 2 a large row, 4 a row with a divider under it,
 * 5 a compact ranking row without description.
 */
public class PublicStoreListAdapter extends BaseRecAdapter<BaseBookComic, PublicStoreListAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's life, so every holder it creates uses the same layout.
     */
    private final int type;
    // The row whose divider is hidden (type 4); -1 for none.
    public int NoLinePosition = -1;

    public PublicStoreListAdapter(Activity activity, int type, List<BaseBookComic> list) {
        super(list, activity);
        this.type = type;
    }

    private boolean isRow() {
        return type == 2 || type == 4 || type == 5;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(isRow() ? R.layout.item_store_list_row : R.layout.item_store_list_cell));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseBookComic bean, int position) {
        // Types 1, 4 and 6 keep the layout's cover size; type 3 sets only the height to 100dp and
        // leaves the layout's width.
        ViewGroup.LayoutParams coverParams = holder.cover.getLayoutParams();
        if (type == 2) {
            coverParams.width = ImageUtil.dp2px(activity, 90);
            coverParams.height = ImageUtil.dp2px(activity, 120);
        } else if (type == 3) {
            coverParams.height = ImageUtil.dp2px(activity, 100);
        } else if (type == 5) {
            coverParams.width = ImageUtil.dp2px(activity, 45);
            coverParams.height = ImageUtil.dp2px(activity, 60);
        }
        // Type 6 fixes the width of the whole item, not of the cover, to 100dp.
        if (type == 6) {
            holder.itemView.getLayoutParams().width = ImageUtil.dp2px(activity, 100);
        }
        // Assigning the params again makes the changed size take effect on the view.
        holder.cover.setLayoutParams(coverParams);
        if (!TextUtils.isEmpty(bean.cover)) {
            Glide.with(activity).load(bean.cover).centerCrop().into(holder.cover);
        } else {
            // Clearing the image stops a recycled holder from showing the previous item's cover
            // when this item has none.
            holder.cover.setImageDrawable(null);
        }
        holder.name.setText(bean.name);
        holder.name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        if (isRow()) {
            holder.description.setText(bean.description);
            // Type 5 always hides the description; the other row types hide it only when it is
            // empty.
            holder.description.setVisibility(type == 5 || TextUtils.isEmpty(bean.description) ? View.GONE : View.VISIBLE);
            holder.author.setText(bean.author);
            // For example, with three type-4 rows and NoLinePosition 2, rows 0 and 1 show a
            // divider and row 2 does not.
            holder.line.setVisibility(type == 4 && position != NoLinePosition ? View.VISIBLE : View.GONE);
        }
    }

    public class ViewHolder extends BaseRecViewHolder {
        ImageView cover;
        TextView name;
        TextView description;
        TextView author;
        View line;

        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_store_list_cover);
            name = view.findViewById(R.id.item_store_list_name);
            description = view.findViewById(R.id.item_store_list_description);
            author = view.findViewById(R.id.item_store_list_author);
            line = view.findViewById(R.id.item_store_list_line);
        }
    }
}
