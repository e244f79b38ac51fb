package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Desc:    设备品牌，型号，分类列表
 */
public interface DeviceService {

    /**
     * 获取品牌列表
     *
     * @param paramsMap
     * @return
     */
    @GET
    Observable<String> getDevice(@Url String url, @QueryMap Map<String, String> paramsMap);

    /**
     * 添加品牌列表
     *
     * @param company_id
     * @param user_id
     * @param brand_name
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> addDevice(@Url String url, @Field("company_id") String company_id, @Field("user_id") String user_id, @Field("brand_name") String brand_name);

    /**
     * 订单上品牌
     *
     * @param url
     * @param backinfoMap
     * @return
     */
    @GET
    Observable<String> orderHistory(@Url String url, @QueryMap Map<String, String> backinfoMap);

    /**
     * 获取型号列表
     *
     * @param paramsMap
     * @return
     */
    @GET
    Observable<String> getProduct(@Url String url, @QueryMap Map<String, String> paramsMap);

    /**
     * 添加型号列表
     *
     * @param url
     * @param company_id
     * @param user_id
     * @param product_name
     * @param brand_id
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> addProduct(@Url String url, @Field("company_id") String company_id, @Field("user_id") String user_id,
                                  @Field("product_name") String product_name, @Field("brand_id") String brand_id);


    /**
     * The map form lets the caller choose any filters; the overload below fixes the query to four
     * named fields.
     */
    @GET
    Observable<String> getParts(@Url String url, @QueryMap Map<String, String> paramsMap);

    /**
     * The page number is an int and is sent as the query value page.
     */
    @GET
    Observable<String> getParts(@Url String url, @Query("company_id") String company_id,
                                @Query("user_id") String user_id, @Query("parts_id") String parts_id,
                                @Query("page") int pageNumber);


    /**
     * Search over parts, with the search terms passed through the query map.
     */
    @GET
    Observable<String> getSeachParts(@Url String url, @QueryMap Map<String, String> paramsMap);


    /**
     * 添加型号
     *
     * @param url
     * @param company_id
     * @param user_id
     * @param brand_id
     * @param product_id
     * @param model_name
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> addModel(@Url String url, @Field("company_id") String company_id, @Field("user_id") String user_id,
                                @Field("brand_id") String brand_id, @Field("product_id") String product_id, @Field("model_name") String model_name);


}
