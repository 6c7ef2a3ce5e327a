/*
 * Static helpers over views and resources. The visibility setters skip null views and unchanged
 * states. The resource helpers resolve colours, dimensions and drawables through the given context
 * or the view's own.
 */
package com.didi.app.nova.support.util;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Small view helpers: visibility, resource lookups, text and background from resources.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void setGone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setInvisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    private static void setVisibility(View view, int visibility) {
        // Null views are ignored, and setVisibility is called only when the value differs from the
        // current one.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Unlike the visibility helpers, these have no null check.
     */
    public static void activate(View view) {
        view.setActivated(true);
    }

    public static void deactivate(View view) {
        view.setActivated(false);
    }

    /** Page titles are bold. */
    public static void applyTitleStyle(TextView title) {
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static float getDimension(Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static void setTextColorRes(TextView view, @ColorRes int colorRes) {
        // The colour resource is resolved with the view's own context.
        view.setTextColor(getColor(view.getContext(), colorRes));
    }

    public static void setTextSizeRes(TextView view, @DimenRes int dimenRes) {
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(view.getContext(), dimenRes));
    }

    public static void setBackgroundRes(View view, @DrawableRes int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setBackgroundColorRes(View view, @ColorRes int colorRes) {
        // Resolves the colour through ContextCompat before setting it, unlike setBackgroundRes,
        // which hands the id to the view.
        view.setBackgroundColor(getColor(view.getContext(), colorRes));
    }
}
