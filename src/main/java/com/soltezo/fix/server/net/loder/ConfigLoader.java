/*
 * Builds configuration requests. Unlike the other loaders it resolves URLs with NetUtils.getUrl2
 * from path-style keys, then runs the ConfigService call through BaseLoader.observe and maps the
 * String reply with JsonUtil.jsonErrorCheck.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.ConfigService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * 字典类接口
 */
public class ConfigLoader extends BaseLoader {

    /**
     * 校验配置
     */
    public static Observable<NetReturnBean> checkConfig() {

        // Check takes no parameters beyond the resolved URL.
        Observable observable = BaseRetrofit.getInstance()
                .create(ConfigService.class)
                .checkConfig(NetUtils.getUrl2(App.getContext(), "AppConf/check", ""));

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }

    /**
     * 初始化字典，系统配置等等
     *
     * @param month 年月
     * @return
     */
    public static Observable<NetReturnBean> initConfig(String month) {

        // The month string goes to the service unchanged, in whatever format the caller supplies.
        Observable observable = BaseRetrofit.getInstance()
                .create(ConfigService.class)
                .initConfig(NetUtils.getUrl2(App.getContext(), "AppConf/init", ""),month);

        return observe(observable).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                return JsonUtil.jsonErrorCheck(s);
            }
        });
    }


}
