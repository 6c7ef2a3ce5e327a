package com.didi.common.map.api;

/**
 * 地图 Feature
 */
public interface MapFeature {
}
