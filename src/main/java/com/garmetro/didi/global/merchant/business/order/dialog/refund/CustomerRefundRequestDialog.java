/*
 * Opens the refund-request dialog for one order. showRefundDialog stores the callback and the
 * order id in a new dialog and shows it. When the page builds its content, it inflates the layout
 * and attaches a CustomerRefundRequestComponent, which carries the callback on into the presenter.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientLargeDialogPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;

public class CustomerRefundRequestDialog extends BaseBiClientLargeDialogPage {

    private ActionCallback actionListener;

    public static void showRefundDialog(DialogController controller, String id, ActionCallback actionListener) {
        // A missing controller or id shows nothing and raises no error.
        if (controller == null || id == null) {
            return;
        }
        CustomerRefundRequestDialog customerRefund = new CustomerRefundRequestDialog();

        // setComponent reads actionListener when it builds the component, so a listener set after
        // that point never reaches the presenter.
        customerRefund.setActionListener(actionListener);

        Bundle bundle = new Bundle();
        // The presenter reads this same key back in onCreate as the order id.
        bundle.putString("intent.id", id);
        customerRefund.setArgs(bundle);

        controller.showPage(customerRefund);
    }

    public void setActionListener(ActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true attaches the inflated layout to parent, and inflate then returns parent
        // rather than the layout's own root.
        return inflater.inflate(R.layout.merchant_dialog_order_customer_refund_request, parent, true);
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.merchant_process);
    }

    @Override
    protected void setComponent(ViewGroup v) {
        addComponent(new CustomerRefundRequestComponent(v, actionListener));
    }
}
