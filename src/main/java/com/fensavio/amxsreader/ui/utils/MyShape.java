/*
 * Builds GradientDrawable backgrounds: solid rounded rectangles, rectangles with separate corner
 * radii, stroked outlines with or without fill, and two-color gradients. Only setMyShape (its
 * radius) and setMyshapeStroke (its stroke width) convert from dp. Every other size is taken as
 * px.
 */
package com.fensavio.amxsreader.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

// 圆角、描边和渐变背景
public class MyShape {
    // radius in dp
    public static Drawable setMyShape(Context context, int radius, int color) {
        // Converts the radius from dp before delegating, so radius 10 at density 3 becomes 30 px.
        return setMyshape(ImageUtil.dp2px(context, radius), color);
    }

    // radius in px
    public static Drawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    // corner radii in px: top left, top right, bottom right, bottom left
    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // setCornerRadii takes an x and a y radius per corner, clockwise from the top left, so
        // each value is given twice to make circular corners.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        return drawable;
    }

    // radius in px, stroke width in dp, no fill
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(ImageUtil.dp2px(context, strokeWidth), strokeColor);
        return drawable;
    }

    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        // The cast holds because the four-argument overload always builds a GradientDrawable. The
        // fill is added inside its stroke.
        GradientDrawable drawable = (GradientDrawable) setMyshapeStroke(context, radius, strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    // orientation 0: left to right, otherwise top to bottom; radius in px
    public static Drawable setGradient(int startColor, int endColor, int radius, int orientation) {
        // Any orientation other than 0 gives top to bottom. The colors run from startColor at the
        // left or top to endColor.
        GradientDrawable drawable = new GradientDrawable(orientation == 0 ? GradientDrawable.Orientation.LEFT_RIGHT
                : GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
