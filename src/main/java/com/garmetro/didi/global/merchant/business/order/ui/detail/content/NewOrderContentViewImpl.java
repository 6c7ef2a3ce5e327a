/*
 * Shows the order content rows in a list view inflated from a shared layout. initBinders registers
 * a binder for each row kind and a diff callback, so setAllData can compare old and new rows using
 * ContentItem.isSameContent with no change payload. Only the cancel-tip binder sends clicks back,
 * through onActionClicked to the presenter's handleAction; refresh, load-more and item clicks do
 * nothing here.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.widget.listview.listener.DiffCallback;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderCancelItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderCancelTipItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderDeliveryItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderDividerItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderExpandItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderFeeItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderFeeItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderIdItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderMenuItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderMenuItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderRefundInfoItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderRemarkItem2;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderTipInfoItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderTopItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderTrackItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.item.OrderUserItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;

import java.util.List;

public class NewOrderContentViewImpl extends NewOrderContentContract.View {
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflating with a non-null root attaches the layout to the container and returns the
        // container.
        return inflater.inflate(R.layout.merchant_layout_list_view, container);
    }

    @Override
    protected void initBinders() {
        // Most binders take no arguments; the cancel-tip binder gets the click forwarder, the user
        // binder the dialog controller and the refund binder the scope context.
        registerBinder(new OrderTopItem());
        registerBinder(new OrderCancelTipItem(this::onActionClicked));
        registerBinder(new OrderUserItem(getDialogController()));
        registerBinder(new OrderMenuItem());
        registerBinder(new OrderFeeItem());
        registerBinder(new OrderTrackItem());
        registerBinder(new OrderExpandItem2());
        registerBinder(new OrderRemarkItem2());
        registerBinder(new OrderMenuItem2());
        registerBinder(new OrderFeeItem2());
        registerBinder(new OrderDividerItem2());
        registerBinder(new OrderDeliveryItem2());

        registerBinder(new OrderTipInfoItem());
        registerBinder(new OrderRefundInfoItem(getScopeContext()));

        registerBinder(new OrderCancelItem());
        registerBinder(new OrderIdItem2());

        // Installed after the binders, so every later setAllData call diffs the new rows against
        // the old ones.
        mListView.setOnDiffListener(new DiffCallback<ContentItem>() {

            @Override
            public boolean areContentsTheSame(ContentItem oldItem, ContentItem newItem) {
                // Content equality is left to each row's isSameContent, so any field that row
                // ignores will not cause a rebind.
                return oldItem.isSameContent(newItem);
            }

            @Override
            public Object getChangePayload(ContentItem oldItem, ContentItem newItem) {
                // Returns no payload, so changed rows get no partial-update data.
                return null;
            }
        });
    }

    private void onActionClicked(int id) {
        // Relays the cancel-tip row's action id, which the presenter tracks and passes to its
        // action handler.
        getPresenter().handleAction(id);
    }

    @Override
    public void onRefresh() {}

    @Override
    public void onLoadMore(ContentItem data) {
        // Load-more events are treated as item clicks.
        onItemClicked(data);
    }

    /**
     * Empty, so both item clicks and load-more events have no effect unless a subclass overrides
     * this.
     */
    public void onItemClicked(ContentItem data) {

    }

    @Override
    public void showData(List<ContentItem> list) {
        // Replaces the whole displayed list with the rows passed in; the presenter passes
        // visibleModules or allModules.
        mListView.setAllData(list);
    }

    @SuppressLint("DeclarationOrder")
    @Override
    public void enableItemDecorator(boolean enabled) {
        // The presenter turns this on only for order status 1 or 2.
        mListView.setItemDecorationEnable(enabled);
    }
}
