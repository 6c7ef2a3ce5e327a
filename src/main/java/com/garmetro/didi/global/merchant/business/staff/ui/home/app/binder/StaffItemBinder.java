/*
 * Registers a row layout for ShopUserDetailEntity items and fills each row from one entity.
 * setData writes the name, a role label chosen from status, the edit icon's visibility from the
 * permission flag, and the user's shop names one per line. The holder looks up its views once in
 * initView and reuses them on each setData call, so setData needs initView to have run first.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.home.app.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserShopEntity;

import java.util.List;


public class StaffItemBinder extends AbstractListItemConfig<ShopUserDetailEntity> {
    @Override
    public DragViewHolder createItemHolder() {
        return new ViewHolder();
    }

    @Override
    public Class<ShopUserDetailEntity> bindDataType() {
        return ShopUserDetailEntity.class;
    }

    public static class ViewHolder extends DragViewHolder<ShopUserDetailEntity> {
        public IconTextView mIcon;
        public TextView mName;
        public TextView mRole;
        public TextView mShops;
        public View mItemView;

        @Override
        public int getLayoutId() {
            return R.layout.merchant_layout_staff_home_binder_item_app;
        }

        @Override
        public void initView(View convertView) {
            mItemView = convertView;
            mName = convertView.findViewById(R.id.merchant_tv_name);
            mRole = convertView.findViewById(R.id.merchant_tv_role);
            mShops = convertView.findViewById(R.id.merchant_tv_shops);
            mIcon = convertView.findViewById(R.id.merchant_custom_icon);
        }

        @Override
        public void setData(ShopUserDetailEntity shopUser) {
            Context context = mItemView.getContext();

            // 设置name
            if (!TextUtils.isEmpty(shopUser.userName)) {
                // Skipped for an empty name, so the name view keeps whatever text it already holds.
                mName.setText(shopUser.userName);
            }

            // 设置role
            String roleDesc = "";
            // Status 1, 2 and 3 map to the super admin, manager and attendant strings. Any other
            // value leaves roleDesc empty, so the role text is set to an empty string.
            switch (shopUser.status) {
                case 1:
                    roleDesc = context.getString(R.string.merchant_staff_manage_super_admin);
                    break;
                case 2:
                    roleDesc = context.getString(R.string.merchant_staff_manage_manager);
                    break;
                case 3:
                    roleDesc = context.getString(R.string.merchant_staff_manage_attendant);
                    break;
            }
            mRole.setText(roleDesc);

            // Matches the presenter's check in onEditStaff: the icon shows only for users whose
            // edit page it will open.
            if (!shopUser.permission.enabled) {
                ViewUtils.setGone(mIcon);
            } else {
                ViewUtils.setVisible(mIcon);
            }

            List<ShopUserShopEntity> shops = shopUser.shops;
            StringBuilder shopNameList = new StringBuilder();
            // Each name is followed by a newline, including the last one. Example: shops A and B
            // give "A\nB\n", while null or empty shops give an empty string.
            if (shops != null && !shops.isEmpty()) {
                for (ShopUserShopEntity shop : shops) {
                    shopNameList.append(shop.shopName).append("\n");
                }
            }
            mShops.setText(shopNameList.toString());
        }

    }
}
