/*
 * A ColorDivider that is configured only by a color and a height in pixels.
 */
package com.didi.global.merchant.foundation.widget.listview.decoration;

import androidx.annotation.ColorInt;

import com.didi.app.nova.support.view.recyclerview.decoration.ColorDivider;

/**
 * 支持设置颜色和高度的divider
 */
public class SolidColorDivider extends ColorDivider {

    public SolidColorDivider(@ColorInt int color, int height) {
        super(color, height);
    }
}
