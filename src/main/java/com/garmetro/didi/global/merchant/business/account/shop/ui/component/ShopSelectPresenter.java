/*
 * Builds the shop chooser list from merchant data and handles picking a shop. loadData logs in
 * again only when the "needRequest" scope argument is true. Otherwise, or when login fails, it
 * falls back to the merchant cached in the repo. showShops flattens the contractors into one list,
 * with a ShopSignUpStatus header followed by its ShopItemModel rows, for the view's two binders.
 * Picking a row switches the repo's shop and opens "/main" with resetRoot.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpStatus;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopsContract;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectPresenter extends ShopsContract.Presenter {

    private MerchantRepo mRepo;

    public ShopSelectPresenter() {
        mRepo = RepoFactory.getRepo(MerchantRepo.class);
    }


    @Override
    public void loadData() {
        // A missing argument counts as false, so no network call is made.
        if (getScopeContext().getArguments().getBoolean("needRequest", false)) {
            mRepo.login(getScopeContext(), new BaseRpcCallback<Merchant>() {
                @Override
                public void onRpcSuccess(Merchant merchant) {
                    // The callback can arrive after the presenter is destroyed; in that case the
                    // result is dropped.
                    if (isDestroyed()) {
                        return;
                    }

                    showShops(merchant);
                }

                @Override
                public void onRpcFailure(SFRpcException exception) {
                    super.onRpcFailure(exception);
                    if (isDestroyed()) {
                        return;
                    }

                    // Passing null makes showShops use the repo's cached merchant.
                    showShops(null);
                }
            });
        } else {
            showShops(null);
        }
    }

    @Override
    public void onSwitchShop(ShopItemModel itemModel) {
        // itemModel.contractor was set in showShops, so each row carries the contractor that owns
        // it.
        mRepo.switchShop(itemModel.contractor, itemModel);

        Router.getInstance().path("/main")
                .putBoolean("resetRoot", true)
                .open();
    }

    private void showShops(Merchant merchant) {
        if (isDestroyed()) {
            return;
        }

        // If the repo merchant is also null, or it has no contractor list, the view is not updated
        // and the earlier list stays.
        if (merchant == null) {
            merchant = mRepo.getMerchant();
        }

        if (merchant == null || merchant.getContractors() == null) {
            return;
        }

        List<Contractor> contractors = merchant.getContractors();
        List<ShopSignUpMarker> modelList = new ArrayList<>();

        for (int i = 0, size = contractors.size(); i < size; i++) {
            Contractor contractor = contractors.get(i);
            if (contractor == null) {
                continue;
            }

            ShopSignUpStatus status = new ShopSignUpStatus();
            status.title = contractor.getName();
            // Only index 0 is enabled. With [null, A], the null entry is skipped and A's header is
            // not enabled.
            status.enabled = (i == 0);
            // The level is the raw shop count, null entries included. It is left at its default
            // when there are no shops.
            if (contractor.getShops() != null && contractor.getShops().size() > 0) {
                status.level = contractor.getShops().size();
            }

            modelList.add(status);

            List<Shop> shops = contractor.getShops();
            // A contractor with no shops still gets its header.
            if (shops == null || shops.size() <= 0) {
                //该合同主体，无门店，直接记录下一个
                continue;
            }

            for (int j = 0, length = shops.size(); j < length; j++) {
                Shop shop = shops.get(j);
                if (shop == null) {
                    continue;
                }

                ShopItemModel itemModel = new ShopItemModel(shop);
                // isFirst follows the raw index j, so a null shop at index 0 leaves no row marked
                // first.
                itemModel.isFirst = (j == 0);
                itemModel.contractor = contractor;

                modelList.add(itemModel);
            }
        }

        // For example, A with 2 shops and B with none gives [A header, A1, A2, B header].
        getLogicView().setData(modelList);
    }
}
