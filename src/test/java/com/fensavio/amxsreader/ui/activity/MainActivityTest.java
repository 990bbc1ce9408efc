package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.ui.adapter.PublicStoreListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainActivityTest {

    private static String firstName(RecyclerView list) {
        return ((PublicStoreListAdapter) list.getAdapter()).list.get(0).name;
    }

    @Test
    public void storeShowsStyle3SectionRefreshesItAndFillsAdSectionWithPlaceholder() {
        TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.activity_main_recyclerView);
        TestSupport.waitFor(() -> sections.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView top = section.findViewById(R.id.public_adapter_top_recyclerView);
        RecyclerView bottom = section.findViewById(R.id.public_adapter_bottom_recyclerView);
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(1, bottom.getAdapter().getItemCount());
        assertEquals("长安夜雨", firstName(top));
        assertEquals("小镇书店", ((PublicStoreListAdapter) top.getAdapter()).list.get(2).name);
        assertEquals("剑落江南", firstName(bottom));

        section.findViewById(R.id.public_adapter_bottom_change_layout).performClick();
        TestSupport.waitFor(() -> "山海食记".equals(firstName(top)));
        assertEquals("种田小日子", firstName(bottom));

        FrameLayout ad = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_ad_view_layout);
        TestSupport.waitFor(() -> ad.getChildCount() == 1);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ImageView placeholder = (ImageView) ad.getChildAt(0);
        assertEquals(R.mipmap.icon_def_ad_white_bg, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }
}
