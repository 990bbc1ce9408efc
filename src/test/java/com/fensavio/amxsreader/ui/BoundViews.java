package com.fensavio.amxsreader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/** Checks that a *_ViewBinding filled every @BindView / @BindViews field of its target. */
public final class BoundViews {
    public static void assertAllBound(Object target) throws IllegalAccessException {
        int count = 0;
        for (Field field : target.getClass().getDeclaredFields()) {
            BindViews views = field.getAnnotation(BindViews.class);
            if (field.getAnnotation(BindView.class) == null && views == null) continue;
            field.setAccessible(true);
            Object value = field.get(target);
            assertNotNull(field.getName(), value);
            if (views != null) assertEquals(field.getName(), views.value().length, ((List<?>) value).size());
            count++;
        }
        assertEquals(true, count > 0);
    }
}
