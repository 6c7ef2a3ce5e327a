/*
 * Runs an image chooser: it reads a preselected URL and a request code from the arguments, loads
 * images of the matching type, marks the preselected one and reports each pick to the listener.
 * initData must run before loadImages, since it sets imageType and seeds selectedImage. Selection
 * is held both in selectedImage and in each image's isSelected flag, and itemClick keeps the two
 * in step.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.os.Bundle;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;

public class StoreChooseImagePresenter extends StoreChooseImageContract.Presenter {

    private ShopImageEntity.ShopImage selectedImage;
    private int imageType;
    private OnImageConfirmListener listener;
    private Rpc pendingRequest;

    public StoreChooseImagePresenter(OnImageConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    void initData() {

        Bundle bundle = getScopeContext().getArguments();
        // A non-empty URL becomes a bare image holding only that URL; loadImages swaps it for the
        // matching loaded image.
        setSelectedUrl(bundle.getString("intent.url"));
        // A missing code defaults to 1001. 1001 maps to image type 3 with the logo title, 1002 to
        // type 2, and anything else to type 4.
        int code = bundle.getInt("intent.code", 1001);

        int titleRes;
        switch (code) {
            case 1001:
                imageType = 3;
                titleRes = R.string.merchant_store_manage_select_logo;
                break;
            case 1002:
                imageType = 2;
                titleRes = R.string.merchant_store_manage_select_avatar;
                break;
            default:
                imageType = 4;
                titleRes = R.string.merchant_common_select;
                break;
        }

        getLogicView().showTitle(getContext().getString(titleRes));
    }

    @Override
    void loadImages(ShopImageEntity.ShopImage selected) {

        // Cancels the previous request so an older response cannot replace the newer list.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        pendingRequest = RepoFactory.getRepo(MerchantRepo.class).fetchShopImage(getScopeContext(), imageType, new BaseRpcCallback<ShopImageEntity>() {
            @Override
            public void onRpcSuccess(ShopImageEntity result) {

                if (isDestroyed()) {
                    return;
                }

                if (selectedImage != null) {

                    // Matches by downloadUrl. The first match is flagged and replaces the bare
                    // preselection, so later clicks compare against list objects; with no match
                    // nothing is flagged.
                    for (ShopImageEntity.ShopImage item:result.images) {
                        if (item.downloadUrl.equals(selectedImage.downloadUrl)) {
                            item.isSelected = true;

                            selectedImage = item;
                            break;
                        }
                    }

                    getLogicView().setAllData(result.images);
                    return;
                }

                getLogicView().setAllData(result.images);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }

                getLogicView().showRefreshError(e.getCode(), e.getMessage());
            }
        });
    }


    @Override
    void itemClick(ShopImageEntity.ShopImage item) {

        // Clears the old highlight first.
        if (selectedImage != null) {
            selectedImage.isSelected = false;
            getLogicView().updateItem(selectedImage);
        }

        // Clicking the current selection skips the toggle and leaves it false. With A selected,
        // clicking A ends with selectedImage null; clicking B flags B and selects it.
        if ( !item.equals(selectedImage)) {
            item.isSelected = !item.isSelected;
            getLogicView().updateItem(item);
        }

        if (item.isSelected) {
            selectedImage = item;
        } else {
            selectedImage = null;
        }

        // Each click that leaves something selected reports it at once; a deselect reports
        // nothing.
        confirm();
    }

    @Override
    void confirm() {

        if (selectedImage == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        listener.onConfirm(selectedImage);
    }

    private void setSelectedUrl(String url) {

        if (StringUtils.isEmpty(url)) {
            return;
        }

        selectedImage = new ShopImageEntity.ShopImage();
        selectedImage.downloadUrl = url;
        selectedImage.isSelected = true;
    }
}
