package rui.widget.popup.type.list;

import java.util.ArrayList;
import java.util.List;

import rui.widget.popup.base.PopupModel;

/**
 * Stand-in for the rui UI library (not served by any registry): a popup to pick one or more of a
 * list of items.
 */
public class PopupList<T extends PopupList.Item> extends PopupModel<FactoryPopupList> {

    /** One row of the list. */
    public interface Item {
        String title();
    }

    /** Hears the items picked when the button is tapped. */
    public interface Listener {
        void onSelect(List<Object> items);
    }

    public String title;
    public String subTitle;
    public List<T> items = new ArrayList<>();
    public boolean multiSelect;
    public boolean allowEmpty;
    public List<T> defaultSelected = new ArrayList<>();
    public String buttonText;
    public Listener selectListener;

    public PopupList() {
        renderer = new FactoryPopupList();
    }
}
