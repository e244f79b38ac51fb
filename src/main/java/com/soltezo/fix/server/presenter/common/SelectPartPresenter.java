/*
 * Presenter for parts. It requests part names, a name search, part models by id and part
 * attributes, each by page, and routes every reply by page_current. Page 1 goes to a show method
 * that replaces the list, and any other page goes to a showMore method that appends. A null reply
 * is passed as null to the page-1 method, so the view must treat null as an empty first page.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.contract.common.SelectPartContract;

import java.util.Map;

public class SelectPartPresenter extends SelectPartContract.Presenter
        implements SelectPartContract.Resulte {

    @Override
    public void getPartName(int page, String url) {
        mModel.getPartName(this, page, url);
    }

    @Override
    public void getSeachPartName(int page, Map<String, String> map) {
        mModel.getSeachPartName(this, page, map);
    }

    @Override
    public void getPartModel(String url, int page, String id) {
        mModel.getPartModel(this, url, page, id);
    }

    @Override
    public void getPartAttribute(int page, Map<String, String> map) {
        mModel.getPartAttribute(this, page, map);
    }

    @Override
    public void getPartName(PartListBean bean) {

        if (bean != null) {
            // The test is equality with 1, so a page 0 reply would be appended, not shown as the
            // first page.
            if (bean.getPage_current() == 1) {
                mView.showPartName(bean);
            } else {
                mView.showMorePartName(bean);
            }
        } else {
            // Null goes to the first-page method; the empty view is never toggled here.
            mView.showPartName(null);
        }
    }

    @Override
    public void getPartModel(PartListBean bean) {
        if (bean != null) {
            if (bean.getPage_current() == 1) {
                mView.showPartModel(bean);
            } else {
                mView.showMorePartModel(bean);
            }
        } else {
            // Part models follow the same routing, and a null reply also clears the list through
            // showPartModel.
            mView.showPartModel(null);
        }
    }

    /**
     * Search replies use their own show methods and are kept apart from the plain name list.
     */
    @Override
    public void getPartSeach(PartListBean bean) {
        if (bean != null) {
            if (bean.getPage_current() == 1) {
                mView.showPartSearch(bean);
            } else {
                mView.showMorePartSearch(bean);
            }
        } else {
            mView.showPartSearch(null);
        }
    }

    /**
     * Attributes arrive as PartAttributeListBean but follow the same page routing.
     */
    @Override
    public void getPartAttribute(PartAttributeListBean bean) {
        if (bean != null) {
            if (bean.getPage_current() == 1) {
                mView.showPartAttribute(bean);
            } else {
                mView.showMorePartAttribute(bean);
            }
        } else {
            // A null attribute reply is passed to showPartAttribute as null, like the other lists.
            mView.showPartAttribute(null);
        }
    }

}
