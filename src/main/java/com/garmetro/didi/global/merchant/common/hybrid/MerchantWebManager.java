/*
 * Configures and feeds the app's web container. init registers both JS bridges, the web client,
 * the brand theme colour, the options and a logger with WebInitializer. buildWebBundle packs a
 * WebConfig into a Bundle for opening a page. preloadResource waits until the remote toggles are
 * ready. It then may queue a resource deletion and, once the preload RPC succeeds, queues a
 * preload task. Both tasks go onto the one SerialTaskQueue owned by the singleton, which also owns
 * the WebUrlStorage returned by getResourceCache.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.hybrid.MerchantWebClient;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.didi.onehybrid.resource.FusionResourceManager;
import com.didi.soda.web.WebInitializer;
import com.didi.soda.web.config.WebConfig;
import com.didi.soda.web.tools.LogUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.EmptyToggle;
import com.didichuxing.apollo.sdk.IToggle;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.hybrid.model.WebPreloadResultEntity;
import com.garmetro.didi.global.merchant.common.hybrid.task.WebDeleteResourceTask;
import com.garmetro.didi.global.merchant.common.hybrid.task.WebPreloadTask;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;

public class MerchantWebManager {

    private WebUrlStorage resourceCache;

    private SerialTaskQueue taskQueue;

    /**
     * Uses the holder idiom: the JVM creates the instance the first time InnerHolder is
     * initialised, which is thread-safe without explicit locking.
     */
    public static MerchantWebManager getInstance() {
        return MerchantWebManager.InnerHolder.INSTANCE;
    }

    private MerchantWebManager() {
        this.resourceCache = new WebUrlStorage();
        this.taskQueue = new SerialTaskQueue();
    }

    /**
     * This method is static and does not touch the singleton instance. The global bridge is added
     * without a name and the local one under "Merchant". ConditionalFuncUtils.selectByBrand picks
     * one of two colour resources for the theme. The read timeout is 2 * 60 * 1000 = 120000 ms.
     */
    public static void init(Application application) {
        WebInitializer.with(application)
                .addJsBridge(MerchantGlobalJsBridge.class)
                .addJsBridge("Merchant", MerchantLocalJsBridge.class)
                .setWebClient(new MerchantWebClient(application))
                .setThemeColor(ResourcesCompat.getColor(application.getResources(), ConditionalFuncUtils.selectByBrand(null, o -> R.color.merchant_color_FC9153, (Object o) -> R
                        .color.merchant_color_brand), null))
                .setOption("read_timeout", 2 * 60 * 1000)
                .setOption("cache_html", true)
                .setLogger(new LogUtil.LogInterface() {
            @Override
            public void info(String s) {
                Logger.info("MerchantWebManagerTAG", s);
            }

            @Override
            public void erro(String s) {
                Logger.error("MerchantWebManagerTAG", s);
            }

            @Override
            public void debug(String s) {
                Logger.debug("MerchantWebManagerTAG", s);
            }
        })
                .init();

        // Adding "ttf" to the set of cacheable extensions lets font files be cached along with the
        // other web resources.
        FusionResourceManager.CACHEABLE_EXTENSIONS.add("ttf");
    }

    /**
     * A null bundle is replaced with a new one. Outside online mode, every ${locale} in the URL is
     * replaced with the current locale tag, so ".../${locale}/faq" becomes ".../<tag>/faq". In
     * online mode the URL is used unchanged. The page is always shown with a title bar and not
     * full screen.
     */
    public Bundle buildWebBundle(Bundle bundle, String pageUrl, String title) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        EnvironmentRepo environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        String buildUrl = pageUrl;

        if (!environmentRepo.isOnlineMode() && pageUrl.contains("${locale}")) {
            buildUrl = pageUrl.replace("${locale}", MerchantLocale.getInstance().getCurrentLocaleTag());
        }

        WebConfig webConfig = new WebConfig();
        webConfig.fullScreen = false;
        webConfig.url = buildUrl;
        webConfig.title = title;
        webConfig.showTitleBar = true;

        bundle.putParcelable("WebPage.Key.WebConfig", webConfig);
        return bundle;
    }

    public void attachContext(Context context) {
    }

    /**
     * B_Android_Web_Preload gates the whole step, and B_Android_Web_Cache_Html is passed to the
     * preload task as cacheHtml. If preload is off, nothing is queued. If caching is off, a
     * WebDeleteResourceTask is appended before the RPC is sent.
     */
    public void preloadResource() {
        IToggle cacheToggle = Apollo.getToggle("B_Android_Web_Cache_Html");
        // While the toggle is still an EmptyToggle, a listener waits for one state change, unregisters
        // itself, and then reruns this method from the start.
        if (cacheToggle instanceof EmptyToggle) {
            Logger.debug("MerchantWebManagerTAG", "preloadResource cacheToggle instanceof EmptyToggle");
            Apollo.addToggleStateChangeListener(new com.didichuxing.apollo.sdk.OnToggleStateChangeListener() {
                @Override
                public void onStateChanged() {
                    Logger.debug("MerchantWebManagerTAG", "preloadResource onStateChanged");
                    Apollo.removeToggleStateChangeListener(this);
                    preloadResource();
                }
            });
            return;
        }

        boolean preload = Apollo.getToggle("B_Android_Web_Preload").allow();
        boolean cacheHtml = cacheToggle.allow();

        Logger.debug("MerchantWebManagerTAG", "preloadResource cacheHtml: " + cacheHtml + ", preload: " + preload);
        if (!preload) {
            return;
        }

        if (!cacheHtml) {
            taskQueue.append(new WebDeleteResourceTask(), SerialTaskQueue.AppendMode.DiscardStrict);
        }

        // Only the success callback queues work, so a failed RPC leaves nothing queued and is not
        // retried by this method.
        MerchantRpcServices.hybridService().preload(new BaseRpcCallback<WebPreloadResultEntity>() {
            @Override
            public void onRpcSuccess(WebPreloadResultEntity rpcModel) {
                taskQueue.append(new WebPreloadTask(rpcModel, cacheHtml), SerialTaskQueue.AppendMode.DiscardStrict);
            }
        });
    }

    /**
     * The value is never null, because the private constructor sets this field and nothing
     * reassigns it.
     */
    @NonNull
    public WebUrlStorage getResourceCache() {
        return resourceCache;
    }

    private static final class InnerHolder {
        private static final MerchantWebManager INSTANCE = new MerchantWebManager();
    }
}
