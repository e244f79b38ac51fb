/*
 * Presenter for the main work-order fragment. getListDataRequest asks the model for its list and
 * passes this presenter as the callback. finish stores the returned ConfigBean and hands it to the
 * view, and check later toasts that stored bean's api_version. check shows nothing until finish
 * has delivered a non-null bean.
 */
package com.soltezo.fix.server.presenter;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.ConfigBean;
import com.soltezo.fix.server.contract.MainWorkOrderFragmentContract;
import com.soltezo.fix.server.utils.ConfigUtils;
import com.soltezo.fix.server.utils.Logutils;

public class MainWorkOrderFragmentPresenter extends MainWorkOrderFragmentContract.Presenter
        implements MainWorkOrderFragmentContract.Resulte {

    //配置文件资料
    private ConfigBean configBean;

    @Override
    public void getListDataRequest() {
        mModel.getList(this);
    }

    @Override
    public void check() {
        ConfigUtils utils = new ConfigUtils(App.getContext());

        utils.getConfig(App.getContext());

        // configBean is only set in finish, so before the first model reply this branch is
        // skipped.
        if (configBean != null) {
            Logutils.e(configBean.getApi_version());
            mView.showToast(configBean.getApi_version());
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void finish(ConfigBean bean) {
        // Stored even when null, so a null reply clears what check would later show.
        this.configBean = bean;

        if (bean != null) {
            mView.showListData(bean);
        }
    }
}
