/*
 * Wraps scan endpoints as Observables of NetReturnBean. Each method gets its address from
 * NetUtils.getUrl with an empty id, invokes a ScanService method through BaseRetrofit, passes the
 * call to observe, and maps the response string through JsonUtil.jsonErrorCheck. None of these
 * methods adds the current user id. Whatever the request carries beyond the code, id or map must
 * come from the caller.
 */
package com.soltezo.fix.server.net.loder;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.BaseRetrofit;
import com.soltezo.fix.server.net.Service.ScanService;
import com.soltezo.fix.server.utils.JsonUtil;
import com.soltezo.fix.server.utils.NetUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ScanLoader extends BaseLoader {

    //扫描加入
    public static Observable<NetReturnBean> getCompnayInfoScan(String code) {

        // Sends the scanned code with the constant "1". getCompnayInfoId hits the same
        // SCAN_COMPANY_V2 address with an id and "2", so that last argument is what separates the
        // two lookups.
        return observe(BaseRetrofit.getInstance().create(ScanService.class).getCompnayInfoScan(NetUtils.getUrl(App.getContext(), "SCAN_COMPANY_V2", ""), code, "1"))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    public static Observable<NetReturnBean> ScanJionCompany(Map<String, String> map) {

        // Sends whatever the caller put in the map to SCAN_SCANCOMPANY_V2, with no entries added.
        return observe(BaseRetrofit.getInstance().create(ScanService.class).ScanJionCompany(NetUtils.getUrl(App.getContext(), "SCAN_SCANCOMPANY_V2", ""), map))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //扫描工作台 工单信息
    public static Observable<NetReturnBean> getReportOrderInfoScan(Map<String, String> commitMap) {
        // commitMap is sent as is; nothing is added or removed here.
        return observe(BaseRetrofit.getInstance().create(ScanService.class).getReportOrderInfoScan(NetUtils.getUrl(App.getContext(), "SCAN_SCAN_V2", ""), commitMap))
                .map(new Func1<String, NetReturnBean>() {

                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }



    //扫描加入
    public static Observable<NetReturnBean> getCompnayInfoId(String id) {

        // Uses the same address as getCompnayInfoScan, with the constant "2" in place of "1".
        return observe(BaseRetrofit.getInstance().create(ScanService.class).getCompnayInfoId(NetUtils.getUrl(App.getContext(), "SCAN_COMPANY_V2", ""), id , "2"))
                .map(new Func1<String, NetReturnBean>() {
                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }


    //扫描识别
    public static Observable<NetReturnBean> ScanDeviceWorkBench(Map<String, String> commitMap) {
        return observe(BaseRetrofit.getInstance().create(ScanService.class).ScanDeviceWorkBench(NetUtils.getUrl(App.getContext(), "DEVICE_DISTING_V2" , ""), commitMap))
                .map(new Func1<String, NetReturnBean>() {

                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

    //扫描访客
    public static Observable<NetReturnBean> ScanVisitorWorkBench(Map<String, String> commitMap) {
        // Visitor scans reuse the ScanDeviceWorkBench service method; only the VISITOR_SCANVISITOR
        // key differs from device recognition above.
        return observe(BaseRetrofit.getInstance().create(ScanService.class).ScanDeviceWorkBench(NetUtils.getUrl(App.getContext(), "VISITOR_SCANVISITOR" , ""), commitMap))
                .map(new Func1<String, NetReturnBean>() {

                    @Override
                    public NetReturnBean call(String s) {
                        return JsonUtil.jsonErrorCheck(s);
                    }
                });
    }

}
