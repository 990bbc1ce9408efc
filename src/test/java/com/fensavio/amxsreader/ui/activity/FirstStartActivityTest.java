/*
 * Runs FirstStartActivity twice. With sex 0 it leaves through the next button without making a
 * choice. With sex 2 it taps boy, then girl, then commits. Either path must start MainActivity,
 * finish the screen, and leave the stored "sex" value equal to the loop variable.
 */
package com.fensavio.amxsreader.ui.activity;

import static com.fensavio.amxsreader.ui.BoundViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstStartActivityTest {

    @Test
    public void choiceIsMarkedAndSavedOkAndNextOpenMain() throws Exception {
        // Only 0 and 2 are tried. 0 takes the next button, and 2 is the value expected after
        // choosing girl and committing.
        for (int sex = 0; sex <= 2; sex += 2) {
            FirstStartActivity activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
            assertAllBound(activity);
            if (sex == 0) {
                click(activity.findViewById(R.id.activity_home_viewpager_next));
            } else {
                click(activity.chooseBoyImage);
                assertTrue(activity.chooseBoyImage.isSelected() && !activity.chooseGirlImage.isSelected());
                // Tapping boy alone already stores 1.
                assertEquals(1, ShareUitls.getInt(activity, "sex", 0));
                click(activity.chooseGirlImage);
                assertTrue(activity.chooseGirlImage.isSelected() && !activity.chooseBoyImage.isSelected());
                // The value is reset to 0 before commit, so the final check proves that commit
                // itself writes 2, not the earlier tap.
                ShareUitls.putInt(activity, "sex", 0);
                click(activity.commit);
            }
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals(sex, ShareUitls.getInt(activity, "sex", 0));
        }
    }
}
