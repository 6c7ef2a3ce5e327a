package com.didi.common.map.api;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Both conversions may throw MapNotExistApiException, so callers must handle it on each call.
 */
public interface ScreenProjection {

    /**
     * 将经纬度坐标转换为屏幕坐标点
     *
     * @param latLng map坐标点
     * @return PointF 屏幕坐标点
     */
    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    /**
     * 将屏幕坐标点转换为经纬度坐标
     *
     * @param pixels 屏幕坐标点
     * @return LatLng 经纬度坐标点
     */
    LatLng fromScreenLocation(PointF pixels) throws MapNotExistApiException;
}
