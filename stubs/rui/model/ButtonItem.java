package rui.model;

import android.view.View;

/**
 * Stand-in for the rui UI library (not served by any registry): a button of a sheet or popup.
 */
public class ButtonItem {
    public String text;
    public String style;
    public View.OnClickListener onClickListener;

    public ButtonItem(String text, String style, View.OnClickListener onClickListener) {
        this.text = text;
        this.style = style;
        this.onClickListener = onClickListener;
    }
}
