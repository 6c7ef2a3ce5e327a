/*
 * The policy object that the web layer reads from WebInitializer: WebPage asks it whether a URL
 * may open, how to rewrite that URL, and whether a resource may come from the cache. The defaults
 * leave URLs unchanged, never intercept, and list no hosts; subclasses override them and supply
 * the device and location values.
 */
package com.didi.soda.web;

import android.content.Context;

import com.didi.soda.web.tools.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's say over the pages it shows: which hosts are trusted with the JS bridges, the query
 * every page URL gets, and which resources may be answered from the cache. The device and locale
 * values come from the app.
 */
public abstract class BaseWebClient {

    protected final Context appContext;

    public BaseWebClient(Context context) {
        // Only the application context is kept, so the client does not hold on to the activity it
        // was created from.
        appContext = context.getApplicationContext();
    }

    /** Whether the page's host may use the bridges. */
    public boolean isWhiteUrl(Context context, String url) {
        // The host list is fetched again on every check, so an override may return a list that
        // changes over time.
        return UrlUtils.matchHost(url, getHostWhiteList());
    }

    /** The URL a page is opened with. */
    public String addCommonQuery(String url) {
        return url;
    }

    protected List<String> getExtraWhiteList() {
        return new ArrayList<>();
    }

    public List<String> getHostWhiteList() {
        return new ArrayList<>();
    }

    public boolean isInBackground() {
        return false;
    }

    public String getAppTag() {
        return "";
    }

    /** Whether a page may be opened at all. */
    public boolean isAllowedUrl(String url) {
        // The stored application context is used, so callers can ask with only a URL; overriding
        // isWhiteUrl changes this answer as well.
        return isWhiteUrl(appContext, url);
    }

    /** Whether the page's resources may be answered from the cache. */
    public boolean shouldIntercept(Context context, String url) {
        return false;
    }

    protected abstract String getLocaleCode();

    protected abstract String getDeviceId();

    protected abstract String getChannelId();

    protected abstract double getLongitude();

    protected abstract double getLatitude();

    protected abstract String getSourceTag();
}
