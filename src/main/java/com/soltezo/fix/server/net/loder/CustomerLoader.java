/*
 * Builds customer requests as observables. Every method resolves a URL by key with NetUtils, calls
 * a CustomerService proxy from the shared Retrofit instance, passes it through BaseLoader.observe
 * and maps the String reply with JsonUtil.jsonErrorCheck. Several methods reuse one service method
 * against different keys. getCustomerList serves the customer, order-customer and company-search
 * lists, and addCustomer serves both adding a customer and adding a member to one. The current
 * user id is read from UserUtils at call time for the list, search, history and delete requests.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.CustomerService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 客户页面网络请求
 */
public class CustomerLoader extends BaseLoader {
    /**
     * 客户列表
     *
     * @param map
     * @return
     */
    public static Observable<NetReturnBean> getCustomerList(Map<String, String> map, int type) {

        // Only type 1 selects the plain customer list; any other value, such as 0 or 2, falls to
        // the order-customer list, so an unknown type is never rejected.
        if (type == 1) {
            Observable observable = BaseRetrofit.getInstance()
                    .create(CustomerService.class)
                    .getCustomerList(NetUtils.getUrl(App.getContext(), "CUSTOMER_CUSTOMER_V2", ""), UserUtils.getUserId(App.getContext()), map);

            return observe(observable).map(new Func1<String, NetReturnBean>() {
                @Override
                public NetReturnBean call(String s) {
                    return JsonUtil.jsonErrorCheck(s);
                }
            });
        } else {
            // Same call shape as the type 1 branch, differing only in the endpoint key.
            Observable observable = BaseRetrofit.getInstance()
                    .create(CustomerService.class)
                    .getCustomerList(NetUtils.getUrl(App.getContext(), "CUSTOMER_ORDERCUSTOMER_V2", ""), UserUtils.getUserId(App.getContext()), map);

            return observe(observable).map(new Func1<String, NetReturnBean>() {
                @Override
                public NetReturnBean call(String s) {
                    return JsonUtil.jsonErrorCheck(s);
                }
            });
        }


    }

    /**
     * 公司列表，用于选择客户
     *
     * @param map
     * @return
     */
    public static Observable<NetReturnBean> getSearchCustomerList(Map<String, String> map) {

        // Reuses the customer list service method, pointed at the company search key, with the
        // same user id and map.
        Observable observable = BaseRetrofit.getInstance()
                .create(CustomerService.class)
                .getCustomerList(NetUtils.getUrl(App.getContext(), "CUSTOMER_SEARCHCOMPANY_V2", ""), UserUtils.getUserId(App.getContext()), map);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 客户历史记录
     *
     * @param map
     * @return
     */
    public static Observable<NetReturnBean> getCustomerHistory(Map<String, String> map) {

        // History sends the user id plus the caller's map, the same shape as the list requests.
        Observable observable = BaseRetrofit.getInstance()
                .create(CustomerService.class)
                .getCustomerHistory(NetUtils.getUrl(App.getContext(), "CUSTOMER_ORDERHISTORY_V2", ""), UserUtils.getUserId(App.getContext()), map);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 添加客户
     *
     * @param map
     * @return
     */
    public static Observable<NetReturnBean> addCustomer(Map<String, String> map) {

        // Adding sends only the map; unlike the list and delete requests, no user id is attached
        // here.
        Observable observable = BaseRetrofit.getInstance()
                .create(CustomerService.class)
                .addCustomer(NetUtils.getUrl(App.getContext(), "CUSTOMER_CUSTOMER_V2", ""), map);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 删除客户
     *
     * @param customer_id
     * @param customer_comid
     * @return
     */
    public static Observable<NetReturnBean> deleteCustomer(String customer_id, String customer_comid) {

        // The service receives customer_comid first, then the user id, then customer_id, which is
        // not the order of this method's parameters.
        Observable observable = BaseRetrofit.getInstance()
                .create(CustomerService.class)
                .deleteCustomer(NetUtils.getUrl(App.getContext(), "CUSTOMER_CUSTOMER_V2", ""), customer_comid, UserUtils.getUserId(App.getContext()), customer_id);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 添加成员到客户
     */
    public static Observable<NetReturnBean> addUserToCustomer(Map<String,String> map){

        // Goes through the addCustomer service method but with the CUSTOMER_ADDUSERTOCUSTOMER key,
        // which, unlike the other keys here, has no _V2 suffix.
        Observable observable = BaseRetrofit.getInstance()
                .create(CustomerService.class)
                .addCustomer(NetUtils.getUrl(App.getContext(), "CUSTOMER_ADDUSERTOCUSTOMER", ""),map);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

}
