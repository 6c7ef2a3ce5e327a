package com.didi.common.map.api;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图元素
 */
public interface MapElement {

    /**
     * 获取 Element 的 Id
     *
     * @return String Id
     */
    String getId() throws MapNotExistApiException;

    /**
     * 从地图上移除 Element
     */
    void remove() throws MapNotExistApiException;

    /**
     * May be null: some implementations always return null here.
     */
    Object getNativeObject();
}
