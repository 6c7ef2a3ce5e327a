/*
 * Top-level preload response holding the modules whose resources are preloaded.
 */
package com.garmetro.didi.global.merchant.common.hybrid.model;

import java.util.List;

/**
 * 接口外层实体
 */
public class WebPreloadResultEntity {

    public List<WebPreloadModel> modules;
}
