/*
 * A horizontal stepper built in code from a minus button, a number label and a plus button, sized
 * from optional XML attributes. The view keeps the current count. Each tap changes the count by
 * one, reports it to the controller, and then asks the controller's isEnableAdd and
 * isEnableSubtract to enable or disable the buttons. Without a controller both buttons stay
 * enabled and the count has no bounds. Setting the controller does not refresh the buttons, so
 * setQuantity should follow it.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.app.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.DisplayUtils;
import com.garmetro.didi.global.merchant.R;

public class QuantityOperateBarApp extends LinearLayout {

    private Button addButton, subtractButton;
    private TextView quantityText;
    private QuantityOperateBarController controller;
    private int quantity;

    public QuantityOperateBarApp (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public QuantityOperateBarApp (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs) {
        // The defaults are 14sp text, 22dp square buttons, 10dp spacing and no minimum label
        // width. Each is overridden by its styleable attribute when the view is inflated from XML.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        int buttonSize = DisplayUtils.dpToPx(context, 22),
                textColor = getContext().getResources().getColor(R.color.merchant_color_333333),
                itemMargin = DisplayUtils.dpToPx(context, 10);
        int textMinWidth = 0;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuantityOperateBarApp);
            // Attributes are read by index into the QuantityOperateBarApp styleable, so these
            // indices must match the order of its declared attributes.
            textSize = typedArray.getDimension(3, textSize);
            buttonSize = (int)typedArray.getDimension(0, buttonSize);
            textColor = typedArray.getColor(1, textColor);
            itemMargin = (int)typedArray.getDimension(4, itemMargin);
            textMinWidth = (int)typedArray.getDimension(2, textMinWidth);
            typedArray.recycle();
        }

        addButton = new Button(context);
        subtractButton = new Button(context);
        quantityText = new TextView(context);

        LayoutParams addParams = new LayoutParams(buttonSize, buttonSize);
        // The two margins both fall between the label and a button: left of the plus button and
        // right of the minus button.
        addParams.leftMargin = itemMargin;
        addButton.setLayoutParams(addParams);
        LayoutParams subtractParams = new LayoutParams(buttonSize, buttonSize);
        subtractParams.rightMargin = itemMargin;
        subtractButton.setLayoutParams(subtractParams);

        quantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        quantityText.setMinWidth(textMinWidth);
        quantityText.setTextColor(textColor);
        quantityText.setGravity(Gravity.CENTER);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        addView(subtractButton);
        addView(quantityText);
        addView(addButton);

        addButton.setBackgroundResource(R.drawable.merchant_selector_common_add_app);
        subtractButton.setBackgroundResource(R.drawable.merchant_selector_common_subtract_app);

        // This runs before any controller can be set, so both buttons start enabled and the label
        // shows 0.
        refreshButtons();
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addButton.isEnabled()) {
                    quantity ++;
                    // The controller receives the new count before refreshButtons asks it about
                    // limits, so it can judge them on the updated value. For example, with a
                    // maximum of 5, reaching 5 lets isEnableAdd return false.
                    if (controller != null) controller.onQuantityChange(quantity);
                    refreshButtons();
                }
            }
        });

        subtractButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subtractButton.isEnabled()) {
                    quantity --;
                    if (controller != null) controller.onQuantityChange(quantity);
                    refreshButtons();
                }
            }
        });
    }

    /**
     * Sets the count without calling onQuantityChange; only user taps report changes.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        refreshButtons();
    }

    private void refreshButtons() {
        quantityText.setText(String.valueOf(quantity));
        addButton.setEnabled(controller == null || controller.isEnableAdd());
        subtractButton.setEnabled(controller == null || controller.isEnableSubtract());
    }

    /**
     * This does not refresh the buttons. Call setQuantity afterwards to apply the controller's
     * limits.
     */
    public void setQuantityOperateBarController(@NonNull QuantityOperateBarController controller) {
        this.controller = controller;
    }

    public interface QuantityOperateBarController {
        void onQuantityChange(int newQuantity);
        boolean isEnableAdd();
        boolean isEnableSubtract();
    }

}
