/*
 * Shows the full new-order shade with a ripple animation and a count of new orders. show makes it
 * visible, refreshes the count and starts the ripple, and dismiss hides it and stops the ripple. A
 * tap on the shade reports type 0 and a tap on the skip text reports type 1, both to onTouch,
 * which is empty here and is overridden by NewOrderNtf.
 */
package com.garmetro.didi.global.merchant.common.widget.ntf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.common.map.collection.CollectionUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.RippleView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;

public class NewOrderShadeView extends FrameLayout implements NtfView {
    private RippleView mRippleView;
    private TextView mTvSkip;
    private TextView mTvNewOrderNum;

    public NewOrderShadeView(@NonNull Context context) {
        this(context, null);
    }

    public NewOrderShadeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderShadeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        showNewOrderNum();
        startAnim();
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
        stopAnim();
    }

    public void startAnim() {
        mRippleView.start();
    }

    public void stopAnim() {
        mRippleView.stop();
    }

    public void showNewOrderNum() {
        // Does nothing if the inflated layout has no count view.
        if (this.mTvNewOrderNum != null) {
            OrderDomain.fetchOrderIdList()
                    .subscribe(list -> {
                        // An empty or null id list still shows 1, so with no ids the text is "1"
                        // and with three ids it is "3".
                        mTvNewOrderNum.setText(String.valueOf(CollectionUtils.isEmpty(list) ? 1 : list.size()));
                    });

        }
    }

    private void init(Context context) {
        // selectByEnv is given the pad and app shade layouts; both must contain the ripple, skip
        // and count ids looked up below.
        inflate(context, ConditionalFuncUtils.selectByEnv(null,
                o -> R.layout.merchant_layout_new_order_notification_shade_pad,
                o -> R.layout.merchant_layout_new_order_notification_shade_app), this);
        mRippleView = this.findViewById(R.id.merchant_custom_ripple);
        mTvSkip = this.findViewById(R.id.merchant_tv_new_order_skip);
        mTvNewOrderNum = this.findViewById(R.id.merchant_tv_new_order_num);
        this.setOnClickListener(v -> onTouch(v, 0));
        // mTvSkip is dereferenced without a check, so the chosen layout must contain the skip
        // text.
        mTvSkip.setOnClickListener(v -> onTouch(v, 1));
    }

    @Override
    public void onCancel(View view) {
    }

    @Override
    public void onTouch(View view, @NewOrderNtf.TYPE int type) {
    }
}
