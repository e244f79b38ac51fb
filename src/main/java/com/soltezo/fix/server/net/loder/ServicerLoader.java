/*
 * Wraps partner company and expert endpoints as Observables of NetReturnBean. Each method gets its
 * address from NetUtils.getUrl with an empty id, calls a ServicerServic method via BaseRetrofit,
 * passes the call to observe, and maps the response string through JsonUtil.jsonErrorCheck. Where
 * user_id is a parameter, the current user's id from UserUtils is sent as well, so one request can
 * carry two user ids. SERVICER_SERVICER_V2 and SERVICER_KNOWER_V2 are each shared by several
 * methods that differ only in the service method and its arguments.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.ServicerServic;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ServicerLoader extends BaseLoader {


    //删除合作企业
    public static Observable<NetReturnBean> delServier(String company_id, String user_id) {

        // Arguments go in the order current user, user_id, company_id. addKnowerServicer passes
        // company_id before user_id, so each order must match its own service declaration.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).delServicerCompany(NetUtils.getUrl(App.getContext(), "SERVICER_SERVICER_V2", ""), UserUtils.getUserId(App.getContext()), user_id, company_id))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //服务商合作企业列表
    public static Observable<NetReturnBean> getServierList(int page, String cpnpany_name) {

        // Sends the current user id, the company name filter and page, in that order.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).getServicerCompanyList(NetUtils.getUrl(App.getContext(), "SERVICER_SERVICER_V2", ""), UserUtils.getUserId(App.getContext()), cpnpany_name, page))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //客户列表选择合作商
    public static Observable<NetReturnBean> getServierListForCompany(int page, Map map) {
        // Only the raw map is sent; unlike the list above, no current user id is added here.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).getServicerCompanyListForCompany(NetUtils.getUrl(App.getContext(), "SERVICER_SERVICER_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //获取企业内专家列表
    public static Observable<NetReturnBean> getKnowerServierList(int page, String company_name) {

        // Same argument layout as getServierList, but on the SERVICER_KNOWER_V2 key with the
        // expert list service method.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).getKnowerServicerCompanyList(NetUtils.getUrl(App.getContext(), "SERVICER_KNOWER_V2", ""), UserUtils.getUserId(App.getContext()), company_name, page))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //申请服务商为专家
    public static Observable<NetReturnBean> addKnowerServicer(String company_id, String user_id) {

        // company_id comes before user_id here, the reverse of delServier.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).addKnowerServicer(NetUtils.getUrl(App.getContext(), "SERVICER_KNOWER_V2", ""), UserUtils.getUserId(App.getContext()), company_id, user_id))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //申请加入 合作商
    public static Observable<NetReturnBean> addServicer(String company_id, String user_id, String type) {

        // type is sent right after the current user id, ahead of company_id and user_id.
        return observe(BaseRetrofit.getInstance().create(ServicerServic.class).addServicerCompany(NetUtils.getUrl(App.getContext(), "SERVICER_SERVICER_V2", ""), UserUtils.getUserId(App.getContext()), type, company_id, user_id))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


}
