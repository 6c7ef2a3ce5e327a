package rui.widget.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import rui.style.TextStyles;

/**
 * Stand-in for the rui UI library (not served by any registry): the parts popups are built of.
 */
public final class PopupViews {

    private PopupViews() {
    }

    public static TextView createTitle(Context context, String text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        return title;
    }

    public static TextView createSubTitle(Context context, String text) {
        TextView subTitle = new TextView(context);
        subTitle.setText(text);
        TextStyles.applySubTitle(subTitle);
        subTitle.setGravity(Gravity.CENTER);
        return subTitle;
    }

    public static ScrollView createScrollView(Context context) {
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return scroll;
    }

    public static LinearLayout createListLayout(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    public static LinearLayout createButtonLayout(Context context) {
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        return buttons;
    }
}
