/*
 * Holds an icon resource and a click listener for one title-bar item. The Builder fills a single
 * instance and build returns that same object, so later builder calls still change it.
 */
package com.didi.app.nova.skeleton.title;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An icon item of a title bar.
 */
public class IconAttr implements TitleItemAttr {
    private final int iconRes;
    private Drawable iconDrawable;
    private View.OnClickListener clickListener;

    /**
     * Package-private, so callers outside the package get instances only through the Builder.
     */
    IconAttr(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public static class Builder {
        private final IconAttr attr;

        public Builder(int iconRes) {
            attr = new IconAttr(iconRes);
        }

        public Builder click(View.OnClickListener listener) {
            attr.clickListener = listener;
            return this;
        }

        public IconAttr build() {
            return attr;
        }
    }
}
