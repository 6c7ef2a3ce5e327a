/*
 * Shows the shop's online status as a tappable bar and, when tapped, a popup of status actions
 * placed just above it. updateStatus takes the text, background color, icon and remind line from
 * the stored ShopOnlineStatusEntity when one exists, or else from the passed code, and saves the
 * code in shopStatus. showSwitchPopup later reads that saved code to decide which action rows
 * appear. Tapping toggles expanded, and the popup's dismiss listener taps the view again, so
 * expanded and the arrow return to collapsed whenever the popup closes. Chosen actions are
 * forwarded to an optional OnSelectedListener.
 */
package com.garmetro.didi.global.merchant.common.widget.shop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage2;

public class ShopStateSwitchLayout extends ConstraintLayout {
    private TextView statusText;
    private IconTextView arrowIcon;
    private TextView remindText;
    private ImageView stateIcon;

    private PopupWindow popupWindow;
    /**
     * True while the popup is meant to be showing. It flips on every click, including the
     * synthetic click from the popup's dismiss listener.
     */
    private boolean expanded;
    /**
     * Status code from the last updateStatus call; showSwitchPopup reads it to pick which rows are
     * visible.
     */
    private int shopStatus;
    private OnSelectedListener selectedListener;

    /**
     * Receives the action chosen in the popup; each method maps to one popup row.
     */
    public interface OnSelectedListener {
        void openBusinessHour();
        void onOpenCLick();
        void onSuspendClick();
        void onCloseClick();
    }

    public ShopStateSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopStateSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopStateSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void updateStatus(int status) {
        ShopOnlineStatusEntity shopStatusEntity = getShopStatusEntity();
        // The stored entity wins over the argument. For example, updateStatus(3) with an entity
        // whose onlineStatus is 1 takes the open branch, while with no stored entity, 3 falls to
        // the default branch.
        shopStatus = shopStatusEntity != null ? shopStatusEntity.onlineStatus : status;
        // Hidden first so a remind line from an earlier status does not stay visible when the new
        // status has nothing to show.
        remindText.setVisibility(INVISIBLE);
        switch (shopStatus) {
            // Codes 1 and 4 share the open look and show bizTimeStr as the remind line. In every
            // branch, a non-empty stored onlineStatusMsg replaces the default label.
            case 1:
            case 4:
                statusText.setText(hasStatusText(shopStatusEntity) ? shopStatusEntity.onlineStatusMsg : getContext().getString(R.string.merchant_home_navigation_opening));

                setBackgroundColor(ViewUtils.getColor(getContext(), R.color.merchant_color_shop_opening));
                stateIcon.setImageResource(R.drawable.merchant_shop_status_open_circle);
                if (shopStatusEntity != null && !TextUtils.isEmpty(shopStatusEntity.bizTimeStr)) {
                    remindText.setVisibility(VISIBLE);
                    remindText.setText(shopStatusEntity.bizTimeStr);
                }
                break;
            case 2:
                statusText.setText(hasStatusText(shopStatusEntity) ? shopStatusEntity.onlineStatusMsg : getContext().getString(R.string.merchant_business_suspend));

                setBackgroundColor(ViewUtils.getColor(getContext(), R.color.merchant_color_shop_suspend));
                stateIcon.setImageResource(R.drawable.merchant_shop_status_rest_circle);
                if (shopStatusEntity != null && !TextUtils.isEmpty(shopStatusEntity.onlineStatusDesc)) {
                    remindText.setVisibility(VISIBLE);
                    remindText.setText(shopStatusEntity.onlineStatusDesc);
                }
                break;
            // Any code other than 1, 2 or 4 gets the closed look, including 0, 3 and 5.
            default:
                statusText.setText(hasStatusText(shopStatusEntity) ? shopStatusEntity.onlineStatusMsg : getContext().getString(R.string.merchant_home_navigation_closing));

                setBackgroundColor(ViewUtils.getColor(getContext(), R.color.merchant_color_shop_closed));
                stateIcon.setImageResource(R.drawable.merchant_shop_status_close_circle);
                if (shopStatusEntity != null && !TextUtils.isEmpty(shopStatusEntity.onlineStatusDesc)) {
                    remindText.setVisibility(VISIBLE);
                    remindText.setText(shopStatusEntity.onlineStatusDesc);
                }
        }
    }

    public void setSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    private boolean hasStatusText(ShopOnlineStatusEntity shopStatusEntity) {
        return shopStatusEntity != null && !TextUtils.isEmpty(shopStatusEntity.onlineStatusMsg);
    }

    private void initView() {
        inflate(getContext(), R.layout.merchant_layout_shop_state_switch2, this);
        statusText = findViewById(R.id.merchant_tv_status);
        arrowIcon = findViewById(R.id.merchant_custom_arrow);
        remindText = findViewById(R.id.merchant_tv_remind_info);
        stateIcon = findViewById(R.id.merchant_iv_shop_state);
        setOnClickListener(v -> onStatusClick(v));
        // Starts in the closed look with code 3, or in the stored status if storage already holds
        // an entity.
        updateStatus(3);
    }

    private void onStatusClick(View v) {
        // Expanding builds and shows a new popup. Collapsing only resets the arrow and does not
        // dismiss anything itself.
        expanded = !expanded;
        refreshArrow();
    }

    private void refreshArrow() {
        if (expanded) {
            arrowIcon.setText(R.string.merchant_common_icon_up02);
            showSwitchPopup();
        } else {
            arrowIcon.setText(R.string.merchant_common_icon_down02);
        }
    }

    private void showSwitchPopup() {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_shop_status_switch_items, null);
        View rlBusinessHour = customView.findViewById(R.id.merchant_rl_business_hour);
        TextView tvShopCountDown = rlBusinessHour.findViewById(R.id.merchant_tv_business_hour);
        View rlOpen = customView.findViewById(R.id.merchant_rl_open);
        View rlSuspend = customView.findViewById(R.id.merchant_rl_suspend);
        View rlClose = customView.findViewById(R.id.merchant_rl_close);
        ShopOnlineStatusEntity shopStatusEntity = getShopStatusEntity();
        // The business-hour row is always shown. Only its countdown text depends on a non-empty
        // bizTimeStr, which is re-read from storage here rather than taken from updateStatus.
        if (shopStatusEntity != null && !TextUtils.isEmpty(shopStatusEntity.bizTimeStr)) {
            tvShopCountDown.setVisibility(VISIBLE);
            tvShopCountDown.setText(shopStatusEntity.bizTimeStr);
        }
        rlBusinessHour.setOnClickListener(v -> onBusinessHourClick(v));
        rlOpen.setOnClickListener(v -> onOpenClicked(v));
        rlSuspend.setOnClickListener(v -> onSuspendClicked(v));
        rlClose.setOnClickListener(v -> onCloseClicked(v));
        // Rows follow the saved code: 0 or 3 offer open only, 2 offers open and close, 1 or 4
        // offer suspend and close, 5 offers close only, and any other code shows none of the
        // three.
        switch (shopStatus) {
            case 0:
            case 3:
                rlOpen.setVisibility(VISIBLE);
                rlSuspend.setVisibility(GONE);
                rlClose.setVisibility(GONE);
                break;
            case 2:
                rlOpen.setVisibility(VISIBLE);
                rlSuspend.setVisibility(GONE);
                rlClose.setVisibility(VISIBLE);
                break;
            case 1:
            case 4:
                rlOpen.setVisibility(GONE);
                rlSuspend.setVisibility(VISIBLE);
                rlClose.setVisibility(VISIBLE);
                break;
            case 5:
                rlOpen.setVisibility(GONE);
                rlSuspend.setVisibility(GONE);
                rlClose.setVisibility(VISIBLE);
                break;
            default:
                rlOpen.setVisibility(GONE);
                rlSuspend.setVisibility(GONE);
                rlClose.setVisibility(GONE);
                break;
        }

        // Measured with unspecified specs to get the content's natural height before showing,
        // because the window needs an explicit height to be placed above this view.
        customView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int customViewHeight = customView.getMeasuredHeight();

        // A new window is built on every expand and replaces the field, so dismissPopup acts on
        // the latest one. Its width matches this bar.
        popupWindow = new PopupWindow(customView, getWidth(), customViewHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // dismissing the popup clicks this view again, which collapses the arrow
        popupWindow.setOnDismissListener(this::performClick);
        popupWindow.setFocusable(true);

        // show the popup directly above this view
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The top of the popup sits one popup height above this view's top. For example, a view at
        // screen y 1200 with a 300px popup shows the popup at y 900, at x 0.
        int y = location[1] - customViewHeight;
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, y);
    }

    private void onBusinessHourClick(View v) {
        // Dismissing fires the dismiss listener, which collapses the arrow before the listener
        // callback runs. If no listener is set, the popup still closes.
        dismissPopup();
        if (selectedListener != null) {
            selectedListener.openBusinessHour();
        }
    }

    private void onOpenClicked(View v) {
        dismissPopup();
        if (selectedListener != null) {
            selectedListener.onOpenCLick();
        }
    }

    private void onSuspendClicked(View v) {
        dismissPopup();
        if (selectedListener != null) {
            selectedListener.onSuspendClick();
        }
    }

    private void onCloseClicked(View v) {
        dismissPopup();
        if (selectedListener != null) {
            selectedListener.onCloseClick();
        }
    }

    private ShopOnlineStatusEntity getShopStatusEntity() {
        // Re-read from the storage service on every call and may be null; callers handle null by
        // falling back to defaults.
        return ServiceLocator.get(ShopStatusStorage2.class).getShopStatus();
    }

    private void dismissPopup() {
        // Null until the first expand creates a popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
