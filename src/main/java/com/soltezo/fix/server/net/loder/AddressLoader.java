/*
 * Builds address requests as observables. Each method creates an AddressService proxy from the
 * shared Retrofit instance and resolves the endpoint URL from NetUtils by key. It then wraps the
 * call with BaseLoader.observe and maps the String response to a NetReturnBean through
 * JsonUtil.jsonErrorCheck. User and company ids are read from UserUtils when the method is called,
 * not when the observable is subscribed.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.AddressService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 地址页面网络请求
 */
public class AddressLoader extends BaseLoader {
    /**
     * 编辑地址
     *
     * @param map
     * @return
     */
    public static Observable<NetReturnBean> editAddress(Map<String, String> map) {

        // The caller's map is sent as the whole request; the ADDRESS_ADDRESS_V2 key is shared with
        // delete, list and add, which differ only by the service method used.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .editAddress(NetUtils.getUrl(App.getContext(), "ADDRESS_ADDRESS_V2", ""), map);

        // The mapper expects observe to emit the response body as a String.
        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /**
     * 删除地址
     *
     * @param address_id
     * @return
     */
    public static Observable<NetReturnBean> deleteAddress(String address_id) {

        // Only the user id and the given address id are sent, with no company id, unlike the list
        // and detail requests.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .deleteAddress(NetUtils.getUrl(App.getContext(), "ADDRESS_ADDRESS_V2", ""), UserUtils.getUserId(App.getContext()), address_id);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

    /**
     * 根据地址类型获取地址
     *
     * @param address_type
     * @return
     */
    public static Observable<NetReturnBean> getAddressList(int address_type) {

        // Sends the company id, the user id and the address type, in that order.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .getAddressList(NetUtils.getUrl(App.getContext(), "ADDRESS_ADDRESS_V2", ""), UserUtils.getCompanyId(App.getContext()), UserUtils.getUserId(App.getContext()), address_type);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });


    }

    /**
     * 获取区域列表
     *
     * @param parentcode 父级区域编号
     * @return
     */
    public static Observable<NetReturnBean> getArea(String parentcode) {

        // Area lookup sends no user identity; parentcode names the parent region whose areas are
        // requested.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .getArea(NetUtils.getUrl(App.getContext(), "ADDRESS_AREA_V2", ""), parentcode);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });


    }

    /**
     * 获取地址详情
     */
    public static Observable<NetReturnBean> getAddressDetail(String address_id) {

        // Detail uses its own ADDRESS_INFO_V2 key but sends the same company and user ids as the
        // list request.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .getAddressDetail(NetUtils.getUrl(App.getContext(), "ADDRESS_INFO_V2", ""),
                        UserUtils.getCompanyId(App.getContext()), UserUtils.getUserId(App.getContext()), address_id);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });


    }

    /**
     * 添加地址
     */
    public static Observable<NetReturnBean> addAddress(Map<String, String> partams) {

        // Same endpoint key and map-only form as editAddress, differing only in the service method
        // called.
        Observable observable = BaseRetrofit.getInstance()
                .create(AddressService.class)
                .addAddress(NetUtils.getUrl(App.getContext(), "ADDRESS_ADDRESS_V2", ""), partams);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });


    }


}
