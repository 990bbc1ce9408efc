/*
 * Drives WithDrawManageActivity, which binds a payout account, against the test server. open()
 * passes withDrawType, which is 1 in the fill-in tests and 0 in the change test, and waits for the
 * index. The server's user state then shows what was saved. The safe code comes either from a
 * set-code screen whose result is faked or from CheckSecurityCodeDialogFragment. Submit checks the
 * fields in a fixed order and toasts the first failure.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.ui.view.PayPsdInputView;
import com.fensavio.amxsreader.utils.ShareUitls;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithDrawManageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WithDrawManageActivity a;
    private ActivityController<WithDrawManageActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.resetSharedState();
    }

    // a screen left open would answer the next test's SecurityCodeEvent too
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Stores the token from /user/device-login, giving a user without a mobile on the server,
     * unlike the loginAs user in the locked-mobile test.
     */
    private void guest() throws Exception {
        String data = TestSupport.call(app, "/user/device-login");
        ShareUitls.putString(app, "token", new JSONObject(data).getString("token"));
    }

    private void open(int type) {
        Intent intent = new Intent(app, WithDrawManageActivity.class).putExtra("withDrawType", type);
        controller = Robolectric.buildActivity(WithDrawManageActivity.class, intent).setup();
        a = controller.get();
        // the index has come: the reminder block is filled in or hidden
        TestSupport.waitFor(() -> a.linearLayout.getChildCount() > 0 || a.linearLayout.getVisibility() == View.GONE);
    }

    private void click(View v) {
        TestSupport.click(a, v);
    }

    /**
     * Waits until the latest toast is this exact string, so an earlier toast with other text does
     * not satisfy it.
     */
    private void toast(int res) {
        TestSupport.waitFor(() -> app.getString(res).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Server-side state of whichever user's token is stored at the time of the call.
     */
    private JsonObject user() {
        return TestSupport.server().userState(ShareUitls.getString(app, "token", ""));
    }

    /**
     * The set-code screen must be started for a result with IsHttpSend false, so the code returns
     * only as the safeCode extra and reaches the server with the rest on submit.
     */
    private void safeCodeFromSetScreen(String code) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertFalse(started.getBooleanExtra("IsHttpSend", true));
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("safeCode", code));
    }

    @Test
    public void fillInModeSubmitsEverything() throws Exception {
        guest();
        open(1);
        a.withdrawPhoneNumEdit.setText("13700000053");
        click(a.withdrawVerificationGetMessage);
        // Types the code the server recorded for that number, so the SMS check on submit passes.
        TestSupport.waitFor(() -> TestSupport.server().lastSmsCode("13700000053") != null);
        a.withdrawVerificationMessage.setText(TestSupport.server().lastSmsCode("13700000053"));
        click(a.findViewById(R.id.withdraw_set_safe_code_layout2));
        safeCodeFromSetScreen("112233");
        a.withdrawBindPayNum.setText("pay@example.com");
        a.withdrawBindPayName.setText("张三");
        click(a.withdrawSubmit);
        toast(R.string.save_success);
        JsonObject u = user();
        assertEquals("13700000053", u.get("mobile").getAsString());
        assertEquals("112233", u.get("safe_code").getAsString());
        assertEquals("pay@example.com", u.get("alipay_account").getAsString());
        assertEquals("张三", u.get("alipay_name").getAsString());
    }

    @Test
    public void changeModeSavesAfterSafeCodeDialog() throws Exception {
        TestSupport.loginAs(app, "13700000054");
        TestSupport.call(app, "/user/set-safe-code", "safe_code", "445566");
        open(0);
        a.withdrawBindPayNum.setText("new@example.com");
        click(a.withdrawSubmit);
        // Changing only the account stops at the missing name before any dialog appears.
        toast(R.string.UserInfoActivity_alinameonull);
        a.withdrawBindPayName.setText("李四");
        click(a.withdrawSubmit);
        // Runs pending main-looper work so the dialog fragment is committed before it is looked up
        // by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CheckSecurityCodeDialogFragment");
        PayPsdInputView input = dialog.getView().findViewById(R.id.dialog_check_security_code_input);
        // A wrong code toasts the server's error and clears the input; typing the right code
        // afterwards saves without another submit.
        input.setText("000000");
        TestSupport.waitFor(() -> "安全码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        input.setText("445566");
        toast(R.string.save_success);
        assertEquals("new@example.com", user().get("alipay_account").getAsString());
        assertEquals("李四", user().get("alipay_name").getAsString());
    }

    @Test
    public void eachCheckStopsAtTheFirstFailure() throws Exception {
        guest();
        open(1);
        // Each step fills in only the field the last toast named, so the sequence of toasts is the
        // order of the checks.
        click(a.withdrawSubmit);
        toast(R.string.LoginActivity_phone_nocan_null);
        a.withdrawPhoneNumEdit.setText("12345");
        click(a.withdrawSubmit);
        toast(R.string.LoginActivity_phoneerrpr);
        a.withdrawPhoneNumEdit.setText("13700000055");
        click(a.withdrawSubmit);
        toast(R.string.LoginActivity_phonecode_nocan_null);
        a.withdrawVerificationMessage.setText("123456");
        click(a.withdrawSubmit);
        toast(R.string.LoginActivity_safecode_nocan_null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // opens the set-code screen
        safeCodeFromSetScreen("778899");
        click(a.withdrawSubmit);
        toast(R.string.UserInfoActivity_alinumberonull);
        a.withdrawBindPayNum.setText("支付宝账号");
        click(a.withdrawSubmit);
        toast(R.string.LoginActivity_accounterrpr);
        a.withdrawBindPayNum.setText("pay@example.com");
        click(a.withdrawSubmit);
        toast(R.string.UserInfoActivity_alinameonull);
        assertEquals("", user().get("alipay_account").getAsString()); // nothing was sent
    }

    @Test
    public void mobileOnServerIsLockedAndSmsRowHidden() throws Exception {
        TestSupport.loginAs(app, "13700000056");
        open(1);
        // With a mobile already on the server, the phone field is filled and not focusable, the
        // SMS row is hidden, and the status shows the not-set text because no safe code was set.
        assertEquals("13700000056", a.withdrawPhoneNumEdit.getText().toString());
        assertFalse(a.withdrawPhoneNumEdit.isFocusable());
        assertEquals(View.GONE, a.withdrawVerificationLayout.getVisibility());
        assertEquals(app.getString(R.string.AccountSafe_title_setting_no), a.withdrawSafeCodeStatus.getText().toString());
    }
}
