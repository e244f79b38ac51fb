package com.soltezo.fix.server.utils;

import com.soltezo.fix.server.bean.DistanceBean;
import com.wz.location.map.model.LatLng;

import java.math.BigDecimal;

/**
 * Stateless helpers; all methods are static, and levers is read-only once initialised.
 */
public class DistanceUtils {

    //根据比例尺的级别的索引得到比例尺
    private final static int[] levers = {2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5, 0};

    /**
     * 根据两个点算出距离, 同时得到中心点和比例尺的索引
     *
     * @param latLng1  当前位置{@link LatLng}
     * @param latLng2  坐标点{@link LatLng}
     * @param ue       距离单位的语言
     * @return bean {@link DistanceBean#getCenterLatLng()} 中心点
     * {@link DistanceBean#getLever()} 比例尺的索引
     * {@link DistanceBean#getDistanceStr()} 带有距离单位的String 距离
     * 计算距离失败返回 null
     */
    public static DistanceBean getDistance(LatLng latLng1, LatLng latLng2, UNIT ue) {
        if (latLng1 == null || latLng2 == null) {//没有定位到地址
            return new DistanceBean("\u6682\u65e0\u8ddd\u79bb", 16, -1);
        }
        int distance = getDistance(latLng1, latLng2);
        if (distance < 0) {//两个经纬度不对
            return null;
        }
        //得到中心点
        LatLng centpoint = getCenterPoint(latLng1, latLng2);
        // Index comes from a third of the distance. Example: 3000 m gives 1000, which lies in the
        // 2000..1000 band at i=10, so the index is 13.
        int distance1p1 = distance / 3;//根据距离除以3得到比例尺的索引
        int index = getLever(distance1p1);
        int mapLever;
        String distanceStr;
        if (distance > 1000) {//距离大于1000米 单位是千米 保留2位小数
            BigDecimal decimal = new BigDecimal(distance);//将距离转成千米
            // A divisor of 1000 always terminates exactly, so the scale-less divide cannot throw.
            // Example: 1234 m gives 1.234, rounded to 1.23.
            decimal = decimal.divide(new BigDecimal(1000));
            distanceStr = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            switch (ue) {
                case C:
                    distanceStr += "\u5343\u7c73";
                    break;
                case E:
                    distanceStr += "km";
                    break;
            }
            // Both branches store the raw metre count as mapLever, whatever unit the string shows.
            mapLever = distance;
        } else {//单位是米
            distanceStr = String.valueOf(distance);
            switch (ue) {
                case C:
                    distanceStr += "\u7c73";
                    break;
                case E:
                    distanceStr += "m";
                    break;
            }
            mapLever = distance;
        }
        DistanceBean bean = new DistanceBean(distanceStr, mapLever, index, centpoint);

        return bean;
    }

    /**
     * {@link LatLng} 得到全局的距离
     *
     * @param latlonA A点{@link LatLng}
     * @param latlonB B点{@link LatLng}
     * @return 两点之间的距离
     */
    public static int getDistance(LatLng latlonA, LatLng latlonB) {
        // The great-circle (haversine) distance in metres on a 6371 km sphere, truncated toward zero.
        double h = Math.pow(Math.sin(Math.toRadians(latlonB.lat - latlonA.lat) / 2), 2) + Math.cos(Math.toRadians(latlonA.lat))
                * Math.cos(Math.toRadians(latlonB.lat)) * Math.pow(Math.sin(Math.toRadians(latlonB.lon - latlonA.lon) / 2), 2);
        return (int) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /**
     * 得到比例尺的level
     *
     * @param distance 距离
     * @return 比例尺的level 根据{@link #levers} 数组得到level
     */
    public static int getLever(int distance) {
        // Zero has no band, because the last boundary is 0 and 0>=0 would otherwise match i=18.
        // The check returns 16 first.
        if (distance == 0) { //距离为0 返回16
            return 16;
        }
        // Bands are inclusive at both ends, so a boundary value such as 1000 matches the earlier,
        // coarser band. Values above 2000000 fall through to -1.
        for (int i = 0; i < levers.length - 1; i++) {
            if (distance <= levers[i] && distance >= levers[i + 1]) {
                return i + 3;
            }
        }
        return -1;
    }

    /**
     * 根据两点得到的中心点
     *
     * @param mLatLon1 起点{@link LatLng}
     * @param mLatLon2 终点{@link LatLng}
     * @return 中心点{@link LatLng}
     */
    public static LatLng getCenterPoint(LatLng mLatLon1, LatLng mLatLon2) {
        // This is the arithmetic midpoint of lat and lon. It does not account for longitude wrap
        // at ±180.
        double Sx1 = mLatLon1.lat - mLatLon2.lat;
        double S1 = Sx1 / 2;
        double Sx2 = mLatLon1.lon - mLatLon2.lon;
        double S2 = Sx2 / 2;
        double new_x = mLatLon2.lat + S1;
        double new_y = mLatLon2.lon + S2;
        LatLng latlon = new LatLng(new_x, new_y);
        return latlon;
    }


    /**
     * A non-numeric or null str throws. The fraction is dropped toward zero.
     */
    public static long getLong(String str) {
        BigDecimal decimal = new BigDecimal(str);
        return decimal.longValue();
    }

    /**
     * 距离单位的语言
     */
    public enum UNIT {
        C,//中文
        E//英文
    }
}
