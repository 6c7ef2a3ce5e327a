package rui.widget.popup.base;

import rui.widget.popup.PopupContainer;

/**
 * Stand-in for the rui UI library (not served by any registry): builds a popup's views from its
 * model.
 */
public interface PopupRenderer<M> {
    void render(PopupContainer container, M model);
}
