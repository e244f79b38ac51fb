package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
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
 * Account, company and login calls. Writes done with PUT send their map as query parameters, and
 * POST calls send a form body.
 */
public interface UserService {

    /**
     * 编辑公司信息
     *
     * @param saveCompanyInfo
     * @param map
     * @return
     */
    @PUT
    Observable<String> saveCompanyInfo(@Url String saveCompanyInfo, @QueryMap Map<String, String> map);

    /**
     * 获取公司信息
     *
     * @param nfoUrl
     * @param userId
     * @param companyId
     * @return
     */
    @GET
    Observable<String> getCompanyInfo(@Url String nfoUrl, @Query("user_id") String userId, @Query("company_id") String companyId);

    /**
     * 获取总设置消息
     *
     * @param noticeList
     * @return
     */
    @GET
    Observable<String> getNoticeList(@Url String noticeList, @QueryMap Map<String, String> map);

    /**
     * 设置消息开关
     *
     * @param JPushSetNotice
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> setNotice(@Url String JPushSetNotice, @FieldMap Map<String, String> map);

    /**
     * 获取工作人员列表
     *
     * @param getWorkUser
     * @param map
     * @param page
     * @return
     */
    @GET
    Observable<String> getWorkUser(@Url String getWorkUser, @QueryMap Map<String, String> map, @Query("page") int page);

    /**
     * 获取维修人员列表
     *
     * @param getEngineerList
     * @param map
     * @param page
     * @return
     */
    @GET
    Observable<String> getEngineerList(@Url String getEngineerList, @QueryMap Map<String, String> map, @Query("page") int page);

    /**
     * b获取公司列表(个人中心点击进入)
     *
     * @param url
     * @param userId
     * @param page
     * @return
     */
    @GET
    Observable<String> getCompanyList(@Url String url, @Query("user_id") String userId, @Query("page") int page);

    /**
     * 更改公司名字
     *
     * @param url
     * @param map
     * @return
     */
    @PUT
    Observable<String> setName(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Only user_id is sent; any other identity has to be in the URL.
     */
    @GET
    Observable<String> getUserInfo(@Url String getUserInfo, @Query("user_id") String userId);

    @PUT
    Observable<String> updataUserInfo(@Url String updataUserInfo, @QueryMap Map<String, String> map);

    /**
     * The page given here is added after the map's entries; a map that also has "page" sends the
     * parameter twice.
     */
    @GET
    Observable<String> getRepairRoleList(@Url String getRepairRoleList, @QueryMap Map<String, String> map, @Query("page") int page);

    @PUT
    Observable<String> switchCompany(@Url String switchCompany, @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<String> createCompany(@Url String createCompany, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<String> createEngineerRole(@Url String createEngineerRole, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<String> addCompanyUseCode(@Url String addCompanyUseCode, @Field("user_id") String userId, @Field("company_code") String companyCode);

    @FormUrlEncoded
    @POST
    Observable<String> JionCompany(@Url String url, @Field("user_id") String userId, @Field("company_id") String companyId, @Field("message") String message);

    /**
     * 注销账号
     *
     * @param cancellationAccount
     * @param map
     * @return
     */
    @DELETE
    Observable<String> cancellationAccount(@Url String cancellationAccount, @QueryMap Map<String, String> map);


    /**
     * 验证码获取
     *
     * @param sendMsg
     * @param map
     */
    @FormUrlEncoded
    @POST
    Observable<String> isloginSendMsg(@Url String sendMsg, @FieldMap Map<String, String> map);

    /**
     * Same form as isloginSendMsg, for use without a login.
     */
    @FormUrlEncoded
    @POST
    Observable<String> unloginSendMsg(@Url String sendMsg, @FieldMap Map<String, String> map);

    /**
     * All three fields are sent as given, so the server receives empty values rather than omitted
     * ones.
     */
    @FormUrlEncoded
    @POST
    Observable<String> checkSendMsg(@Url String sendMsg, @Field("send_type") String send_type, @Field("mobile") String mobile, @Field("verify_code") String verify_code);

    /**
     * 登录
     *
     * @param login
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> login(@Url String login, @FieldMap Map<String, String> fieldMap);

    /**
     * 忘记密码
     *
     * @param forgetPwd
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> forgetPwd(@Url String forgetPwd, @FieldMap Map<String, String> fieldMap);

    /**
     * 注册
     *
     * @param register
     * @param fieldMap
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> register(@Url String register, @FieldMap Map<String, String> fieldMap);

    /**
     * 退出
     *
     * @param logout
     * @param accountId
     * @return
     */
    @DELETE
    Observable<String> logout(@Url String logout, @Query("account_id") String accountId);

    /**
     * 微信登录API
     *
     * @param wxlogin
     * @param UnionID
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> wxlogin(@Url String wxlogin, @Field("union_id") String UnionID);

    /**
     * 微信绑定
     *
     * @param wxBand
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> wxBind(@Url String wxBand, @FieldMap Map<String, String> map);

    /**
     * 微信解绑
     *
     * @param wxUnbind
     * @param userId
     * @param accountId
     * @return
     */
    @DELETE
    Observable<String> wxUnbing(@Url String wxUnbind, @Query("user_id") String userId, @Query("account_id") String accountId);

    /**
     * 重置密码
     *
     * @param restPwd
     * @param map
     * @return
     */
    @PUT
    Observable<String> restPwd(@Url String restPwd, @QueryMap Map<String, String> map);

    /**
     * 前台注册
     * @param registerPerson
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> registerPerson(@Url String registerPerson,@Field("user_id")String userId);
}
