package rui.button;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import rui.widget.style.RuiStyleHelper;

/**
 * Stand-in for the rui UI library (not served by any registry): makes buttons in a named style.
 */
public final class ButtonFactory {

    private ButtonFactory() {
    }

    /**
     * A button with {@code text} in {@code style}, {@code width} px wide (filling its row when
     * not positive, e.g. Integer.MIN_VALUE), calling {@code listener} when tapped.
     */
    public static Button createButton(Context context, String text, String style, int width, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        RuiStyleHelper.applyStyle(style, button);
        button.setOnClickListener(listener);
        button.setLayoutParams(width > 0
                ? new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
