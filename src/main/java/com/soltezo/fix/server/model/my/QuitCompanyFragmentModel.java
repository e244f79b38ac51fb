/*
 * Lists companies for a search term and page, and sends a quit request, reporting both to a
 * QuitComapnyFragmentContract.Resulte. Each request forwards onStart, onCompleted and transport
 * errors to the view. NetReturnBean type 0 is treated as success and type 1 as a server error with
 * code and message. The list query goes through UserLoader, while the quit request goes through
 * CompanyLoader.
 */
package com.soltezo.fix.server.model.my;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.contract.my.QuitComapnyFragmentContract;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

public class QuitCompanyFragmentModel implements QuitComapnyFragmentContract.Model {
    @Override
    public void getCompanyList(final QuitComapnyFragmentContract.Resulte resulte, String search, int page) {
        UserLoader.getCompanyLis(search, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                switch (bean.getType()) {
                    case 0:
                        CompanyListBean companyListBean = JSONObject.parseObject(bean.getJson(), CompanyListBean.class);
                        resulte.getCompanyList(companyListBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void quitCompany(final QuitComapnyFragmentContract.Resulte resulte, Map<String, String> map) {
        CompanyLoader.quitCompany(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                resulte.onStart();
            }

            @Override
            public void onCompleted() {
                resulte.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Any type other than 0 or 1 is dropped, so for such a reply the view sees onStart
                // and, once the stream ends, onCompleted with no result in between.
                switch (bean.getType()) {
                    case 0:
                        resulte.quitCompany();
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }
}
