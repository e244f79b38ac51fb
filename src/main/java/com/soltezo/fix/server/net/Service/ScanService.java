/*
 * Retrofit GET calls used after a scan to fetch order or company information and to join a
 * workbench or company. Each call's address comes from the caller, and its parameters travel in
 * the query string.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ScanService {

    /**
     * 获取工单信息
     * @param reportOrderInfo
     * @return
     */
    @GET
    Observable<String> getReportOrderInfoScan(@Url String reportOrderInfo, @QueryMap Map<String,String> map);

    /**
     * 获取公司信息
     * @param companyInfo
     * @param onlyid
     * @return
     */
    @GET
    Observable<String> getCompnayInfoId(@Url String companyInfo, @Query("only_id")String onlyid,@Query("type")String type);

    /**
     * Same as the id lookup, but keyed by the scanned value in "scan", and both send "type" along
     * with it.
     */
    @GET
    Observable<String> getCompnayInfoScan(@Url String companyInfoScan,@Query("scan")String scan,@Query("type")String type);

    /**
     * 加入工作台
     * @param joinWorkBench
     * @return
     */
    @GET
    Observable<String> ScanDeviceWorkBench(@Url String joinWorkBench,@QueryMap Map<String,String> map);

    /**
     * 扫描加入公司
     * @param scanJionCompany
     * @param map
     * @return
     */
    @GET
    Observable<String> ScanJionCompany(@Url String scanJionCompany,@QueryMap Map<String,String> map);

}
