/*
 * Renders MenuItem objects as rows of a recycler list. create inflates a row layout into an inner
 * ViewHolder, and bind casts the generic holder and data to their concrete types and fills in the
 * icon, text and click listener. The constructor hands the parent binder a DividerDecoration built
 * from resource colors and dimensions. bindDataType reports MenuItem as the data type this binder
 * handles.
 */
package com.garmetro.didi.global.merchant.common.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.decoration.DividerDecoration;
import com.garmetro.didi.global.merchant.R;

public class MenuBinder extends ItemBinder {

    /**
     * The divider uses the common divider color and the 1px dimension. The next argument comes
     * from ConditionalFuncUtils.selectByEnv, which is given null and two functions returning the
     * 56px or 82px dimension, and the last argument is 0.
     */
    public MenuBinder(Context context) {
        super(new DividerDecoration(context.getResources().getColor(R.color.merchant_color_common_divider),
                (int) context.getResources().getDimension(R.dimen.merchant_1px),
                ConditionalFuncUtils.selectByEnv(null,
                        data -> (int) context.getResources().getDimension(R.dimen.merchant_56px),
                        data -> (int) context.getResources().getDimension(R.dimen.merchant_82px))
                , 0));
    }

    @Override
    public void bind(ItemViewHolder holder, Object data) {
        // Both casts throw ClassCastException if the holder was not made by create or the data is
        // not a MenuItem.
        bindHolder((ViewHolder) holder, (MenuItem) data);
    }

    @Override
    public ItemViewHolder create(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    public ViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        // Inflating against root with attachToRoot false gives the row the parent's layout params
        // but leaves it unattached for the list to add.
        View inflate = LayoutInflater.from(root.getContext())
                .inflate(R.layout.merchant_item_popup_menu, root, false);

        return new ViewHolder(inflate);
    }

    public void bindHolder(ViewHolder holder, MenuItem data) {
        holder.onBindViewHolder(data);
    }

    @Override
    public Class<MenuItem> bindDataType() {
        return MenuItem.class;
    }

    @SuppressLint("MemberName")
    class ViewHolder extends ItemViewHolder<MenuItem> {

        ImageView ivIcon;
        TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.merchant_iv_icon);
            tvText = itemView.findViewById(R.id.merchant_tv_text);
        }

        /**
         * All three fields are set on each bind, so a recycled row does not keep the previous
         * item's icon, text or listener.
         */
        public void onBindViewHolder(MenuItem menuItem) {
            ivIcon.setImageResource(menuItem.icon);
            tvText.setText(menuItem.text);
            itemView.setOnClickListener(menuItem.listener);
        }
    }
}
