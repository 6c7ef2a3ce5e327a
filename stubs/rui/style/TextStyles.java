package rui.style;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Stand-in for the rui UI library (not served by any registry): text styles.
 */
public final class TextStyles {

    private TextStyles() {
    }

    /** Grey, 14sp. */
    public static void applySubTitle(TextView view) {
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
