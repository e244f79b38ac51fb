/*
 * Retrofit declarations for service-provider order calls. They cover listing, searching, detail,
 * transfer, reassignment, grabbing, hanging, closing, finishing, cancelling, initialising and
 * creating order parts, plus progress lists and unfinished-task counts. Each method takes its
 * endpoint as @Url and returns the raw body as a String Observable. POST methods are form-encoded
 * with the map as body fields, while PUT, DELETE and GET send maps or named values as query
 * parameters. serviceOrderDispose2 and getServiceOrderDetail2 each repeat the query values of the
 * method without the suffix and add point_service_id.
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
 * Desc:    订单服务商操作
 */
public interface OrderServiceService {


    /**
     * 获得工单列表
     *
     * @return
     */
    @GET
    Observable<String> getServiceOrderList(@Url String url, @QueryMap Map<String, String> backinfoMap);

    /**
     * Detail lookup by order_service_id, with the user and company ids as query values.
     * getServiceOrderDetail2 sends the same three values plus point_service_id.
     */
    @GET
    Observable<String> getServiceOrderDetail(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("order_service_id") String order_service_id);

    /**
     * 工单转移
     *
     * @param url
     * @param backinfoMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> serviceOrderTransfer(@Url String url, @FieldMap Map<String, String> backinfoMap);

    /**
     * 订单子部分的工单进展
     */
    @GET
    Observable<String> getFollowProgressList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Same shape as getFollowProgressList: a GET with every parameter taken from the map into the
     * query string.
     */
    @GET
    Observable<String> getChecklProgressList(@Url String url, @QueryMap Map<String, String> params);


    /**
     * 服务商重新指派订单
     */
    @FormUrlEncoded
    @POST
    Observable<String> serviceOrderAssign(@Url String url, @FieldMap Map<String, String> paramsMap);


    /**
     * 服务商抢单
     * @param url
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> orderGrab(@Url String url, @FieldMap Map<String, String> paramsMap);

    /**
     * 挂单
     * @param url
     * @param paramsMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> hangOrder(@Url String url, @FieldMap Map<String, String> paramsMap);

    /**
     * 服务商关闭订单子部分工单
     * @param url
     * @param backinfoMap
     * @return
     */
    @PUT
    Observable<String> serviceOrderClose(@Url String url, @QueryMap Map<String, String> backinfoMap);

    /**
     * 服务商完成订单子部分工单
     * @param url
     * @param backinfoMap
     * @return
     */
    @PUT
    Observable<String> serviceOrderFinish(@Url String url, @QueryMap Map<String, String> backinfoMap);

    /**
     * 服务商订单子部分工单进度
     */
    @GET
    Observable<String> getServiceProgressList(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id, @Query("order_service_id") String order_service_id);

    /**
     * 服务商查询订单信息
     */
    @GET
    Observable<String> getServiceOrderSearchList(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 服务商初始化下单界面
     */
    @GET
    Observable<String> serviceOrderInit(@Url String url, @Query("user_id") String user_id, @Query("company_id") String company_id);

    /**
     * 服务商取消订单子部分工单
     */
    @DELETE
    Observable<String> serviceOrderDelete(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 服务商创建订单子部分工单
     */
    @FormUrlEncoded
    @POST
    Observable<String> serviceOrderCreate(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 获取指定订单状态未完成的订单任务数量
     *
     * @param url
     * @return
     */
    @GET
    Observable<String> serviceOrderUnfinishTaskNum(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 服务商处理订单
     * @param url
     * @param user_id
     * @param company_id
     * @param order_service_id
     * @param user_name
     * @return
     */
    @GET
    Observable<String> serviceOrderDispose(@Url String url, @Query("user_id")String user_id,@Query("company_id") String company_id,@Query("order_service_id")String order_service_id,@Query("user_name")String user_name);

    /**
     * 服务商处理订单
     * @param url
     * @param user_id
     * @param company_id
     * @param order_service_id
     * @param user_name
     * @param point_service_id
     * @return
     */
    @GET
    Observable<String> serviceOrderDispose2(@Url String url, @Query("user_id")String user_id,@Query("company_id") String company_id,@Query("order_service_id")String order_service_id,@Query("user_name")String user_name,@Query("point_service_id") String point_service_id);


    /**
     * 获取工单详情
     * @param url
     * @param user_id
     * @param company_id
     * @param order_service_id
     * @param point_service_id
     * @return
     */
    @GET
    Observable<String> getServiceOrderDetail2(@Url String url, @Query("user_id")String user_id,@Query("company_id") String company_id,@Query("order_service_id")String order_service_id,@Query("point_service_id") String point_service_id);

}
