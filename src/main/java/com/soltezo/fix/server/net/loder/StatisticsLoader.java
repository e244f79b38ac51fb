/*
 * Wraps statistics endpoints as Observables of NetReturnBean. Each method gets its address from
 * NetUtils.getUrl with an empty id, calls a StatisticsService method through BaseRetrofit with the
 * caller's map as is, passes the call to observe, and maps the response string through
 * JsonUtil.jsonErrorCheck. Every request value travels in the map; no user or company id is added
 * here.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.StatisticsService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class StatisticsLoader extends BaseLoader {


    //公司营收统计
    public static Observable<NetReturnBean> getCompanyStat(String year, Map<String, String> map) {

        // The map is the only source of request values, and it is sent unchanged.
        return observe(BaseRetrofit.getInstance().create(StatisticsService.class).getCompanyStat(NetUtils.getUrl(App.getContext(), "STATISTICS_COMPANYSTAT_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //个人积分统计
    public static Observable<NetReturnBean> getUserStat(String type, Map<String, String> map) {

        return observe(BaseRetrofit.getInstance().create(StatisticsService.class).getUserStat(NetUtils.getUrl(App.getContext(), "STATISTICS_USERSTAT_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //站长查看企业人员积分
    public static Observable<NetReturnBean> getCompanyUserStat(String type, Map<String, String> map) {
        // Sends the map unchanged to the STATISTICS_COMPANYUSERSTAT_V2 address.
        return observe(BaseRetrofit.getInstance().create(StatisticsService.class).getCompanyUserStat(NetUtils.getUrl(App.getContext(), "STATISTICS_COMPANYUSERSTAT_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //工程师统计
    public static Observable<NetReturnBean> getEngineerStat(Map<String, String> map) {
        // Engineer statistics reuse the getCompanyUserStat service method with the
        // STATISTICS_ENGINEERSTAT_V2 key, so both share one request shape.
        return observe(BaseRetrofit.getInstance().create(StatisticsService.class).getCompanyUserStat(NetUtils.getUrl(App.getContext(), "STATISTICS_ENGINEERSTAT_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

}
