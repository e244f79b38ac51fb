/*
 * Retrofit declarations for order calls. They cover items attached to an order, the workbench and
 * the report-side order list, detail, reminders, evaluation, closing, finishing, initialisation
 * and creation. Every method takes its endpoint as @Url and returns the body as a String. The HTTP
 * verb fixes where the parameters travel: POST methods are form-encoded with the map as body
 * fields, while PUT, DELETE and GET send them in the query string.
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

public interface OrderService {

    /**
     * Form-encoded POST: each map entry becomes one body field.
     */
    @FormUrlEncoded
    @POST
    Observable<String> addDevice(@Url String url, @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<String> addOrderBrand(@Url String url, @FieldMap Map<String, String> options);

    // 添加零件
    @FormUrlEncoded
    @POST
    Observable<String> addOrderPart(@Url String url, @FieldMap Map<String, String> options);

    // 编辑零件
    @PUT
    Observable<String> editOrderPart(@Url String url, @QueryMap Map<String, String> options);

    // 删除零件
    @DELETE
    Observable<String> deleteParts(@Url String url, @QueryMap Map<String, String> options);

    @DELETE
    Observable<String> deleteProduct(@Url String url, @QueryMap Map<String, String> options);

    @DELETE
    Observable<String> deleteDevice(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<String> addFaultType(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Removal counterpart to addFaultType, but with the map sent as query values rather than form
     * fields.
     */
    @DELETE
    Observable<String> deleteFaultType(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<String> addPrice(@Url String url, @FieldMap Map<String, String> options);

    @DELETE
    Observable<String> deleteCost(@Url String url, @QueryMap Map<String, String> options);


    /**
     * Only string key-value pairs are posted here; no multipart body is declared.
     */
    @FormUrlEncoded
    @POST
    Observable<String> addImage(@Url String url, @FieldMap Map<String, String> options);

    @DELETE
    Observable<String> deleteImage(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<String> addRemark(@Url String url, @FieldMap Map<String, String> options);

    @DELETE
    Observable<String> deleteRemark(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<String> addTag(@Url String url, @FieldMap Map<String, String> options);

    /**
     * All workbench parameters come from the map as query values.
     */
    @GET
    Observable<String> workbench(@Url String url, @QueryMap Map<String, String> option);

    /**
     * 获取订单子部分的工单详情
     */
    @GET
    Observable<String> reportGetOrderDetail(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("order_id") String order_id);


    /**
     * page and stage are sent as strings, unlike the int page in AddressService.getAddressList.
     */
    @GET
    Observable<String> reportGetOrderList(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("page") String page, @Query("stage") String stage);


    /**
     * 订单子部分工单进度轨迹（日志）
     */
    @GET
    Observable<String> reportGetProgressList(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("order_id") String order_id);


    /**
     * 订单提醒重新指派
     *
     * @param url
     * @param option
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> reportOrderRemind(@Url String url, @FieldMap Map<String, String> option);


    /**
     * 订单子部分工单评价
     *
     * @param url
     * @param option
     * @return
     */
    @GET
    Observable<String> reportOrderEvaluateInit(@Url String url, @QueryMap Map<String, String> option);

    /**
     * Form POST, while reportOrderEvaluateInit above sends its option map as GET query values.
     */
    @FormUrlEncoded
    @POST
    Observable<String> reportOrderEvaluate(@Url String url, @FieldMap Map<String, String> option);


    /**
     * PUT with the option map in the query string, the same shape as reportOrderClose and
     * reportOrderFinish below.
     */
    @PUT
    Observable<String> sendOut(@Url String url, @QueryMap Map<String, String> option);

    /**
     * Lookup keyed by user, company and order id, each a named query value.
     */
    @GET
    Observable<String> orderDispose(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("order_id") String order_id);

    @PUT
    Observable<String> reportOrderClose(@Url String url, @QueryMap Map<String, String> option);

    @PUT
    Observable<String> reportOrderFinish(@Url String url, @QueryMap Map<String, String> option);


    /**
     * 初始化下单界面
     * @param url
     * @return
     */
    @GET
    Observable<String> reportOrderInit(@Url String url,@Query("user_id") String user_id, @Query("company_id") String company_id);


    /**
     * 创建订单
     * @param url
     * @param backinfoMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> reportOrderCreate(@Url String url, @FieldMap Map<String,String> backinfoMap);

    /**
     * Overload of reportOrderInit that adds branch_company_id. Retrofit tells the two apart by
     * their Java parameter lists, and both take the URL from the caller.
     */
    @GET
    Observable<String> reportOrderInit(@Url String url,@Query("user_id") String user_id, @Query("company_id") String company_id,@Query("branch_company_id") String branch_company_id);

}
