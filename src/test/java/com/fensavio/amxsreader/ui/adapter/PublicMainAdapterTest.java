/*
 * Checks that PublicMainAdapter resets views on a reused ViewHolder. One holder is bound to a
 * four-book section, then a one-book section, then a style 5 section. The later bindings must hide
 * the bottom list and the more row that the first binding showed. Sections are parsed with
 * HttpUtils' Gson from JSON with can_more true.
 */
package com.fensavio.amxsreader.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fensavio.amxsreader.model.BaseLabelBean;
import com.fensavio.amxsreader.net.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PublicMainAdapterTest {

    /**
     * items 4 gives the list [{book_id:1},{book_id:2},{book_id:3},{book_id:4}]; any items below 2
     * leaves only book 1.
     */
    private static BaseLabelBean section(int style, int items) {
        StringBuilder list = new StringBuilder("{\"book_id\":1}");
        for (int i = 2; i <= items; i++) {
            list.append(",{\"book_id\":").append(i).append('}');
        }
        return HttpUtils.getGson().fromJson("{\"style\":" + style + ",\"can_more\":true,\"list\":[" + list + "]}", BaseLabelBean.class);
    }

    @Test
    public void recycledHolderKeepsNothingOfItsLastSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int productType = 0; productType < 2; productType++) {
            PublicMainAdapter adapter = new PublicMainAdapter(new ArrayList<>(), productType, activity, true, true);
            PublicMainAdapter.ViewHolder holder = adapter.onCreateHolder();
            // The style showing both the top and the grid is 4 for product type 0 and 3 for type
            // 1; each type gets its own adapter and holder.
            int topAndGrid = productType == 0 ? 4 : 3;
            adapter.onHolder(holder, section(topAndGrid, 4), 0);
            assertEquals(View.VISIBLE, holder.adapterBottomRecyclerView.getVisibility());
            assertEquals(View.VISIBLE, holder.adapterTopMoreLayout.getVisibility());
            adapter.onHolder(holder, section(topAndGrid, 1), 0);
            assertEquals(View.GONE, holder.adapterBottomRecyclerView.getVisibility());
            adapter.onHolder(holder, section(5, 2), 0);
            assertEquals(View.GONE, holder.adapterTopMoreLayout.getVisibility());
        }
    }
}
