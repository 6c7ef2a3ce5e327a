/*
 * Frame that creates one centered child: an RFusionButton showing text or an IconTextView showing
 * a glyph, depending on which of two functions ConditionalFuncUtils.selectByEnv runs. Both the
 * tbText and tbIcon attributes are read, and each setter passes the value that fits the child.
 * Every setter calls selectByEnv again and uses only the field its branch fills, so it relies on
 * the same branch being chosen as at construction.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.rfusion.widget.button.RFusionButton;

public class MerchantTextButton extends FrameLayout {

    private RFusionButton button;
    private IconTextView iconView;

    public MerchantTextButton(@NonNull Context context) {
        this(context, null);
    }

    public MerchantTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MerchantTextButton);
        String txt = typedArray.getString(R.styleable.MerchantTextButton_tbText);
        String icon = typedArray.getString(R.styleable.MerchantTextButton_tbIcon);
        typedArray.recycle();
        // Only the chosen branch assigns button or iconView; the other field stays null.
        View child = ConditionalFuncUtils.selectByEnv(null,
            ignored -> createButton(ignored),
            ignored -> createIconView(attrs, ignored)
        );

        // Runs before addView, because it needs only the child's field, not the child's
        // attachment.
        setIconAndText(icon, txt);

        addView(child);
        // addView without params gives the child FrameLayout's default params, which this cast
        // relies on. They are then reset to wrap_content, zero margins and center gravity.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.topMargin = 0;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        lp.gravity = Gravity.CENTER;
        child.setLayoutParams(lp);
    }

    private View createButton(Object ignored) {
        button = new RFusionButton(getContext());
        return button;
    }

    private View createIconView(AttributeSet attrs, Object ignored) {
        // Built with this frame's attrs, so TextView attributes from the same XML tag also style
        // the glyph; the padding is cleared afterwards.
        iconView = new IconTextView(getContext(), attrs);
        iconView.setPadding(0, 0, 0, 0);
        return iconView;
    }

    /**
     * Both values are accepted, but only the one matching the current child is applied; the other
     * is dropped.
     */
    public void setIconAndText(String icon, String text) {
        ConditionalFuncUtils.selectByEnv(null,
            ignored -> setButtonText(text, ignored),
            ignored -> setIconText(icon, ignored)
        );
    }

    private Object setButtonText(String text, Object ignored) {
        button.setText(text);
        return null;
    }

    private Object setIconText(String icon, Object ignored) {
        iconView.setText(icon);
        return null;
    }

    public void setIconAndTextRes(@StringRes int iconRes, @StringRes int textRes) {
        ConditionalFuncUtils.selectByEnv(null,
            ignored -> setButtonTextRes(textRes, ignored),
            ignored -> setIconTextRes(iconRes, ignored)
        );
    }


    private Object setButtonTextRes(@StringRes int textRes, Object ignored) {
        button.setText(getContext().getResources().getString(textRes));
        return null;
    }

    private Object setIconTextRes(@StringRes int iconRes, Object ignored) {
        iconView.setText(getContext().getResources().getString(iconRes));
        return null;
    }
}
