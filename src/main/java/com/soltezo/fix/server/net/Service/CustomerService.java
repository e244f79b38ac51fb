/*
 * Retrofit declarations for customer calls. The user id is a fixed query parameter, and any
 * further filters come from the map.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface CustomerService {

    /**
     * 获取客户列表
     * @param url
     * @param user_id
     * @param queryMap
     * @return
     */
    @GET
    Observable<String> getCustomerList(@Url String url, @Query("user_id") String user_id, @QueryMap Map<String, String> queryMap);

    /**
     * Same shape as getCustomerList: user_id plus the map's entries as query parameters, sent to
     * whatever URL the caller passes.
     */
    @GET
    Observable<String> getCustomerHistory(@Url String url, @Query("user_id") String user_id, @QueryMap Map<String, String> queryMap);

    /**
     * Form-encoded POST, so the options map becomes the request body fields.
     */
    @FormUrlEncoded
    @POST
    Observable<String> addCustomer(@Url String url, @FieldMap Map<String, String> options);

    /**
     * 删除关联客户
     * @param url
     * @param company_id
     * @param user_id
     * @param relation_id
     * @return
     */
    @DELETE
    Observable<String> deleteCustomer(@Url String url, @Query("company_id") String company_id, @Query("user_id") String user_id, @Query("relation_id") String relation_id);

}
