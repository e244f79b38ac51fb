/*
 * Raises the read timeout to 40 seconds for requests whose URL contains the address configured
 * under one of three keys. All other requests keep the client's defaults, for example 15 s read.
 */
package com.soltezo.fix.server.net;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.utils.NetUtils_2022;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicTimeoutInterceptor implements Interceptor {

    private static final int DEFAULT_TIME_OUT = 40;
    private static final int DEFAULT_READ_TIME_OUT = 45;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();


        String url=request.url().toString();
        if(check(url,"ORDERPOLLING_POLLING","ORDERTASK_ORDERBATCHSIGN","DASHBOARD_ORDER")){

            return chain.withReadTimeout(40, TimeUnit.SECONDS).proceed(request);
        }

        return chain.proceed(request);
    }

    /**
     * Looks up each key's address through NetUtils_2022 on every call and returns true for the
     * first one found in the URL. An empty key list gives false.
     */
    private boolean check(String url,String...urlKeys){

        for(String s:urlKeys){

            String baseUrl= NetUtils_2022.getBaseUrl(App.getContext(),s,false);

            if(url.contains(baseUrl)){
                return true;
            }
        }

        return false;
    }

}
