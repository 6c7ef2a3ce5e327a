package rui.widget.popup.base;

/**
 * Stand-in for the rui UI library (not served by any registry): what a popup shows, and the
 * renderer that builds it.
 */
public abstract class PopupModel<R extends PopupRenderer> {
    public R renderer;
}
