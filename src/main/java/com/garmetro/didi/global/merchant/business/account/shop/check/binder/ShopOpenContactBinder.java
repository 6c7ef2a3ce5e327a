/*
 * Renders the contact-the-business-manager row of the self-check list for ShopOpenCheckNotice
 * data. The binder hands its DialogController to each holder it creates, so a tap can show a
 * dialog on the hosting page. setData writes a fixed prompt with the manager phrase highlighted.
 * When the notice carries a non-empty content string, a tap either shows that string in a confirm
 * dialog or dials it, whichever branch selectByEnv picks.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.global.merchant.foundation.utility.utils.TextSpanUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckBase;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckNotice;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;

/**
 * 联系业务经理
 **/

public class ShopOpenContactBinder extends AbstractListItemConfig<ShopOpenCheckBase> {
    /**
     * Supplied once by the constructor and shared by every holder this binder creates.
     */
    private DialogController dialogController;

    public ShopOpenContactBinder(DialogController controller) {
        this.dialogController = controller;
    }

    @Override
    public DragViewHolder createItemHolder() {
        return new ShopContactHolder(dialogController);
    }

    @Override
    public Class<? extends ShopOpenCheckNotice> bindDataType() {
        return ShopOpenCheckNotice.class;
    }


    static class ShopContactHolder extends DragViewHolder<ShopOpenCheckNotice> {
        private TextView mTvContent;
        private DialogController mDialogController;

        public ShopContactHolder(DialogController controller) {
            mDialogController = controller;
        }

        @Override
        public void initView(View itemView) {
            this.mItemView = itemView;
            mTvContent = findViewById(R.id.merchant_tv_contact);
        }

        @Override
        public void setData(ShopOpenCheckNotice data) {
            if (data == null) {
                return;
            }
            mTvContent.setText(data.title);
            // The bound TextView's context supplies the strings and is reused later by the dial
            // branch.
            final Context context = mTvContent.getContext();
            String prefix = context.getResources().getString(R.string.merchant_shop_open_check_help_tip);
            String highlight = context.getResources().getString(R.string.merchant_shop_open_check_contact_business_manager);
            // A single space joins the prompt and the highlight, and only the highlight substring
            // is styled.
            TextSpanUtils.setHighlightText(mTvContent, prefix + " " + highlight, highlight);
            // The listener reads data.content when tapped, from the model bound in this call, and
            // does nothing when it is null or empty.
            mTvContent.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(data.content)) {
                    // The first lambda shows the number in a confirm dialog with no cancel button;
                    // the second passes it straight to PhoneUtils.dial.
                    ConditionalFuncUtils.selectByEnv(null,
                            (arg) -> {
                                CommonChangeConfirmDialog dialog = new CommonChangeConfirmDialog(
                                        context.getResources().getString(R.string.merchant_shop_open_check_contact_business_manager),
                                        data.content, null).setShowCancel(false);
                                // The dialog is shown through the page's dialog controller, not by
                                // the list itself.
                                mDialogController.showPage(dialog);
                                return null;
                            },
                            (arg) -> {
                                PhoneUtils.dial(context, data.content);
                                return null;
                            }
                    );

                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_check_contact;
        }
    }
}
