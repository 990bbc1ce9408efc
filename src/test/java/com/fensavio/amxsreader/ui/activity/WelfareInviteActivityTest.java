/*
 * Tests WelfareInviteActivity for a separate logged-in user in each test, waiting until
 * invite_info has arrived from the test server before using the screen. The tests cover several
 * cases. topBeanTexts shows the new friend count and cash after another user binds the code.
 * Copying puts the code on the clipboard. Each share button in bottomLayouts is checked against
 * the packages installed in the shadow package manager and the use_wechat and use_qq flags. A
 * share before any data has arrived does nothing. Announcements rotate on a timer.
 */
package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelfareInviteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits for invite_info because the copy and share checks compare against invite_info.my_code.
     */
    private WelfareInviteActivity open(String mobile) {
        TestSupport.loginAs(app, mobile);
        WelfareInviteActivity activity = Robolectric.buildActivity(WelfareInviteActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.invite_info != null);
        return activity;
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the activity sees that
     * package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void assertToast(int resId) {
        assertEquals(app.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshShowsTheBoundFriendAndBalance() throws Exception {
        WelfareInviteActivity activity = open("13900060001");
        // Index 2 holds the friend count and index 0 the cash left, as the refresh below confirms
        // against friends and cash_remain.
        assertEquals("0", activity.topBeanTexts.get(2).getText().toString());
        String code = activity.inviteCodeTexts.get(0).getText().toString();
        assertEquals(code, activity.invite_info.my_code);

        TestSupport.loginAs(app, "13900060002");
        TestSupport.call(app, "/user/bind-invite-code", "code", code);
        TestSupport.loginAs(app, "13900060001");
        // cash_remain is read from the server as the owner after the bind, so the screen is
        // compared with whatever the reward left rather than with a fixed sum.
        String cash = new JSONObject(TestSupport.call(app, "/welfare/invite-index")).getString("cash_remain");

        activity.smartRefreshLayout.autoRefresh();
        // Lets delayed main-looper work started by autoRefresh run before waiting for the count to
        // change from 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(() -> "1".equals(activity.topBeanTexts.get(2).getText().toString()));
        assertEquals(cash, activity.topBeanTexts.get(0).getText().toString());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() throws Exception {
        WelfareInviteActivity activity = open("13900060003");
        click(activity, activity.inviteCodeTexts.get(1));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.invite_info.my_code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast(R.string.AboutActivity_yetcopy);
    }

    @Test
    public void weChatShareSendsTheInviteImageToWeChat() throws Exception {
        // Installed before opening so the first bottom layout finds its target; the shared Uri
        // must name a png file called after the user's code.
        install("com.tencent.mm");
        WelfareInviteActivity activity = open("13900060004");
        click(activity, activity.bottomLayouts.get(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.tencent.mm", intent.getPackage());
        assertEquals("image/png", intent.getType());
        Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertTrue(image.getPath().endsWith(activity.invite_info.my_code + ".png"));
    }

    @Test
    public void missingOrSwitchedOffAppsShowTheirOwnMessages() throws Exception {
        WelfareInviteActivity activity = open("13900060005");
        click(activity, activity.bottomLayouts.get(0));
        assertToast(R.string.Mine_no_install_wechat);
        click(activity, activity.bottomLayouts.get(2));
        assertToast(R.string.Mine_no_install_qq);

        install("com.tencent.tim"); // TIM only: refused on API 30+
        click(activity, activity.bottomLayouts.get(2));
        assertToast(R.string.share_fail_no_qq);

        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        // Both packages are now installed, so only these flags being off make each remaining
        // button toast its own refusal; the last assert shows that no share intent was started.
        ShareUitls.putBoolean(app, "use_wechat", false);
        ShareUitls.putBoolean(app, "use_qq", false);
        click(activity, activity.bottomLayouts.get(0));
        assertToast(R.string.share_fail_no_weChat);
        click(activity, activity.bottomLayouts.get(1));
        assertToast(R.string.share_fail_no_weChat_friend);
        click(activity, activity.bottomLayouts.get(3));
        assertToast(R.string.share_fail_no_qq_friend);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareBeforeTheInviteDataHasComeDoesNothing() {
        // Only the server is prepared and no login happens, so invite_info never arrives and the
        // test waits for the toast from the failing index instead.
        TestSupport.server();
        install("com.tencent.mm");
        ActivityController<WelfareInviteActivity> controller = Robolectric.buildActivity(WelfareInviteActivity.class).setup();
        WelfareInviteActivity activity = controller.get();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null); // no user: the index fails
        click(activity, activity.bottomLayouts.get(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy(); // else it answers later tests' events without a user
    }

    @Test
    public void announcementsRotateAndWrapAfterTheLast() throws Exception {
        WelfareInviteActivity activity = open("13900060006");
        // The expected texts come from the same list the screen received.
        JSONArray announce = new JSONObject(TestSupport.call(app, "/welfare/invite-index")).getJSONArray("announce");
        // The first announcement is checked after one second and each later one after three more.
        // Looping up to the length checks the wrap: with 3 entries the fourth check expects entry
        // 0 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i <= announce.length(); i++) {
            assertEquals(announce.getString(i % announce.length()), activity.announce.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }
}
