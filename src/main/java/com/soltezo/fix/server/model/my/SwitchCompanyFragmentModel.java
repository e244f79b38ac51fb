/*
 * Wraps five company requests, each a UserLoader or CompanyLoader call relayed to a
 * SwitchComapnyFragmentContract.Resulte: listing companies, reading one company, saving company
 * details, setting the company and reading authorisation data. Every Subscriber reports onStart
 * and onCompleted to the view, so a progress indicator can wrap each request. Success is
 * NetReturnBean type 0, parsed with fastjson into the bean each callback expects; type 1 carries a
 * server code and message. setComapny is the one method whose server errors go to a dedicated
 * callback instead of the shared onError.
 */
package com.soltezo.fix.server.model.my;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.my.SwitchComapnyFragmentContract;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

public class SwitchCompanyFragmentModel implements SwitchComapnyFragmentContract.Model {
    @Override
    public void getCompanyList(final SwitchComapnyFragmentContract.Resulte resulte, String search, int page) {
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
    public void getCompany(final SwitchComapnyFragmentContract.Resulte resulte, String id, String currentId) {
        UserLoader.getCompanyInfo(id, currentId).subscribe(new Subscriber<NetReturnBean>() {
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
                        CompanyBean companyBean = JSONObject.parseObject(bean.getJson(), CompanyBean.class);
                        resulte.showCompanyInfo(companyBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void saveCompany(final SwitchComapnyFragmentContract.Resulte resulte, Map<String, String> map) {
        UserLoader.saveCompanyInfo(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        LoginBean loginBean = JSONObject.parseObject(bean.getJson(), LoginBean.class);
                        resulte.saveCompany(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;

                }
            }
        });
    }

    /**
     * Switches the active company; success parses a CompanyListBean.
     */
    @Override
    public void setComapny(final SwitchComapnyFragmentContract.Resulte resulte, Map<String, String> map) {
        // Server errors go to setComapnyError rather than onError, so the view can handle a failed
        // switch apart from failures of the other four requests; transport errors still use
        // onError.
        UserLoader.setCompany(map).subscribe(new Subscriber<NetReturnBean>() {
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
                        resulte.setComapny(companyListBean);
                        break;
                    case 1:
                        resulte.setComapnyError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    public void getCompanyAuth(final SwitchComapnyFragmentContract.Resulte resulte, Map<String, String> map) {
        CompanyLoader.getCompanyAuth(map).subscribe(new Subscriber<NetReturnBean>() {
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
                // As in the other methods, a type outside 0 and 1 yields no result callback, only
                // the surrounding onStart and onCompleted.
                switch (bean.getType()) {
                    case 0:
                        CompanyAuthBean companyAuthlBean = JSONObject.parseObject(bean.getJson(), CompanyAuthBean.class);
                        resulte.getCompanyAuth(companyAuthlBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;

                }
            }
        });
    }
}
