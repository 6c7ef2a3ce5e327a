/*
 * Abstract list binder that shows each KeyValueEntity's key as one text row and colours it by
 * whether the entity's value is set. create inflates the row and builds a ConfigItemHolder, whose
 * constructor binds its text view. bind then fills that holder for each item and routes taps on
 * the row to the subclass's onItemClick.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.KeyValueEntity;

/**
 * 大图配置列表binder
 */
public abstract class PicManageConfigItemBinder extends ItemBinder<KeyValueEntity, PicManageConfigItemBinder.ConfigItemHolder> {
    /**
     * Used only to resolve colour resources in bind.
     */
    private Context mContext;

    protected PicManageConfigItemBinder(Context context) {
        mContext = context;
    }

    @Override
    public ConfigItemHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves it to the list to attach the row.
        return new ConfigItemHolder(inflater.inflate(R.layout.merchant_item_operation_pic_manage_config, parent, false));
    }

    @Override
    public void bind(ConfigItemHolder holder, KeyValueEntity item) {
        // A non-empty value gets the brand colour, and a null or empty value gets the other
        // colour. Both branches set a colour, so a recycled row never keeps the previous item's
        // colour.
        if (!TextUtils.isEmpty(item.value)) {
            holder.mConfigName.setTextColor(mContext.getResources().getColor(R.color.merchant_color_brand));
        } else {
            holder.mConfigName.setTextColor(mContext.getResources().getColor(R.color.merchant_color_333333));
        }
        holder.mConfigName.setText(item.key);
        // The new listener replaces any earlier one on a recycled row, so a tap always reports the
        // item bound last.
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public Class<KeyValueEntity> bindDataType() {
        return KeyValueEntity.class;
    }

    /**
     * Receives the item bound to the tapped row.
     */
    public abstract void onItemClick(KeyValueEntity item);

    static class ConfigItemHolder extends ItemViewHolder<KeyValueEntity> {

        @BindView(R.id.merchant_tv_pic_manage_config_content)
        TextView mConfigName;

        ConfigItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means mConfigName is set before bind first runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
