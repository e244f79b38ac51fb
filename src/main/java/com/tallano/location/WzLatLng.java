/*
 * Holds a latitude/longitude pair with an optional coordinate-system label, and can convert the
 * point into a gcj02 point for use inside the package. The label is checked when set and is what
 * toGcj02 uses to choose a conversion.
 */
package com.tallano.location;

import android.text.TextUtils;

import com.tallano.location.toolkit.model.LatLngPoint;
import com.tallano.location.toolkit.utils.CoordinateConverter;

/**
 * 表示经纬度点类
 */
public class WzLatLng {
    /**
     * 纬度
     */
    private double latitude = 0.0;
    /**
     * 经度
     */
    private double longitude = 0.0;

    /**
     * 坐标系类型(bd09, wgs84, gcj02)
     */
    private String coordinateType;

    /**
     * 构造WzLatLng对象
     */
    public WzLatLng() {
    }

    /**
     * 构造WzLatLng对象
     *
     * @param latitude 纬度
     * @param lng      经度
     */
    public WzLatLng(double latitude, double lng) {
        this.latitude = latitude;
        this.longitude = lng;
    }

    public WzLatLng(LatLngPoint latLngPoint) {
        this.latitude = (float) latLngPoint.latitude;
        this.longitude = (float) latLngPoint.longitude;
    }

    /**
     * 设置坐标类型
     *
     * @param coordinateType 坐标系类型，见{@link #coordinateType}
     */
    public void setCoordinateType(String coordinateType) {
        // Only the three exact lowercase names are accepted; anything else throws
        // IllegalArgumentException and leaves the previous type unchanged, and a null argument
        // fails with NullPointerException at the first equals call.
        if (coordinateType.equals("bd09")
                || coordinateType.equals("gcj02")
                || coordinateType.equals("wgs84")) {
            this.coordinateType = coordinateType;
        } else {
            throw new IllegalArgumentException("不支持的坐标系" + coordinateType + ",目前仅支持bd09,gcj02,wgs84");
        }
    }

    /**
     * 获取坐标系类型
     *
     * @return {@link #coordinateType}
     */
    public String getCoordinateType() {
        return coordinateType;
    }

    /**
     * 获取经度
     *
     * @return 经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置经度
     *
     * @param longitude 经度
     */
    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /**
     * 获取纬度
     *
     * @return 纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 设置纬度
     *
     * @param latitude 纬度
     */
    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    /**
     * 将当前经纬度转换为gcj02坐标系上的坐标
     *
     * @return gcj02坐标系点
     */
    LatLngPoint toGcj02() {
        // With no type set, the stored values are passed through unconverted, the same as an
        // explicit gcj02 type handled by the final branch.
        if (coordinateType == null || TextUtils.isEmpty(coordinateType)) {
            return new LatLngPoint(longitude, latitude);
        }
        if (coordinateType.equals("bd09")) {
            // Longitude is passed first, and elements 0 and 1 of the result array are handed to
            // the point in that same order, each narrowed to float.
            Double[] doubles = CoordinateConverter.bd09ToGcj02(longitude, latitude);
            LatLngPoint latLngPoint = new LatLngPoint(doubles[0].floatValue(), doubles[1].floatValue());
            return latLngPoint;
        } else if (coordinateType.equals("wgs84")) {
            Double[] doubles = CoordinateConverter.wgs84ToGcj02(longitude, latitude);
            LatLngPoint latLngPoint = new LatLngPoint(doubles[0].floatValue(), doubles[1].floatValue());
            return latLngPoint;
        } else {
            LatLngPoint latLngPoint = new LatLngPoint(longitude, latitude);
            return latLngPoint;
        }
    }

    @Override
    public String toString() {
        String latlng = "";
        // No separator sits between the two parts, so latitude 39.9 and longitude 116.4 print as
        // lat:39.9lon:116.4.
        latlng = "lat" + ":" + latitude + "lon" + ":" + longitude;
        return latlng;
    }
}
