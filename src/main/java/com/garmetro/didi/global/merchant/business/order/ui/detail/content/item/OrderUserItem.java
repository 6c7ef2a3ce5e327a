/*
 * Binds the detail list's people row. For ActionItem data it fills two NewUserInfoView blocks, one
 * for the customer and one for the rider, and sets their action buttons. The dialog controller
 * handed in at construction is kept for the customer's call button, which opens
 * OrderContactDialogs with the order id, the customer and the shop. The rider's call button dials
 * directly. Each block is shown or hidden on every bind, since holders are reused across rows.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.view.View;

import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ActionItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.util.OrderContactDialogs;
import com.garmetro.didi.global.merchant.business.order.widget.NewUserInfoView;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer and rider of the order, each with the ways to reach them: the customer by call
 * (OrderContactDialogs, by its call type) and by chat, the rider by call when callable.
 */
public class OrderUserItem extends AbstractListItemConfig<ContentItem> {

    private final DialogController dialogController;

    public OrderUserItem(DialogController dialogController) {
        this.dialogController = dialogController;
    }

    @Override
    public DragViewHolder createItemHolder() {
        return new Holder();
    }

    @Override
    public Class<? extends ActionItem> bindDataType() {
        return ActionItem.class;
    }

    private class Holder extends DragViewHolder<ActionItem> {
        NewUserInfoView customerView;
        NewUserInfoView riderView;

        @Override
        public void initView(View view) {
            customerView = view.findViewById(R.id.merchant_custom_nuiv_customer);
            riderView = view.findViewById(R.id.merchant_custom_nuiv_rider);
        }

        @Override
        public void setData(ActionItem item) {
            // Visibility is set both ways on each bind, as a reused holder may still carry the
            // last row's state.
            if (item.customer != null) {
                customerView.setVisibility(View.VISIBLE);
                customerView.setTitle(item.customer.name);
                customerView.setSubTitle(item.customer.address);
                customerView.setContent(item.customer.privacyPrompt);
                // Call (type 1) is offered whenever there is a customer; chat (type 2) is added
                // only when the row has chat session info, which rides along as the button's extra
                // info.
                List<MerchantTextAttr> actions = new ArrayList<>();
                actions.add(new MerchantTextAttr.Builder(customerView.getContext().getString(R.string.merchant_common_icon_call))
                        .type(1)
                        .click(v -> OrderContactDialogs.showOrderDialog(v.getContext(), dialogController,
                                item.getOrderId(), item.customer, item.shop))
                        .build());
                if (item.imInfo != null) {
                    actions.add(new MerchantTextAttr.Builder(customerView.getContext().getString(R.string.merchant_common_icon_chat)).type(2).extraInfo(item.imInfo).build());
                }
                // The list becomes an array for the view's varargs setter: one button, or two with
                // chat.
                customerView.setActions(actions.toArray(new MerchantTextAttr[0]));
            } else {
                customerView.setVisibility(View.GONE);
            }
            if (item.rider != null) {
                riderView.setVisibility(View.VISIBLE);
                riderView.setTitle(item.rider.name);
                riderView.setSubTitle(item.rider.statusText);
                riderView.setContent(item.rider.tips);
                // Only onCall equal to 1 gives a call button, which dials the rider's phone
                // straight away with no dialog; any other value clears the buttons.
                if (item.rider.onCall == 1) {
                    riderView.setActions(new MerchantTextAttr.Builder(riderView.getContext().getString(R.string.merchant_common_icon_call))
                            .type(1)
                            .click(v -> PhoneUtils.dial(v.getContext(), item.rider.phone))
                            .build());
                } else {
                    // Called with no buttons, so a reused view drops the call button of an earlier
                    // rider.
                    riderView.setActions();
                }
            } else {
                riderView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_order_user;
        }
    }
}
