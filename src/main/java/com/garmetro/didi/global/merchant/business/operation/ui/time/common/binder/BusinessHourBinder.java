/*
 * Binds one BizBeginEndEntity per row as a single begin-end time range. The notice line is always
 * hidden, and delete shows only after setSingle(false). Edit and delete taps go to abstract
 * callbacks that the owner implements.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time.common.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.TimeStringUtils;
import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.global.merchant.foundation.widget.MerchantTextButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity;

/**
 * @desc: 营业到访:营业时间
 */
public abstract class BusinessHourBinder extends ItemBinder<BizBeginEndEntity, BusinessHourBinder.ViewHolder> {

    /**
     * Defaults to true, so rows show no delete button until the owner switches it off.
     */
    private boolean mIsSingle = true;

    @Override
    public BusinessHourBinder.ViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.merchant_layout_operation_business_time_binder_hour_app, viewGroup, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BizBeginEndEntity item) {
        String nextDay = viewHolder.itemView.getContext().getString(R.string.merchant_store_manage_business_time_popup_nextday);
        // A range whose parsed begin is not below its parsed end, equal times included, is shown
        // with the next-day label before the end. If parseTime orders times of day, begin 22:00
        // and end 02:00 give "22:00-" plus the label plus "02:00", while 09:00 and 18:00 give
        // "09:00-18:00".
        String text = TimeStringUtils.parseTime(item.begin) < TimeStringUtils.parseTime(item.end) ? item.begin + "-" + item.end : item.begin + "-" + nextDay + item.end;

        viewHolder.mDeleteBusinessHourTv.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        viewHolder.mBizTimeNotice.setVisibility(View.GONE);
        viewHolder.mBusinessHourTv.setText(text);

        // Rebinding replaces the listeners so taps refer to the item currently in this holder.
        viewHolder.mEditBusinessHourTv.setOnClickListener(v -> onEditBusinessHour(item));
        viewHolder.mDeleteBusinessHourTv.setOnClickListener(v -> onDeleteBusinessHour(item));
    }

    public abstract void onEditBusinessHour(BizBeginEndEntity businessTimeEntity);

    public abstract void onDeleteBusinessHour(BizBeginEndEntity businessTimeEntity);

    @Override
    public Class<BizBeginEndEntity> bindDataType() {
        return BizBeginEndEntity.class;
    }

    class ViewHolder extends ItemViewHolder<BizBeginEndEntity> {
        private TextView mBusinessHourTv;// 营业时间展示
        private MerchantTextButton mEditBusinessHourTv;// 编辑营业时间
        private MerchantTextButton mDeleteBusinessHourTv;// 删除
        private TextView mBizTimeNotice;// 营业时间提醒

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBusinessHourTv = findViewById(R.id.merchant_tv_business_hour);
            mEditBusinessHourTv = findViewById(R.id.merchant_tv_edit_business_hour);
            mDeleteBusinessHourTv = findViewById(R.id.merchant_tv_delete_business_hour);
            mBizTimeNotice = findViewById(R.id.merchant_tv_business_notice);
            // Button icons and labels are set once per holder at creation, not on each bind.
            mEditBusinessHourTv.setIconAndTextRes(R.string.merchant_common_icon_write, R.string.merchant_common_edit);
            mDeleteBusinessHourTv.setIconAndTextRes(R.string.merchant_common_icon_delete03, R.string.merchant_common_delete);
        }
    }

    public void setSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }
}
