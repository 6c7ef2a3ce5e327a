/*
 * Converts between longitude/latitude and pixel coordinates of a Web Mercator world map whose
 * width at zoom 0 is 256 density-independent pixels and doubles with each zoom level, so results
 * scale with the screen density of the given context. Each pair of methods inverts the other apart
 * from float rounding.
 */
package com.didi.common.map.adapter.googlemapadapter.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class MercatorProjection {

    public static float lngToX(Context context, double lng, float zoom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float pixels256 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256f, dm);
        // Example: with density 2 the 256 dp world is 512 px wide, so at zoom 0 longitude 0 maps
        // to 180 * 512 / 360 = 256, the horizontal middle.
        return (float) ((lng + 180) * (pixels256 * Math.pow(2, zoom)) / 360);
    }

    public static float xToLng(Context context, double x, float zoom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float pixels256 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256f, dm);
        return (float) (360 * x / (pixels256 * Math.pow(2, zoom)) - 180);
    }

    /**
     * 墨卡托投影算法 纬度转Y
     *
     * @param lat 纬度
     * @param zoom 地图等级
     * @return y坐标
     */
    public static float latToY(Context context, double lat, float zoom) {
        lat = lat * Math.PI / 180;
        // lat becomes ln((1 + sin φ) / (1 - sin φ)), which is 0 at the equator, giving y = 128 dp
        // * 2^zoom, the vertical middle; it grows without bound as the latitude nears ±90.
        lat = Math.log((1 + Math.sin(lat)) / (1 - Math.sin(lat)));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float pixels128 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, dm);
        return (float) (pixels128 * Math.pow(2, zoom) * (1 - lat / (2 * Math.PI)));
    }

    /**
     * 墨卡托投影算法 Y转纬度
     *
     * @param y y坐标
     * @param zoom 地图等级
     * @return 纬度
     */
    public static float yToLat(Context context, double y, float zoom) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float pixels128 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, dm);
        // Undoes latToY step by step: it recovers the logarithm, exponentiates it to (1 + sin φ) /
        // (1 - sin φ), solves for sin φ and applies asin.
        double latitudeRadians = 2 * Math.PI * (1 - y / (pixels128 * Math.pow(2, zoom)));
        latitudeRadians = Math.pow(Math.E, latitudeRadians);
        latitudeRadians = (latitudeRadians - 1) / (latitudeRadians + 1);
        latitudeRadians = Math.asin(latitudeRadians);
        float latitudeDegrees = (float) (180 * latitudeRadians / Math.PI);
        return latitudeDegrees;
    }

}
