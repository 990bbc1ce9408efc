/*
 * Covers SplashActivity's first-launch consent dialogs and its start page. The server's start page
 * is reset with setStartPage(null) before and after each test, so one test's page does not reach
 * the next. With that reset, the page is an image with a five-second skip countdown before
 * MainActivity starts. A page carrying ad_android_key ends through TTAdManagerHolder without the
 * clock moving. Tapping the page starts MainActivity with isDefaultOpen, which then opens a web
 * page. Two refusals close the app, and a VIEW URI's invite_code is saved.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.constant.Constant;
import com.fensavio.amxsreader.ui.bwad.TTAdManagerHolder;
import com.fensavio.amxsreader.ui.push.PushBeanManager;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.server().setStartPage(null);
        // Clears push data left by earlier tests; the tap test checks that it is still empty at
        // the end.
        PushBeanManager.getInstance().clearPushManager();
    }

    @After
    public void tearDown() {
        TestSupport.server().setStartPage(null);
    }

    private SplashActivity launch(Intent intent) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Drains posted work so that dialogs and the start page request are underway before the
        // test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void consented() {
        ShareUitls.putBoolean(app, "IsShowAccessPermission", false);
    }

    private void click(SplashActivity activity, String tag, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is used as the failure message, which names the missing dialog.
        assertNotNull(tag, dialog);
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStartedMain(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void consentThenImageStartPageCountsDownFiveSecondsToMain() {
        SplashActivity activity = launch(null);
        assertTrue(activity.isFirst);
        click(activity, "AuthorityDialogFragment", R.id.dialog_authority_ok);
        // Accepting consent must have set up TTAdManagerHolder.
        assertNotNull(TTAdManagerHolder.get());
        TestSupport.waitFor(() -> activity.activity_home_viewpager_sex_next.getVisibility() == View.VISIBLE);
        assertFalse(ShareUitls.getBoolean(app, "IsShowAccessPermission", true));
        assertTrue(Constant.isHasAd(app));
        // The countdown label starts at 5.
        assertEquals("5 跳过", activity.activity_home_viewpager_sex_next.getText().toString());
        // After 4 s the page is still showing; 1.5 s more takes the clock past 5 s, so the screen
        // must have moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        assertStartedMain(activity);
        // A later launch finds consent already saved, so isFirst is false.
        assertFalse(Robolectric.buildActivity(SplashActivity.class).setup().get().isFirst);
    }

    @Test
    public void sdkStartPageGoesToMainThroughTheAdStandIn() {
        consented();
        // Set up by hand, because consented() skips the dialog that would otherwise set it up.
        TTAdManagerHolder.init(app);
        // JsonParser.parseString is lenient, so the unquoted keys and single quotes parse. An
        // empty image with an ad key selects the ad page, and the setting flags are checked
        // through Constant afterwards.
        TestSupport.server().setStartPage(JsonParser.parseString(
                "{skip_type:5,image:'',ad_android_key:'splash-key',setting:{has_ad:false,use_wechat:false,use_qq:true}}").getAsJsonObject());
        SplashActivity activity = launch(null);
        // waitFor does not move the clock: the 5 s fallback cannot be what ends the start page
        TestSupport.waitFor(activity::isFinishing);
        assertStartedMain(activity);
        assertFalse(Constant.isHasAd(app));
        assertFalse(Constant.isUseWeChat(app));
        assertTrue(Constant.isUseQQ(app));
    }

    @Test
    public void tapOnStartPageOpensItsTargetOverMain() {
        consented();
        SplashActivity activity = launch(null);
        TestSupport.waitFor(() -> activity.activity_home_viewpager_sex_next.getVisibility() == View.VISIBLE);
        activity.activity_splash_im.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // isDefaultOpen makes the next MainActivity open the start page's target as soon as it is
        // created.
        assertTrue(main.getBooleanExtra("isDefaultOpen", false));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent web = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The target URL is built from the server's base URL plus the agreement path.
        assertEquals(TestSupport.server().getUrl() + "/page/user-agreement", web.getStringExtra("url"));
        assertNull(PushBeanManager.getInstance().getPushManager());
    }

    @Test
    public void disagreeingTwiceClosesTheApp() {
        SplashActivity activity = launch(null);
        click(activity, "AuthorityDialogFragment", R.id.dialog_authority_cancel);
        // The first refusal only shows a second dialog with different text.
        assertFalse(activity.isFinishing());
        DialogFragment again = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AuthorityDialogFragmentAgain");
        assertEquals(app.getString(R.string.AuthorityDialog_content_again),
                ((TextView) again.requireView().findViewById(R.id.dialog_authority_content)).getText().toString());
        click(activity, "AuthorityDialogFragmentAgain", R.id.dialog_authority_cancel);
        // Refusing the second dialog finishes the splash screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wakeUpUriSavesTheInviteCode() {
        consented();
        // Marks that the first launch has already happened before the URI is opened.
        ShareUitls.putBoolean(app, "isFirstLaunch", false);
        // The invite_code query parameter of the VIEW intent must be saved unchanged.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("amxs://open?invite_code=ABC")));
        assertEquals("ABC", ShareUitls.getString(app, "invite_code", ""));
    }
}
