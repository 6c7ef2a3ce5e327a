package rui.widget.popup.type.sheet.buttons;

import rui.widget.popup.base.PopupRenderer;

/**
 * Stand-in for the rui UI library (not served by any registry): builds a sheet's views.
 */
public abstract class SheetRenderer implements PopupRenderer<SheetModel> {
}
