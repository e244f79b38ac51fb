/*
 * Fetches the system message list by resolving the SYSTEM_MESSAGE_GETSYSTEMNOTELIST endpoint and
 * sending the current user id plus the caller's params through MessageService. The response is
 * mapped through JsonUtil.jsonErrorCheck into a NetReturnBean.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.MessageService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class MessageLoder extends BaseLoader {
    /**
     * 消息列表
     */

    public static Observable<NetReturnBean> messageList(Map<String, String> params) {


        // params is forwarded unchanged and no page key is added, so any paging must already be in
        // the map.
        return observe(BaseRetrofit.getInstance().create(MessageService.class).MessageList(
                NetUtils.getUrl(App.getContext(), "SYSTEM_MESSAGE_GETSYSTEMNOTELIST", ""),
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
