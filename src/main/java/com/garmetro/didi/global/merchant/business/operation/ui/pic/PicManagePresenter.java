/*
 * Loads the store's picture categories and hands them to the view. Each onResume calls load, which
 * fetches through ShopOperationFacade. On success it builds four labelled PicManageCategory rows
 * from the response; on failure it passes the error code and message to showLoadError. Both
 * callbacks check isDestroyed so that a reply arriving after the page is gone touches no view.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageCategory;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity;

import java.util.ArrayList;
import java.util.List;

public class PicManagePresenter extends PicManageContract.Presenter {
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the page returns to the foreground, for example after the edit
        // page that PicManageView opens is closed.
        load();
    }

    @Override
    void load() {
        ShopOperationFacade.fetchPicManageInfo(getScopeContext(),
                new BaseRpcCallback<PicManageEntity>() {
                    @Override
                    public void onRpcSuccess(PicManageEntity response) {
                        // The reply may arrive after the page is destroyed; returning here avoids
                        // using a view that no longer exists.
                        if (isDestroyed()) return;
                        // A null response shows an empty list, not an error.
                        if (response == null) {
                            getLogicView().showData(new ArrayList<>());
                            return;
                        }
                        // Rows are added in menu, logo, avatar, store location order, but their
                        // type numbers are 1, 3, 2 and 4. PicManageView sends that type as
                        // picManageType, so tapping the logo row opens the edit page with 3.
                        List<PicManageCategory> picManageCategories = new ArrayList<>();
                        // Each row takes a different response field: mode, flag, order and count
                        // in turn, paired with a localized title string.
                        picManageCategories.add(new PicManageCategory(getContext().getString(R.string.merchant_store_manage_menu_title),
                                response.mode,
                                1));
                        picManageCategories.add(new PicManageCategory(getContext().getString(R.string.merchant_store_manage_logo_title),
                                response.flag,
                                3));
                        picManageCategories.add(new PicManageCategory(getContext().getString(R.string.merchant_store_manage_avatar_title),
                                response.order,
                                2));
                        picManageCategories.add(new PicManageCategory(getContext().getString(R.string.merchant_store_manage_store_location_title),
                                response.count,
                                4));
                        getLogicView().showData(picManageCategories);
                    }

                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        // The base failure handling runs first, even for a destroyed page; only
                        // the view update is skipped.
                        super.onRpcFailure(exception);
                        if (isDestroyed()) return;
                        getLogicView().showLoadError(exception.getCode(), exception.getMessage());
                    }
                });
    }
}
