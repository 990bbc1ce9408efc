package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.assertAllBound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstStartActivityTest {

    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choiceIsMarkedSavedAndOkOpensMain() throws Exception {
        FirstStartActivity activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        assertAllBound(activity);
        click(activity.chooseBoyImage);
        assertTrue(activity.chooseBoyImage.isSelected());
        assertFalse(activity.chooseGirlImage.isSelected());
        assertEquals(1, ShareUitls.getInt(activity, FirstStartActivity.SEX_KEY, 0));
        click(activity.chooseGirlImage);
        assertFalse(activity.chooseBoyImage.isSelected());
        assertTrue(activity.chooseGirlImage.isSelected());
        assertEquals(2, ShareUitls.getInt(activity, FirstStartActivity.SEX_KEY, 0));

        ShareUitls.putInt(activity, FirstStartActivity.SEX_KEY, 0);
        click(activity.commit);
        assertEquals(2, ShareUitls.getInt(activity, FirstStartActivity.SEX_KEY, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextSkipsToMain() {
        FirstStartActivity activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        click(activity.findViewById(R.id.activity_home_viewpager_next));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ShareUitls.getInt(activity, FirstStartActivity.SEX_KEY, 0));
        assertTrue(activity.isFinishing());
    }
}
