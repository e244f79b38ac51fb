/*
 * Retrofit declarations for address calls. Each method takes its full or relative endpoint as @Url
 * and returns the raw response body as a String Observable.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The write calls encode their parameters differently. addAddress posts its map as form fields,
 * editAddress puts its map in the query string of a PUT, and deleteAddress sends its ids as query
 * parameters.
 */
public interface AddressService {

    /**
     * 获取地址详细信息
     * @return
     */
    @GET
    Observable<String> getAddressDetail(@Url String url, @Query("company_id") String company_id, @Query("user_id") String user_id,
                                        @Query("id") String id);

    /**
     * 添加地址
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> addAddress(@Url String url, @FieldMap Map<String, String> options);


    /**
     * 修改地址
     * @return
     */
    @PUT
    Observable<String> editAddress(@Url String url, @QueryMap Map<String, String> options);

    /**
     * 删除地址
     * @return
     */
    @DELETE
    Observable<String> deleteAddress(@Url String url, @Query("user_id") String user_id, @Query("id") String id);

    /**
     * 获取区域信息
     * @return
     */
    @GET
    Observable<String> getArea(@Url String url, @Query("area_id") String area_id);



    /**
     * Paged list query: page is sent as an int query value along with the company and user ids.
     */
    @GET
    Observable<String> getAddressList(@Url String url, @Query("company_id") String company_id, @Query("user_id") String user_id,
                                      @Query("page") int page);





}
