/*
 * Opens the after-sale processing dialog for one order and hosts its component. show() builds the
 * dialog with the order id in its arguments and the caller's callback, and setComponent later
 * passes that callback into the component. A static selection flag in OrderDomain is set while the
 * dialog exists, and show() returns early whenever that flag is set, so a second one cannot open
 * over it.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientLargeDialogPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;
import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;

public class OrderAfterSaleDialog extends BaseBiClientLargeDialogPage {

    private ActionCallback orderAction;

    @Override
    protected View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup content) {
        return inflater.inflate(R.layout.merchant_dialog_order_after_sale_request, content);
    }

    public static void show(DialogController controller, String orderId, ActionCallback actionCallback) {
        // A missing controller or order id makes this a no-op rather than opening a dialog with
        // nothing to load.
        if (controller == null || orderId == null) {
            return;
        }

        if (OrderDomain.isSelectionFlag()) {
            return;
        }

        OrderAfterSaleDialog dialog = new OrderAfterSaleDialog();
        // Must be set before the page builds its component, because setComponent reads orderAction
        // at that point.
        dialog.setOrderAction(actionCallback);
        Bundle bundle = new Bundle();
        // The presenter reads the id back with this same key in its onCreate, so both strings must
        // match.
        bundle.putString("intent.id", orderId);
        dialog.setArgs(bundle);
        controller.showPage(dialog);
    }

    @Override
    protected void setComponent(ViewGroup container) {
        addComponent(new OrderAfterSaleComponent(container, orderAction));
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.merchant_process);
    }


    @Override
    public void onCreate(@NonNull android.view.View view) {
        super.onCreate(view);
        OrderDomain.setSelectionFlag(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderDomain.setSelectionFlag(false);
    }

    public void setOrderAction(ActionCallback orderAction) {
        this.orderAction = orderAction;
    }
}
