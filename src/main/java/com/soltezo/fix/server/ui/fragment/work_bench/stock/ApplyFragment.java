/*
 * Spare-part claim screen built on BaseStockListFragment's left and right part lists and its
 * shared selectedList. init fetches the in/out type list that StockDialog later receives, draws
 * the bottom bar and wires the submit button to stockApply. Tapping a right-list part opens
 * StockDialog; a confirmed part joins selectedList once, both adapters are re-marked and the
 * bottom bar is redrawn. The cart dialog from onShopClick routes edits and deletions to inherited
 * handlers and its submit to stockApply. stockApply sends the selection with user and company
 * fields and leaves the screen on success.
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
 * 备件申领
 */

public class ApplyFragment extends BaseStockListFragment {


    /**
     * Stays null until getInoutType succeeds, and StockDialog receives whatever it holds at click
     * time, which may still be null.
     */
    private List<InoutTypeBean> inoutTypeList = null;


    public static ApplyFragment newInstance() {

        Bundle args = new Bundle();

        ApplyFragment fragment = new ApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();

        mToolbar.setTitle("备件申领");

        getInoutType();

        // Draws the bottom bar for the starting state, before anything has been selected.
        refreshBottom();

        sub.setText("确认申领");
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockApply();
            }
        });
    }


    /**
     * 申领
     */
    protected void stockApply() {

        // Guards against a null or empty selection so that no request is sent with no parts.
        if (selectedList == null || selectedList.size() <= 0) {
            showErrorTip("请先选择备件");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));

        // All selected parts travel as a single JSON string in the parts field.
        params.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStock(selectedList)));

        Loader.POST("STOCKINOUT_ADDSTOCKAPPLYINOUT", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                ApplyFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {

                stopLoading();

                // Type 0 closes the screen and type 1 reports the server code and message; any
                // other type only stops the loading view.
                switch (netReturnBean.getType()) {
                    case 0:

                        _mActivity.onBackPressed();

                        break;
                    case 1:

                        ApplyFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());

                        break;
                }
            }
        });

    }

    @Override
    protected void onRightItemClick(View v, int position, Object item, List rightOralList) {
        StockDialog stockDialog = new StockDialog(_mActivity, this, (PartBean) item,inoutTypeList, stock_type);
        stockDialog.setOnChoiceClick(new StockDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, PartBean partBean) {

                // A result of -1 means the part is not yet in selectedList; a part already present
                // is not added again, so there are no duplicates.
                if (getDataInSelectedListPosition(partBean) == -1) {
                    selectedList.add(partBean);
                }

                // ----------------刷新右侧列表勾选状态-----------------
                List raw_current = stockRightAdapter.getList();
                // The right adapter's list is passed through getCachRightListData and set back, so
                // its rows redraw against the changed selectedList.
                List new_current = getCachRightListData(raw_current);
                stockRightAdapter.setList(new_current);
                // ----------------刷新右侧列表勾选状态-----------------

                // ----------------刷新左侧列表勾选状态-----------------
                List raw_cached = stockLeftAdapter.getList();
                // The left list is rebuilt the same way, so both sides agree with selectedList
                // before refreshBottom runs.
                List new_cached = getCachLeftListData(raw_cached);
                stockLeftAdapter.setList(new_cached);
                // ----------------刷新左侧列表勾选状态-----------------


                refreshBottom();
            }
        });

        stockDialog.show();
    }


    @Override
    protected void onShopClick(View view, List<PartBean> selected, SpannableStringBuilder data) {
        // super runs before the guard, so the base handling happens even when nothing is selected.
        super.onShopClick(view, selected, data);

        if (selectedList == null || selectedList.size() <= 0) {
            showErrorTip("请先选择备件");
            return;
        }

        // The dialog gets its own list object rather than the selected list it was handed.
        List<PartBean> new_selected = new ArrayList<>();
        new_selected.addAll(selected);

        stockShopListDialog = new StockShopListDialog(_mActivity, this, new_selected,
                data, stock_type);

        stockShopListDialog.show();

        // The cart dialog's callbacks lead back here: edits go to onDataChange, deletions to
        // onDataDelete and submit to stockApply, which is the same path as the bottom button.
        stockShopListDialog.setChangeData(new StockShopListDialog.ChangeData() {
            @Override
            public void onDataChange(StockShopAdapter adapter, List<PartBean> adapterList, PartBean partBean, int position) {
                ApplyFragment.this.onDataChange(adapter, adapterList, partBean, position);
            }

            @Override
            public void onDelete(StockShopAdapter adapter, List<PartBean> adapterList, PartBean partBean, int position) {
                onDataDelete(adapter, adapterList, partBean, position);
            }

            @Override
            public void onSub(View v) {
                stockApply();
            }
        });

    }

    @Override
    STOCK_TYPE initStockType() {
        return STOCK_TYPE.APPLY;
    }

    @Override
    public String getLeftUrl() {
        // Both the left and right lists load from the same endpoint key.
        return "DEVICE_PARTS_V2";
    }

    @Override
    public String getRightUrl() {
        return "DEVICE_PARTS_V2";
    }


    /**
     * 获取出入库类型
     */
    public void getInoutType() {

        // The user and company fields plus four fixed filter values select which in/out types are
        // returned; the values are sent exactly as written.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("type", "1");
        params.put("source_type", "5");
        params.put("is_in_return", "0");
        params.put("is_out_check", "0");


        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                ApplyFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:

                        InoutTypeListBean inoutTypeListBean = JSONObject.parseObject(netReturnBean.getJson(), InoutTypeListBean.class);
                        // If parsing yields null, inoutTypeList keeps its previous value instead
                        // of being cleared.
                        if (inoutTypeListBean != null)
                        inoutTypeList = inoutTypeListBean.getList();

                        break;
                    case 1:
                        ApplyFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

}
