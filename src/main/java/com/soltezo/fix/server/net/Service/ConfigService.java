package com.soltezo.fix.server.net.Service;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Desc:    配置参数统一地址
 */
public interface ConfigService {

    /**
     * 获取当前配置信息
     */
    @GET
    Observable<String> initConfig(@Url String url, @Query("api_version") String api_version);

    /**
     * 检查当前配置是否是最新版
     * @param url
     * @return
     */
    @GET
    Observable<String> checkConfig(@Url String url);


}
