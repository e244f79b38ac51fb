/*
 * Debug-only helpers gated on Constants.isAPPDEBUG: one shows a verification code in a TextView,
 * the other substitutes a cached mock location.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.soltezo.fix.server.bean.VerifycodeBean;
import com.soltezo.fix.server.constants.Constants;

public class DebugUtils {
    public static void setMsg(TextView textView, VerifycodeBean bean) {
        if (Constants.isAPPDEBUG() == true) {
            textView.setText(bean.getVerify_code());
        }
    }


    // 调试模式下用缓存中的坐标模拟定位结果，否则返回null
    public static AMapLocation setLoc(Context context, AMapLocation mapLocation) {

        // Only in debug with a cached loc_type of 1, the passed location's coordinates are
        // overwritten from the cached loc_type_lon and loc_type_lat strings, which must parse as
        // doubles. The address fields get placeholder values and a timestamped POI name, and the
        // same object is returned; otherwise the result is null.
        if (Constants.isAPPDEBUG() == true && 1 == CacheUtils.getInt(context,"loc_type",0)) {

            String loc_type_lon = CacheUtils.getString(context,"loc_type_lon","");
            String loc_type_lat = CacheUtils.getString(context,"loc_type_lat","");

            mapLocation.setLongitude(Double.valueOf(loc_type_lon));
            mapLocation.setLatitude(Double.valueOf(loc_type_lat));
            mapLocation.setProvince("模拟省");
            mapLocation.setCity("模拟市");
            mapLocation.setDescription("模拟区");
            mapLocation.setStreet("****Android模拟地址");
            mapLocation.setNumber("****debug模式");
            mapLocation.setPoiName("****"+ TimeUtils.getTime(TimeUtils.getCurrentTime(),"yyyy-MM-dd HH:mm:ss****"));

            return mapLocation;
        }

        return null;
    }



}
