/*
 * Supplies the common parameters attached to network requests as a string map. Device and build
 * values are gathered once into a static map when the class loads. Every getParameters call copies
 * that map and adds values read fresh each time: locale, Wi-Fi and network details, user id,
 * server time, shop, merchant and contractor fields, and the last known location. Shop fields are
 * also checked, and missing values are reported through MerchantTrackHelper.
 */
package com.garmetro.didi.global.merchant.common.net;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.didi.foundation.sdk.location.LocationService;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.net.ServerClock;
import com.didi.global.merchant.foundation.ability.net.parameters.ParameterSource;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.foundation.util.NetworkUtil;
import com.didichuxing.swarm.launcher.util.ServiceLocator;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供公共参数
 */
@ServiceProvider
public class NetParamsProvider implements ParameterSource {

    /**
     * Filled once by the static block below and not changed afterwards, so device id, model and
     * the isEnabled-based types reflect the moment of class loading.
     */
    private static Map<String, String> defaultParams = new HashMap<>();
    static {
        defaultParams.put("appVersion", "1.2.34");
        defaultParams.put("versionCode", String.valueOf(2021030503));
        defaultParams.put("clientType", String.valueOf(3));
        defaultParams.put("bizId", String.valueOf(393));
        defaultParams.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        defaultParams.put("osType", String.valueOf(2));
        defaultParams.put("deviceType", DeviceInfoUtils.getModel());
        defaultParams.put("deviceId", DeviceInfoUtils.getDeviceId());
        defaultParams.put("channel", "mexicoPad");
        defaultParams.put("imei", DeviceInfoUtils.getDeviceId());
        defaultParams.put("originType", AppUtils.isEnabled() ? String.valueOf(2) : String.valueOf(1));
        defaultParams.put("businessType", String.valueOf(3));
        defaultParams.put("brand", "2");
        defaultParams.put("terminalType", AppUtils.isEnabled() ? String.valueOf(3) : String.valueOf(1));
    }

    public static String getTerminalType() {
        // Uses the same rule as the terminalType default above, but is evaluated on each call, so
        // it follows the current AppUtils.isEnabled result: 3 when enabled, 1 otherwise.
        return AppUtils.isEnabled() ? String.valueOf(3) : String.valueOf(1);
    }

    @Override
    public Map<String, String> getParameters() {
        // Copying keeps the per-request values below out of the shared static defaults, so one
        // call's uid or location never carries into the next.
        Map<String, String> map = new HashMap<>(defaultParams);
        map.put("lang", MerchantLocale.getInstance().getCurrentLocale().getLanguage());
        map.put("locale", MerchantLocale.getInstance().getCurrentLocaleTag());
        map.put("wifiName", DeviceInfoUtils.getWifiSsid());
        map.put("wifiMac", DeviceInfoUtils.getMacSerialNumber());
        map.put("networkType", NetworkUtil.getNetworkType(ServiceLocator.getService(Application.class)));
        map.put("uid", MerchantLoginService.getInstance().getUserId());
        map.put("timestamp", String.valueOf(ServerClock.currentSeconds()));

        // Shop fields and phone/token are added only when a merchant exists, so a shop without a
        // merchant contributes nothing. contractorId and location are added independently of both.
        Merchant merchant = RepoFactory.getRepo(MerchantRepo.class).getMerchant();
        if (merchant != null) {
            Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
            if (shop != null) {
                // cityId is taken from getTimestamp and countryCode from getDescription;
                // validateShop reports when either is zero or empty.
                map.put("cityId", String.valueOf(shop.getTimestamp()));
                map.put("shopId", shop.getShopId());
                map.put("countryCode", shop.getDescription());
                validateShop(shop);
            }
            map.put("phone", merchant.getPhone());
            map.put("token", merchant.getToken());
        }
        Contractor contractor = RepoFactory.getRepo(MerchantRepo.class).getContractor();
        if (contractor != null) {
            map.put("contractorId", contractor.getId());
        }
        DIDILocation location = LocationService.getInstance().getLastLocation();
        // Without a last location, the lat and lng keys are left out entirely rather than set to
        // empty values.
        if (location != null) {
            map.put("lat", String.valueOf(location.getLatitude()));
            map.put("lng", String.valueOf(location.getLongitude()));
        }

        return map;
    }

    private void validateShop(Shop shop) {
        if (shop == null) {
            return;
        }
        // Each bad field is reported separately, so a shop with both problems yields two error
        // events; the parameters are still returned.
        if (shop.getTimestamp() == 0) {
            MerchantTrackHelper.trackBizError("state", "city_id_invalid", "", "");
        }
        if (TextUtils.isEmpty(shop.getDescription())) {
            MerchantTrackHelper.trackBizError("state", "country_code_invalid", "", "");
        }
    }

}
