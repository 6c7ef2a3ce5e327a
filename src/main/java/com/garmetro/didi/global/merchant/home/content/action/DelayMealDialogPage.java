/*
 * Shows a large dialog page that lets the merchant pick how long to delay an order's meal. On
 * create it fetches the delay options and lists their labels; picking a label finds the matching
 * option in the stored response. Delays that reach the server's limit open a confirmation first,
 * and any delay is then sent through OrderDomain. Success, failure and back all report action code
 * 205 to ActionCallback.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.select.SingleSelectModel;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderDelayMealEntity;
import com.garmetro.didi.global.merchant.common.component.SingleSelectComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class DelayMealDialogPage extends BaseLargeDialogPage {

    private ActionCallback actionCallback;
    private SingleSelectComponent selectComponent;
    /**
     * Set only when the options load; onTimeSelected reads delayItems, delayMinutes and delayLimit
     * from it.
     */
    private OrderDelayMealEntity mealEntity;

    public DelayMealDialogPage(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_order_delay_meal);
    }

    @Override
    public void setupContent(ViewGroup parent) {
        selectComponent = new SingleSelectComponent(parent);
        addComponent(selectComponent);
    }

    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        selectComponent.setOnSelectListener(this::onTimeSelected);
        loadDelayOptions();
    }

    @Override
    public boolean onHandleBack() {
        // Backing out reports code 205 as cancelled before the page closes.
        actionCallback.onActionCanceled(205);
        return super.onHandleBack();
    }

    private void onTimeSelected(SelectItem selectItem) {
        Bundle args = getArgs();
        String orderId = args.getString("ORDER_ID_KEY");
        OrderDelayMealEntity.OrderDelayItemEntity delay = null;
        // Options are matched by label text, and the first option with an equal label wins. If
        // none matches, nothing is sent.
        for (OrderDelayMealEntity.OrderDelayItemEntity delayEntity : mealEntity.delayItems) {
            if (delayEntity.text.equals(selectItem.text)) {
                delay = delayEntity;
                break;
            }
        }

        if (delay == null) {
            return;
        }

        // Delays reaching the limit need a second confirmation
        if (delay.time + mealEntity.delayMinutes >= mealEntity.delayLimit) {
            confirmDelay(orderId, delay);
        } else {
            delayMeal(orderId, delay);
        }
    }

    private void confirmDelay(String orderId, OrderDelayMealEntity.OrderDelayItemEntity selectTime) {
        // toMinutes truncates, so 900 seconds is shown as 15 and 930 seconds also as 15.
        final String title = String.format(getResources().getString(R.string.merchant_order_delay_meal_double_confirm_title), TimeUnit.SECONDS.toMinutes(selectTime.time));
        final String content = String.format(getResources().getString(R.string.merchant_order_delay_meal_double_confirm_content), TimeUnit.SECONDS.toMinutes(mealEntity.delayLimit));
        new CommonChangeConfirmDialog()
                .setTitle(title)
                .setContent(content)
                .setConfirmText(getResources().getString(R.string.merchant_common_confirm))
                .setCancelText(getResources().getString(R.string.merchant_common_close))
                .setListener(new DialogCallback() {
                    @Override
                    public void onConfirmed() {
                        delayMeal(orderId, selectTime);
                    }
                })
                .showPage(getDialogController());
    }

    private void delayMeal(String orderId, OrderDelayMealEntity.OrderDelayItemEntity entity) {
        MerchantLoading.show();
        // Sends only the chosen option's time; the loading view is hidden in both callbacks before
        // the result is reported.
        OrderDomain.bindOrderUpdate(getScopeContext(), orderId, entity.time, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData nullData) {
                MerchantLoading.hide();
                actionCallback.onActionSuccess(205);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                MerchantLoading.hide();
                actionCallback.onActionFailure(205, e);
            }
        });
    }

    private void loadDelayOptions() {
        showPageLoading();
        OrderDomain.fetchDelayDurations(getScopeContext(), new BaseRpcCallback<OrderDelayMealEntity>() {
            @Override
            public void onRpcSuccess(OrderDelayMealEntity orderDelayMealEntity) {
                mealEntity = orderDelayMealEntity;
                SingleSelectModel model = new SingleSelectModel();
                List<SelectItem> items = new ArrayList<>();
                // Only the label is copied into each item, which is why selection has to be
                // matched back by text.
                for (OrderDelayMealEntity.OrderDelayItemEntity delayEntity : orderDelayMealEntity.delayItems) {
                    SelectItem selectItem = new SelectItem();
                    selectItem.text = delayEntity.text;
                    items.add(selectItem);
                }
                model.setItems(items);
                selectComponent.setModel(model);
                hidePageLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // The error view's retry calls onPageRetry, which refetches the options.
                showPageError(e.getCode(), e.getMessage());
            }
        });
    }

    @Override
    public void onPageRetry() {
        loadDelayOptions();
    }
}
