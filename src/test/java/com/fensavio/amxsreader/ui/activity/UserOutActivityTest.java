/*
 * Drives UserOutActivity for a logged-in user through account cancellation against the test
 * server. The agreement link opens WebViewActivity on the cancel-agreement page under
 * HttpUtils.baseUrl. Applying without the tick only toasts, and the server still holds the user's
 * state. Applying with the tick removes that state, stores an empty token and finishes the screen.
 */
package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserOutActivityTest {
    private UserOutActivity activity;

    /**
     * Compares constant states because getDrawable hands back a new Drawable on each call, while
     * the same resource shares one state.
     */
    private void assertTick(int mipmap) {
        assertEquals(activity.getDrawable(mipmap).getConstantState(), activity.activityUseroutImg.getDrawable().getConstantState());
    }

    @Test
    public void agreementTickAndCancellation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.loginAs(app, "13800008801");
        String token = ShareUitls.getString(app, "token", "");
        activity = Robolectric.buildActivity(UserOutActivity.class).setup().get();
        assertAllBound(activity);

        click(activity.activityUseroutXieyi);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpUtils.baseUrl + "/page/cancel-agreement", web.getStringExtra("url"));

        // without the tick: an error, and nothing is sent
        click(activity.activityUseroutApply);
        assertEquals(app.getString(R.string.UserOutActivity_no_agree), ShadowToast.getTextOfLatestToast());
        // Gives any request the click might have sent time to reach the server, so the non-null
        // state below shows that nothing was sent.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertNotNull(TestSupport.server().userState(token));
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.activity_userout_img_layout));
        assertTick(R.mipmap.book_checked);
        click(activity.textViews.get(3));
        assertTick(R.mipmap.cancel_unselected);
        // The tick goes checked, then unselected through the third text view, then checked again
        // here, so the apply click below is accepted.
        click(activity.textViews.get(3));
        click(activity.activityUseroutApply);
        TestSupport.waitFor(activity::isFinishing);
        assertNull(TestSupport.server().userState(token));
        assertEquals("", ShareUitls.getString(app, "token", null));
    }
}
