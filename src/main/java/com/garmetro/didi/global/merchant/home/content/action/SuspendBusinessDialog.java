/*
 * Asks the merchant to confirm suspending the shop, within a flow that carries an order id and
 * status. show() puts those values in the args, and onCreate reads them back and sends a tracking
 * event. The confirm and cancel views both land in onClick. Confirm requests the suspension
 * through the merchant repo: the dialog closes on success and shows the error on failure. Cancel
 * just closes the dialog.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.openclose.model.ShopOpenCloseEntity;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class SuspendBusinessDialog extends BaseLargeDialogPage {

    private String orderId;
    private int orderStatus;

    /**
     * Returns without showing anything when there is no controller. The arg keys match those
     * loadArguments reads.
     */
    public static void show(DialogController dialogController, String orderId, int orderStatus){
        if (dialogController == null) {
            return;
        }

        SuspendBusinessDialog page = new SuspendBusinessDialog();
        Bundle args = new Bundle();
        args.putString("key.order.id", orderId);
        args.putInt("key.order.status", orderStatus);
        page.setArgs(args);
        dialogController.showPage(page);
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_suspend_the_business_n);
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // With a non-null container and no attach flag, inflate attaches the layout to container
        // and returns container.
        return inflater.inflate(R.layout.merchant_dialog_suspend_business, container);
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        loadArguments();
    }

    /**
     * No ids are listed here, because the binding class attaches this method to the confirm and
     * cancel views.
     */
    @OnClick
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.merchant_tv_confirm) {
            suspendBusiness();
            // The dialog stays open until the suspend request succeeds. Tracking is sent as soon
            // as the request has been started.
            MerchantTrackHelper.trackCancelReasonClosedPoiOne(orderId, orderStatus);
        } else if (id == R.id.merchant_tv_cancel) {
            getDialogController().closeDialog();
            MerchantTrackHelper.trackCancelReasonClosedPoiTwo(orderId, orderStatus);
        }
    }

    /**
     * Without args, the order fields keep their defaults and no tracking event is sent.
     */
    private void loadArguments() {
        Bundle args = getArgs();
        if (args == null) {
            return;
        }
        orderId = args.getString("key.order.id");
        orderStatus = args.getInt("key.order.status");
        MerchantTrackHelper.trackCancelReasonClosedSw(orderId, orderStatus);
    }

    private void suspendBusiness() {
        MerchantLoading.show();
        // The loading indicator stays shown until a reply arrives. Both callbacks check
        // isDestroyed first, so a page that is already gone has no views or controller calls made
        // on it.
        RepoFactory.getRepo(MerchantRepo.class).suspendShop(
                getScopeContext(), new BaseRpcCallback<ShopOpenCloseEntity>() {
            @Override
            public void onRpcSuccess(ShopOpenCloseEntity data) {
                if (SuspendBusinessDialog.this.isDestroyed()) {
                    return;
                }
                MerchantLoading.hide();
                SuspendBusinessDialog.this.getDialogController().closeDialog();
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                // The base failure handling runs even when the page is gone. The early return
                // below only skips the page's own UI updates.
                super.onRpcFailure(e);
                if (SuspendBusinessDialog.this.isDestroyed()) {
                    return;
                }
                MerchantLoading.hide();
                // The dialog stays open after a failure, so confirm can be pressed again.
                ToastUtils.showWithContextError(SuspendBusinessDialog.this.getBaseContext(), e.getMessage());
            }
        });
    }
}
