/*
 * Supplies the merchant app's values to the shared web client: host lists, locale, device and
 * channel ids, location and fixed tags. Host lists are the base client's lists extended with the
 * two HybridWhiteList lists fetched at construction. URL checks are relaxed: every URL passes
 * isAllowedUrl and shouldIntercept, and outside online mode every URL passes isWhiteUrl too.
 */
package com.didi.global.merchant.foundation.ability.hybrid;

import android.content.Context;
import android.text.TextUtils;

import com.didi.foundation.sdk.location.LocationService;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.DeviceInfoUtils;
import com.didi.sdk.util.DeviceIdUtils;
import com.didi.soda.web.BaseWebClient;
import com.didi.soda.web.tools.UrlUtils;

import java.util.List;

/**
 * 提供了h5中间页所需要的商户相关环境参数
 */
public class MerchantWebClient extends BaseWebClient {

    private EnvironmentRepo envRepo;
    private HybridWhiteList hybridWhiteList;

    public MerchantWebClient(Context context) {
        super(context);
        envRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        hybridWhiteList = RepoFactory.getRepo(HybridWhiteList.class);
    }

    @Override
    public boolean isWhiteUrl(Context context, String url) {
        if (envRepo.isOnlineMode()) {
            return super.isWhiteUrl(context, url);
        }
        return true;
    }

    @Override
    public String addCommonQuery(String url) {
        // Null or empty URLs and URLs off the host whitelist come back unchanged. Otherwise only
        // an http or https URL that contains the ${locale} placeholder, and whose host is in the
        // extra list, has every placeholder replaced; for example ".../${locale}/page" becomes
        // ".../<tag>/page" with the current locale tag.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!UrlUtils.matchHost(url, getHostWhiteList())) {
            return url;
        }
        String fixedUrl = url;
        if (fixedUrl.startsWith("http:") || fixedUrl.startsWith("https:")) {
            if (fixedUrl.contains("${locale}") && UrlUtils.matchHost(fixedUrl, getExtraWhiteList())) {
                fixedUrl = fixedUrl.replace("${locale}", getLocaleCode());
            }
        }
        return fixedUrl;
    }

    @Override
    protected List<String> getExtraWhiteList() {
        // The locale hosts are appended to the list the base client returns, on every call.
        List<String> list = super.getExtraWhiteList();
        list.addAll(hybridWhiteList.getLocaleList());
        return list;
    }

    @Override
    public boolean isInBackground() {
        // Reports true whenever the app is not MDM-restricted.
        return !AppUtils.isMdmRestricted(appContext);
    }

    @Override
    public List<String> getHostWhiteList() {
        List<String> list = super.getHostWhiteList();
        list.addAll(hybridWhiteList.getWhiteList());
        return list;
    }

    @Override
    protected String getLocaleCode() {
        return MerchantLocale.getInstance().getCurrentLocaleTag();
    }

    @Override
    protected String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }

    @Override
    protected String getChannelId() {
        return DeviceInfoUtils.getChannelId();
    }

    @Override
    protected double getLongitude() {
        // 获取中台SDK 的定位经纬度
        return LocationService.getInstance().getLongitude();
    }

    @Override
    protected double getLatitude() {
        // 获取中台SDK 的定位经纬度
        return LocationService.getInstance().getLatitude();
    }

    @Override
    public String getAppTag() {
        return "Soda.PadMerchant";
    }

    @Override
    public boolean isAllowedUrl(String url) {
        return true;
    }

    @Override
    protected String getSourceTag() {
        return "soso";
    }

    @Override
    public boolean shouldIntercept(Context context, String url) {
        return true;
    }
}
