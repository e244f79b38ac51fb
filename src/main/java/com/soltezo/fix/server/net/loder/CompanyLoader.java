/*
 * Builds company and department requests as observables. Each method resolves an endpoint URL by
 * key through NetUtils and calls a CompnayService proxy from the shared Retrofit instance with the
 * caller's parameter map. The call then passes through BaseLoader.observe, and the String reply is
 * mapped with JsonUtil.jsonErrorCheck. No ids are added here; each map is sent as given.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.CompnayService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 公司相关接口
 */
public class CompanyLoader extends BaseLoader {

    /**
     * 获取部门列表
     *
     * @param pagram
     * @return
     */
    public static Observable<NetReturnBean> getServerDepartmentList(Map<String, String> pagram) {

        // Identical request to getReportDepartmentList: same key, same service method, same map;
        // the two names only separate callers.
        Observable observable = BaseRetrofit.getInstance().
                create(CompnayService.class)
                .getDepartmentList(NetUtils.getUrl(App.getContext(), "COMPANY_DEPARTMENTLIST_V2", ""), pagram);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 获取部门列表
     *
     * @param pagram
     * @return
     */
    public static Observable<NetReturnBean> getReportDepartmentList(Map<String, String> pagram) {

        // Any parameter that tells report departments apart from server departments has to be in
        // the map, since the request is otherwise the same.
        Observable observable = BaseRetrofit.getInstance().
                create(CompnayService.class)
                .getDepartmentList(NetUtils.getUrl(App.getContext(), "COMPANY_DEPARTMENTLIST_V2", ""), pagram);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 获取公司权限
     */
    public static Observable<NetReturnBean> getCompanyAuth(Map<String, String> pagram) {

        // Permissions come from the COMPANY_AUTH_V2 endpoint and are read as a NetReturnBean, like
        // every other call here.
        Observable observable = BaseRetrofit.getInstance().
                create(CompnayService.class)
                .getCompanyAuth(NetUtils.getUrl(App.getContext(), "COMPANY_AUTH_V2", ""), pagram);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 退出公司
     */
    public static Observable<NetReturnBean> quitCompany(Map<String, String> pagram) {

        // Leaving the company is a plain request like the others; this method clears no local user
        // or company state.
        Observable observable = BaseRetrofit.getInstance().
                create(CompnayService.class)
                .quitCompany(NetUtils.getUrl(App.getContext(), "COMPANY_QUIT_V2", ""), pagram);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });

    }

}
