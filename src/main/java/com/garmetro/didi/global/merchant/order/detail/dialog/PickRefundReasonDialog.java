/*
 * Loads a list of refund reasons, shows them as a single-choice list, and completes the order with
 * the reason the user picks. The outcome goes to the caller's ActionCallback, always tagged with
 * action code 102: success or failure after the submit call, and cancel when the user presses
 * back. setupContent creates mSelectComponent, and onCreate then uses it to attach the select
 * listener and start loading, so setupContent has to run before onCreate. A failed load shows an
 * error page, and onPageRetry runs the same load again.
 */
package com.garmetro.didi.global.merchant.order.detail.dialog;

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
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundReasonEntity;
import com.garmetro.didi.global.merchant.common.component.SingleSelectComponent;

import java.util.ArrayList;
import java.util.List;

public class PickRefundReasonDialog extends BaseLargeDialogPage {

    //<editor-fold desc="Constructor">
    public PickRefundReasonDialog(ActionCallback actionListener, String orderId) {
        // Receives every outcome of this dialog, each reported under code 102.
        mActionCallback = actionListener;
        this.orderId = orderId;
    }
    //</editor-fold>

    //<editor-fold desc="Props">
    private ActionCallback mActionCallback;
    /**
     * The constructor always overwrites this, so the empty default does not outlast construction;
     * a null argument still ends up here as null.
     */
    private String orderId = "";
    private SingleSelectComponent mSelectComponent;
    //</editor-fold>

    //<editor-fold desc="Implementations">
    @Override
    public String getTitle() {
        return getBaseContext().getResources().getString(R.string.merchant_order_history_pick_refund_reason);
    }

    @Override
    public void setupContent(ViewGroup content) {
        // The loadReasons callback fills this component with items, and its select listener
        // triggers the submit, so it must exist before onCreate.
        mSelectComponent = new SingleSelectComponent(content);
        addComponent(mSelectComponent);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // The listener is attached before the load starts, so picking any item once the list
        // appears submits it right away, with no separate confirm step.
        mSelectComponent.setOnSelectListener(this::submitReason);
        loadReasons();
    }

    @Override
    public boolean onHandleBack() {
        // The cancel is reported first; the return value of the superclass then decides whether
        // the back press is consumed.
        mActionCallback.onActionCanceled(102);
        return super.onHandleBack();
    }
    //</editor-fold>

    //<editor-fold desc="Load Data">
    private void loadReasons() {
        // Only the success path hides this loader; on failure the error page replaces it.
        showPageLoading();
        OrderDomain.fetchRefundReasons(getScopeContext(), new BaseRpcCallback<OrderRefundReasonEntity>() {
            @Override
            public void onRpcSuccess(OrderRefundReasonEntity data) {
                SingleSelectModel model = new SingleSelectModel();

                List<SelectItem> items = new ArrayList<>();
                // Each item copies only the reason's msg, and that same text is later sent as the
                // reason; an empty list gives an empty selector.
                for (OrderRefundReasonEntity.OrderRefundReasonItemEntity itemEntity : data.items) {
                    SelectItem item = new SelectItem();
                    item.text = itemEntity.msg;
                    items.add(item);
                }

                model.setItems(items);
                mSelectComponent.setModel(model);

                hidePageLoading();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // Shows the server's code and message; retrying goes through onPageRetry and back
                // into this method.
                showPageError(e.getCode(), e.getMessage());
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Submit data">
    private void submitReason(SelectItem item) {
        // A blocking loader over the dialog, hidden again in both callbacks before the caller is
        // notified.
        MerchantLoading.show(getScopeContext(), getDialogController());
        // The reason is sent as the shown text of the item, not as an index or id.
        OrderDomain.completeOrder(getScopeContext(), orderId, item.text, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                MerchantLoading.hide();
                mActionCallback.onActionSuccess(102);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                MerchantLoading.hide();
                mActionCallback.onActionFailure(102, e);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Retry">
    @Override
    public void onPageRetry() {
        // Reloads the full list and rebuilds the model from scratch.
        loadReasons();
    }
    //</editor-fold>
}
