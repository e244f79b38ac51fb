/*
 * Shows the user's personal stock as a two-list screen and lets them send selected parts back,
 * either to the personal store or to the company store. On start it fetches two in/out type lists
 * over the network, which the part dialog opened from a right-hand row needs. Choosing a part in
 * that dialog adds it to the shared selected list and redraws both lists and the bottom bar.
 * Submitting, from the bottom button or from the shop dialog, splits the selected parts by back
 * type and posts each group to its own endpoint. Two flags track these posts, and a success closes
 * the screen only when both flags are true.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.adapter.StockShopAdapter;
import com.soltezo.fix.server.bean.InoutTypeListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.InoutTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.dialog.StockDialog;
import com.soltezo.fix.server.ui.view.dialog.StockShopListDialog;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 我的仓库
 */

public class MyStockFragment extends BaseStockListFragment {

    /**
     * Both type lists are filled asynchronously by the two fetches started in init and stay null
     * until their request succeeds; StockDialog receives them as they are at the moment a row is
     * tapped.
     */
    private List<InoutTypeBean> companyInoutType;
    private List<InoutTypeBean> personInoutType;

    /**
     * Completion flags for the two return requests: returnSelectedParts resets them on each
     * submit, and checkFinish closes the screen only when both are true.
     */
    private boolean returnPersonFinish = false, returnCompnayFinish = false;

    public static MyStockFragment newInstance() {
        Bundle args = new Bundle();
        MyStockFragment fragment = new MyStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();

        mToolbar.setTitle("我的库");

        // The two type fetches run at the same time, and each calls showLoading and stopLoading on
        // its own.
        getPersonInoutType();//个人库的  入库出库类型列表

        getCompanyInoutType();//总库  入库出库类型列表

        refreshBottom();
        sub.setText("确认退还");
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnSelectedParts();
            }
        });

    }


    private void returnSelectedParts() {
        // A null or empty selection skips both requests and only shows a tip.
        if (selectedList != null && selectedList.size() > 0) {

            List<PartBean> personParts = new ArrayList<>();
            List<PartBean> companyParts = new ArrayList<>();
            // Each part is sorted by its back type: 1 goes to the personal return, 2 to the
            // company return, and any other value is left out of both. For example, three selected
            // parts with back types 1, 2 and 2 give one personal post with one part and one
            // company post with two.
            for (PartBean part : selectedList) {
                int backtype = part.getBackType();
                switch (backtype) {
                    case 1:
                        personParts.add(part);
                        break;
                    case 2:
                        companyParts.add(part);
                        break;
                }
            }

            // Each flag is reset to false before its request starts, so a finished state left from
            // an earlier submit cannot close the screen early. A side with no parts is marked
            // finished at once, so only the side actually sent is waited on.
            if (personParts.size() > 0) {
                returnPersonFinish = false;
                returnToPerson(personParts);
            } else {
                returnPersonFinish = true;
            }

            if (companyParts.size() > 0) {
                returnCompnayFinish = false;
                returnToCompany(companyParts);
            } else {
                returnCompnayFinish = true;
            }

        } else {
            showErrorTip("请先选择备件");
        }
    }

    /**
     * Closes the screen through the activity's back handling. Only the success branches call it,
     * so if the last side to finish ends in an error, or neither side had parts, both flags end
     * true but the screen stays open.
     */
    private void checkFinish() {
        if (returnCompnayFinish && returnPersonFinish) {
            _mActivity.onBackPressed();
        }
    }


    /**
     * Posts the personal group to STOCKINOUT_RETURNPERSONSTOCK with the user and company identity,
     * and with the parts converted by BeanUtils and serialized to a JSON string under the key
     * parts.
     */
    private void returnToPerson(List<PartBean> parts) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStockForBack(parts)));

        Loader.POST("STOCKINOUT_RETURNPERSONSTOCK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                stopLoading();
                MyStockFragment.this.onError(throwable);

                // An error still marks this side as done, so a later success on the company side
                // can close the screen.
                returnPersonFinish = true;
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                // Response type 0 is success and type 1 carries a server error code and message;
                // any other value only stops the loading indicator and leaves the flag unchanged.
                switch (bean.getType()) {
                    case 0:
                        returnPersonFinish = true;
                        checkFinish();
                        break;
                    case 1:
                        MyStockFragment.this.onError(bean.getCode(), bean.getCodemsg());

                        returnPersonFinish = true;
                        break;
                }
            }
        });
    }

    /**
     * Builds the same request as returnToPerson, but posts it to STOCKINOUT_ADDSTOCKAPPLYINOUT and
     * reports through returnCompnayFinish.
     */
    private void returnToCompany(List<PartBean> parts) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStockForBack(parts)));

        Loader.POST("STOCKINOUT_ADDSTOCKAPPLYINOUT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                stopLoading();
                MyStockFragment.this.onError(throwable);

                returnCompnayFinish = true;
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        returnCompnayFinish = true;
                        checkFinish();
                        break;
                    case 1:
                        MyStockFragment.this.onError(bean.getCode(), bean.getCodemsg());

                        returnCompnayFinish = true;
                        break;
                }
            }
        });
    }

    @Override
    protected void onRightItemClick(View view, int position, Object o, List list) {
        // The dialog gets the tapped row cast to PartBean, the two type lists as currently loaded,
        // and the stock_type field from the base class.
        StockDialog stockDialog = new StockDialog(_mActivity, this, (PartBean) o, personInoutType, companyInoutType, stock_type);
        stockDialog.setOnChoiceClick(new StockDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, PartBean partBean) {
                // The part is added only when it is not already in selectedList, so choosing the
                // same part twice keeps one entry.
                if (getDataInSelectedListPosition(partBean) == -1)
                    selectedList.add(partBean);

                // Both adapters are reloaded from their current rows through the base class
                // helpers, so the two lists redraw with the new selection.
                List<PartBean> datas = stockRightAdapter.getList();
                stockRightAdapter.setList(getCachRightListData(datas));

                List<PartBean> datas2 = stockLeftAdapter.getList();
                stockLeftAdapter.setList(getCachLeftListData(datas2));

                refreshBottom();
            }
        });
        stockDialog.show();
    }


    @Override
    protected void onShopClick(View view, List<PartBean> selectedList, SpannableStringBuilder content) {
        super.onShopClick(view, selectedList, content);

        // This checks the fragment's own selectedList, not the parameter of the same name. The
        // dialog gets a new list holding the parameter's parts, so removing rows in the dialog
        // does not shrink the list that was passed in.
        if (MyStockFragment.this.selectedList != null && MyStockFragment.this.selectedList.size() > 0) {
            List<PartBean> selectedStockListDatas = new ArrayList<>();
            selectedStockListDatas.addAll(selectedList);
            stockShopListDialog = new StockShopListDialog(_mActivity, this,
                    selectedStockListDatas, content, stock_type);
            stockShopListDialog.show();
            // Edits and deletions in the dialog go to the base class handlers, and its submit runs
            // the same return flow as the bottom button.
            stockShopListDialog.setChangeData(new StockShopListDialog.ChangeData() {
                @Override
                public void onDataChange(StockShopAdapter stockShopListAdapter, List<PartBean> datas, PartBean partBean, int position) {
                    MyStockFragment.this.onDataChange(stockShopListAdapter, datas, partBean, position);
                }

                @Override
                public void onDelete(StockShopAdapter adapter, List<PartBean> datas, PartBean partBean, int position) {
                    MyStockFragment.this.onDataDelete(adapter, datas, partBean, position);
                }

                @Override
                public void onSub(View view) {
                    returnSelectedParts();
                }
            });
        } else {
            showErrorTip("请先选择备件");
        }

    }


    /**
     * Fetches the personal in/out types with type 1 and is_in_return 1; getCompanyInoutType sends
     * the same request with type 2 and is_in_return 0. Both send source_type 5 and is_out_check 0.
     */
    public void getPersonInoutType() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("type", "1");
        map.put("source_type", "5");
        map.put("is_in_return", "1");
        map.put("is_out_check", "0");

        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                stopLoading();
                MyStockFragment.this.onError(throwable);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        // A null parse result leaves the earlier list in place, as does an error,
                        // so personInoutType keeps its last value.
                        InoutTypeListBean typeListBean = JSONObject.parseObject(bean.getJson(), InoutTypeListBean.class);
                        if (typeListBean != null) {
                            personInoutType = typeListBean.getList();
                        }
                        break;
                    case 1:
                        MyStockFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    public void getCompanyInoutType() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("type", "2");
        map.put("source_type", "5");
        map.put("is_in_return", "0");
        map.put("is_out_check", "0");

        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                stopLoading();
                MyStockFragment.this.onError(throwable);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                switch (bean.getType()) {
                    case 0:
                        InoutTypeListBean typeListBean = JSONObject.parseObject(bean.getJson(), InoutTypeListBean.class);
                        if (typeListBean != null) {
                            companyInoutType = typeListBean.getList();
                        }
                        break;
                    case 1:
                        MyStockFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    STOCK_TYPE initStockType() {
        return STOCK_TYPE.MY_STOCK;
    }

    /**
     * Both lists load from the same endpoint key.
     */
    @Override
    public String getLeftUrl() {
        return "STOCKINOUT_PERSONSTOCKRECORDLIST";
    }

    @Override
    public String getRightUrl() {
        return "STOCKINOUT_PERSONSTOCKRECORDLIST";
    }
}
