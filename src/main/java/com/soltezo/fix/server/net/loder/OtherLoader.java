/*
 * Wraps fault type, price, feedback, ad and tag endpoints as Observables of NetReturnBean. Each
 * method gets its address from NetUtils.getUrl with an empty id, calls an OtherService method
 * through the shared BaseRetrofit instance, passes that call to the inherited observe, and maps
 * the response string through JsonUtil.jsonErrorCheck. Only getFaultType changes the caller's map.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.OtherService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OtherLoader extends BaseLoader {


    //故障选择
    public static Observable<NetReturnBean> getFaultType(String pid , int page,Map<String, String> map) {
        // Overwrites user_id, pid, page and size in the caller's map, so those four entries
        // reflect the arguments and the current user. For example, pid "5" with page 2 sends
        // pid=5, page=2, size=30.
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("pid", pid);
        map.put("page", page + "");
        // The page size is fixed at 30. A size the caller puts in the map is replaced, because
        // this put runs after the caller has filled the map.
        map.put("size", "30");
        return observe(BaseRetrofit.getInstance().create(OtherService.class).getFaultType(NetUtils.getUrl(App.getContext(), "OTHER_FAULT_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //市场报价
    public static Observable<NetReturnBean> getPrice(int page ,String keywords) {
        // Sends keywords, the current user id and page as separate arguments rather than in a map.
        return observe(BaseRetrofit.getInstance().create(OtherService.class).getPrice(NetUtils.getUrl(App.getContext(), "OTHER_PRICE_V2", ""), keywords,UserUtils.getUserId(App.getContext()), page  ))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //用户反馈
    public static Observable<NetReturnBean> feedback(Map<String, String> map) {
        return observe(BaseRetrofit.getInstance().create(OtherService.class).feedback(NetUtils.getUrl(App.getContext(), "OTHER_FEEDBACK_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //首页广告
    public static Observable<NetReturnBean> getADList(Map<String, String> map) {
        return observe(BaseRetrofit.getInstance().create(OtherService.class).getADList(NetUtils.getUrl(App.getContext(), "OTHER_ADLIST_V2", ""),map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //标签列表
    public static Observable<NetReturnBean> getTagList(Map<String, String> map) {
        // The tag list reuses the getADList service method; only the OTHER_TAGS_V2 key differs
        // from getADList above.
        return observe(BaseRetrofit.getInstance().create(OtherService.class).getADList(NetUtils.getUrl(App.getContext(), "OTHER_TAGS_V2", ""),map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

}
