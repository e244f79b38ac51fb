/*
 * Generic Retrofit calls named after HTTP methods, where the caller supplies the whole address and
 * any parameters, so one interface can reach any endpoint. GET, PUT and DELETE carry parameters in
 * the query string, and POST sends them as form fields.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface Service {

    @GET
    Observable<String> GET(@Url String url, @Query("page") int page);

    @GET
    Observable<String> GET(@Url String url);

    @GET
    Observable<String> GET(@Url String url, @QueryMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST
    Observable<String> POST(@Url String url, @FieldMap Map<String, String> fieldMap);

    /**
     * No fields, so no form encoding: Retrofit rejects a form request that has no fields, and this
     * POST goes with an empty body.
     */
    @POST
    Observable<String> POST(@Url String url);

    @PUT
    Observable<String> PUT(@Url String url, @QueryMap Map<String, String> fieldMap);

    /**
     * Parameters go in the URL, while the caller's RequestBody is the payload.
     */
    @PUT
    Observable<String> PUT_REQUESTBODY(@Url String url, @QueryMap Map<String, String> fieldMap, @Body
            RequestBody jsonbody);

    @DELETE
    Observable<String> DELETE(@Url String url, @QueryMap Map<String, String> fieldMap);

    @DELETE
    Observable<String> DELETE(@Url String url);

    @GET
    @Streaming
        //大文件
    Observable<ResponseBody> DOWNLOAD(@Url String url);
}
