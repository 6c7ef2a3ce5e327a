package rui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

/**
 * Stand-in for the rui UI library (not served by any registry): the body of a popup, which its
 * renderer fills from top to bottom.
 */
public class PopupContainer extends LinearLayout {

    public PopupContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
