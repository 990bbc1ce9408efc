/*
 * Starts TripartiteAuthActivity with the isWeCate extra set and checks that it refuses the
 * request: a toast with the expected prefix appears and the activity is finishing.
 */
package com.fensavio.amxsreader.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripartiteAuthActivityTest {

    @Test
    public void weChatSignInIsRefusedAndTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripartiteAuthActivity.class).putExtra("isWeCate", true);
        // setup() runs create, start and resume, so the refusal has to happen within that
        // lifecycle for both asserts to hold right after it.
        TripartiteAuthActivity activity = Robolectric.buildActivity(TripartiteAuthActivity.class, intent).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信登录失败"));
        assertTrue(activity.isFinishing());
    }
}
