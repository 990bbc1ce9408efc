/*
 * Runs TTAdShow.loadRewardAd for ad position 3 inside a Robolectric activity and checks the
 * callback's result, its advert id and the latest toast, in two setups. With the has_ad setting
 * off, the load must fail with an empty advert id. With TestSupport.server() and
 * TTAdManagerHolder.init run first, no ad arrives either, but a non-empty advert id comes back.
 * Both setups expect the app_ad_load_error toast.
 */
package com.fensavio.amxsreader.ui.bwad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.TestSupport;
import com.fensavio.amxsreader.ui.activity.BaseOptionActivity;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTAdShowTest {
    /**
     * Two slots, the result and the advert id, so the lambda, which may only capture effectively
     * final variables, can store them; JUnit makes a new test instance per test, so both start
     * null each time.
     */
    private final Object[] reward = new Object[2];

    private void loadReward(Activity activity) {
        TTAdShow.loadRewardAd(activity, 3, (result, advertId) -> {
            reward[0] = result;
            reward[1] = advertId;
        });
        // The callback can run after loadRewardAd returns, so the condition that reward[0] is set
        // goes to TestSupport.waitFor before any assert reads the array.
        TestSupport.waitFor(() -> reward[0] != null);
    }

    @Test
    public void rewardWithAdsOffFailsAtOnce() {
        Activity activity = Robolectric.buildActivity(BaseOptionActivity.class).setup().get();
        ShareUitls.putBoolean(activity, "has_ad", false);
        loadReward(activity);
        assertEquals(false, reward[0]);
        assertEquals("", reward[1]);
        assertEquals(activity.getString(R.string.app_ad_load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardWithAdsOnEndsWithNoAdFromTheStandIn() {
        TestSupport.server();
        Activity activity = Robolectric.buildActivity(BaseOptionActivity.class).setup().get();
        TTAdManagerHolder.init(activity);
        loadReward(activity);
        assertEquals(false, reward[0]);
        // The expected prefix matches the ids that /advert/video-check builds as
        // video-POSITION-COUNTER, with position 3 as passed above; the actual id is the failure
        // message.
        assertTrue(String.valueOf(reward[1]), String.valueOf(reward[1]).startsWith("video-3-"));
        assertEquals(activity.getString(R.string.app_ad_load_error), ShadowToast.getTextOfLatestToast());
    }
}
