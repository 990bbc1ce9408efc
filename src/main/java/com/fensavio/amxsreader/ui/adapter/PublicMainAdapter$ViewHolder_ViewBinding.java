/*
 * Attaches each view field of PublicMainAdapter.ViewHolder to its child view inside an inflated
 * row, and clears those fields again on unbind. The constructor looks up every id under the given
 * source view and casts it to the field's type, so the holder's fields are filled as soon as it
 * returns. unbind drops every reference and may run only once per binding object.
 */
package com.fensavio.amxsreader.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.ui.view.CountDownView;

public class PublicMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; a null value marks the binding as already cleared.
     */
    private PublicMainAdapter.ViewHolder target;

    /**
     * ButterKnife's findRequiredViewAsType searches the source view tree and throws with the
     * quoted field description if an id is absent or the view is not of the given class. A row
     * layout missing any of these sixteen ids therefore fails here, at construction, rather than
     * later with a null field.
     */
    public PublicMainAdapter$ViewHolder_ViewBinding(PublicMainAdapter.ViewHolder target, View source) {
        this.target = target;

        target.adapterLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_layout, "field 'adapterLayout'", RelativeLayout.class);
        target.adapterContentLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_content_layout, "field 'adapterContentLayout'", LinearLayout.class);
        target.adapterLabel = Utils.findRequiredViewAsType(source, R.id.public_adapter_label, "field 'adapterLabel'", ImageView.class);
        target.adapterTitle = Utils.findRequiredViewAsType(source, R.id.public_adapter_title, "field 'adapterTitle'", TextView.class);
        // The countdown field needs the project's CountDownView in the layout, not a plain
        // TextView, or the type check above throws.
        target.adapterCountTime = Utils.findRequiredViewAsType(source, R.id.public_adapter_countTime, "field 'adapterCountTime'", CountDownView.class);
        target.adapterTopMoreLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_more_layout, "field 'adapterTopMoreLayout'", LinearLayout.class);
        target.adapterTopChangeLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_layout, "field 'adapterTopChangeLayout'", LinearLayout.class);
        target.adapterTopChangeImg = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_img, "field 'adapterTopChangeImg'", ImageView.class);
        target.adapterTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_recyclerView, "field 'adapterTopRecyclerView'", RecyclerView.class);
        target.adapterBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_recyclerView, "field 'adapterBottomRecyclerView'", RecyclerView.class);
        target.adapterBottomLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_layout, "field 'adapterBottomLayout'", LinearLayout.class);
        target.adapterBottomMoreLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_more_layout, "field 'adapterBottomMoreLayout'", LinearLayout.class);
        target.adapterBottomChangeLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_change_layout, "field 'adapterBottomChangeLayout'", LinearLayout.class);
        target.adapterBottomChangeImg = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_change_img, "field 'adapterBottomChangeImg'", ImageView.class);
        target.adapterBottomRankingTv = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_ranking_tv, "field 'adapterBottomRankingTv'", TextView.class);
        target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local before being nulled so the holder's fields can still be
        // cleared below.
        PublicMainAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, so double clearing shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the row views; the holder must
        // not touch any of these views after unbind.
        target.adapterLayout = null;
        target.adapterContentLayout = null;
        target.adapterLabel = null;
        target.adapterTitle = null;
        target.adapterCountTime = null;
        target.adapterTopMoreLayout = null;
        target.adapterTopChangeLayout = null;
        target.adapterTopChangeImg = null;
        target.adapterTopRecyclerView = null;
        target.adapterBottomRecyclerView = null;
        target.adapterBottomLayout = null;
        target.adapterBottomMoreLayout = null;
        target.adapterBottomChangeLayout = null;
        target.adapterBottomChangeImg = null;
        target.adapterBottomRankingTv = null;
        target.list_ad_view_layout = null;
    }
}
