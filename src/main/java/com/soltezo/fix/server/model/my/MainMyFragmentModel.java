/*
 * Fetches and updates the current user's profile and loads engineer statistics, relaying each
 * result to a MainMyFragmentContract.Resulte. The three methods share one shape: subscribe to a
 * loader call, parse a type 0 NetReturnBean with fastjson, and forward a type 1 code and message
 * to onError. None of these Subscribers override onStart, and onCompleted is empty. The view
 * therefore hears only of data and errors, never of a request starting or ending.
 */
package com.soltezo.fix.server.model.my;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;
import com.soltezo.fix.server.net.loder.StatisticsLoader;
import com.soltezo.fix.server.net.loder.UserLoader;

import java.util.Map;

import rx.Subscriber;

public class MainMyFragmentModel implements MainMyFragmentContract.Model {
    @Override
    public void getUseInfo(final MainMyFragmentContract.Resulte resulte) {
        UserLoader.getUserInfo().subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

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
                        resulte.showUseData(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;

                }
            }
        });
    }

    @Override
    public void upDateUseInfo(final MainMyFragmentContract.Resulte resulte, Map<String, String> map) {
        UserLoader.setUserInfo(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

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
                        resulte.showUseData(loginBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;

                }
            }
        });
    }

    @Override
    public void getEngineerStat(final MainMyFragmentContract.Resulte resulte, Map<String, String> map) {
        StatisticsLoader.getEngineerStat(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                resulte.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Types other than 0 and 1 produce no callback, and since onCompleted is empty the
                // view is told nothing for such a reply.
                switch (bean.getType()) {
                    case 0:
                        EngineerStatBean engineerStatBean = JSONObject.parseObject(bean.getJson(), EngineerStatBean.class);
                        resulte.getEngineerStat(engineerStatBean);
                        break;
                    case 1:
                        resulte.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }
}
