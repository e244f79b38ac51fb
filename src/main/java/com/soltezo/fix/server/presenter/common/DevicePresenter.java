/*
 * Presenter for picking and adding a device's brand, product and model, and for its order history.
 * Each request method forwards its ids, input and url to the model, with this presenter as the
 * callback. The show methods pass a result on; on null they show an error tip and pass null so the
 * view can clear its list. Order history page 1 replaces the list, later pages are appended, and
 * an empty reply only shows the empty view.
 */
package com.soltezo.fix.server.presenter.common;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;
import com.soltezo.fix.server.bean.OrderHistoryBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.contract.common.DeviceContract;

import java.util.Map;

public class DevicePresenter extends DeviceContract.Presenter
        implements DeviceContract.Resulte {

    /**
     * The two addSuccess overloads relay either a BrandBean or a SuccessBean to the matching view
     * method.
     */
    @Override
    public void addSuccess(BrandBean bean) {
        mView.addSuccess(bean);
    }

    @Override
    public void addSuccess(SuccessBean bean) {
        mView.addSuccess(bean);
    }

    @Override
    public void orderHistory(OrderHistoryBean bean) {
        // An empty reply only shows the empty view; the list already shown is not replaced.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            mView.showNullView(true);
        } else {
            mView.showNullView(false);
            // The page is compared as the string "1"; any other value, such as "2", goes to
            // orderMoreHistory.
            if (bean.getPage_current().equals("1")) {
                mView.orderHistory(bean);
            } else {
                mView.orderMoreHistory(bean);
            }
        }
    }

    @Override
    public void getBrand(String url) {
        mModel.getBrand(this, url);
    }

    @Override
    public void getProduct(String brandId, String url) {
        mModel.getProduct(this, brandId, url);
    }

    /**
     * A model lookup needs both brand_id and product_id, one level below a product lookup.
     */
    @Override
    public void getModel(String brand_id, String product_id, String url) {
        mModel.getModel(this, brand_id, product_id, url);
    }

    @Override
    public void addBrand(String input, String url) {
        mModel.addBrand(this, input, url);
    }

    @Override
    public void addProduct(String brandId, String input, String url) {
        mModel.addProduct(this, brandId, input, url);
    }

    @Override
    public void addModel(String brandId, String productId, String input, String url) {
        mModel.addModel(this, brandId, productId, input, url);
    }

    /**
     * The order variant sends a remark and a map, not just an id and input.
     */
    @Override
    public void addBrandFromOrder(String url, String remark, Map<String, String> map) {
        mModel.addBrandFromOrder(this, url, remark, map);
    }

    @Override
    public void orderHistory(String url, Map<String, String> map, int page) {
        mModel.orderHistory(this, url, map, page);
    }

    @Override
    public void showBrand(BrandListBean bean) {
        // A null reply shows the error tip and passes null, so the view resets its brand list.
        if (bean == null) {
            mView.showErrorTip("没有品牌");
            mView.showBrand(null);
        } else {
            mView.showBrand(bean);
        }
    }

    @Override
    public void showProduct(BrandListBean bean) {
        if (bean == null) {
            mView.showErrorTip("没有类型");
            mView.showProduct(null);
        } else {
            mView.showProduct(bean);
        }
    }

    @Override
    public void showModel(BrandListBean bean) {
        if (bean == null) {
            mView.showErrorTip("没有型号");
            mView.showModel(null);
        } else {
            mView.showModel(bean);
        }
    }


}
