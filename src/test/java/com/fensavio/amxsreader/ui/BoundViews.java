package com.fensavio.amxsreader.ui;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public final class BoundViews {
    /** Every @BindView / @BindViews field is filled (lists in full). */
    public static void assertAllBound(Object target) throws IllegalAccessException {
        for (Field f : target.getClass().getDeclaredFields()) {
            BindViews views = f.getAnnotation(BindViews.class);
            if (f.getAnnotation(BindView.class) == null && views == null) continue;
            f.setAccessible(true);
            assertNotNull(f.getName(), f.get(target));
            if (views != null) assertEquals(views.value().length, ((List<?>) f.get(target)).size());
        }
    }

    /** Shows the fragment in a plain FragmentActivity, checking its binding. */
    public static <F extends Fragment> F show(F fragment) throws IllegalAccessException {
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertAllBound(fragment);
        return fragment;
    }

    /** Clicks, then idles the main looper, where ButterKnife's debouncing lets clicks in again. */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
