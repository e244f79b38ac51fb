package com.soltezo.fix.server.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers (device, token, version ...) that BaseRetrofit collects to every request.
 */
public class HttpCommonInterceptor implements Interceptor {

    private final Map<String, String> mHeaderParamsMap = new LinkedHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParamsMap.entrySet()) {
            // okhttp refuses a null header value, so a missing value is sent empty
            builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final HttpCommonInterceptor mInterceptor = new HttpCommonInterceptor();

        public Builder addHeaderParams(String key, String value) {
            mInterceptor.mHeaderParamsMap.put(key, value);
            return this;
        }

        public HttpCommonInterceptor build() {
            return mInterceptor;
        }
    }
}
