package rui.widget.popup.type.list;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import rui.button.ButtonFactory;
import rui.widget.popup.PopupContainer;
import rui.widget.popup.base.PopupRenderer;
import rui.widget.popup.base.PopupViews;

/**
 * Stand-in for the rui UI library (not served by any registry): shows a PopupList as a title and
 * a checkable row per item, and hands the checked items to its listener.
 */
public class FactoryPopupList implements PopupRenderer<PopupList> {

    @Override
    public void render(PopupContainer container, PopupList model) {
        container.addView(PopupViews.createTitle(container.getContext(), model.title));
        ScrollView scroll = PopupViews.createScrollView(container.getContext());
        LinearLayout rows = PopupViews.createListLayout(container.getContext());
        List<CheckBox> boxes = new ArrayList<>();
        for (Object item : model.items) {
            CheckBox box = new CheckBox(container.getContext());
            box.setText(((PopupList.Item) item).title());
            box.setChecked(model.defaultSelected.contains(item));
            box.setOnClickListener(v -> {
                if (!model.multiSelect) {
                    for (CheckBox other : boxes) {
                        other.setChecked(other == v);
                    }
                }
            });
            boxes.add(box);
            rows.addView(box);
        }
        scroll.addView(rows);
        container.addView(scroll);
        LinearLayout buttons = PopupViews.createButtonLayout(container.getContext());
        buttons.addView(ButtonFactory.createButton(container.getContext(), model.buttonText, "BUTTON_MAIN_ORANGE",
                Integer.MIN_VALUE, v -> {
                    List<Object> picked = new ArrayList<>();
                    for (int i = 0; i < boxes.size(); i++) {
                        if (boxes.get(i).isChecked()) {
                            picked.add(model.items.get(i));
                        }
                    }
                    if (model.selectListener != null && (model.allowEmpty || !picked.isEmpty())) {
                        model.selectListener.onSelect(picked);
                    }
                }));
        container.addView(buttons);
    }
}
