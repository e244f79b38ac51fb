/*
 * Retrofit declarations for three company endpoints. Apart from the URL, all parameters travel as
 * query values taken from a map.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Desc:    公司信息接口
 */
public interface CompnayService {

    /**
     * 公司组织架构
     * @param paramsMap
     * @return
     */
    @GET
    Observable<String> getDepartmentList(@Url String url, @QueryMap Map<String, String> paramsMap);

    /**
     * 公司认证
     * @param paramsMap
     * @return
     */
    @GET
    Observable<String> getCompanyAuth(@Url String url, @QueryMap Map<String, String> paramsMap );

    @DELETE
    Observable<String> quitCompany(@Url String url, @QueryMap Map<String, String> paramsMap);
}
