/*
 * Declares the Retrofit calls for order tasks: fetching task lists and details, and moving a task
 * through its handling steps up to finishing it. Every call takes its address as its first
 * argument through @Url, so no path is fixed here. Each call returns an Observable, and its
 * request runs once that Observable is subscribed to. Reads use GET with query parameters, while
 * updates use either PUT with query parameters or form-encoded POST. The caller must pick
 * whichever form the server expects for that step.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface OrderTaskService {

    /**
     * 获取任务列表
     *
     * @param orderTaskList
     * @param userId
     * @param companyId
     * @param page
     * @param stage
     * @return
     */
    @GET
    Observable<String> orderTaskList(@Url String orderTaskList, @Query("user_id") String userId, @Query("company_id") String companyId,
                                     @Query("page") int page, @Query("stage") int stage);

    /**
     * 获取公共任务列表
     *
     * @param orderTaskGrabList
     * @param map
     * @return
     */
    @GET
    Observable<String> orderTaskList(@Url String orderTaskGrabList, @QueryMap Map<String, String> map);

    /**
     * 获取任务的基本信息
     *
     * @param orderTaskDetail
     * @param map
     * @return
     */
    @GET
    Observable<String> orderTaskDetail(@Url String orderTaskDetail, @QueryMap Map<String, String> map);

    /**
     * 获取某任务详细信息
     *
     * @param orderTaskOrder
     * @param userId
     * @param companyId
     * @param orderTaskId
     * @param userName
     * @return
     */
    @GET
    Observable<String> orderTaskOrder(@Url String orderTaskOrder, @Query("user_id") String userId, @Query("company_id") String companyId,
                                      @Query("order_task_id") String orderTaskId, @Query("user_name") String userName);

    @PUT
    Observable<String> pollingCheck(@Url String pollingCheck,@QueryMap Map<String,String> map);

    /**
     * Form-encoded, so each map entry becomes a body field. Retrofit rejects a null key or value,
     * so callers must drop empty entries first.
     */
    @FormUrlEncoded
    @POST
    Observable<String> orderTaskDealSend(@Url String orderTaskDealSend, @FieldMap Map<String, String> fieldMap);

    /**
     * 接收信息
     *
     * @param orderTaskGrab
     * @param fieldMap
     * @return
     */
    @PUT
    Observable<String> sendReceive(@Url String orderTaskGrab, @QueryMap() Map<String, String> fieldMap);

    @PUT
    Observable<String> orderTaskDealSendUpdata(@Url String orderTaskDealSendUpdata,@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST
    Observable<String> orderTaskDealVisit(@Url String orderTaskDealVisit, @FieldMap Map<String, String> fieldMap);


    @FormUrlEncoded
    @POST
    Observable<String> orderTaskDealRemote(@Url String orderTaskDealVisit, @FieldMap Map<String, String> fieldMap);

    @PUT
    Observable<String> orderTaskDealCheckIn(@Url String orderTaskDealCheckIn, @QueryMap Map<String, String> map);

    /**
     * 获取工单时，任务界面返回的数据和上面orderTaskDeal一样
     *
     * @param orderTaskDealAppear
     * @param map
     * @return
     */
    @PUT
    Observable<String> orderTaskDealAppear(@Url String orderTaskDealAppear, @QueryMap Map<String, String> map);

    /**
     * GET counterpart of the appearance PUT, reading with the same address-plus-query form instead
     * of changing anything.
     */
    @GET
    Observable<String> getOrderTaskAppear(@Url String getOrderTaskAppear, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<String> orderTaskDealFinish(@Url String orderTaskDealFinish, @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST
    Observable<String> orderTaskDealTransfer(@Url String orderTaskDealTransfer, @FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST
    Observable<String> orderPause(@Url String orderPause, @FieldMap Map<String, String> fieldMap);

    /**
     * Overload of the form-encoded finish call. Here the map goes into the query string, and the
     * caller-built RequestBody is sent as is, with the media type it was created with.
     */
    @POST
    Observable<String> orderTaskDealFinish(@Url String orderTaskDealFinish, @QueryMap Map<String, String> fieldMap,@Body RequestBody fileReportJson);

    @FormUrlEncoded
    @POST
    Observable<String> orderSign(@Url String orderSign, @FieldMap Map<String, String> fieldMap);

}
