/*
 * One form-encoded POST for an order list. "sign" is sent alongside the map's fields, so a map
 * entry named "sign" would be sent twice.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface WorkOrderService {
    @FormUrlEncoded
    @POST
    Observable<String> getOrderList(@Url String todoTaskList, @Field("sign") String sign, @FieldMap Map<String, String> fieldMap);
}
