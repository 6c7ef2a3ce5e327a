package rui.widget.popup.type.menu.item;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rui.model.ButtonItem;

/**
 * Stand-in for the rui UI library (not served by any registry): the items of an action menu.
 */
public class PopupMenuConfig {
    public boolean cancelable = true;
    final List<ButtonItem> items = new ArrayList<>();

    public void addItem(String text, View.OnClickListener listener) {
        items.add(new ButtonItem(text, null, listener));
    }

    public List<ButtonItem> getItems() {
        return items;
    }
}
