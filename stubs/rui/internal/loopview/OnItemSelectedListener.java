package rui.internal.loopview;

/**
 * Stand-in for the rui UI library (not served by any registry): hears the item a wheel settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
