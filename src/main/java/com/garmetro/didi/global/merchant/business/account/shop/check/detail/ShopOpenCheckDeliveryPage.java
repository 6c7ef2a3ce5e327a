/*
 * Shows the notice that no delivery method is set and sends the merchant to its settings. Each new
 * page registers itself with the Router under the notice path, and onCreate toggles the title pad
 * through selectByEnv. Tapping the set-delivery button opens a delivery-method route chosen by
 * selectByEnv and then finishes this page. The close view only finishes it.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.detail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.R;

/**
 * @desc 未设置配送方式提示页
 */

@RouterInterceptor
public class ShopOpenCheckDeliveryPage extends BasePage {
    /**
     * Registers this instance with the Router under the notice path every time one is constructed.
     */
    public ShopOpenCheckDeliveryPage() {
        Router.register("/shopOpenCheckNotice", this);
    }

    @BindView(R.id.merchant_ll_check_back_pad)
    View mViewTitlePad;

    @BindView(R.id.merchant_custom_shop_check_close)
    View mViewClose;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_page_shop_open_check_notice, parent, false);
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        // The first branch shows the title pad and the second hides it.
        ConditionalFuncUtils.selectByEnv(null,
                (arg) -> {
                    showTitlePad(arg);
                    return null;
                },
                (arg) -> {
                    hideTitlePad(arg);
                    return null;
                }
        );
    }

    private Object showTitlePad(Object object) {
        ViewUtils.setVisible(mViewTitlePad);
        return null;
    }

    private Object hideTitlePad(Object object) {
        ViewUtils.setGone(mViewTitlePad);
        return null;
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_btn_delivery_set:
                // Finishing right after navigation starts closes the notice whichever route was
                // taken.
                openDeliverySettings();
                finish();
                break;
            case R.id.merchant_custom_shop_check_close:
                finish();
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    private void openDeliverySettings() {
        ConditionalFuncUtils.selectByEnv(null,
                (arg) -> openStoreManage(arg),
                (arg) -> openDeliveryMethod(arg)
        );
    }

    /**
     * Builds an absolute router URI for store management and appends subPathName=deliveryMethod,
     * which appendQueryParameter encodes.
     */
    private static Object openStoreManage(Object object) {
        String uri = Uri.parse("gsodamerchant://router.example/storeManage")
                .buildUpon().appendQueryParameter("subPathName"
                        , "deliveryMethod").toString();
        Router.getInstance()
                .path(uri)
                .open();
        return null;
    }

    /**
     * Opens the delivery-method page directly by its relative router path, with no parameters.
     */
    private static Object openDeliveryMethod(Object object) {
        Router
                .getInstance()
                .path("/storeManageDeliveryMethod")
                .open();
        return null;
    }
}
