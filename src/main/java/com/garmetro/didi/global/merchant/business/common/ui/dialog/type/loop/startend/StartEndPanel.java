/*
 * Provides the shared base for the start and end steps. buildContent resolves the wheel indices
 * once, then fills the container with a subclass header, two side-by-side wheels, a divider and a
 * subclass-defined button footer, and wires the close button. The wheel callbacks update leftIndex
 * and rightIndex. These survive clearContent, so returning to a step restores the earlier
 * positions. A touch-down on either wheel disables the buttons until a wheel reports a selection,
 * so a click cannot act on a position still in motion. Subclasses supply the item lists, the
 * initial selections, the buttons and the header.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;

import java.util.List;

import rui.internal.loopview.LoopView;

public abstract class StartEndPanel {

    /**
     * Integer.MIN_VALUE marks an index not yet resolved. Once set, the model's selection is no
     * longer consulted, so wheel moves persist across step switches.
     */
    private int leftIndex = Integer.MIN_VALUE;
    private int rightIndex = Integer.MIN_VALUE;

    /**
     * Footer from the most recent build; setButtonsEnabled does nothing while this is null.
     */
    private FrameLayout buttonContainer;


    public void buildContent(LinearLayout content, DialogStartEnd model) {
        Context context = content.getContext();

        // Resolution example: a selection of "30" in ["00","30"] gives 1, and a selection missing
        // from the list gives 0.
        if (leftIndex == Integer.MIN_VALUE) {
            String leftSelection = getLeftSelection(model);
            List<String> leftItems = getLeftItems(model);
            leftIndex = WheelIndexHelper.findIndex(leftSelection, leftItems);
        }
        if (rightIndex == Integer.MIN_VALUE) {
            String rightSelection = getRightSelection(model);
            List<String> rightItems = getRightItems(model);
            rightIndex = WheelIndexHelper.findIndex(rightSelection, rightItems);
        }

        View header = createHeader(context, content, model);
        content.addView(header);

        View wheels = createWheels(context, content, model);
        content.addView(wheels);

        View spliter = DialogStyles.createHorizontalDivider(context);
        content.addView(spliter);

        buttonContainer = createButtons(context, content, model);
        content.addView(buttonContainer);

        // The close view is looked up across the whole content, so a closable model needs a header
        // that carries this id, or findViewById returns null. When the dialog is not closable, no
        // listener is attached.
        View close_button = content.findViewById(R.id.merchant_custom_close);
        if (model.isClosable()) {
            close_button.setOnClickListener(model.getOnCloseClickListener());
        }
    }

    /**
     * Removes every child of the shared container, whichever panel built it, but keeps the stored
     * indices.
     */
    public void clearContent(LinearLayout content, DialogStartEnd model) {
        content.removeAllViews();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public abstract List<String> getLeftItems(DialogStartEnd model);
    public abstract List<String> getRightItems(DialogStartEnd model);
    public abstract String getLeftSelection(DialogStartEnd model);
    public abstract String getRightSelection(DialogStartEnd model);
    public abstract List<DialogButton> createButtonItems(Context context);
    public abstract View createHeader(Context context, LinearLayout parent, DialogStartEnd model);

    private View createWheels(Context context, LinearLayout parent, DialogStartEnd model) {
        FrameLayout footer = DialogStyles.createLoopStartEndContainer(context, parent);
        LinearLayout wheel_container = footer.findViewById(R.id.merchant_ll_start_end_container);

        // A width of 0 with weight 1 splits the row equally between the two wheels; the same
        // params object serves both.
        LinearLayout.LayoutParams wheel_layout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        wheel_layout.weight = 1.f;

        final LoopView wheel1 = DialogStyles.createLoopView(context);
        final LoopView wheel2 = DialogStyles.createLoopView(context);

        // A fixed five rows here, unlike the single-wheel dialog's configurable count.
        wheel1.setItemsVisibleCount(5);
        wheel2.setItemsVisibleCount(5);

        wheel1.setItems(getLeftItems(model));
        wheel2.setItems(getRightItems(model));
        wheel1.setListener(index -> onLeftWheelChanged(index));
        wheel2.setListener(index -> onRightWheelChanged(index));
        // Positions come from the stored indices, so a rebuilt step shows the last wheel positions
        // rather than the model's initial selections.
        wheel1.setCurrentPosition(leftIndex);
        wheel2.setCurrentPosition(rightIndex);

        // One shared touch listener, so touching either wheel disables the footer buttons.
        View.OnTouchListener on_touch_listener = (v, event) -> onWheelTouched(v, event);
        wheel1.setOnTouchListener(on_touch_listener);
        wheel2.setOnTouchListener(on_touch_listener);

        wheel_container.addView(wheel1, wheel_layout);
        wheel_container.addView(wheel2, wheel_layout);

        return footer;
    }

    private void onLeftWheelChanged(int index) {
        leftIndex = index;
        setButtonsEnabled(true);
    }

    private void onRightWheelChanged(int index) {
        rightIndex = index;
        setButtonsEnabled(true);
    }

    // Buttons stay disabled from touch-down until a wheel reports a selection
    private boolean onWheelTouched(View wheel, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setButtonsEnabled(false);
        }
        // Returning false leaves the event unconsumed, so the LoopView still receives the gesture
        // and can scroll.
        return false;
    }

    /**
     * The buttons come from the subclass and go into the inner row tagged "container", which
     * setButtonsEnabled later searches.
     */
    private FrameLayout createButtons(Context context, LinearLayout parent, DialogStartEnd model) {

        FrameLayout footer = DialogStyles.createButtonContainer(context);
        LinearLayout btn_container = footer.findViewWithTag("container");

        DialogStyles.addButtons(context, btn_container, createButtonItems(context));

        return footer;
    }

    /**
     * Only Button children change. When disabled, each button turns grey. When re-enabled, the
     * colour is restored from the button's type string; a type matching none of the three keeps
     * the grey set while it was disabled.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (buttonContainer == null) return;

        ViewGroup button_container = buttonContainer.findViewWithTag("container");
        for (int i = 0; i < button_container.getChildCount(); ++i) {
            if (button_container.getChildAt(i) instanceof Button) {
                Button btn = (Button)button_container.getChildAt(i);
                btn.setEnabled(enabled);

                // The cast requires DialogStyles.addButtons to have tagged each Button with its
                // DialogButton.
                DialogButton btn_info = (DialogButton)btn.getTag();
                if (enabled) {
                    if (btn_info.type.equals("BUTTON_TEXT_GREY")) {
                        ViewUtils.setTextColorRes(btn, R.color.merchant_color_999999);
                    }
                    else if (btn_info.type.equals("BUTTON_TEXT_ORANGE")) {
                        ViewUtils.setTextColorRes(btn, R.color.merchant_color_FF7A45);
                    }
                    else if (btn_info.type.equals("BUTTON_TEXT_YELLOW")) {
                        ViewUtils.setTextColorRes(btn, R.color.merchant_color_brand_brazil);
                    }
                } else {
                    ViewUtils.setTextColorRes(btn, R.color.merchant_color_999999);
                }
            }
        }
    }
}
