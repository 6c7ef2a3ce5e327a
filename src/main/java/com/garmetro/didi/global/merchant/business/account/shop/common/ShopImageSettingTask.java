/*
 * Requests one shop image change through the shop account service, choosing the call from an
 * integer code given at construction along with a string parameter and the callback passed to the
 * base task. Code 100 deletes the logo and ignores the parameter, while 200 updates the logo and
 * 300 the header image with it.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common;

import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.skeleton.task.AsyncRpcTask;
import com.garmetro.didi.global.merchant.business.account.shop.ShopRpcService;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShopImageSettingTask extends AsyncRpcTask<Object> {

    private int imageType;
    private String shopParam;
    private final ShopRpcService api;

    public ShopImageSettingTask(@ShopImgSettingType int imageType, String shopParam, BaseRpcCallback<Object> rpcCallback) {
        super(rpcCallback);
        this.imageType = imageType;
        this.shopParam = shopParam;
        this.api = MerchantRpcServices.shopAccountService();
    }

    @Override
    protected Object load() throws Exception {
        switch (imageType) {
            case 100:
                return api.deleteLogoImg();
            case 200:
                return api.updateLogoImg(shopParam);
            case 300:
                return api.updateHeadImg(shopParam);
            default:
                // unknown setting type: nothing to request
                return null;
        }
    }

    /**
     * Appends the code to the base category, so a base category C with code 200 becomes "C#200".
     */
    @Override
    public String getCategory() {
        return super.getCategory() + "#" + imageType;
    }

    /**
     * Image setting operation, one of 100, 200 or 300.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShopImgSettingType {}
}
