package com.garmetro.didi.global.merchant.common.hybrid.model;

import java.util.List;

/**
 * 页面预加载模块
 */
public class WebPreloadModel {
    /**
     * 预缓存的模块
     */
    public String module;

    /**
     * 预缓存的资源列表
     */
    public List<WebPreloadUrlModel> list;
}
