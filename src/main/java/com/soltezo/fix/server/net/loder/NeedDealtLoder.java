/*
 * Loads the user's to-do lists. Each of the five methods calls the same
 * NeedDealtService.NeedDealtList with its own NetUtils URL key, the current user id and the
 * caller's params. The response is then mapped through JsonUtil.jsonErrorCheck into a
 * NetReturnBean via BaseLoader's observe. Only the URL key tells the lists apart, so adding a list
 * means copying one method and changing its key.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.NeedDealtService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class NeedDealtLoder extends BaseLoader {

    //获取报修待处理工单

    public static Observable<NetReturnBean> getReportOrderList(Map<String, String> params) {

        // The user id is read at call time and sent as its own argument, separate from params.
        // params is passed through untouched, so paging and filter keys must already be in it.
        return observe(BaseRetrofit.getInstance().create(NeedDealtService.class)
                .NeedDealtList(NetUtils.getUrl(App.getContext(), "TODO_REPAIRORDERLIST", ""),
                        UserUtils.getUserId(App.getContext()),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                // Every list in this class shares this parse step, so a change to how responses
                // are read belongs in JsonUtil, not in each method.
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    //获取 待接单列表
    public static Observable<NetReturnBean> grabOrderList(Map<String, String> params) {
        return observe(BaseRetrofit.getInstance().create(NeedDealtService.class)
                .NeedDealtList(
                        NetUtils.getUrl(App.getContext(), "TODO_GRABORDERLIST_V2", ""),
                        UserUtils.getUserId(App.getContext()),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    //获取 待开始列表
    public static Observable<NetReturnBean> needDealOrderList(Map<String, String> params) {
        return observe(BaseRetrofit.getInstance().create(NeedDealtService.class)
                .NeedDealtList(
                        NetUtils.getUrl(App.getContext(), "TODO_WAITORDERLIST_V2", ""),
                        UserUtils.getUserId(App.getContext()),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    //获取 待开始任务列表
    public static Observable<NetReturnBean> needDealTaskList(Map<String, String> params) {
        return observe(BaseRetrofit.getInstance().create(NeedDealtService.class)
                .NeedDealtList(
                        NetUtils.getUrl(App.getContext(), "TODO_WAITTASKLIST_V2", ""),
                        UserUtils.getUserId(App.getContext()),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

    //获取 待验收列表
    public static Observable<NetReturnBean> needcheckTaskList(Map<String, String> params) {
        return observe(BaseRetrofit.getInstance().create(NeedDealtService.class)
                .NeedDealtList(
                        NetUtils.getUrl(App.getContext(), "TODO_CHECKORDERLIST", ""),
                        UserUtils.getUserId(App.getContext()),
                        params
                )).map(new Func1<String, NetReturnBean>() {
            @Override
            public NetReturnBean call(String s) {
                NetReturnBean netReturnBean = JsonUtil.jsonErrorCheck(s);
                return netReturnBean;
            }
        });
    }

}
