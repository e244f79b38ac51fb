/*
 * Builds the Retrofit instance used to create service proxies. It sits on an OkHttp client with
 * fixed timeouts, common header values, body logging when debug is on, a progress interceptor and
 * a per-URL read timeout. getInstance hands out the holder's current instance, and create turns a
 * service interface into a callable proxy. restartNet replaces the instance by running the
 * constructor again, so the header values and the base URL are read afresh.
 */
package com.soltezo.fix.server.net;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.download.ProgressInterceptor;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseRetrofit {

    /**
     * Connect timeout in seconds. The read timeout below is 15 s, which DynamicTimeoutInterceptor
     * raises to 40 s for some URLs.
     */
    private static final int DEFAULT_TIME_OUT = 10;
    private static final int DEFAULT_READ_TIME_OUT = 15;

    private Retrofit mRetrofit;

    private BaseRetrofit() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        final String DEVICEID = "deviceId";
        final String DEVICETYPE = "deviceType";
        final String USERTOKEN = "userToken";
        final String APPVERSION = "appVersion";
        final String SOURCECODE = "sourceCode";
        final String PLATFORMCODE = "platformCode";

        // Each header value is computed once, when this instance is built. A changed token or
        // version therefore reaches this builder only after restartNet creates a new instance.
        HttpCommonInterceptor commonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams(DEVICEID, AppUtils.getDeviceId(App.getContext()))
                .addHeaderParams(DEVICETYPE, AppUtils.getDeviceType())
                .addHeaderParams(USERTOKEN, UserUtils.getUsertoken(App.getContext()))
                .addHeaderParams(APPVERSION, AppUtils.getVersionName(App.getContext()))
                .addHeaderParams(SOURCECODE, AppUtils.getSourceCode(App.getContext()))
                .addHeaderParams(PLATFORMCODE, AppUtils.getplatformCode(App.getContext()))
                .build();
        // OkHttp runs interceptors in the order added. The logger below therefore sees the request
        // as the common interceptor left it, and the timeout interceptor runs last.
        builder.addInterceptor(commonInterceptor);

        if (Constants.isAPPDEBUG()) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());

            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // okhttp拦截器
            builder.addInterceptor(logInterceptor);
        }

        builder.addInterceptor(new ProgressInterceptor());
        builder.addInterceptor(new DynamicTimeoutInterceptor());

        OkHttpClient client = ProgressManager.getInstance().with(builder).build();

        // ScalarsConverterFactory delivers response bodies as plain strings, matching the
        // Observable<String> services. Relative @Url values are resolved against this base URL.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(NetUtils.getApiUrl(App.getContext()))
                .build();

    }

    private static class SingletonHolder{
        /**
         * Created on the first getInstance call, when the holder class loads. restart then swaps
         * in a new instance, while proxies already made by create stay bound to the old Retrofit.
         */
        private static BaseRetrofit INSTANCE = new BaseRetrofit();
        public static void restart() {
            INSTANCE = new BaseRetrofit();
        }
    }

    public static void restartNet() {
        SingletonHolder.restart();
    }

    public static BaseRetrofit getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public <T> T create(Class<T> clazz){
        return mRetrofit.create(clazz);
    }
}
