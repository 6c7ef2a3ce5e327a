package com.didi.common.map.api;

/**
 * 可以渲染添加在地图上的对象
 */
public interface MapRenderable {
}
