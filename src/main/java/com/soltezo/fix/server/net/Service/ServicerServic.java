package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Calls for servicer contacts; identities go as user_id and company_id on each call.
 */
public interface ServicerServic {

    /**
     * 获取维修商联系人列表
     *
     * @param servicerCompanyList
     * @param userId
     * @param companyId
     * @param page
     * @return
     */
    @GET
    Observable<String> getServicerCompanyList(@Url String servicerCompanyList, @Query("user_id") String userId, @Query("company_id") String companyId, @Query("page") int page);


    /**
     * The map form of the company list, for calls that need more than the fixed user, company and
     * page parameters.
     */
    @GET
    Observable<String> getServicerCompanyListForCompany(@Url String getServicerCompanyListForCompany, @QueryMap Map<String, String> map);

    /**
     * 维修商添加联系人
     *
     * @param addServicerCompany
     * @param userId
     * @param companyId
     * @param onlyId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> addServicerCompany(@Url String addServicerCompany, @Field("user_id") String userId, @Field("company_id") String companyId, @Field("only_id")
            String onlyId, @Field("type") String type);

    /**
     * 删除维修商联系人
     *
     * @param delServicerCompany
     * @param userId
     * @param companyId
     * @param relationId
     * @return
     */
    @DELETE
    Observable<String> delServicerCompany(@Url String delServicerCompany, @Query("user_id") String userId, @Query("company_id") String companyId, @Query("relation_id") String relationId);

    /**
     * 获取指定维修商联系人
     *
     * @param knowerServicerCompanyList
     * @param userId
     * @param companyId
     * @param page
     * @return
     */
    @GET
    Observable<String> getKnowerServicerCompanyList(@Url String knowerServicerCompanyList, @Query("user_id") String userId, @Query("company_id") String companyId, @Query("page") int page);

    /**
     * 指定维修商
     *
     * @param addKnowerSerViceCompany
     * @param userId
     * @param possibleId
     * @param companyId
     * @return
     */
    @PUT
    Observable<String> addKnowerServicer(@Url String addKnowerSerViceCompany, @Query("user_id") String userId, @Query("possible_id") String possibleId, @Query("company_id") String companyId);


}
