/*
 * Renders each DeliveryTimeEntity as a row titled with its start and end times, with edit and
 * delete actions whose clicks go to a listener set on the binder. The inner ViewHolder reads the
 * binder's deleteVisible at bind time and itemClickListener at click time, so changing visibility
 * affects rows bound afterwards while a new listener applies to the next click.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.time;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryTimeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.common.widget.OperationItemWidget;

class DeliveryTimeBinder extends ItemBinder<DeliveryTimeEntity, DeliveryTimeBinder.ViewHolder> {

    public interface OnItemClickListener {
        void onEditClick(DeliveryTimeEntity entity);
        void onDeleteClick(DeliveryTimeEntity entity);
    }

    /**
     * Shared by all rows and read only when a row is bound, so existing rows change only after
     * they are rebound.
     */
    @SuppressLint("MemberName")
    private boolean deleteVisible;

    private OnItemClickListener itemClickListener;

    @Override
    public Class<DeliveryTimeEntity> bindDataType() {
        return DeliveryTimeEntity.class;
    }

    @Override
    public DeliveryTimeBinder.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.merchant_item_delivery_time, parent, false);
        return new DeliveryTimeBinder.ViewHolder(view);
    }

    @Override
    public void bind(DeliveryTimeBinder.ViewHolder holder, DeliveryTimeEntity item) {
        holder.bindData(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setDeleteVisible(boolean visible) {
        deleteVisible = visible;
    }

    /**
     * Inner, not static, so it can read the binder's deleteVisible and itemClickListener.
     */
    class ViewHolder extends ItemViewHolder<DeliveryTimeEntity> {

        OperationItemWidget mOiItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mOiItem = itemView.findViewById(R.id.merchant_custom_oiv_time);
        }

        void bindData(DeliveryTimeEntity item) {
            // Start and end strings are passed as format arguments to the merchant_store_time
            // resource.
            String timeStr = itemView.getContext().getString(R.string.merchant_store_time, item.start, item.end);
            mOiItem.setTitle(timeStr);
            mOiItem.setVisibleDelete(deleteVisible);
            // Each bind installs fresh handlers capturing this item, so a recycled row reports the
            // entity it now shows; with no listener set, clicks do nothing.
            mOiItem.setOnEditClick(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onEditClick(item);
                }
            });
            mOiItem.setOnDeleteClick(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onDeleteClick(item);
                }
            });
        }

    }

}
