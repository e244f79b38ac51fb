/*
 * Generic HTTP helpers that take an endpoint name, and optionally a parameter map, then resolve
 * the final URL through NetUtils_2022.getUrl. They call the matching Service method on the shared
 * BaseRetrofit instance and map the response through JsonUtil.jsonErrorCheck into a NetReturnBean
 * inside BaseLoader's observe. GET_POI instead hands back the raw string. The download methods
 * skip URL resolution and write the body to disk: two emit the saved File, and the callback
 * variant drives a FileCallBack through FileSubscriber. The map-based paged variants write their
 * page key into the caller's map.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.DownloadService;
import com.soltezo.fix.server.net.Service.Service;
import com.soltezo.fix.server.net.download.FileCallBack;
import com.soltezo.fix.server.net.download.FileSubscriber;
import com.soltezo.fix.server.utils.FileUtils;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils_2022;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Loader extends BaseLoader {

    /**
     * get
     */

    public static Observable<NetReturnBean> GET(String url) {

        // The endpoint name is resolved by NetUtils_2022.getUrl before the request. The parse step
        // sits inside the observe call here, unlike in DeviceLoader.
        return observe(BaseRetrofit.getInstance().create(Service.class).GET(NetUtils_2022.getUrl(App.getContext(), url)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }

    /**
     * get
     */

    public static Observable<NetReturnBean> GET(String url, Map<String, String> map) {

        // The map is used twice: once by getUrl while resolving the address, and again as the
        // request parameters handed to the service.
        return observe(BaseRetrofit.getInstance().create(Service.class).GET(NetUtils_2022.getUrl(App.getContext(), url, map), map).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }

    /**
     * get
     */

    public static Observable<NetReturnBean> GET(String url, int page) {

        // page goes to the service as a separate int argument, and no map takes part in this
        // request.
        return observe(BaseRetrofit.getInstance().create(Service.class).GET(NetUtils_2022.getUrl(App.getContext(), url), page).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }


    public static Observable<NetReturnBean> GET(String url, Map<String, String> map, int page) {

        // A null map is accepted and forwarded as-is, in which case no page is sent. Otherwise the
        // page value replaces any earlier entry in the caller's map; page 2 becomes "2".
        if (map != null) {
            map.put("page", String.valueOf(page));
        }

        return observe(BaseRetrofit.getInstance().create(Service.class).GET(NetUtils_2022.getUrl(App.getContext(), url, map), map).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }


    public static Observable<String> GET_POI(String url, Map<String, String> map, int page) {

        if (map != null) {
            // This variant stores the page under page_index rather than page, so it cannot share a
            // map with the paged GET without both keys ending up present.
            map.put("page_index", String.valueOf(page));
        }

        // The identity map leaves the body untouched, so subscribers get the raw response string
        // with no jsonErrorCheck step.
        return observe(BaseRetrofit.getInstance().create(Service.class).GET(NetUtils_2022.getUrl(App.getContext(), url, map), map).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                return s;
            }
        }));
    }


    public static Observable<NetReturnBean> POST(String url) {

        // Only the resolved URL is sent; there is no parameter map.
        return observe(BaseRetrofit.getInstance().create(Service.class).POST(NetUtils_2022.getUrl(App.getContext(), url)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }

    /**
     * post
     */

    public static Observable<NetReturnBean> POST(String url, Map<String, String> map) {

        return observe(BaseRetrofit.getInstance().create(Service.class).POST(NetUtils_2022.getUrl(App.getContext(), url, map), map).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }


    /**
     * put
     */

    public static Observable<NetReturnBean> PUT(String url, Map<String, String> map) {

        return observe(BaseRetrofit.getInstance().create(Service.class).PUT(NetUtils_2022.getUrl(App.getContext(), url, map), map)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String body) {

                        NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(body);
                        return netReturnBean;
                    }
                }));
    }


    public static Observable<NetReturnBean> PUT(String url, Map<String, String> map, RequestBody requestBody) {

        // Behaves like the map-only PUT but also sends requestBody through PUT_REQUESTBODY. The
        // map still takes part in URL resolution.
        return observe(BaseRetrofit.getInstance().create(Service.class).PUT_REQUESTBODY(NetUtils_2022.getUrl(App.getContext(), url, map), map, requestBody)
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String body) {

                        NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(body);
                        return netReturnBean;
                    }
                }));
    }


    /**
     * delete
     */

    public static Observable<NetReturnBean> DELETE(String url, Map<String, String> map) {

        return observe(BaseRetrofit.getInstance().create(Service.class).DELETE(NetUtils_2022.getUrl(App.getContext(), url, map), map).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }


    public static Observable<NetReturnBean> DELETE(String url) {

        return observe(BaseRetrofit.getInstance().create(Service.class).DELETE(NetUtils_2022.getUrl(App.getContext(), url)).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        }));
    }


    /**
     * 下载
     *
     * @param storePath 保存文件名
     * @return observable
     */

    public static Observable<File> DOWNLOAD(String url, final String storePath) {


        // The url is handed to the service exactly as given, without NetUtils_2022 resolution.
        // FileUtils.saveFile writes the body under storePath in the map step, and the returned
        // File is what subscribers receive.
        return observe(BaseRetrofit.getInstance().create(Service.class).DOWNLOAD(url).map(new Func1<ResponseBody, File>() {
            @Override
            public File call(ResponseBody body) {

                File saveFile = FileUtils.saveFile(body, storePath);

                return saveFile;
            }
        }));
    }


    public static Observable<File> DOWNLOAD_TO_PUBLIC(String url, final String storePath) {

        return observe(BaseRetrofit.getInstance().create(Service.class).DOWNLOAD(url).map(new Func1<ResponseBody, File>() {
            @Override
            public File call(ResponseBody body) {

                // Differs from DOWNLOAD only in storing the body through FileUtils.savePublicFile.
                File saveFile = FileUtils.savePublicFile(body, storePath);

                return saveFile;
            }
        }));
    }


    /**
     * 下载回调
     */
    public static void DOWNLOAD(String url, final FileCallBack<ResponseBody> fileCallBack) {

        // Uses DownloadService instead of Service and bypasses observe, so the threading is set
        // here. subscribeOn and the first observeOn keep the request and fileCallBack.saveFile on
        // the io scheduler, so the disk write stays off the main thread. The second observeOn
        // moves delivery to the main thread, where FileSubscriber reports to fileCallBack. No
        // subscription is returned, so the caller follows the download only through that callback.
        BaseRetrofit.getInstance().create(DownloadService.class).download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        fileCallBack.saveFile(responseBody);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileSubscriber(fileCallBack));


    }


}
