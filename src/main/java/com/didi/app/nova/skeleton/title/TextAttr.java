/*
 * Holds a text item's text, style values and click listener. The Builder sets only the text and
 * listener, so colour and size keep 0 and typeface keeps null. build returns the builder's own
 * instance.
 */
package com.didi.app.nova.skeleton.title;

import android.graphics.Typeface;
import android.view.View;

/**
 * A text item of a title bar.
 */
public class TextAttr implements TitleItemAttr {
    private final String text;
    private int textColor;
    private int textSize;
    private Typeface typeface;
    private View.OnClickListener clickListener;

    /**
     * Package-private: callers outside the package build items through the Builder.
     */
    TextAttr(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public static class Builder {
        private final TextAttr attr;

        public Builder(String text) {
            attr = new TextAttr(text);
        }

        public Builder click(View.OnClickListener listener) {
            attr.clickListener = listener;
            return this;
        }

        public TextAttr build() {
            return attr;
        }
    }
}
