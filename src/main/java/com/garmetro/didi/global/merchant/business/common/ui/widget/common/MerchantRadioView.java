/*
 * An image view that shows a selected or unselected radio icon as its background, keeping its
 * state in a BehaviorProcessor that starts at false. setState pushes the new value to subscribers
 * and then redraws the icon. getFlowable gives a read-only stream that replays the latest value.
 * getState hands out the processor itself, so values pushed through it reach subscribers without
 * redrawing the icon.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class MerchantRadioView extends ImageView {

    private BehaviorProcessor<Boolean> stateProcessor;

    public MerchantRadioView(Context context) {
        super(context);
        stateProcessor = BehaviorProcessor.createDefault(false);
        initView(context);
    }

    public MerchantRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateProcessor = BehaviorProcessor.createDefault(false);
        initView(context);
    }

    public MerchantRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateProcessor = BehaviorProcessor.createDefault(false);
        initView(context);
    }

    public Flowable<Boolean> getFlowable() {
        return stateProcessor.hide();
    }

    public BehaviorProcessor<Boolean> getState() {
        return stateProcessor;
    }

    private void initView(Context context) {
        setScaleType(ImageView.ScaleType.FIT_XY);
        // At construction this draws the unselected icon, since the processor starts at false.
        updateBackground(stateProcessor.getValue());
    }

    public void setState(boolean state) {
        stateProcessor.onNext(state);
        updateBackground(state);
    }

    private void updateBackground(boolean state) {
        if (state) {
            // The selected icon depends on the brand chosen by ConditionalFuncUtils; the
            // unselected icon below is the same for every brand.
            int resId = ConditionalFuncUtils.selectByBrand(null, (Object o) -> {
                return R.drawable.common_icon_select;
            }, (Object o) -> {
                return R.drawable.common_icon_select_brazil;
            });
            setBackgroundResource(resId);
        } else {
            setBackgroundResource(R.drawable.common_icon_unselect);
        }
    }
}
