/*
 * Drives an inflated title layout through the ITitleBar calls. The constructor caches the title
 * text view and the right-hand container, setTitle and setHidden act on them directly, and
 * setRight rebuilds the container's children from the given items. Text and icon attributes are
 * built by MerchantTitleBar's shared factories, and MerchantTextAttr items by the private
 * createTextView.
 */
package com.garmetro.didi.global.merchant.view.titlebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.title.TitleAttr;
import com.didi.app.nova.skeleton.title.TitleBarAttr;
import com.didi.app.nova.skeleton.title.ITitleBar;
import com.didi.app.nova.skeleton.title.IconAttr;
import com.didi.app.nova.skeleton.title.TextAttr;
import com.didi.app.nova.skeleton.title.TitleItemAttr;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.widget.MerchantTitleBar;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

/**
 * Title bar that shows a title string and the right items (text, icon-font text, icons) between
 * it and the close button. Style and left items have no effect here.
 */
public class TitleBarView implements ITitleBar {
    private ViewGroup container;

    private TextView titleView;

    private ViewGroup rightLayout;

    /**
     * The layout must contain merchant_tv_title and merchant_ll_title_right_layout. If either is
     * missing, findViewById returns null and the later setTitle or setRight call throws a
     * NullPointerException.
     */
    public TitleBarView(ViewGroup view) {
        container = view;

        titleView = (TextView) view.findViewById(R.id.merchant_tv_title);
        rightLayout = view.findViewById(R.id.merchant_ll_title_right_layout);
    }

    @Override
    public void setTitle(@Nullable TitleAttr titleAttr) {
        // A null attribute clears the title rather than leaving the previous text.
        if (titleAttr == null) {
            titleView.setText(null);
        } else {
            titleView.setText(titleAttr.getText());
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (hidden) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStyle(TitleBarAttr titleBarAttr) {

    }

    @Override
    public void setLeft(@Nullable TitleItemAttr... attrList) {

    }

    @Override
    public void setRight(@Nullable TitleItemAttr... attrList) {
        // Clearing first makes each call replace the previous items rather than add to them. A
        // null array therefore leaves the container empty, and null or unrecognised elements are
        // skipped because no instanceof test matches them.
        rightLayout.removeAllViews();
        for (TitleItemAttr attr : attrList == null ? new TitleItemAttr[0] : attrList) {
            if (attr instanceof TextAttr) {
                rightLayout.addView(MerchantTitleBar.createTextView(rightLayout.getContext(), (TextAttr) attr));
            } else if (attr instanceof IconAttr) {
                rightLayout.addView(MerchantTitleBar.createIconView(rightLayout.getContext(), (IconAttr) attr));
            } else if (attr instanceof MerchantTextAttr) {
                rightLayout.addView(createTextView((MerchantTextAttr) attr));
            }
        }
    }

    /** A text item; type 1 is a glyph of the icon font. */
    private TextView createTextView(MerchantTextAttr attr) {
        // Type 1 builds an IconTextView. The attribute's typeface is applied only to other types,
        // so it does not replace the one used for icon-font glyphs.
        TextView textView = attr.getType() == 1 ? new IconTextView(rightLayout.getContext()) : new TextView(rightLayout.getContext());
        // Equal left and right padding from merchant_20px; the int cast drops any fractional
        // pixel.
        int horizontal = (int) ViewUtils.getDimension(textView.getContext(), R.dimen.merchant_20px);
        textView.setPadding(horizontal, 0, horizontal, 0);
        textView.setText(attr.getText());
        // A color of 0 keeps the view's default text color, so a fully transparent color cannot be
        // set this way.
        if (attr.getTextColor() != 0) {
            textView.setTextColor(attr.getTextColor());
        }
        if (attr.getType() != 1 && attr.getTextType() != null) {
            textView.setTypeface(attr.getTextType());
        }
        textView.setOnClickListener(attr.getListener());
        return textView;
    }
}
