package rui.widget.popup.type.confirm;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import rui.button.ButtonFactory;
import rui.model.ButtonItem;
import rui.widget.popup.PopupContainer;
import rui.widget.popup.base.PopupModel;
import rui.widget.popup.base.PopupRenderer;
import rui.widget.popup.base.PopupViews;

/**
 * Stand-in for the rui UI library (not served by any registry): a popup with a title, a message
 * and a row of buttons in named styles.
 */
public class ConfirmPopupModel extends PopupModel<PopupRenderer<ConfirmPopupModel>> {
    public String title;
    public String message;
    private final List<ButtonItem> buttons = new ArrayList<>();

    public ConfirmPopupModel() {
        renderer = ConfirmPopupModel::render;
    }

    public void addButton(String text, String style, View.OnClickListener listener) {
        buttons.add(new ButtonItem(text, style, listener));
    }

    private static void render(PopupContainer container, ConfirmPopupModel model) {
        if (!TextUtils.isEmpty(model.title)) {
            container.addView(PopupViews.createTitle(container.getContext(), model.title));
        }
        if (!TextUtils.isEmpty(model.message)) {
            container.addView(PopupViews.createSubTitle(container.getContext(), model.message));
        }
        LinearLayout row = PopupViews.createButtonLayout(container.getContext());
        for (ButtonItem item : model.buttons) {
            row.addView(ButtonFactory.createButton(container.getContext(), item.text, item.style, Integer.MIN_VALUE,
                    item.onClickListener));
        }
        container.addView(row);
    }
}
