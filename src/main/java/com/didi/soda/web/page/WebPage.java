/*
 * A skeleton Page that hosts a SodaWebView and serves as its own HybridableContainer and
 * UpdateUIHandler, so every bridge module is constructed with this page. onCreate reads the
 * WebConfig, applies the title bar, creates each registered bridge by reflection, installs
 * PageClient, and loads the URL if the web client allows it. PageClient sends link loads to the
 * SchemeHandler services and resource requests to cached(). cached() answers from
 * FusionCacheClient only when the web client, FusionResourceManager and, for HTML, the
 * "cache_html" option all allow it. The view is created in onInflateView and destroyed in
 * onDestroy, after the onDestroyWebView hook runs.
 */
package com.didi.soda.web.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.title.TitleAttr;
import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.container.UpdateUIHandler;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.resource.FusionCacheClient;
import com.didi.onehybrid.resource.FusionResourceManager;
import com.didi.soda.web.BaseWebClient;
import com.didi.soda.web.WebInitializer;
import com.didi.soda.web.config.WebConfig;
import com.didi.soda.web.model.ShareInfo;
import com.didi.soda.web.scheme.SchemeHandler;
import com.didi.soda.web.tools.LogUtil;
import com.didi.soda.web.widgets.SodaWebChromeClient;
import com.didi.soda.web.widgets.SodaWebView;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A page showing a web page (its WebConfig under "WebPage.Key.WebConfig"): the app's JS bridges are
 * bound to it, links that are not web pages go to the registered scheme handlers, and cached
 * resources are answered from the resource cache.
 */
public class WebPage extends Page implements HybridableContainer, UpdateUIHandler {

    public static final String KEY_WEB_CONFIG = "WebPage.Key.WebConfig";

    private SodaWebView webView;
    private WebConfig webConfig;

    @Override
    public View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The view is built on the page's base context; getActivity returns that context only when
        // it is an Activity.
        webView = new SodaWebView(getBaseContext());
        FrameLayout root = new FrameLayout(getBaseContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // Missing args or a missing key fall back to a default WebConfig, which has no URL, so
        // bridges are still bound but nothing is loaded.
        webConfig = getArgs() == null ? null : getArgs().getParcelable(KEY_WEB_CONFIG);
        if (webConfig == null) {
            webConfig = new WebConfig();
        }
        // showTitleBar defaults to true, so only an explicit false hides the bar.
        getTitleBar().setHidden(!webConfig.showTitleBar);
        // A null title leaves the title bar's current title in place.
        if (webConfig.title != null) {
            getTitleBar().setTitle(new TitleAttr.Builder(webConfig.title).build());
        }
        // Each bridge class needs a public constructor taking HybridableContainer; any reflection
        // failure, including an exception thrown by that constructor, aborts page creation with
        // IllegalStateException.
        for (Map.Entry<String, Class<? extends BaseHybridModule>> bridge : WebInitializer.jsBridges().entrySet()) {
            try {
                webView.addModule(bridge.getKey(), bridge.getValue()
                        .getConstructor(HybridableContainer.class).newInstance(this));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot bind " + bridge.getValue().getName(), e);
            }
        }
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new SodaWebChromeClient(webView));
        String url = getUrl();
        BaseWebClient client = WebInitializer.webClient();
        // With no web client, the URL loads as given; with one, isAllowedUrl must return true, and
        // the URL is passed through addCommonQuery before loading. A refused URL leaves the page
        // blank.
        if (url != null && (client == null || client.isAllowedUrl(url))) {
            webView.loadUrl(client == null ? url : client.addCommonQuery(url));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a subclass opts in, and only once the view exists.
        if (reloadsOnResume() && webView != null) {
            webView.reload();
        }
    }

    @Override
    public boolean onHandleBack() {
        // Back walks the web history first; only when there is no history does the page itself
        // handle back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onHandleBack();
    }

    @Override
    public void onDestroy() {
        // The subclass hook runs while the web view still exists; the view is then destroyed
        // before the page's own teardown.
        onDestroyWebView();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** The URL the page was opened with. */
    public String getUrl() {
        return webConfig == null ? null : webConfig.url;
    }

    public String getPackageName() {
        return getBaseContext().getPackageName();
    }

    @Override
    public FusionWebView getWebView() {
        return webView;
    }

    @Override
    public Activity getActivity() {
        Context context = getBaseContext();
        // Null when the base context is not itself an Activity, for example a wrapper around one.
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public UpdateUIHandler getUpdateUIHandler() {
        return this;
    }

    /** A bridge asks the page to change (its title bar, to close...); the page decides. */
    @Override
    public void updateUI(String action, Object... params) {
        // The base implementation logs only the action name and ignores params, including the
        // "goBackPage" sent by GlobalJsBridge.goBack.
        LogUtil.info("updateUI " + action);
    }

    /** The page asked for the system's share sheet. */
    public void showSystemEntrance(ShareInfo model, CallbackFunction callback) {
        // The base implementation logs the share info and never calls the callback.
        LogUtil.info("showSystemEntrance " + model);
    }

    /** A link that is not a web page: true when a scheme handler took it. */
    public boolean onInterceptedToNative(String url) {
        // Handlers are loaded through ServiceLoader for every link and asked in order; the first
        // one that returns true stops the search.
        for (SchemeHandler handler : ServiceLoader.load(SchemeHandler.class)) {
            if (handler.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
        }
        // When no handler takes the link, the web view loads it itself.
        return false;
    }

    /** Runs before the web view goes with the page. */
    protected void onDestroyWebView() {
    }

    /** Whether the page is loaded again each time it comes back to the front. */
    protected boolean reloadsOnResume() {
        return false;
    }

    private final class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the web view's own load of url.
            return onInterceptedToNative(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil.info("page started " + url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the main thread for every resource; a null result lets the
            // network serve the request.
            return cached(request.getUrl().toString());
        }
    }

    /** The cached copy of a page's resource, where the app allows answering from the cache. */
    public WebResourceResponse cached(String url) {
        BaseWebClient client = WebInitializer.webClient();
        // Any URL containing ".html" counts as HTML, even when the text appears only in the query,
        // as in "a.js?from=b.html".
        boolean html = url.contains(".html");
        // All four checks must pass: a client exists, the client allows the URL,
        // FusionResourceManager deems it cacheable, and for HTML the "cache_html" option is
        // Boolean TRUE.
        if (client == null || !client.shouldIntercept(getBaseContext(), url)
                || !FusionResourceManager.isCacheable(url) || (html && !WebInitializer.option("cache_html"))) {
            return null;
        }
        java.io.File body = FusionCacheClient.sInstance.getBody(url);
        // The body is not cached yet, so returning null sends the request to the network.
        if (body == null) {
            return null;
        }
        JSONObject headers = FusionCacheClient.sInstance.readHeaders(url);
        String type = null;
        // header names are stored as the server sent them ("Content-type"...): any letter case
        Iterator<String> names = headers == null ? Collections.emptyIterator() : headers.keys();
        while (names.hasNext()) {
            String name = names.next();
            // When several keys match in different letter case, the last one iterated wins.
            if ("Content-Type".equalsIgnoreCase(name)) {
                type = headers.optString(name, null);
            }
        }
        // A header of "text/css; charset=utf-8" gives mime "text/css"; with no header, the
        // resource is served as text/html. The charset part is dropped, and the encoding passed is
        // always UTF-8.
        String mime = type == null ? "text/html" : type.split(";")[0].trim();
        try {
            return new WebResourceResponse(mime, "UTF-8", new FileInputStream(body));
        } catch (IOException e) {
            // FileInputStream throws FileNotFoundException, an IOException, if the body file has
            // gone; null then sends the request to the network.
            return null;
        }
    }
}
