/*
 * Exercises WelfareInputCodeActivity, where a user types a friend's invite code, against the test
 * server. Each code is read from /welfare/invite-index while logged in as its owner. The screen is
 * used only once its description equals the title that /welfare/invite-code returns. A successful
 * bind must post a WelfareCodeRefresh with non-empty info and close the screen, after which the
 * owner's friends_num is 1. A refused bind must toast exactly the message the server gives for the
 * same request and keep the screen open.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.eventbus.WelfareCodeRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelfareInputCodeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    public static class Catcher {
        public String info;

        @Subscribe
        public void on(WelfareCodeRefresh event) {
            info = event.info;
        }
    }

    /**
     * Leaves the session logged in as this mobile, so a later open() runs as the last user whose
     * code was read.
     */
    private String codeOf(String mobile) throws Exception {
        TestSupport.loginAs(app, mobile);
        return new JSONObject(TestSupport.call(app, "/welfare/invite-index")).getJSONObject("invite_flow").getString("my_code");
    }

    private WelfareInputCodeActivity open() throws Exception {
        String title = new JSONObject(TestSupport.call(app, "/welfare/invite-code")).getString("title");
        WelfareInputCodeActivity activity = Robolectric.buildActivity(WelfareInputCodeActivity.class).setup().get();
        TestSupport.waitFor(() -> title.equals(activity.activity_welfare_input_code_des.getText().toString()));
        return activity;
    }

    // types the code, taps the button and returns the toast the reply brought
    private String bind(WelfareInputCodeActivity activity, String code) {
        // The toast count is taken before the click so that an older toast is not mistaken for the
        // reply; null means the screen finished without a new toast.
        int toasts = ShadowToast.shownToastCount();
        activity.editText.setText(code);
        activity.button.performClick();
        TestSupport.waitFor(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
    }

    /**
     * Repeats the bind directly and returns the server's message by cutting the path prefix from
     * the AssertionError text, or null if the server accepts the code.
     */
    private String serverError(String code) {
        try {
            TestSupport.call(app, "/user/bind-invite-code", "code", code);
            return null;
        } catch (AssertionError e) {
            return e.getMessage().substring("/user/bind-invite-code: ".length());
        }
    }

    @Test
    public void bindingAFriendsCodePostsTheRewardAndCloses() throws Exception {
        String code = codeOf("13900061001");
        TestSupport.loginAs(app, "13900061002");
        WelfareInputCodeActivity activity = open();
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            bind(activity, code);
            TestSupport.waitFor(activity::isFinishing);
            assertNotNull(catcher.info);
            assertFalse(catcher.info.isEmpty());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        TestSupport.loginAs(app, "13900061001");
        assertEquals("1", new JSONObject(TestSupport.call(app, "/welfare/invite-index")).getString("friends_num"));
    }

    @Test
    public void ownCodeOrASecondCodeShowsTheServerMessageAndStays() throws Exception {
        String first = codeOf("13900061003");
        String second = codeOf("13900061004");
        String own = codeOf("13900061005");
        WelfareInputCodeActivity activity = open();

        // Still logged in as the third user from codeOf, so this binds the user's own code.
        String shown = bind(activity, own);
        assertEquals(serverError(own), shown);
        assertFalse(activity.isFinishing());

        // Binds the first code directly, so the second code typed on the screen is a second bind
        // for the same user.
        TestSupport.call(app, "/user/bind-invite-code", "code", first);
        shown = bind(activity, second);
        assertEquals(serverError(second), shown);
        assertFalse(activity.isFinishing());
    }
}
