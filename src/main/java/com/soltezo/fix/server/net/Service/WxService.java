/*
 * Two GET calls, for an access token and for user information, each sending the caller's map as
 * query parameters.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface WxService {

    @GET
    Observable<String> getAccess_token(@Url String getAccess_token, @QueryMap Map<String, String> map);

    @GET
    Observable<String> getUseInfo(@Url String getUseInfo, @QueryMap Map<String, String> map);
}
