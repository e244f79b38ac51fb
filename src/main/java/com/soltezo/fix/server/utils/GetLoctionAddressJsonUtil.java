/*
 * Reads region data bundled in the app's assets and parses it with fastjson into a list of
 * top-level entries. It also joins province, city and area names into one address string.
 * getProvinceAddress depends on getJson for the raw text, while getAddressAll works only on the
 * strings it is given.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.AddressJsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 解析地址Json数据的工具类
 */
public class GetLoctionAddressJsonUtil {

    public static List<AddressJsonBean.ListEntity> getProvinceAddress(Context context) {
        // The whole asset is read into one string first, and its list is returned as parsed.
        String address = getJson(context, "LAreaData.js");//获取assets目录下的json文件数据
        AddressJsonBean provinceBean = JSONObject.parseObject(address, AddressJsonBean.class);//使用fastjson解析
        List<AddressJsonBean.ListEntity> provinceBeans = provinceBean.getList();

        return provinceBeans;
    }

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // readLine drops line endings, so the lines are joined with nothing between them; on
            // an IOException the stack trace is printed and whatever was read so far is returned,
            // which is empty if the file could not be opened.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 返回地址
     * @param province 省
     * @param city 市
     * @param area 区
     * @param hasBlank 是否在地址名称中添加空格
     * @return
     */
    public static String getAddressAll(String province, String city, String area,boolean hasBlank) {
        // With hasBlank, province and city are each followed by a space but area is not: ("A",
        // "B", "C", true) gives "A B C", and with false it gives "ABC"; null or empty parts are
        // skipped.
        String address = "";
        if (!TextUtils.isEmpty(province)) {
            if(hasBlank){
                address = address + province + " ";
            }else{
                address = address + province  ;
            }
        }
        if (!TextUtils.isEmpty(city)) {
            // A city equal to the province is left out, so ("X", "X", "Y", true) gives "X Y"
            // rather than repeating the name.
            if (city.equals(province)) {
                address = address + "";
            } else {
                if(hasBlank){
                    address = address + city + " ";
                }else{
                    address = address + city  ;
                }
            }
        }
        if (!TextUtils.isEmpty(area)) {
            address = address + area;
        }
        return address;
    }
}
