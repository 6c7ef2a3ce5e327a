/*
 * Defines an immutable set of text styling values for one title-bar item, built through a nested
 * fluent builder. The builder collects the label text, size, colour, typeface, click listener, an
 * int type, extra data and tag styling; build() copies them into a new attribute object. Getters
 * expose the label fields, while the tag values are only held. Any field the builder never set
 * keeps Java's default of 0 or null.
 */
package com.garmetro.didi.global.merchant.common.widget.title;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.ColorInt;

import com.didi.app.nova.skeleton.title.TitleItemAttr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantTextAttr implements TitleItemAttr {

    String text;

    int textSize;

    @ColorInt
    int textColor;

    Typeface textType;

    View.OnClickListener listener;

    int type;

    Object extraInfo;

    String tagText;

    int tagTextSize;

    int tagTextColor;

    int tagBg;

    /**
     * Copies every builder field one by one. Later calls on the same builder do not change an
     * attribute object that was already built.
     */
    MerchantTextAttr(Builder builder) {
        text = builder.text;
        textSize = builder.textSize;
        textColor = builder.textColor;
        textType = builder.textType;
        listener = builder.listener;
        type = builder.type;
        extraInfo = builder.extraInfo;
        tagText = builder.tagText;
        tagTextSize = builder.tagTextSize;
        tagTextColor = builder.tagTextColor;
        tagBg = builder.tagBg;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * The returned value is whatever was passed to Builder.type(int), or 0 if that was never
     * called.
     */
    @Type
    public int getType() {
        return type;
    }

    public Typeface getTextType() {
        return textType;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public static class Builder {

        String text;

        @Type
        int type;

        int textSize;

        @ColorInt
        int textColor;

        Typeface textType;

        View.OnClickListener listener;

        Object extraInfo;

        String tagText;

        int tagTextSize;

        int tagTextColor;

        int tagBg;


        /**
         * Only the label text is required; every other setter is optional and returns this so
         * calls can be chained.
         */
        public Builder(String text) {
            this.text = text;
        }

        public Builder size(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder color(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Overloaded by parameter type: passing a Typeface sets the font here, while passing an
         * int selects type(int) below and sets the item type instead.
         */
        public Builder type(Typeface textType) {
            this.textType = textType;
            return this;
        }

        public Builder click(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder type(@Type int type) {
            this.type = type;
            return this;
        }

        public Builder extraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder tagText(String tagText) {
            this.tagText = tagText;
            return this;
        }

        public Builder tagTextSize(int tagTextSize) {
            this.tagTextSize = tagTextSize;
            return this;
        }

        public Builder tagTextColor(int tagTextColor) {
            this.tagTextColor = tagTextColor;
            return this;
        }

        public Builder tagBg(int tagBg) {
            this.tagBg = tagBg;
            return this;
        }

        /**
         * Each call creates a fresh object from the current builder state, so one builder can
         * produce several attributes, e.g. after changing only the size.
         */
        public MerchantTextAttr build() {
            return new MerchantTextAttr(this);
        }
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and only guides tools on
     * the int values given to type(int) and returned by getType().
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
