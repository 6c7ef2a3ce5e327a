/*
 * Opens help web pages through the router, adding common query parameters to each URL. Both entry
 * points merge their page-specific parameters over buildCommonParams, so an extra with the same
 * key replaces the common value. WebUrlUtils then attaches the merged map to the parsed URL.
 */
package com.garmetro.didi.global.merchant.common.helper;

import android.net.Uri;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.localization.TimeZoneHelper;
import com.didi.soda.router.Router;
import com.didi.soda.web.tools.WebUrlUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.model.ShopInfo;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;

import java.util.HashMap;
import java.util.Map;

public class MerchantHelper {

    /**
     * scene is used as the full base URL; global_source records that the home entry point opened
     * it.
     */
    public static void openHelperHome(String scene) {
        Map<String,String> params = new HashMap<>();
        params.put("global_source", "soda_global_b_home");
        String url = appendParams(scene, params);

        // the full url carries the login token, so only the base url is logged
        Logger.info("MerchantHelper", "openHelperHome url " + scene);
        Router.getInstance().path(url).open();
    }

    public static void openHelperForOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("global_source", "soda_global_b_xcz");
        // Order help uses a fixed page on the environment's help host, with the order id added as
        // a parameter.
        String baseUrl = RepoFactory.getRepo(EnvironmentRepo.class).getHelpHost() + "/processing-driver.html";
        String url = appendParams(baseUrl, params);

        // the full url carries the login token, so only the base url is logged
        Logger.info("MerchantHelper", "openHelperForOrder url " + baseUrl);
        Router.getInstance().path(url).open();
    }

    private static String appendParams(String scene,Map<String,String> extraParams) {
        Uri uri = Uri.parse(scene);
        Map<String, String> params = buildCommonParams();
        if(extraParams != null) {
            params.putAll(extraParams);
        }
        return WebUrlUtils.appendParams(uri, params).toString();
    }

    private static Map<String, String> buildCommonParams() {
        // Token, locale tag and UTC offset are read at call time, so each URL reflects the current
        // login and locale.
        Map<String, String> params = new HashMap<>();

        //common信息
        params.put("appversion", "1.2.34");
        params.put("token", MerchantLoginService.getInstance().getToken());
        params.put("lang", MerchantLocale.getInstance().getCurrentLocaleTag());
        params.put("utc_offset", String.valueOf(TimeZoneHelper.getTimezoneOffset()));

        params.put("soda_type", "b");
        params.put("app_platform", "4");

        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // City and shop id are added only when a shop is cached, and lat and lng only when shop
        // info exists; a URL built before that data loads omits these keys.
        if (shop != null) {
            params.put("location_cityid", String.valueOf(shop.getCityId()));
            params.put("shopid", shop.getShopId());
        }

        ShopInfo shopInfo = RepoFactory.getRepo(MerchantRepo.class).getLatestShopInfo();
        if(shopInfo != null) {
            params.put("lat", String.valueOf(shopInfo.lat));
            params.put("lng", String.valueOf(shopInfo.lng));
        }
        return params;
    }
}
