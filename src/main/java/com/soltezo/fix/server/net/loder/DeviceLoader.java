/*
 * Builds the device-related network requests: brands, models, product types, parts, devices and
 * repair history. Each static method resolves an endpoint URL from a key through NetUtils.getUrl
 * and calls the matching DeviceService method on the shared BaseRetrofit instance. It wraps that
 * call with BaseLoader's observe, then maps the response string through JsonUtil.jsonErrorCheck
 * into a NetReturnBean. Several methods add the current user id from UserUtils themselves. The
 * four methods that take a caller Map write their page value into that same map before sending it.
 */
package com.soltezo.fix.server.net.loder;

import android.text.TextUtils;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.DeviceService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class DeviceLoader extends BaseLoader {

    /**
     * 品牌新增
     */

    public static Observable<NetReturnBean> addDevice(String name, String status) {

        // Sends the name, the logged-in user's id and status to the DEVICE_BRAND_V2 endpoint.
        // Unlike Loader, the parse step here is chained onto what observe returns rather than
        // placed inside the observe call.
        return observe(BaseRetrofit.getInstance().create(DeviceService.class).addDevice(NetUtils.getUrl(App.getContext(), "DEVICE_BRAND_V2", ""),
                name, UserUtils.getUserId(App.getContext()), status)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                // Runs once for each emitted response string, so subscribers receive whatever bean
                // jsonErrorCheck builds from the payload rather than the raw text.
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });

    }


    /**
     * 设备型号新增
     */
    public static Observable<NetReturnBean> addModel(String brand_id, String name, String remark, String status) {
        // The new model is tied to a brand through brand_id. The user id is read from UserUtils
        // when the request is built, so it reflects whoever is logged in at that moment.
        return observe(BaseRetrofit.getInstance().create(DeviceService.class).addModel(NetUtils.getUrl(App.getContext(), "DEVICE_MODEL_V2", ""),
                brand_id, UserUtils.getUserId(App.getContext()), name, remark, status)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    /**
     * 产品类型新增
     */
    public static Observable<NetReturnBean> addProduct(String brand_id, String name, String status) {
        // Uses the same DEVICE_PRODUCT_V2 key as getProduct and getProductHasDefault. After the
        // user id, status and then name are handed to the service in that order.
        return observe(BaseRetrofit.getInstance().create(DeviceService.class).addProduct(NetUtils.getUrl(App.getContext(), "DEVICE_PRODUCT_V2", ""),
                brand_id, UserUtils.getUserId(App.getContext()), status, name)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }


    /**
     * 产品类型获取
     */
    public static Observable<NetReturnBean> getProduct(String company_id, String product_type, String brand_id, String product_id) {
        // A new HashMap is built on every call, so no filters carry over between requests.
        // company_id, user_id and product_type are always put, even when their values are null.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("product_type", product_type);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank filter leaves its
        // key out entirely. For example, brand_id "" with product_id "7" sends only product_id.
        if (!TextUtils.isEmpty(brand_id))
            map.put("brand_id", brand_id);
        if (!TextUtils.isEmpty(product_id))
            map.put("product_id", product_id);
        return observe(BaseRetrofit.getInstance()
                .create(DeviceService.class)
                .getProduct(
                        NetUtils.getUrl(App.getContext(), "DEVICE_PRODUCT_V2", ""),
                        map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    /**
     * 产品类型获取 带默认项
     */
    public static Observable<NetReturnBean> getProductHasDefault(String company_id, String product_type, String brand_id, String product_id) {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("product_type", product_type);
        // This default=1 entry is the only difference from getProduct, which uses the same
        // endpoint and the same optional filters.
        map.put("default", "1");
        if (!TextUtils.isEmpty(brand_id))
            map.put("brand_id", brand_id);
        if (!TextUtils.isEmpty(product_id))
            map.put("product_id", product_id);
        return observe(BaseRetrofit.getInstance()
                .create(DeviceService.class)
                .getProduct(
                        NetUtils.getUrl(App.getContext(), "DEVICE_PRODUCT_V2", ""),
                        map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }


    /**
     * 配件管理
     */
    public static Observable<NetReturnBean> getParts(String category_id, int page, String company_id) {
        // This page-number overload sends company, user and category as separate arguments to
        // DEVICE_PARTS_V2. The page is passed as an int instead of being written into a map.
        return observe(BaseRetrofit.getInstance()
                .create(DeviceService.class)
                .getParts(
                        NetUtils.getUrl(App.getContext(), "DEVICE_PARTS_V2", ""),
                        company_id,
                        UserUtils.getUserId(App.getContext()),
                        category_id,
                        page
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    public static Observable<NetReturnBean> getParts(int pager_index, Map<String, String> params) {
        // Writes page into the caller's map, so params must be non-null, and a reused map keeps
        // the latest value; pager_index 3 stores "3". Unlike the other getParts, no user id is
        // added here.
        params.put("page", String.valueOf(pager_index));
        return observe(BaseRetrofit.getInstance()
                .create(DeviceService.class)
                .getParts(NetUtils.getUrl(App.getContext(), "DEVICE_PARTSATTRIBUTE", ""),
                        params))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                        return netReturnBean;
                    }
                });

    }


    public static Observable<NetReturnBean> getSeachParts(int page, Map<String, String> params) {
        // Both keys are added only when a map is given. A null params is forwarded to
        // getSeachParts unchanged, so that request carries neither user_id nor page.
        if (params != null) {
            params.put("user_id", UserUtils.getUserId(App.getContext()));
            params.put("page", page + "");
        }

        return observe(BaseRetrofit.getInstance()
                .create(DeviceService.class)
                .getSeachParts(
                        NetUtils.getUrl(App.getContext(), "DEVICE_SEARCH_TYPE", ""),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }


    /**
     * 获取设备管理列表
     */
    public static Observable<NetReturnBean> getDevice(Map<String, String> map, int page) {
        // map must be non-null. Because put replaces any earlier page entry, a caller can keep one
        // filter map and call again with page 1, 2, 3 and so on while paging.
        map.put("page", String.valueOf(page));
        return observe(BaseRetrofit.getInstance().create(DeviceService.class)
                .getDevice(NetUtils.getUrl(App.getContext(), "DEVICE_DEVICE_V2", ""), map)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }


    //维修历史 获取
    public static Observable<NetReturnBean> orderHistory(Map<String, String> map, int pager_index) {
        // Same contract as getDevice: the caller's non-null map gains or overwrites its page entry
        // before the DEVICE_ORDERHISTORY_V2 request is made.
        map.put("page", String.valueOf(pager_index));

        return observe(BaseRetrofit.getInstance().create(DeviceService.class)
                .orderHistory(NetUtils.getUrl(App.getContext(), "DEVICE_ORDERHISTORY_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


}
