package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.assertAllBound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.server.StandInServer;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserOutActivityTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTick(UserOutActivity activity, int mipmap) {
        ImageView image = activity.activityUseroutImg;
        assertEquals(ContextCompat.getDrawable(activity, mipmap).getConstantState(), image.getDrawable().getConstantState());
    }

    @Test
    public void agreementTickAndCancellation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = TestSupport.server();
        TestSupport.loginAs(app, "13800008801");
        String token = ShareUitls.getString(app, "token", "");
        UserOutActivity activity = Robolectric.buildActivity(UserOutActivity.class).setup().get();
        assertAllBound(activity);
        assertEquals(app.getString(R.string.UserOutActivity_title), ((TextView) activity.findViewById(R.id.public_sns_topbar_title)).getText().toString());

        click(activity.activityUseroutXieyi);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpUtils.baseUrl + "/page/cancel-agreement", web.getStringExtra("url"));

        // without the tick: an error, and nothing is sent
        assertTick(activity, R.mipmap.cancel_unselected);
        click(activity.activityUseroutApply);
        assertEquals(app.getString(R.string.UserOutActivity_no_agree), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(server.userState(token));
        assertEquals(token, ShareUitls.getString(app, "token", ""));
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.activity_userout_img_layout));
        assertTick(activity, R.mipmap.book_checked);
        click(activity.textViews.get(3));
        assertTick(activity, R.mipmap.cancel_unselected);
        click(activity.textViews.get(3));
        assertTick(activity, R.mipmap.book_checked);

        click(activity.activityUseroutApply);
        TestSupport.waitFor(activity::isFinishing);
        assertNull(server.userState(token));
        assertEquals("", ShareUitls.getString(app, "token", null));
        assertEquals("", ShareUitls.getString(app, "UserMobile", null));
    }
}
