/*
 * A tab item inflated from a layout that shows a title and a number bubble. The title and the
 * bubble background come from XML attributes, read before the layout is inflated, with a green
 * bubble shape as the default. setNumber hides the bubble for counts of zero or less, and the
 * selected state goes only to the title.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.app.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.NumBubbleTextView;
import com.garmetro.didi.global.merchant.R;

public class MerchantTabView extends FrameLayout {

    private NumBubbleTextView numBubble;
    private TextView nameText;
    private String title;
    private int bubbleBackgroundRes;

    public MerchantTabView(Context context) {
        this(context, null);
    }

    public MerchantTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When there are no attrs, as with the one-argument constructor, the title stays null and
        // bubbleBackgroundRes stays 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MerchantTabView);
            if (typedArray != null) {
                title = typedArray.getString(1);
                bubbleBackgroundRes = typedArray.getResourceId(0,
                        R.drawable.merchant_shape_num_bubble_green);
                typedArray.recycle();
            }
        }
        initView();
    }

    public void setNumber(int number) {
        numBubble.setNum(number);
        // The number is set even when the bubble is then hidden. For example, 0 hides the bubble
        // and 3 shows it.
        if (number <= 0) {
            numBubble.setVisibility(GONE);
        } else {
            numBubble.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // super.setSelected is not called, so only the title's selected state changes; the frame
        // and the bubble keep theirs.
        nameText.setSelected(selected);
    }

    private void initView() {
        inflate(getContext(), R.layout.merchant_layout_tab_item_app, this);
        nameText = (TextView) findViewById(R.id.merchant_tv_name);
        numBubble = (NumBubbleTextView) findViewById(R.id.merchant_custom_tv_number);
        nameText.setText(title);
        ViewUtils.setBackgroundRes((View) numBubble, bubbleBackgroundRes);
    }
}
