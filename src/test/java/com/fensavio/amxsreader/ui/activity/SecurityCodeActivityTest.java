/*
 * Drives SecurityCodeActivity, where the code is entered twice. The first full entry changes the
 * tip and clears the input, and the second entry is compared with it. Matching entries are either
 * saved on the server for the logged-in user or, with IsHttpSend false, returned as the result
 * extra safeCode. Different entries show an alert that restarts entry. Forgot mode (SecurityType
 * 1) masks the mobile and sends an SMS on opening; after the code is checked it opens the screen
 * again with IsHttpSend true. Shared state is reset before each test.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.ui.utils.TimeCount;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecurityCodeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.resetSharedState();
    }

    private SecurityCodeActivity open(Intent extras) {
        // setClass turns whatever extras are passed in into an explicit intent for this activity.
        return Robolectric.buildActivity(SecurityCodeActivity.class,
                extras.setClass(app, SecurityCodeActivity.class)).setup().get();
    }

    private static String tips(SecurityCodeActivity a) {
        return a.activitySecurityTips.getText().toString();
    }

    @Test
    public void twoEqualEntriesStoreTheCodeOnTheServer() {
        TestSupport.loginAs(app, "13700000051");
        SecurityCodeActivity a = open(new Intent());
        // Six digits count as a full first entry: the tip switches and the input is emptied for
        // the repeat.
        a.activitySecurityPayInput.setText("135790");
        assertEquals(app.getString(R.string.AccountSafe_title_update_text2), tips(a));
        assertEquals("", a.activitySecurityPayInput.getText().toString());
        a.activitySecurityPayInput.setText("135790");
        // Waits for the success toast, which appears only after the server's reply.
        TestSupport.waitFor(() -> app.getString(R.string.AccountSafe_title_setting_success).equals(ShadowToast.getTextOfLatestToast()));
        String token = ShareUitls.getString(app, "token", "");
        // Reads the user's state back from the server by token, to prove the code was stored
        // there.
        assertEquals("135790", TestSupport.server().userState(token).get("safe_code").getAsString());
        // Finishing is delayed, so the clock is moved on by one second before checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutHttpSendTheCodeGoesBackAsResult() {
        SecurityCodeActivity a = open(new Intent().putExtra("IsHttpSend", false));
        a.activitySecurityPayInput.setText("246802");
        a.activitySecurityPayInput.setText("246802");
        // With IsHttpSend false, no server call is made and the screen finishes right after the
        // second matching entry.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("246802", shadowOf(a).getResultIntent().getStringExtra("safeCode"));
    }

    @Test
    public void differentEntriesAskAndConfirmStartsOver() {
        SecurityCodeActivity a = open(new Intent().putExtra("IsHttpSend", false));
        a.activitySecurityPayInput.setText("111111");
        a.activitySecurityPayInput.setText("222222");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.AccountSafe_title_setting_again_def),
                shadowOf(dialog).getMessage().toString());
        // The positive button clears the first entry, so entry starts over.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.AccountSafe_title_update_text), tips(a));
        assertEquals("", a.activitySecurityPayInput.getText().toString());
        // the next full entry is a first entry again, not compared with 111111
        a.activitySecurityPayInput.setText("333333");
        assertEquals(app.getString(R.string.AccountSafe_title_update_text2), tips(a));
        a.activitySecurityPayInput.setText("333333");
        assertEquals("333333", shadowOf(a).getResultIntent().getStringExtra("safeCode"));
    }

    @Test
    public void forgotModeMasksMobileAndCheckedSmsOpensSetScreen() {
        String mobile = "13700000052";
        TestSupport.loginAs(app, mobile);
        SecurityCodeActivity a = open(new Intent().putExtra("SecurityType", 1));
        // The middle four digits are hidden: 13700000052 is shown as 137****0052.
        assertTrue(tips(a).contains("137****0052"));
        TestSupport.waitFor(() -> TimeCount.getInstance().isRunning); // the SMS is sent on opening
        // Uses the code the server recorded for this mobile.
        a.messageEdit.setText(TestSupport.server().lastSmsCode(mobile));
        a.activity_bind_phone_btn.performClick();
        // The code is checked by the server, so the next screen starts only after its reply.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SecurityCodeActivity.class.getName(), next.getComponent().getClassName());
        // The reopened screen must be told to store the new code on the server.
        assertTrue(next.getBooleanExtra("IsHttpSend", false));
        assertTrue(a.isFinishing());
    }
}
