/*
 * Shows one fee row with a name, a price, an optional price icon and a tip icon that opens a small
 * popup with the tip text. The tip icon's tap area is widened after the first layout, and a tap
 * shows a popup centered horizontally over the icon and sitting just above it.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class NewOrderFeeItemView extends ConstraintLayout {
    public NewOrderFeeItemView(Context context) {
        this(context, null);
    }

    public NewOrderFeeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderFeeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Name and price get the same size, in pixels, and the same color.
     */
    public void setTextStyle(int size, int color) {
        setNameStyle(size, color);
        setPriceStyle(size, color);
    }

    public void setNameStyle(int size, int color) {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        nameView.setTextColor(color);
    }

    public void setPriceStyle(int size, int color) {
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        priceView.setTextColor(color);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    private String tipText;

    public void setTip(String tip) {
        // An empty or null tip hides the icon; tipText is still stored, and onTipClick ignores
        // empty text.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        tipText = tip;
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setPriceIconByUrl(String iconUrl) {
        // Makes the icon visible before the image loads, so the space is taken even while loading.
        priceIconView.setVisibility(VISIBLE);
        ImageLoader.with(getContext()).load(iconUrl).into(priceIconView);
    }

    private void showTipPopup(View anchor, String tip) {
        View popupWindow = LayoutInflater.from(anchor.getContext()).inflate(R.layout.merchant_layout_popup_window, null);
        TextView tvContent = popupWindow.findViewById(R.id.merchant_tv_content);
        tvContent.setText(tip);
        // Measured with no limits so the popup window can be given exactly the content's natural
        // width and height.
        popupWindow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //设置PopupWindow
        int w = popupWindow.getMeasuredWidth();
        int h = popupWindow.getMeasuredHeight();
        // The true argument makes the popup focusable, so it takes input while shown.
        PopupWindow popWindow = new PopupWindow(popupWindow,
                w, h, true);

        // A background drawable combined with outside-touchable lets a tap outside the popup
        // dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        int[] location = calculatePopWindowPos(anchor, popupWindow);
        popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    /**
     * 计算出来的位置，y方向显示在anchorView的上方，x方向与anchorView水平居中对齐
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */
    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorWidth = anchorView.getWidth();
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();
        // Centers the popup on the anchor; e.g. an anchor at x=300 and 40 wide with content 200
        // wide gives 300 - (100 - 20) = 220.
        windowPos[0] = anchorLoc[0] - ((contentWidth / 2) - (anchorWidth / 2));
        // Places the popup's bottom edge on the anchor's top edge; an anchor at y=800 with content
        // 60 high gives 740.
        windowPos[1] = anchorLoc[1] - contentHeight;
        return windowPos;
    }

    private TextView nameView;
    private IconTextView tipView;
    private TextView priceView;
    private ImageView priceIconView;

    private void initViews() {
        inflate(getContext(), R.layout.merchant_widget_new_order_fee_item, this);
        nameView = findViewById(R.id.merchant_tv_name);
        tipView = findViewById(R.id.merchant_custom_itv_name_tip);
        priceView = findViewById(R.id.merchant_tv_price);
        priceIconView = findViewById(R.id.merchant_iv_price_icon);
        // Posted so it runs after layout, when getHitRect returns the icon's real bounds instead
        // of an empty rectangle.
        tipView.post(this::expandTipTouchArea);
        tipView.setOnClickListener(this::onTipClick);
    }

    private void expandTipTouchArea() {
        Rect touchBounds = new Rect();
        tipView.getHitRect(touchBounds);
        // Widens the hit area by 200 px on each side and 20 px above and below, in this view's
        // coordinates, so taps near the small icon still reach it.
        touchBounds.left -= 200;
        touchBounds.top -= 20;
        touchBounds.right += 200;
        touchBounds.bottom += 20;
        final TouchDelegate touchDelegate = new TouchDelegate(touchBounds, tipView);
        // A view holds only one TouchDelegate, so this replaces any delegate set before on this
        // row.
        setTouchDelegate(touchDelegate);
    }

    private void onTipClick(View view) {
        if (!TextUtils.isEmpty(tipText)) {
            showTipPopup(view, tipText);
        }
    }
}
