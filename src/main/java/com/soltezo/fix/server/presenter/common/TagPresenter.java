/*
 * Forwards tag-list and add-tag requests to mModel and relays the model's results to mView.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.TagListBean;
import com.soltezo.fix.server.contract.common.TagContract;

import java.util.Map;

public class TagPresenter extends TagContract.Presenter
    implements TagContract.Resulte {

    @Override
    public void getTagList(int page, Map map) {
        mModel.getTagList(this,page,map);
    }

    @Override
    public void addTag(String name, Map map) {
        mModel.addTag(this,name,map);
    }

    @Override
    public void showTageList(TagListBean tagListBean) {
        // A null bean, a null list or a zero-length list shows the empty view and skips
        // showTageList; otherwise the empty view is hidden before the list is shown.
        if (tagListBean == null || tagListBean.getList() == null || tagListBean.getList().size() == 0){
            mView.showNullView(true);
        }else {
            mView.showNullView(false);
            mView.showTageList(tagListBean);
        }

    }

    @Override
    public void addTag() {
        mView.addTag();
    }

}
