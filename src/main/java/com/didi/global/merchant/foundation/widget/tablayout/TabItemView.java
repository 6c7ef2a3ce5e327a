/*
 * Plain view that carries a tab's position, icon and text as package-visible fields.
 */
package com.didi.global.merchant.foundation.widget.tablayout;

import android.graphics.drawable.Drawable;
import android.view.View;

class TabItemView extends View {

    int position;
    Drawable icon;
    CharSequence text;

    protected TabItemView() {
        super(null);
    }
}
