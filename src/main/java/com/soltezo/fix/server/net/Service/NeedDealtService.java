/*
 * Retrofit declaration for a user's pending-item list, returned as a String Observable.
 */
package com.soltezo.fix.server.net.Service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface NeedDealtService {

    /**
     * user_id and every entry of the options map are sent as query parameters.
     */
    @GET
    Observable<String> NeedDealtList(@Url String url, @Query("user_id")String user_id, @QueryMap Map<String,String> options);

}
