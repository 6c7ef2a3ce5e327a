/*
 * Runs the shop search. createRequest asks the repo for contractor shops matching the key, and on
 * success converts them into the same header-and-row list the chooser builds, then passes it to
 * setResult. Load more is not supported. Picking a row switches the shop and reopens "/main" with
 * resetRoot.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.soda.router.Router;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpStatus;
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectResultPresenter
        extends BaseSearchResultPresenter<ShopSignUpMarker, ShopSelectResultView> {

    private MerchantRepo mRepo = RepoFactory.getRepo(MerchantRepo.class);

    public void switchShop(ShopItemModel itemModel) {
        mRepo.switchShop(itemModel.contractor, itemModel);

        Router.getInstance().path("/main")
                .putBoolean("resetRoot", true)
                .open();
    }

    @Override
    protected Rpc createRequest(String searchKey) {
        // The returned Rpc goes to the base presenter; only the success path changes the results.
        return mRepo.fetchContractorShops(getScopeContext(), searchKey
                , new BaseRpcCallback<List<Contractor>>() {
                    @Override
                    public void onRpcSuccess(List<Contractor> contractors) {
                        showContractors(contractors);
                    }

                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        // Failure only reaches the base callback, and no result is set here.
                        super.onRpcFailure(exception);
                    }
                });
    }

    @Override
    protected Rpc createLoadMoreRequest(String searchKey, ShopSignUpMarker loadMoreItem) {
        // Returning null means no follow-up page request is made.
        return null;
    }

    private void showContractors(List<Contractor> contractors) {
        if (isDestroyed()) {
            return;
        }

        // A null list leaves the results untouched, while an empty list still reaches setResult as
        // an empty list.
        if (contractors == null) {
            return;
        }

        List<ShopSignUpMarker> modelList = new ArrayList<>();

        for (int i = 0, size = contractors.size(); i < size; i++) {
            Contractor contractor = contractors.get(i);
            if (contractor == null) {
                continue;
            }

            // Unlike the chooser, the level is never set here.
            ShopSignUpStatus status = new ShopSignUpStatus();
            status.title = contractor.getName();
            status.enabled = (i == 0);
            modelList.add(status);

            List<Shop> shops = contractor.getShops();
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
                itemModel.isFirst = (j == 0);
                itemModel.contractor = contractor;

                modelList.add(itemModel);
            }
        }

        // For example, contractor A with shops A1 and A2 gives [A header, A1, A2].
        setResult(modelList);

    }
}
