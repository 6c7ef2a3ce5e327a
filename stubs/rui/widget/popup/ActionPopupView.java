package rui.widget.popup;

import android.content.Context;
import android.widget.TextView;

import rui.model.ButtonItem;
import rui.widget.popup.type.menu.item.PopupMenuConfig;

/**
 * Stand-in for the rui UI library (not served by any registry): a list of tappable actions.
 */
public class ActionPopupView extends PopupContainer {

    public ActionPopupView(Context context) {
        super(context);
    }

    public void setConfig(PopupMenuConfig config) {
        removeAllViews();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (ButtonItem item : config.getItems()) {
            TextView row = new TextView(getContext());
            row.setText(item.text);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(item.onClickListener);
            addView(row);
        }
    }
}
