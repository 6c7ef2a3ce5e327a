/*
 * Downloads the web resources named in a preload response into the shared cache client.
 * onWorkThread collects every non-empty url from all modules, puts the current locale tag in place
 * of ${locale}, and stops early when there is nothing to fetch, Wi-Fi is not connected, or the
 * cache is not valid. Non-HTML resources are fetched only when they are not already cached, while
 * HTML is always requested. saveResource stores a 200 response, and checkBodySize deletes a body
 * whose file length differs from Content-Length. HTML urls that are stored and pass the check are
 * added to the resource cache list that WebDeleteResourceTask reads.
 */
package com.garmetro.didi.global.merchant.common.hybrid.task;

import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.nova.assembly.serial.SerialTask;
import com.didi.onehybrid.resource.FusionCacheClient;
import com.didi.onehybrid.resource.ResourceConnection;
import com.didi.onehybrid.util.NetworkUtils;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebManager;
import com.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadModel;
import com.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity;
import com.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadUrlModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebPreloadTask extends SerialTask {
    private static final String TAG = "WebPreloadTaskTAG";
    private WebPreloadResultEntity preloadModel;
    /**
     * Decides whether an HTML response is written to the cache; other resource types are saved
     * either way.
     */
    private boolean forceCache = false;

    public WebPreloadTask(WebPreloadResultEntity preloadModel, boolean forceCache) {
        this.preloadModel = preloadModel;
        this.forceCache = forceCache;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMainThread() {
    }

    @Override
    public void onWorkThread() {
        Logger.debug(TAG, "WebPreloadTask start");
        List<WebPreloadUrlModel> list = new ArrayList<>();
        for (WebPreloadModel preloadModel : preloadModel.modules) {
            for (WebPreloadUrlModel urlModel : preloadModel.list) {
                if (StringUtils.isEmpty(urlModel.url)) {
                    continue;
                }
                if (urlModel.url.contains("${locale}")) {
                    String currentLocaleTag = MerchantLocale.getInstance().getCurrentLocaleTag();
                    // The url is changed in place on the objects passed in. Example:
                    // ".../${locale}/index.html" with the tag "en-US" becomes
                    // ".../en-US/index.html".
                    urlModel.url = urlModel.url.replace("${locale}", currentLocaleTag);
                }
                list.add(urlModel);
            }
        }
        if (list.isEmpty()) {
            return;
        }
        // Downloads happen only on Wi-Fi.
        if (!NetworkUtils.isWifiConnected(AppContextHolder.getAppContext())) {
            Logger.info(TAG, "downloadResource not NetworkWifi");
            return;
        }
        FusionCacheClient instance = FusionCacheClient.sInstance;
        if (!instance.isValid()) {
            Logger.info(TAG, "downloadResource cache not available");
            return;
        }
        for (WebPreloadUrlModel urlModel : list) {
            // The comparison is exact, so a type of "HTML" is handled as a non-HTML resource.
            boolean isHtml = urlModel.type.equals("html");
            boolean isCacheExist = instance.isCacheExist(urlModel.url);
            ResourceConnection httpResponse;
            if (isHtml) {
                // For HTML that already has a cache entry, headers supplied by the cache are added
                // to the request; otherwise the request is sent without them.
                httpResponse = new ResourceConnection(urlModel.url, isCacheExist ? instance.getHeaderForRequest(urlModel.url) : null);
            } else {
                if (isCacheExist) {
                    continue;
                }
                httpResponse = new ResourceConnection(urlModel.url);
            }
            // Only a connect() result of 0 leads to reading the response, and only a 200 response
            // is saved.
            if (httpResponse.connect() == 0) {
                int responseCode = httpResponse.getResponseCode();
                Logger.info(TAG, "downloadResource: " + urlModel.url + ", responseCode: " + responseCode);
                if (responseCode == 200) {
                    saveResource(httpResponse, isHtml, urlModel.url);
                }
            }
            // Every connection is closed, whether or not it succeeded or was saved.
            httpResponse.disconnect();
        }
    }

    private void saveResource(ResourceConnection httpResponse, boolean isHtml, String url) {
        Map<String, List<String>> headerFields = httpResponse.getHeaderFields();
        List<String> contentLength;
        long bodySize = 0;
        try {
            contentLength = headerFields.get("Content-Length");
            if (contentLength != null && !contentLength.isEmpty()) {
                // bodySize stays 0 when Content-Length is absent. A value that does not parse as
                // an int throws, is logged, and also leaves it at 0. Example: "1024" requires a
                // saved file of exactly 1024 bytes.
                bodySize = Integer.valueOf(contentLength.get(0));
            }
            // Without forceCache, an HTML response is dropped here after only its headers were
            // read.
            if (isHtml && !forceCache) {
                return;
            }
            // Headers are saved before the body stream is handed to saveBody.
            FusionCacheClient.sInstance.saveHeaders(url, headerFields);
            BufferedInputStream bis = httpResponse.getInputStream();
            FusionCacheClient.sInstance.saveBody(url, bis);
            // Only HTML urls whose saved body passes the size check are recorded; other resource
            // types are never recorded.
            if (checkBodySize(url, bodySize) && isHtml) {
                MerchantWebManager.getInstance().getResourceCache().addUrl(url);
            }
        } catch (Exception e) {
            Logger.error(TAG, "downloadResource e: " + e.getMessage());
            // The size check still runs after a failure, so a partly written body is deleted when
            // its Content-Length was known.
            checkBodySize(url, bodySize);
        }
    }

    private boolean checkBodySize(String url, long needSize) {
        // A size of zero or less means the length is unknown, so the file is not checked.
        if (needSize <= 0) {
            return true;
        }
        File file = FusionCacheClient.sInstance.getBody(url);
        // A missing body file, or one of the wrong length, is deleted and reported as a failure.
        if (file == null || file.length() != needSize) {
            FileUtils.deleteFile(file);
            Logger.error(TAG, "file error ");
            return false;
        }
        return true;
    }
}
