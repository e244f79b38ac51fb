/*
 * Retrofit GET calls for personal, company and company-staff statistics. Each takes its address
 * and a query map from the caller and returns an Observable of the response text.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface StatisticsService {
    /**
     * 获取个人信息统计
     *
     * @param userStat
     * @return
     */
    @GET
    Observable<String> getUserStat(@Url String userStat, @QueryMap Map<String, String> map);

    /**
     * 获取公司统计数据
     *
     * @param companyStat
     * @return
     */
    @GET
    Observable<String> getCompanyStat(@Url String companyStat, @QueryMap Map<String, String> map);

    /**
     * 获取公司员工统计
     *
     * @param companyUserStat
     * @return
     */
    @GET
    Observable<String> getCompanyUserStat(@Url String companyUserStat, @QueryMap Map<String, String> map);
}
