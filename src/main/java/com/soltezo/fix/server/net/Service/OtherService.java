/*
 * Retrofit calls for feedback, prices, ads, fault types and tags. Each takes its address at call
 * time and returns an Observable of the response text.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface OtherService {

   @FormUrlEncoded
    @POST
    Observable<String> feedback(@Url String feedBack, @FieldMap Map<String, String> map);

    /**
     * The int page is always sent, while a null id string is left out of the query.
     */
    @GET
    Observable<String> getPrice(@Url String getPrice, @Query("company_id") String company_id, @Query("user_id") String userId, @Query("page") int page);

    @GET
    Observable<String> getADList(@Url String getADList, @QueryMap Map<String, String> map);

    @GET
    Observable<String> getFaultType(@Url String getFaultType, @QueryMap Map<String, String> map);

    @GET
    Observable<String> getTag(@Url String getTag, @QueryMap Map<String, String> map);
}
