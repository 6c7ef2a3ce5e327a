/*
 * Displays a titled information block with optional subtitle, emphasis and content lines and a row
 * of tappable actions. The constructor inflates the layout, caches the child text views, hides the
 * three optional ones and applies style 1. After that, setStyle changes fonts and colours while
 * the text setters fill or hide lines. setActions rebuilds the action row on each call, turning
 * each MerchantTextAttr into a plain text view, an icon text view or an IM bubble, with a divider
 * between neighbours. An IM bubble opens a chat for the session carried in the action's extra
 * info.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.im.ImMessageHelper;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

public class NewUserInfoView extends ConstraintLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView contentView;
    private TextView emphasizeView;
    private LinearLayout actionContainer;

    public NewUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NewUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Chooses title and subtitle colours and pixel sizes by style. Style 2 lets the subtitle wrap,
     * style 3 also changes two top margins and the content text, and style 1 or any unknown value
     * keeps the subtitle to one line ending in an ellipsis. Sizes are read as dimensions, cast to
     * whole pixels, then applied with COMPLEX_UNIT_PX so they are not scaled again.
     */
    public void setStyle(int style) {
        int tColor;
        int sColor;
        int tSize, sSize;
        switch (style) {
            case 2:
                tColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha85);
                sColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha35);
                tSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_20_app_32_px);
                sSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_16_app_28_px);
                // Style 2 allows a multi-line subtitle, undoing the single-line setting that the
                // default style applies.
                subTitleView.setSingleLine(false);
                break;
            // Only this case edits the margins and the content line; a later call with another
            // style leaves those values as this case set them.
            case 3:
                ((MarginLayoutParams) subTitleView.getLayoutParams()).topMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_24px);
                ((MarginLayoutParams)contentView.getLayoutParams()).topMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_16_app_24_px);
                tColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha85);
                sColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha65);
                tSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_20_app_28_px);
                sSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_20_app_28_px);
                ViewUtils.setTextSizeRes(contentView, R.dimen.merchant_font_pad_20_app_24_px);
                contentView.setTextColor(ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha35));
                break;
            case 1:
            default:
                tColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha65);
                sColor = ViewUtils.getColor(getContext(), R.color.merchant_color_grey_dark_alpha85);
                tSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_16_app_28_px);
                sSize = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_font_pad_20_app_32_px);
                subTitleView.setSingleLine(true);
                subTitleView.setMaxLines(1);
                subTitleView.setEllipsize(TextUtils.TruncateAt.END);
                break;
        }
        // Applied after the switch so every style, the default branch included, writes all four
        // values.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSize);
        titleView.setTextColor(tColor);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sSize);
        subTitleView.setTextColor(sColor);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Null or empty text hides the line with GONE so it takes no space; the old text stays in the
     * view but is not shown.
     */
    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(VISIBLE);
        } else {
            subTitleView.setVisibility(GONE);
        }
    }

    /**
     * Same rule as the subtitle: empty text removes the line from the layout instead of showing a
     * blank row.
     */
    public void setEmphasize(String emphasize) {
        if (!TextUtils.isEmpty(emphasize)) {
            emphasizeView.setText(emphasize);
            emphasizeView.setVisibility(VISIBLE);
        } else {
            emphasizeView.setVisibility(GONE);
        }
    }

    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
    }

    /**
     * Clears the row and adds one view per action in order, inserting a divider before each action
     * after the first. Three actions give five children: action, divider, action, divider, action.
     * Passing no actions leaves the row empty.
     */
    public void setActions(MerchantTextAttr... actions) {
        actionContainer.removeAllViews();
        for (MerchantTextAttr action : actions) {
            // The child count is zero only before the first action is added, because
            // createActionView always returns a view.
            if (actionContainer.getChildCount() != 0) {
                actionContainer.addView(createDivider());
            }
            actionContainer.addView(createActionView(action));
        }
    }

    /**
     * Type 0 gives a plain text view and type 1 an icon text view, both styled by applyTextAttr;
     * any other type builds an IM bubble. A bubble whose extra info is not an ImSessionInfo is
     * returned bare, with no peer, text or click handler.
     */
    private View createActionView(MerchantTextAttr action) {
        TextView v;
        if (action.getType() == 0) {
            v = new TextView(getContext());
        } else if (action.getType() == 1) {
            v = new IconTextView(getContext());
        } else {
            // im bubble
            ImBubbleView bubbleView = new ImBubbleView(getContext());
            ImSessionInfo imInfo = null;
            if (action.getExtraInfo() != null && action.getExtraInfo() instanceof ImSessionInfo) {
                imInfo = (ImSessionInfo) action.getExtraInfo();
            }
            if (imInfo == null) {
                return bubbleView;
            }
            bubbleView.setPeerUid(imInfo.cUid);
            // The action's text and styling go to the bubble's icon view rather than to the bubble
            // itself.
            applyTextAttr(bubbleView.getIcon(), action);
            // Copied into a final local so the click lambda can capture it, since imInfo is
            // assigned more than once.
            ImSessionInfo finalImInfo = imInfo;
            bubbleView.setOnClickListener(view -> onImBubbleClick(bubbleView, finalImInfo, view));
            return bubbleView;
        }
        applyTextAttr(v, action);
        return v;
    }

    /**
     * Clears the unread badge before opening the chat, then records the session for the peer's
     * user id through the shared ImMessageHelper instance.
     */
    private static void onImBubbleClick(ImBubbleView bubbleView, ImSessionInfo sessionInfo, View view) {
        bubbleView.clearBadge();
        ImMessageHelper.getInstance().openChatDetail(bubbleView.getContext(), sessionInfo);
        ImMessageHelper.getInstance().pushSessionIdFor(sessionInfo.cUid);
    }

    /**
     * Applies defaults first and then the action's own values, so a zero colour, zero size or null
     * typeface in the action keeps the default. For example, a text colour of 0 leaves the text at
     * merchant_color_4A4B5C, and a text size of 0 keeps merchant_pad_32_app_72_px.
     */
    private void applyTextAttr(TextView textView, MerchantTextAttr action) {
        textView.setTextColor(ViewUtils.getColor(getContext(), R.color.merchant_color_4A4B5C));
        textView.setGravity(Gravity.CENTER);
        // Type 2 is the bubble icon: it keeps its own layout params and gets no action listener,
        // because the bubble handles clicks. Other types that reach the bubble branch still get
        // both here.
        if (action.getType() != 2) {
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setOnClickListener(action.getListener());
        }
        ViewUtils.setTextSizeRes(textView,R.dimen.merchant_pad_32_app_72_px);
        int padding = (int)ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_10_app_20_px);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(action.getText());
        if (action.getTextColor() != 0) {
            textView.setTextColor(action.getTextColor());
        }
        if (action.getTextSize() != 0) {
            // The action's text size is used as a dimension resource id, not as a raw size.
            ViewUtils.setTextSizeRes(textView, action.getTextSize());
        }
        if (action.getTextType() != null) {
            textView.setTypeface(action.getTextType());
        }
    }

    /**
     * Builds the thin vertical separator placed between actions: merchant_1px wide,
     * merchant_pad_20_app_40_px tall, with equal margins on both sides.
     */
    private View createDivider() {
        View div = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ViewUtils.getDimension(getContext(), R.dimen.merchant_1px),
                (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_20_app_40_px));
        params.leftMargin = params.rightMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_16_app_24_px);
        div.setLayoutParams(params);
        div.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.merchant_color_user_info_divider));
        return div;
    }

    /**
     * The fields must be assigned before setStyle(1) runs, because it writes to the title and
     * subtitle views. The three optional lines start hidden until a setter supplies non-empty
     * text.
     */
    private void initViews() {
        // Inflating with this view as root attaches the layout's views directly under it.
        inflate(getContext(), R.layout.merchant_widget_new_user_info, this);

        titleView = findViewById(R.id.merchant_tv_title);
        subTitleView = findViewById(R.id.merchant_tv_subTitle);
        emphasizeView = findViewById(R.id.merchant_tv_emphasize);
        contentView = findViewById(R.id.merchant_tv_content);
        actionContainer = findViewById(R.id.merchant_ll_btn_container);

        subTitleView.setVisibility(GONE);
        contentView.setVisibility(GONE);
        emphasizeView.setVisibility(GONE);

        setStyle(1);
    }
}
