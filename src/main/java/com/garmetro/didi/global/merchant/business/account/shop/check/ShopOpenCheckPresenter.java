/*
 * Loads the shop-opening check result for the page. On creation it binds the latest check held by
 * MerchantRepo, and on every resume it fetches a fresh one. Both paths go through bindCheckInfo.
 * It copies bdPhone onto the items, appends a notice row when isNoticeShown is true, and passes
 * the list and title to the view. It finishes the page when isCheckPassed is false.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckBase;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckEntity;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckNotice;

import java.util.ArrayList;
import java.util.List;

class ShopOpenCheckPresenter extends ShopOpenCheckContract.Presenter {

    private MerchantRepo mRepo;

    ShopOpenCheckPresenter() {
        mRepo = RepoFactory.getRepo(MerchantRepo.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCachedCheckInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCheckInfo();
    }

    @Override
    void refreshCheckInfo() {
        // The response can arrive after the page is destroyed, so both callbacks check isDestroyed
        // before touching the view.
        mRepo.fetchShopOpenCheck(getScopeContext(), new BaseRpcCallback<ShopOpenCheckEntity>() {

            @Override
            public void onRpcSuccess(ShopOpenCheckEntity entity) {
                if (isDestroyed()) {
                    return;
                }
                bindCheckInfo(entity);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }
                getLogicView().showError(e.getCode(), e.getMessage());
            }

            @Override
            public boolean interceptError(SFRpcException error) {
                return true;
            }
        });
    }

    private void loadCachedCheckInfo() {
        ShopOpenCheckEntity entity = mRepo.getLatestShopCheck();
        if (entity != null) {
            bindCheckInfo(entity);
        } else {
            // With no cached check, the list shows a network-failure message with code 0.
            getLogicView().showError(0, getContext().getString(R.string.merchant_error_message_network_fail));
        }
    }

    private void bindCheckInfo(ShopOpenCheckEntity entity) {
        // Every item gets the same bdPhone as its hint. This changes the entity's own item
        // objects.
        for (ShopOpenCheckItemModel itemModel : entity.itemList) {
            itemModel.hint = entity.bdPhone;
        }
        // A new list of the base type lets the notice, a different ShopOpenCheckBase subtype, be
        // appended without changing entity.itemList.
        List<ShopOpenCheckBase> itemModelList = new ArrayList<>(entity.itemList);
        if (entity.isNoticeShown()) {
            ShopOpenCheckNotice shopOpenCheckNotice = new ShopOpenCheckNotice();
            shopOpenCheckNotice.content = entity.bdPhone;
            itemModelList.add(shopOpenCheckNotice);
        }
        getLogicView().showData(itemModelList);

        getLogicView().showTitle(entity.title);

        // The finish runs after data and title are set, and on both the cached path and the
        // refreshed path.
        if (!entity.isCheckPassed()) {
            getScopeContext().getNavigator().finish();
        }
    }
}
