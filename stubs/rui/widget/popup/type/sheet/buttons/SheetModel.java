package rui.widget.popup.type.sheet.buttons;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rui.model.ButtonItem;
import rui.widget.popup.base.PopupModel;

/**
 * Stand-in for the rui UI library (not served by any registry): a bottom sheet of buttons, and an
 * optional cancel button set apart.
 */
public class SheetModel extends PopupModel<SheetRenderer> {
    public boolean showCancel;
    public String cancelText;
    public View.OnClickListener cancelListener;
    private final List<ButtonItem> buttons = new ArrayList<>();

    public void addButton(String text, View.OnClickListener listener) {
        buttons.add(new ButtonItem(text, null, listener));
    }

    public List<ButtonItem> getButtons() {
        return buttons;
    }
}
