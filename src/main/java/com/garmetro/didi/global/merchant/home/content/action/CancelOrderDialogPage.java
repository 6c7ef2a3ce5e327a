/*
 * Shows a large dialog page that loads cancellation reasons for an order, lets the merchant pick
 * one, and then cancels the order. Order id, status, contacts and IM data come from the page
 * arguments in onCreate. Picking a reason either opens a follow-up page (sold-out items, contact
 * customer), asks for confirmation first, or cancels at once through OrderDomain. Every outcome is
 * reported to ActionCallback with action code 101, and each step is sent to MerchantTrackHelper.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.select.SingleSelectModel;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.dialog.action.cancel.customer.CancelContactCustomerDialog;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderContact;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerModel;
import com.garmetro.didi.global.merchant.common.component.SingleSelectComponent;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CancelOrderDialogPage extends BaseLargeDialogPage {

    private ActionCallback actionCallback;
    private DialogController dialog;
    private SingleSelectComponent selectComponent;

    /**
     * These fields stay null (or 0) when the page opens without arguments; they are still passed
     * to tracking and requests.
     */
    private String orderId;
    private int orderStatus;
    private OrderCustomerModel consumer;
    private OrderContact shop;
    private ImSessionInfo imInfo;


    public CancelOrderDialogPage(DialogController dialog, ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
        this.dialog = dialog;
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_home_order_action_cancel_order);
    }

    @Override
    public void setupContent(ViewGroup parent) {
        selectComponent = new SingleSelectComponent(parent);
        addComponent(selectComponent);
    }

    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        Bundle bundle = getArgs();
        if (bundle != null) {
            orderId = bundle.getString("ORDER_ID_KEY");
            orderStatus = bundle.getInt("ORDER_STATUS_KEY");
            // Consumer, shop and IM data arrive as JSON strings and are parsed here; an empty
            // string is used when a key is absent.
            consumer = JsonUtils.fromJson(bundle.getString("ORDER_CONSUMER_KEY", ""), OrderCustomerModel.class);
            shop = JsonUtils.fromJson(bundle.getString("ORDER_SHOP_KEY", ""), OrderContact.class);
            imInfo = JsonUtils.fromJson(bundle.getString("ORDER_IM_KEY", ""), ImSessionInfo.class);
        }
        // Two listeners on the same list: the select listener drives the cancel flow, while the
        // item-selected listener is used only for click tracking.
        selectComponent.setOnSelectListener(this::onReasonSelected);
        selectComponent.setOnItemSelectedListener(this::onReasonItemSelected);
        loadReasons();

        MerchantTrackHelper.trackOrderCancelReasonSw(orderId, orderStatus);
    }

    private void onReasonSelected(SelectItem selectItem) {
        MerchantTrackHelper.trackCancelReasonPoiOne(orderId, orderStatus, selectItem.value);
        handleReasonSelected(selectItem);
    }

    private void onReasonItemSelected(SelectItem selectItem) {
        MerchantTrackHelper.trackCancelReasonClick(orderId, orderStatus, selectItem.value);
    }

    @Override
    public boolean onHandleBack() {
        // Reports the cancel to the caller before closing, so the owner sees code 101 cancelled
        // whenever the user backs out.
        actionCallback.onActionCanceled(101);

        SelectItem selectItem = selectComponent.getSelectedItem();
        // "0" is tracked when the user leaves without selecting any reason.
        String value = selectItem != null ? selectItem.value : "0";

        MerchantTrackHelper.trackCancelReasonPoiTwo(orderId, orderStatus, value);
        return super.onHandleBack();
    }

    private void handleReasonSelected(SelectItem selectItem) {
        Bundle args = getArgs();
        // The selected orders come from the ORDER_KEY arguments and are only passed to the
        // sold-out page.
        ArrayList orderList = args.getParcelableArrayList("ORDER_KEY");

        // The reason id picks the flow. "410001" opens SoldOutDialogPage; "410004" and "410002"
        // need confirmation first; "410005" opens the contact-customer dialog; any other id
        // cancels immediately.
        if ("410001".equals(selectItem.value)) {
            SoldOutDialogPage.show(dialog, actionCallback, orderList, orderId, orderStatus, selectItem.value, selectItem.text);
        } else if ("410004".equals(selectItem.value)) {
            showConfirmDialog(R.string.merchant_order_cancel_accident_confirm_title, R.string.merchant_order_cancel_auto_offline_content, selectItem);
            MerchantTrackHelper.trackCancelReasonAccidentSw(orderId, orderStatus);
        } else if ("410002".equals(selectItem.value)) {
            showConfirmDialog(R.string.merchant_order_cancel_offline_title, R.string.merchant_order_cancel_auto_offline_content, selectItem);
            MerchantTrackHelper.trackCancelReasonClosedSw(orderId, orderStatus);
        } else if ("410005".equals(selectItem.value)) {
            CancelContactCustomerDialog.Companion.show(getDialogController(), actionCallback, selectItem.text, orderId, consumer, shop, imInfo);
        } else {
            cancelOrder(selectItem.text, selectItem.value);
        }
    }

    /**
     * The order is cancelled only from onConfirmed; dismissing the dialog only records tracking
     * for the two confirmable reason ids.
     */
    private void showConfirmDialog(int title, int content, SelectItem selectItem) {
        CommonChangeConfirmDialog changeConfirmDialog = new CommonChangeConfirmDialog(getString(title), getString(content), new DialogCallback() {
            @Override
            public void onConfirmed() {
                cancelOrder(selectItem.text, selectItem.value);
                switch (selectItem.value) {
                    case "410004":
                        MerchantTrackHelper.trackCancelReasonAccidentPoiOne(orderId, orderStatus);
                        break;
                    case "410002":
                        MerchantTrackHelper.trackCancelReasonClosedPoiOne(orderId, orderStatus);
                        break;
                }
            }

            @Override
            public void onCanceled() {
                switch (selectItem.value) {
                    case "410004":
                        MerchantTrackHelper.trackCancelReasonAccidentPoiTwo(orderId, orderStatus);
                        break;
                    case "410002":
                        MerchantTrackHelper.trackCancelReasonClosedPoiTwo(orderId, orderStatus);
                        break;
                }
            }
        });
        getDialogController().showPage(changeConfirmDialog);
    }

    /**
     * Shows a global loading view, then sends the cancel request with the reason text and id. The
     * empty string and 0 are fixed values for the remaining request parameters.
     */
    private void cancelOrder(String reasonText, final String reasonId) {
        MerchantLoading.show();
        OrderDomain.bindOrderRequest(getScopeContext(), orderId, reasonText, reasonId, "", 0, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData nullData) {
                // Both callbacks stop here if the page scope is gone or destroyed, so the loading
                // view and ActionCallback are not touched after the page has been torn down.
                if (getScopeContext() == null) {
                    return;
                }
                if (getScopeContext().getLifecycle().isDestroyed()) {
                    return;
                }
                MerchantLoading.hide();
                actionCallback.onActionSuccess(101);

                // After a successful cancel, reasons "410004" and "410002" play a voice prompt and
                // refresh the shop status. "410003" may offer to suspend business; other ids need
                // no extra step.
                switch (reasonId) {
                    case "410004":
                    case "410002":
                        MerchantTtsPlayer.play("BUSINESS_HOUR_CLOSE_AUTO");
                        RepoFactory.getRepo(MerchantRepo.class).refreshShopStatus();
                        break;
                    case "410003":
                        showSuspendDialog();
                        break;
                }
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                if (getScopeContext() == null) {
                    return;
                }
                if (getScopeContext().getLifecycle().isDestroyed()) {
                    return;
                }
                MerchantLoading.hide();
                actionCallback.onActionFailure(101, e);
            }
        });

    }

    /**
     * The suspend dialog is shown only when a cached shop exists and its rank equals 1; otherwise
     * nothing happens.
     */
    private void showSuspendDialog() {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        if (shop == null) {
            return;
        }
        if (shop.getRank() != 1) {
            return;
        }
        SuspendBusinessDialog.show(getDialogController(), orderId, orderStatus);
    }

    private void loadReasons() {
        showPageLoading();
        Bundle args = getArgs();
        // Bundle.getInt returns 0 when the key is missing, so the reason list is then requested
        // with delivery type 0.
        int deliveryType = args.getInt("DELIVERY_TYPE_KEY");
        OrderDomain.fetchCancelReasons(getScopeContext(), deliveryType, new BaseRpcCallback<OrderCancelReasonEntity>() {
            @Override
            public void onRpcSuccess(OrderCancelReasonEntity orderCancelReasonEntity) {
                // The server's remark becomes the subtitle in a fixed red colour.
                setSubTitle(orderCancelReasonEntity.cancelRemark, R.color.merchant_color_F93F3F);

                SingleSelectModel model = new SingleSelectModel();
                List<SelectItem> items = new ArrayList<>();
                // Each server reason is mapped to a SelectItem: msg becomes the label, tip the
                // hint, and id the value that handleReasonSelected later switches on.
                for (OrderCancelReasonEntity.Item item : orderCancelReasonEntity.list) {
                    SelectItem selectItem = new SelectItem();
                    selectItem.text = item.msg;
                    selectItem.tip = item.tip;
                    selectItem.value = item.id;
                    items.add(selectItem);
                }
                model.setItems(items);
                selectComponent.setModel(model);

                hidePageLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // The error view offers a retry that runs onPageRetry and reloads the reasons.
                showPageError(e.getCode(), e.getMessage());
            }
        });
    }

    @Override
    public void onPageRetry() {
        loadReasons();
    }
}
