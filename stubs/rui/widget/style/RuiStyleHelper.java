package rui.widget.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Stand-in for the rui UI library (not served by any registry): the named button styles.
 * BUTTON_MAIN_* are filled, BUTTON_GRADIENT_* filled dark, BUTTON_GHOST_* outlined, BUTTON_TEXT_*
 * text only, each in the colour its name gives (GREY a dark grey that reads on white).
 */
public final class RuiStyleHelper {

    private RuiStyleHelper() {
    }

    public static void applyStyle(String style, TextView button) {
        String name = style == null ? "" : style;
        // a disabled button is grey, whatever its style
        ColorStateList color = new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
                new int[] {Color.parseColor("#999999"), colorOf(name)});
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * button.getResources().getDisplayMetrics().density);
        if (name.startsWith("BUTTON_MAIN") || name.startsWith("BUTTON_GRADIENT")) {
            background.setColor(color);
            button.setTextColor(Color.WHITE);
            button.setBackground(background);
        } else if (name.startsWith("BUTTON_GHOST")) {
            background.setColor(Color.TRANSPARENT);
            background.setStroke(Math.max(1, Math.round(button.getResources().getDisplayMetrics().density)), color);
            button.setTextColor(color);
            button.setBackground(background);
        } else {
            button.setTextColor(color);
            button.setBackground(null);
        }
    }

    private static int colorOf(String style) {
        if (style.endsWith("ORANGE")) {
            return Color.parseColor("#FF7E33");
        } else if (style.endsWith("YELLOW")) {
            return Color.parseColor("#F5A623");
        } else if (style.endsWith("GREY")) {
            return Color.parseColor("#666666");
        }
        return Color.parseColor("#333740");
    }
}
