/*
 * Builds two host lists once, at repository init: a page whitelist and a locale-substitution list.
 * Each starts with the host of the environment's H5 address and then appends the comma-separated
 * values of an Apollo experiment parameter when its toggle is on. The lists are handed out live to
 * callers such as the web client, and nothing here clears or reloads them.
 */
package com.didi.global.merchant.foundation.ability.hybrid;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.repo.Repo;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HybridWhiteList extends Repo<Void> {

    private Logger logger = Logger.getLogger("HybridRepo");
    private List<String> whiteList = new ArrayList<>();
    private List<String> localeList = new ArrayList<>();

    @Override
    protected void onInit() {
        super.onInit();
        loadWhiteList();
        loadLocaleList();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    /*************************** load **********************************/

    private void loadWhiteList() {
        // The env host is added even when the toggle is off or the parameter is empty, so the list
        // always holds at least one entry after init.
        String envHost = getEnvHost();
        whiteList.add(envHost);
        IToggle apolloToggle = Apollo.getToggle("B_Android_Web_Page_White_List");
        if (!apolloToggle.allow()) {
            return;
        }
        IExperiment experiment = apolloToggle.getExperiment();
        String whitelist = experiment.getParam("whiteList", "");
        logger.info("initWhiteList " + whitelist);
        if (StringUtils.isEmpty(whitelist)) {
            return;
        }
        // Values are split on commas without trimming, so "a, b" yields "a" and " b" with a
        // leading space.
        String[] split = whitelist.split(",");
        whiteList.addAll(Arrays.asList(split));
    }

    private void loadLocaleList() {
        String envHost = getEnvHost();
        localeList.add(envHost);
        IToggle apolloToggle = Apollo.getToggle("soda_web_locale_exchange_host");
        if (!apolloToggle.allow()) {
            return;
        }
        IExperiment experiment = apolloToggle.getExperiment();
        // This experiment's key is "whitelist" in lower case, unlike the "whiteList" key used for
        // the page whitelist.
        String whitelist = experiment.getParam("whitelist", "");
        logger.info("initLocaleList " + whitelist);
        if (StringUtils.isEmpty(whitelist)) {
            return;
        }
        String[] split = whitelist.split(",");
        localeList.addAll(Arrays.asList(split));
    }

    private String getEnvHost() {
        String envHost = RepoFactory.getRepo(EnvironmentRepo.class).getH5Host();
        // 跟随环境服
        String h5Url = RepoFactory.getRepo(EnvironmentRepo.class).getH5Host();
        // If the configured value parses to a URL with a host, only the host is kept; a value with
        // no scheme has no parsed host and is returned whole.
        try {
            Uri uri = Uri.parse(h5Url);
            String host = uri.getHost();
            if (!StringUtils.isEmpty(host)) {
                envHost = host;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return envHost;
    }

    /************************* function interface **********************************/

    /**
     * 返回白名单host
     */
    @NonNull
    public List<String> getWhiteList() {
        return whiteList;
    }

    @NonNull
    public List<String> getLocaleList() {
        return localeList;
    }

    /**
     * 是否是司机页面
     */
    public boolean isDriverPage(String url) {
        // Substring match on two page names anywhere in the URL, including query text; a null url
        // throws.
        if (url.contains("/driver-index.html")) {
            return true;
        }
        if (url.contains("/processing-driver.html")) {
            return true;
        }
        return false;
    }
}
