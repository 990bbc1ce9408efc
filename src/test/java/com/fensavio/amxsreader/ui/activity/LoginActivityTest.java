/*
 * Covers LoginActivity's SMS, guest and agreement paths against the local server, which records
 * the last SMS code it sent for each mobile. Each test gets a fresh activity. The TimeCount
 * countdown is a single instance that outlives the screen, so it is stopped after each test.
 * Clicks drain the main looper so the debounce accepts the next click, and waits on the saved
 * token or on a toast mark the arrival of the network reply.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.server.StandInServer;
import com.fensavio.amxsreader.ui.utils.TimeCount;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The countdown is shared by every screen of the JVM: stop it for the next test.
        TimeCount.getInstance().cancel();
        // sendCode waits for this flag, so a true value left over from an earlier test would let
        // it return before any new code was sent.
        TimeCount.getInstance().isRunning = false;
        controller.destroy();
    }

    private void click(View view) {
        view.performClick();
        // Lets ButterKnife's debounce accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void agree() {
        // Tapping the agreement row marks it agreed, and the login paths below require that.
        click(activity.findViewById(R.id.activity_login_authority_layout));
    }

    private String sendCode(String mobile) {
        activity.nameEdit.setText(mobile);
        click(activity.activity_login_phone_get_message_btn);
        // The countdown flag is the signal to wait for before reading the sent code back from the
        // server.
        TestSupport.waitFor(() -> TimeCount.getInstance().isRunning);
        return server.lastSmsCode(mobile);
    }

    private String token() {
        return ShareUitls.getString(activity, "token", "");
    }

    @Test
    public void logsInByMobileAndSmsCode() {
        agree();
        String code = sendCode("13800000401");
        activity.messageEdit.setText(code);
        assertTrue(activity.loginBtn.isEnabled());
        click(activity.loginBtn);
        // An empty token means not logged in, so a non-empty token shows the login reply has been
        // saved.
        TestSupport.waitFor(() -> !token().isEmpty());
        // One more second of looper time lets the delayed finish and the success toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("13800000401", ShareUitls.getString(activity, "UserMobile", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logsInAsGuest() {
        agree();
        // Index 2 of linearLayouts is the entry that the guest test taps.
        click(activity.linearLayouts.get(2));
        TestSupport.waitFor(() -> !token().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAgreementNoLoginPathSendsAnything() throws Exception {
        activity.nameEdit.setText("13800000402");
        activity.messageEdit.setText("123456");
        // Four entries are tapped without agreement: index 2, the login button, and indexes 3 and
        // 4. Each must show the agreement toast instead of sending a request.
        click(activity.linearLayouts.get(2));
        click(activity.loginBtn);
        click(activity.linearLayouts.get(3));
        click(activity.linearLayouts.get(4));
        // Gives any background request time to happen before the test asserts that nothing
        // changed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // One toast per tapped entry, four in all.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.LoginActivity_no_agree_authority), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", token());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void smsButtonDisabledForInvalidNumberAndWhileCounting() throws Exception {
        View button = activity.activity_login_phone_get_message_btn;
        // Seven digits is not a valid mobile, so the button is disabled. performClick still calls
        // the listener on a disabled view, so the phone error toast is reached.
        activity.nameEdit.setText("1380000");
        assertFalse(button.isEnabled());
        click(button);
        assertEquals(activity.getString(R.string.LoginActivity_phoneerrpr), ShadowToast.getTextOfLatestToast());
        String code = sendCode("13800000403");
        assertFalse(button.isEnabled());
        // A valid new number must not enable the button again while the countdown is running.
        activity.nameEdit.setText("13800000404");
        assertFalse(button.isEnabled());
        click(button);
        Thread.sleep(300);
        // The first code is unchanged, and no code was sent for the second number.
        assertEquals(code, server.lastSmsCode("13800000403"));
        assertNull(server.lastSmsCode("13800000404"));
        // Moving looper time on by 61 seconds ends the countdown, which must enable the button
        // again and restore its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(button.isEnabled());
        assertEquals(activity.getString(R.string.LoginActivity_get_code), activity.activity_login_phone_get_message_btn.getText().toString());
    }

    @Test
    public void wrongSmsCodeShowsServerMessageAndStays() {
        agree();
        String code = sendCode("13800000405");
        // Picks a six-digit code that is sure to differ from the one that was sent.
        activity.messageEdit.setText(code.equals("000000") ? "111111" : "000000");
        click(activity.loginBtn);
        // The toast text comes from the server's error reply.
        TestSupport.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", token());
        assertFalse(activity.isFinishing());
    }
}
