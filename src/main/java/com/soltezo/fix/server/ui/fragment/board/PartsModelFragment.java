/*
 * Lists the models under one spare part, using the query bean that PartsFragment passes through
 * its arguments. The time picker is hidden, so company, part, level and time range are all fixed
 * by that bean. Refresh, load-more, column clicks and time selection reload through getData.
 * getData sends the same "STATISTICSPARTS_PARTS" request as PartsFragment, but sends the level
 * only when it is positive and the sort rule only when it is not -1.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.PartsModelParamBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PartsModelFragment extends BaseExcelFragment {

    /**
     * 参数键
     */
    public static final String PARTS = "com.soltezo.fix.server.ui.fragment.board.PartsModelFragment.parts_id";
    /**
     * Stays null until first() reads it from the arguments; getData dereferences it, so the
     * fragment must be built through newInstance.
     */
    private PartsModelParamBean partsModelParamBean = null;

    public static PartsModelFragment newInstance(PartsModelParamBean partsModelParamBean) {
        Bundle args = new Bundle();
        PartsModelFragment fragment = new PartsModelFragment();
        args.putSerializable(PARTS, partsModelParamBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onColumnClick(String fieldName, int fieldType) {
        // Resets to the first page before reloading with the new sort.
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int sendType, Date date1, Date date2) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        return ExcelUtils.createPartChildrenTableData(_mActivity, smartTable, timeType, null, null);
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.PART_CHILDREN_EXCEL;
    }

    @Override
    public void first() {
        // Reads the bean before the first getData call, since getData reads every filter from it.
        mToolbar.setTitle("备件型号");
        boardTimeView.setVisibility(View.GONE);
        partsModelParamBean = (PartsModelParamBean) getArguments().getSerializable(PARTS);
        
        getData();

        // Runs after getData has started the request.
        realoadTable();
    }

    private void getData() {
        Map<String, String> parameters = new HashMap<>();

        parameters.put("company_id", partsModelParamBean.getCompany_id());
        parameters.put("parts_id", partsModelParamBean.getParts_id());
        // A level of 0 or less is left out of the request; a bean from a child PartsFragment page
        // carries 3, which is sent as "3".
        if (partsModelParamBean.getParts_level() > 0) {
            parameters.put("parts_level", String.valueOf(partsModelParamBean.getParts_level()));
        }
        parameters.put("time_type", partsModelParamBean.getTime_type());
        if (partsModelParamBean.getStart_time() != null) {
            parameters.put("start_time", partsModelParamBean.getStart_time());
        }
        if (partsModelParamBean.getEnd_time() != null) {
            parameters.put("end_time", partsModelParamBean.getEnd_time());
        }

        if (!TextUtils.isEmpty(sort_field)) {
            parameters.put("sort_field", sort_field);
        }

        // A sort_rule of -1 is not sent, whereas PartsFragment always sends the rule.
        if (sort_rule != -1) {
            parameters.put("sort_rule", String.valueOf(sort_rule));
        }

        // Asks for up to 9999 rows per page, so one page usually holds every model.
        parameters.put("size", String.valueOf(9999));

        GET("STATISTICSPARTS_PARTS", parameters, page, PartListBean.class, false,
                new ResultCallback<PartListBean>() {
                    @Override
                    public void onSuccess(PartListBean result) {
                        // A null result empties the table with a page count of 0; close() runs on
                        // every outcome to stop the refresh indicator.
                        if (result != null) {
                            setPageCount(result.getPage_count());
                            listData(result.getList());
                        } else {
                            setPageCount(0);
                            listData(null);
                        }
                        close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and failures stop the refresh and turn off load-more.
                        close();
                        loadMoreEnabled(false);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        close();
                        loadMoreEnabled(false);
                    }
                });
    }
}
