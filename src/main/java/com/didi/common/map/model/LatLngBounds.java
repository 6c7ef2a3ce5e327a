/*
 * Holds a latitude/longitude rectangle as its southwest and northeast corners, plus the points it
 * was built from when made by Builder. Builder widens a latitude range and a longitude range point
 * by point, and build turns them into the two corners. The longitude range may wrap across the
 * 180° meridian, in which case minLongitude is greater than maxLongitude.
 */
package com.didi.common.map.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纬度矩形
 */
public final class LatLngBounds {

    public final @NonNull
    LatLng southwest;
    public final @NonNull LatLng northeast;
    /**
     * Set only by Builder.build; bounds made with the public constructor keep it null.
     */
    public List<LatLng> points;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * 返回创建区域的构建器
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    private void setPoints(List<LatLng> points) {
        this.points = points;
    }

    /**
     * 比较两个矩形是否相等，如果两个矩形的西南角和东北角分别相等，则两个矩形相等
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LatLngBounds)) {
            return false;
        }

        LatLngBounds bounds = (LatLngBounds) other;
        // points is not compared, so bounds built from different points with the same corners are
        // equal.
        return southwest.equals(bounds.southwest) &&
                northeast.equals(bounds.northeast);
    }


    public static final class Builder {

        private final List<LatLng> latLngList = new ArrayList<>();

        /**
         * Latitudes start at the infinities so the first point sets both ends, and longitudes
         * start as NaN, which include uses as the "no point yet" marker. build with no points
         * therefore yields infinite latitudes and NaN longitudes.
         */
        private double minLatitude = Double.POSITIVE_INFINITY;
        private double maxLatitude = Double.NEGATIVE_INFINITY;
        private double minLongitude = Double.NaN;
        private double maxLongitude = Double.NaN;

        @SuppressWarnings("ConstantConditions")
        @NonNull
        public Builder include(@Nullable LatLng point) {
            if (point == null) {
                return this;
            }

            // 经纬度数据为NaN时，结束操作
            if (Double.isNaN(point.latitude) || Double.isNaN(point.longitude)) {
                return this;
            }
            latLngList.add(point);
            minLatitude = Math.min(minLatitude, point.latitude);
            maxLatitude = Math.max(maxLatitude, point.latitude);

            double longitude = point.longitude;

            if (Double.isNaN(minLongitude)) {
                minLongitude = longitude;
                maxLongitude = longitude;
            } else if (!content(longitude)) {
                if (lngSpanWest(minLongitude, longitude) <
                        lngSpanEast(maxLongitude, longitude)) {
                    minLongitude = longitude;
                } else {
                    maxLongitude = longitude;
                }
            }

            return this;
        }

        @NonNull
        public Builder include(@Nullable List<LatLng> points) {
            if (points == null) {
                return this;
            }

            // include(LatLng)会把每个点加入latLngList
            for (LatLng point : points) {
                include(point);
            }

            return this;
        }

        private boolean content(double longitude) {
            // A wrapped range (min greater than max) contains longitudes at or east of min or at
            // or west of max. For example, min 170 and max -178 contain 175 and -179 but not 0.
            return minLongitude <= maxLongitude ?
                    minLongitude <= longitude && longitude <= maxLongitude :
                    minLongitude <= longitude || longitude <= maxLongitude;
        }

        @NonNull
        public LatLngBounds build() {

            LatLngBounds latLngBounds = new LatLngBounds(
                    new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));

            // The builder's own list is attached, not a copy, so points included after build also
            // appear in the built bounds.
            latLngBounds.setPoints(latLngList);

            return latLngBounds;
        }
    }

    static double lngSpanWest(double minLongitude, double longitude) {
        return westSpanValue(minLongitude, longitude);
    }

    static double lngSpanEast(double maxLongitude, double longitude) {
        return eastSpanValue(maxLongitude, longitude);
    }

    private static double westSpanValue(double minLongitude, double longitude) {
        // Distance going west from minLongitude to longitude, in millionths of a degree. For
        // inputs within [-180, 180] the dividend is non-negative, so the result lies in [0,
        // 360e6).
        double westSpanValue = (minLongitude * 1e6 - longitude * 1e6 + 360 * 1e6) % (360 * 1e6);
        return westSpanValue;
    }

    private static double eastSpanValue(double maxLongitude, double longitude) {
        double eastSpanValue = (longitude * 1e6 - maxLongitude * 1e6 + 360 * 1e6) % (360 * 1e6);
        return eastSpanValue;
    }

}
