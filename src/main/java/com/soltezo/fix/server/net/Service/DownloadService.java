/*
 * Downloads any URL as a raw response body.
 */
package com.soltezo.fix.server.net.Service;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Desc:    下载服务
 */
public interface DownloadService {


    @Streaming
    @GET()
    Observable<ResponseBody> download(@Url() String url);

}
