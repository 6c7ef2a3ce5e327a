/*
 * Collects web settings on a builder instance and copies them into static fields in init(), where
 * WebPage and the other web classes read them. Nothing is visible until init() runs. init() merges
 * bridges and options into the static maps, so a repeated namespace or key is replaced, but it
 * overwrites the web client, theme colour and logger outright. Calling init() again therefore adds
 * to the earlier bridges and options rather than clearing them.
 */
package com.didi.soda.web;

import android.app.Application;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.resource.FusionCacheClient;
import com.didi.soda.web.tools.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets the web pages up once, at app start: the JS bridge modules every page gets (by namespace),
 * the app's web client, its theme colour, options ("read_timeout", "cache_html") and logger.
 */
public final class WebInitializer {

    /**
     * A LinkedHashMap, so each page registers its modules in the order the bridges were added.
     */
    private static final Map<String, Class<? extends BaseHybridModule>> BRIDGES = new LinkedHashMap<>();
    private static final Map<String, Object> OPTIONS = new HashMap<>();
    private static BaseWebClient webClient;
    private static int themeColor;

    private final Application application;
    private final Map<String, Class<? extends BaseHybridModule>> bridges = new LinkedHashMap<>();
    private final Map<String, Object> options = new HashMap<>();
    private BaseWebClient client;
    private int color;
    private LogUtil.LogInterface logger;

    private WebInitializer(Application application) {
        this.application = application;
    }

    public static WebInitializer with(Application application) {
        return new WebInitializer(application);
    }

    public WebInitializer addJsBridge(Class<? extends BaseHybridModule> bridge) {
        // Registers under FusionWebView's default namespace; a second call for that namespace
        // replaces the first bridge.
        return addJsBridge(FusionWebView.DEFAULT_NAMESPACE, bridge);
    }

    public WebInitializer addJsBridge(String namespace, Class<? extends BaseHybridModule> bridge) {
        bridges.put(namespace, bridge);
        return this;
    }

    public WebInitializer setWebClient(BaseWebClient webClient) {
        client = webClient;
        return this;
    }

    public WebInitializer setThemeColor(int themeColor) {
        color = themeColor;
        return this;
    }

    public WebInitializer setOption(String key, Object value) {
        options.put(key, value);
        return this;
    }

    public WebInitializer setLogger(LogUtil.LogInterface logInterface) {
        logger = logInterface;
        return this;
    }

    public void init() {
        BRIDGES.putAll(bridges);
        OPTIONS.putAll(options);
        // A null client here makes WebPage load any URL as given, and cached() then never answers
        // from the cache.
        webClient = client;
        themeColor = color;
        LogUtil.setLogger(logger);
        FusionCacheClient.init(application);
        LogUtil.info("web pages set up: bridges " + bridges.keySet() + ", options " + options);
    }

    public static Map<String, Class<? extends BaseHybridModule>> jsBridges() {
        // Returns a read-only view of the live map, so bridges merged by later init() calls show
        // through it.
        return Collections.unmodifiableMap(BRIDGES);
    }

    public static BaseWebClient webClient() {
        return webClient;
    }

    public static boolean option(String key) {
        // Only a Boolean TRUE value counts; the string "true" or a missing key reads as false.
        return Boolean.TRUE.equals(OPTIONS.get(key));
    }
}
