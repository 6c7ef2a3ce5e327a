/*
 * Horizontal row holding a CheckBox and a title, where the whole row is the tap target. The
 * CheckBox is made non-clickable and non-focusable so taps go to the row, whose click calls
 * toggle. Mark changes, whether from a tap or from setChecked, reach the listener through the
 * CheckBox's own change listener.
 */
package com.didi.rfusion.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * R-Fusion's selectable item: a check mark and a title; tapping it toggles the mark.
 */
public class RFSelectorButton extends LinearLayout {

    /** Hears the mark change. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RFSelectorButton button, boolean isChecked);
    }

    private final CheckBox mark;
    private final TextView title;
    private OnCheckedChangeListener listener;

    public RFSelectorButton(Context context) {
        this(context, null);
    }

    public RFSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mark = new CheckBox(context);
        // Without this, the CheckBox would take taps on itself and change without going through
        // toggle, so an RFRadio could be cleared by tapping its box.
        mark.setClickable(false);
        mark.setFocusable(false);
        title = new TextView(context);
        addView(mark);
        addView(title);
        // Forwards with this row, not the inner CheckBox, as the source. CheckBox notifies only on
        // an actual change, so setChecked with the current value calls nothing.
        mark.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(this, isChecked);
            }
        });
        setOnClickListener(v -> toggle());
    }

    /** Radios stay marked when tapped again; other selectors toggle. */
    protected void toggle() {
        setChecked(!isChecked());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public boolean isChecked() {
        return mark.isChecked();
    }

    public void setChecked(boolean checked) {
        mark.setChecked(checked);
    }

    /**
     * Enables or disables the children along with the row, so they draw their disabled look; a
     * disabled row gets no clicks, so toggle is not reached.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mark.setEnabled(enabled);
        title.setEnabled(enabled);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
