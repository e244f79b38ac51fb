/*
 * Wraps the work-order list request as an RxJava Observable of NetReturnBean, built from the same
 * BaseRetrofit, NetUtils and JsonUtil pieces as the other loaders.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.WorkOrderService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class WorkOrderLoader extends BaseLoader{

    /**
     * 获取工单
     *
     * @return
     */
    public static Observable<NetReturnBean> getOrderList(Map<String, String> map) {
        // the response is parsed after observe(), not before
        Observable<NetReturnBean> ob = observe(BaseRetrofit.getInstance()
                .create(WorkOrderService.class)
                .getOrderList(NetUtils.getUrl( "", App.getContext()), NetUtils.getSign(App.getContext(), "", "", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    // A sign from NetUtils.getSign is passed to getOrderList as its own argument
                    // between the URL and the caller's map.
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
        // observe was already applied inside the chain, so ob is returned as it is.
        return ob;
    }

}
