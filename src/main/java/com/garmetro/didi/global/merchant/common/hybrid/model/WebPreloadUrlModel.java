package com.garmetro.didi.global.merchant.common.hybrid.model;

/**
 * 预加载的资源地址
 */
public class WebPreloadUrlModel {
    /**
     * url地址
     */
    public String url;

    /**
     * 预缓存的资源类型
     */
    public String type;
}
