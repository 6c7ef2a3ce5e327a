/*
 * Holds a title's text, optional icon and click listener, filled through its Builder, which
 * returns its single instance from build.
 */
package com.didi.app.nova.skeleton.title;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The title of a title bar: its text, an optional icon after it, and a click listener.
 */
public class TitleAttr {
    private final String text;
    private Drawable iconDrawable;
    /**
     * Stays 0 unless set; the Builder sets only the drawable.
     */
    private int iconRes;
    private View.OnClickListener clickListener;

    TitleAttr(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public static class Builder {
        private final TitleAttr attr;

        public Builder(String text) {
            attr = new TitleAttr(text);
        }

        public Builder(String text, Drawable icon) {
            // Delegates to the one-argument constructor, so the instance exists before the icon is
            // stored.
            this(text);
            attr.iconDrawable = icon;
        }

        public Builder click(View.OnClickListener listener) {
            attr.clickListener = listener;
            return this;
        }

        /**
         * Returns the builder's own instance, so calling click after build still changes the built
         * title.
         */
        public TitleAttr build() {
            return attr;
        }
    }
}
