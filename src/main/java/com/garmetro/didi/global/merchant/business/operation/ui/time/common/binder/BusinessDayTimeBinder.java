/*
 * Binds one BizDayItemEntity per row for either the weekly business-hour list or the holiday list,
 * chosen once by the type passed to the constructor. bind fills the day and hour texts and shows
 * or hides delete from the single flag. It routes edit and delete taps to abstract callbacks that
 * the owning page supplies. setSingle affects only later binds, so callers must refresh the
 * adapter after calling it.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time.common.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.global.merchant.foundation.widget.MerchantTextButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.biztime.BizTimeUtil;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;

public abstract class BusinessDayTimeBinder extends ItemBinder<BizDayItemEntity, BusinessDayTimeBinder.ViewHolder> {
    /**
     * 1 selects the weekly layout; any other value is treated as the holiday layout.
     */
    private int mCurType;
    /**
     * True hides the delete button on every row; it starts true, so deletion stays off until
     * setSingle(false).
     */
    private boolean mIsSingle = true;

    public BusinessDayTimeBinder(int type) {
        mCurType = type;
    }

    @Override
    public BusinessDayTimeBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.merchant_layout_operation_business_time_binder_day_app, parent, false));
    }

    @Override
    public void bind(ViewHolder viewHolder, BizDayItemEntity item) {
        // Visibility is set on every bind because holders are recycled between rows.
        viewHolder.mDeleteBusinessHourTv.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        if (mCurType == 1) {
            viewHolder.mBizTimeNotice.setText(ShopOperationFacade.formatWeekDays(viewHolder.itemView.getContext(), item.bizDay));
            viewHolder.mBusinessHourTv.setText(BizTimeUtil.formatBizPeriods(item.bizTime));
        } else {
            // A rest-all-day holiday shows the closed label instead of its time periods.
            if (item.restAllDay) {
                viewHolder.mBusinessHourTv.setText(viewHolder.itemView.getContext().getString(R.string.merchant_store_manage_holiday_closed_all_day));
            } else {
                viewHolder.mBusinessHourTv.setText(BizTimeUtil.formatBizPeriods(item.bizTime));
            }
            // 显示日期
            viewHolder.mBizTimeNotice.setText(BizTimeUtil.formatLocalDate(item.bizHoliday));
            // Past holidays are greyed out; both branches set the colours so a recycled holder
            // never keeps a previous row's grey.
            if (BizTimeUtil.isBeforeToday(item.bizHoliday)) {
                viewHolder.mBusinessHourTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.merchant_color_999999));
                viewHolder.mBizTimeNotice.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.merchant_color_999999));
            } else {
                viewHolder.mBusinessHourTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.merchant_color_333333));
                viewHolder.mBizTimeNotice.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.merchant_color_333333));
            }
        }

        // Listeners are replaced on each bind so a tap reports the item now shown, not one bound
        // earlier.
        viewHolder.mEditBusinessHourTv.setOnClickListener(v -> onEditClicked(item));
        viewHolder.mDeleteBusinessHourTv.setOnClickListener(v -> onDeleteClicked(item));
    }

    public abstract void onEditClicked(BizDayItemEntity item);
    public abstract void onDeleteClicked(BizDayItemEntity item);

    @Override
    public Class<BizDayItemEntity> bindDataType() {
        return BizDayItemEntity.class;
    }

    class ViewHolder extends ItemViewHolder<BizDayItemEntity> {
        private TextView mBusinessHourTv;//营业时间展示
        private MerchantTextButton mEditBusinessHourTv;//编辑营业时间
        private MerchantTextButton mDeleteBusinessHourTv;//删除
        private TextView mBizTimeNotice;//营业时间提醒

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBusinessHourTv = findViewById(R.id.merchant_tv_business_hour);
            mEditBusinessHourTv = findViewById(R.id.merchant_tv_edit_business_hour);
            mDeleteBusinessHourTv = findViewById(R.id.merchant_tv_delete_business_hour);
            mBizTimeNotice = findViewById(R.id.merchant_tv_business_notice);

        }
    }

    public void setSingle(boolean isSingle) {
        mIsSingle = isSingle;
    }
}
