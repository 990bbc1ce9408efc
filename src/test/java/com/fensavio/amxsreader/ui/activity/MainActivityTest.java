/*
 * Checks MainActivity's store sections on a tall screen, so that the first two sections are laid
 * out. The first test uses the shared server's store data: a section with three top books and one
 * bottom book, a change button that reloads both lists, and an ad section that is filled with a
 * placeholder image. The second test runs its own HttpServer, whose first store reply holds a
 * limited-time section that expires two seconds later. It checks that the end of the countdown
 * fetches the store again. The @After method calls TestSupport.server() again, because the second
 * test points HttpUtils.baseUrl elsewhere.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.ui.adapter.PublicMainAdapter;
import com.fensavio.amxsreader.ui.adapter.PublicStoreListAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MainActivityTest {

    /**
     * Name of the first book in a nested list. This expects a PublicStoreListAdapter with at least
     * one item.
     */
    private static String firstName(RecyclerView list) {
        return ((PublicStoreListAdapter) list.getAdapter()).list.get(0).name;
    }

    @Test
    public void storeShowsStyle3SectionRefreshesItAndFillsAdSectionWithPlaceholder() {
        TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = activity.findViewById(R.id.activity_main_recyclerView);
        // The shared server's store reply gives four sections.
        TestSupport.waitFor(() -> sections.getAdapter().getItemCount() == 4);
        // A short idle lets the nested lists bind after the outer adapter has changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView top = section.findViewById(R.id.public_adapter_top_recyclerView);
        RecyclerView bottom = section.findViewById(R.id.public_adapter_bottom_recyclerView);
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals(1, bottom.getAdapter().getItemCount());
        assertEquals("长安夜雨", firstName(top));
        assertEquals("小镇书店", ((PublicStoreListAdapter) top.getAdapter()).list.get(2).name);
        assertEquals("剑落江南", firstName(bottom));

        // The change button fetches another batch. The wait uses the top list's new first name to
        // show that the reply has arrived.
        section.findViewById(R.id.public_adapter_bottom_change_layout).performClick();
        TestSupport.waitFor(() -> "山海食记".equals(firstName(top)));
        assertEquals("种田小日子", firstName(bottom));

        FrameLayout ad = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_ad_view_layout);
        // The ad container is filled asynchronously and must end up holding a single placeholder
        // ImageView.
        TestSupport.waitFor(() -> ad.getChildCount() == 1);
        assertEquals(View.VISIBLE, ad.getVisibility());
        ImageView placeholder = (ImageView) ad.getChildAt(0);
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        assertEquals(R.mipmap.icon_def_ad_white_bg, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }

    @After
    public void pointBack() {
        // Runs after each test so that the second test's change to HttpUtils.baseUrl does not
        // reach later tests.
        TestSupport.server();
    }

    @Test
    public void endedLimitedTimeSectionReloadsTheStore() throws Exception {
        AtomicInteger storeRequests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/book/store", ex -> {
            // The first request gets an expiry in epoch seconds two seconds from now and the
            // limited-time label; every later request gets 0 and the other label. If now is
            // 1000000 s, expire is 1000002.
            long expire = storeRequests.incrementAndGet() == 1 ? System.currentTimeMillis() / 1000 + 2 : 0;
            String label = expire > 0 ? "限时免费" : "今日推荐";
            byte[] body = ("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"label\":\"" + label + "\",\"style\":1,\"expire_time\":"
                    + expire + ",\"list\":[{\"book_id\":1,\"name\":\"长安夜雨\"}]}]}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        store.start();
        // Points the app's HTTP client at this server for the rest of the test.
        HttpUtils.baseUrl = "http://127.0.0.1:" + store.getAddress().getPort();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            RecyclerView sections = controller.get().findViewById(R.id.activity_main_recyclerView);
            PublicMainAdapter adapter = (PublicMainAdapter) sections.getAdapter();
            // This server's reply holds a single section.
            TestSupport.waitFor(() -> adapter.getItemCount() == 1);
            // The countdown reposts itself with delays, so the looper's clock has to move on.
            TestSupport.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return "今日推荐".equals(adapter.list.get(0).getLabel());
            });
            // At least two requests: the first load and the reload triggered when the section
            // expired.
            assertTrue(storeRequests.get() >= 2);
            assertEquals("今日推荐", adapter.list.get(0).getLabel());
        } finally {
            // The finally block destroys the activity and stops the server even if a wait fails.
            controller.destroy();
            store.stop(0);
        }
    }
}
