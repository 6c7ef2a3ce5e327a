/*
 * Renders the pad title bar: the shop name, the new-store tag, the promotion entry, the status
 * badge on the home menu, and the IM message entry. The presenter drives the content through the
 * contract methods. The fields are filled by the matching view binding. Clicks on the menu area
 * toggle the navigation controller. Clicks on the message-center area are forwarded to the message
 * view, whose own listener records tracking and then handles the click.
 */
package com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.beatles.im.access.exportUI.IMMessageEnterView;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.utility.support.MerchantNavigationController;
import com.didi.global.merchant.foundation.utility.utils.ServiceLocator;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpListEntity;
import com.garmetro.didi.global.merchant.business.account.shop.newstore.NewStoreProtectView;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopOnlineStatusEntity;
import com.garmetro.didi.global.merchant.business.account.shop.storage.ShopStatusStorage2;
import com.garmetro.didi.global.merchant.business.home.ui.widget.HomeMenu;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class HomeTitleBarView extends HomeTitleBarContract.View {

    @BindView(R.id.merchant_custom_home_menu)
    HomeMenu mHomeMenu;
    @BindView(R.id.merchant_tv_home_rest_name)
    TextView mTvShopName;
    @BindView(R.id.merchant_custom_new_store)
    NewStoreProtectView mNewStoreTag;
    @BindView(R.id.merchant_custom_home_title_msg)
    IMMessageEnterView mHomeMassage;

    @BindView(R.id.merchant_ll_promotion)
    View mViewPromotion;

    @Override
    protected void onCreate() {
        super.onCreate();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHomeMassage != null) {
            mHomeMassage.refresh();
        }
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Because attachToRoot is true, LayoutInflater returns the parent ViewGroup rather than
        // the root of the inflated layout.
        return inflater.inflate(R.layout.merchant_widget_home_title_bar_pad, parent, true);
    }

    @Override
    void refreshNewShopTagView(NewStoreModel newStoreModel) {
        // When there is no model or no newShop content, the tag keeps whatever state it had. Only
        // a valid flag shows the tag, and the active flag decides the highlight.
        if (null == newStoreModel || newStoreModel.newShop == null) {
            return;
        }
        NewShopContentModel model = newStoreModel.newShop;
        if (model.isFlagValid()) {
            mNewStoreTag.setVisibility(View.VISIBLE);
            mNewStoreTag.setFillData(newStoreModel);
            mNewStoreTag.setHighlight(model.isFlagActive());
        } else {
            mNewStoreTag.setVisibility(View.GONE);
        }
    }

    @Override
    void refreshHomeMenu(Shop shop) {
        // status 1 and 4 show the online badge, 2 the rest badge, anything else the closed badge
        ShopOnlineStatusEntity statusEntity = ServiceLocator.get(ShopStatusStorage2.class).getShopStatus();
        // The status comes from ShopStatusStorage2, not from the shop argument. A missing status
        // entity counts as 0, so with no stored status the closed badge is shown.
        int status = statusEntity == null ? 0 : statusEntity.onlineStatus;
        if (status == 1 || status == 4) {
            mHomeMenu.showOnline();
        } else if (status == 2) {
            mHomeMenu.showRest();
        } else {
            mHomeMenu.showClose();
        }
    }

    @Override
    void setShopName(String shopName) {
        // An empty or null name leaves the previously shown text in place.
        if (!TextUtils.isEmpty(shopName)) {
            mTvShopName.setText(shopName);
        }
    }

    @Override
    void showPromotion(ShopSignUpListEntity shopEntity) {
        // The listener is rebound on every call, so a click always opens the route taken from the
        // entity received most recently.
        mViewPromotion.setVisibility(shopEntity.hasCount() ? View.VISIBLE : View.GONE);
        mViewPromotion.setOnClickListener(v -> openPromotion(shopEntity, v));
    }

    private static void openPromotion(ShopSignUpListEntity shopEntity, View v) {
        Router.getInstance().path(shopEntity.title).open();
    }

    @OnClick
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.merchant_fl_home_menu) {
            if (!MerchantNavigationController.getInstance().isNavigationActive()) {
                MerchantNavigationController.getInstance().emitNavigationOpen();
            } else {
                MerchantNavigationController.getInstance().emitNavigationClose();
            }
        } else if (id == R.id.merchant_ll_message_center) {
            // Going through performClick lets clicks on the surrounding area run the same
            // onMessageClick listener, including its tracking.
            mHomeMassage.performClick();
        }
    }

    private void bindListeners() {
        // The message entry view is given a login check as its callback, and its clicks are routed
        // to onMessageClick.
        mHomeMassage.setIMEnterViewCallBack(HomeTitleBarView::isLoggedIn);
        mHomeMassage.setOnClickListener(this::onMessageClick);
    }

    private static boolean isLoggedIn() {
        return MerchantLoginService.getInstance().isLoggedIn();
    }

    private void onMessageClick(View v) {
        // The state map's "number" entry is cast to int and passed to tracking before the click is
        // handed back to the message view.
        Object count = mHomeMassage.getStateMap().get("number");
        MerchantTrackHelper.trackMessageCenterClick((int) count);
        mHomeMassage.handClick();
    }
}
