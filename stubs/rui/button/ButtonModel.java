package rui.button;

import android.view.View;

/**
 * Stand-in for the rui UI library (not served by any registry): one button of a popup.
 */
public class ButtonModel {
    public String text;
    public String style;
    public int width;
    public View.OnClickListener clickListener;
}
