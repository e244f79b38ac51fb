/*
 * Shows the top level of a fee statistics table for customer companies, repair departments or
 * service departments, chosen by the type argument. It queries with parent id "0". first() reads
 * the type, sets the toolbar title and makes the first request, and sort, time, refresh and
 * load-more events call getData() again. Each getData() call rebuilds customerPriceParamBean with
 * level 2, the time type and any custom dates. A row tap writes that row's id into the bean and
 * opens a PriceChildrenFragment with it for the next level.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DrawUtils;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.CustomerPriceListBean;
import com.soltezo.fix.server.bean.entity.CustomerPriceBean;
import com.soltezo.fix.server.bean.entity.CustomerPriceParamBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PriceFragment extends BaseExcelFragment {


    /**
     * Parameters handed to the child screen. They are null until the first getData() call and
     * replaced on each later call, so a tap sends the latest time and sort-independent settings.
     */
    private CustomerPriceParamBean customerPriceParamBean;

    /**
     * Bundle key under which newInstance stores the type and first() reads it back.
     */
    public static final String TYPE = "com.soltezo.fix.server.ui.fragment.board.CustomerPriceFragment.type";
    /**
     * Stays 1 until first() reads the argument. The title switch, getData() and the click handler
     * all branch on it.
     */
    private int type = 1;

    /**
     * type   1 客户费用  2 报修部门费用 3 服务部门费用
     */
    public static PriceFragment newInstance(int type) {

        Bundle bundle = new Bundle();

        PriceFragment priceFragment = new PriceFragment();

        // fragmentTitle is "客户费用" for every type; only the toolbar title set in first() varies by
        // type.
        priceFragment.fragmentTitle = "客户费用";

        bundle.putInt(TYPE, type);

        priceFragment.setArguments(bundle);

        return priceFragment;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * getData() reads the base class's sort_field and sort_rule, not these parameters. Paging
     * restarts at page 1 because the order changes.
     */
    @Override
    public void onColumnClick(String field_name, int sort_rule) {
        page = 1;
        getData();
    }

    /**
     * The base class's timeType, date1 and date2 fields drive the request. Paging restarts at page
     * 1.
     */
    @Override
    public void onSelectTime(int timeType, Date date1, Date date2) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        // The table is built for the current timeType with a formatter that sizes cells from the
        // line-split formatted value.
        return ExcelUtils.createPriceTableData(_mActivity, smartTable, timeType, new IDrawFormat() {
            @Override
            public int measureWidth(Column column, int position, TableConfig config) {
                Paint paint = config.getPaint();
                config.getContentStyle().fillPaint(paint);
                int width = DrawUtils.getMultiTextWidth(paint, getSplitString(column.format(position)));
                return width;
            }

            @Override
            public int measureHeight(Column column, int position, TableConfig config) {
                Paint paint = config.getPaint();
                config.getContentStyle().fillPaint(paint);
                int height = DrawUtils.getMultiTextHeight(paint, getSplitString(column.format(position)));
                return height;
            }

            @Override
            public void draw(Canvas c, Rect rect, CellInfo cellInfo, TableConfig config) {
                Paint paint = config.getPaint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ContextCompat.getColor(_mActivity, R.color._262626));

                String s = cellInfo.value;

                // The three money columns named in PRICE_EXCEL rows 0 to 2 draw with a "￥" prefix.
                // For example, "30" is drawn as "￥30"; other values are drawn as they are.
                if (cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[0][1])
                        || cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[1][1])

                        || cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[2][1])) {


                    s = "￥" + cellInfo.value;
                }

                c.drawText(s,
                        DrawUtils.getTextCenterX(rect.left, rect.right, paint),
                        DrawUtils.getTextCenterY(rect.centerY(), paint),
                        paint);

            }
        }, (column, o, position) -> {

            CustomerPriceBean customerPriceBean = (CustomerPriceBean) o;

            // Logs the tapped row's name before branching.
            Logutils.e(customerPriceBean.getName());

            switch (type) {
                case 1:

                    // A null or "0" id means the row has no children, so only a toast is shown.
                    if (customerPriceBean.getCustomer_company_id() == null || "0".equals(customerPriceBean.getCustomer_company_id())) {
                        showToast("没有下级");
                    } else {
                        // The bean passed on carries company_level 2. The child therefore sends
                        // customer_level 2 and hands level 3 further down.
                        customerPriceParamBean.setCustomer_company_pid(customerPriceBean.getCustomer_company_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean, type);
                        start(priceChildrenFragment);
                    }
                    break;

                case 2:

                    if (customerPriceBean.getCustomer_dept_id() == null || "0".equals(customerPriceBean.getCustomer_dept_id())) {
                        showToast("没有下级");
                    } else {
                        customerPriceParamBean.setCustomer_dept_pid(customerPriceBean.getCustomer_dept_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean, type);
                        start(priceChildrenFragment);
                    }

                    break;

                case 3:
                    if (customerPriceBean.getServicer_dept_id() == null || "0".equals(customerPriceBean.getServicer_dept_id())) {
                        showToast("没有下级");
                    } else {
                        // The service department id goes into customer_dept_pid, the field
                        // PriceChildrenFragment reads for dept_pid with types 2 and 3.
                        customerPriceParamBean.setCustomer_dept_pid(customerPriceBean.getServicer_dept_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean, type);
                        start(priceChildrenFragment);
                    }
                    break;
            }
        });
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.PRICE_EXCEL;
    }

    @Override
    public void first() {

        // The type must be read before the title switch and the first request, since both branch
        // on it.
        type = getArguments().getInt(TYPE);

        switch (type) {
            case 1:
                mToolbar.setTitle("客户费用");
                break;

            case 2:
                mToolbar.setTitle("报修部门费用");
                break;

            case 3:
                mToolbar.setTitle("服务部门费用");
                break;
        }

        getData();
    }


    /**
     * type 1 客户费用  2 报修部门费用 3 服务部门费用
     */
    private void getData() {

        // The bean is recreated so that custom dates from an earlier request do not reach the
        // child after the time type changes.
        customerPriceParamBean = new CustomerPriceParamBean();

        String company_id = UserUtils.getCompanyId(_mActivity);

        Map<String, String> mParam = new HashMap<>();

        mParam.put("company_id", company_id);


        switch (type) {
            case 1:

                // Parent id "0" asks for the top level: customer_level 1 for companies, and
                // dept_pid "0" for both department types.
                mParam.put("customer_company_pid", "0");
                mParam.put("customer_level", String.valueOf(1));
                break;
            case 2:
            case 3:
                mParam.put("dept_pid", "0");
                break;

        }

        // The top level is 1, so the child level is preset to 2.
        customerPriceParamBean.setCompany_level(2);


        mParam.put("time_type", String.valueOf(timeType));

        customerPriceParamBean.setTime_type(String.valueOf(timeType));


        // Time type 5 is the custom range; other types send only time_type.
        if (timeType == 5) {

            // Dates go out as Unix seconds. For example, getTime() 1500 gives "1", while 999 gives
            // 0 and the date is skipped.
            if (null != date1 && date1.getTime() / 1000 != 0) {

                String start_time = String.valueOf(date1.getTime() / 1000);
                mParam.put("start_time", start_time);

                customerPriceParamBean.setStart_time(start_time);
                customerPriceParamBean.setDate1(date1);
            }

            if (null != date2 && date2.getTime() / 1000 != 0) {
                String eed_time = String.valueOf(date2.getTime() / 1000);

                // The request end comes from TimeUtils.getNextDay(date2), while the bean keeps
                // date2's own seconds and date2 for the child to restore.
                mParam.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));

                customerPriceParamBean.setEnd_time(eed_time);
                customerPriceParamBean.setDate2(date2);
            }

        }


        // The sort field is sent only when set; sort_rule is always sent.
        if (!TextUtils.isEmpty(sort_field)) {
            mParam.put("sort_field", sort_field);
        }
        mParam.put("sort_rule", String.valueOf(sort_rule));

        // Asks for up to 9999 rows, with the page number passed separately to GET.
        mParam.put("size", "9999");

        String url = "";

        // Each type maps to its own endpoint key, and all three share the CustomerPriceListBean
        // response shape.
        switch (type) {
            case 1:
                url = "STATISTICSCUSPRICE_PRICE";

                break;
            case 2:
                url = "STATISTICSDEPTPRICE_PRICE";

                break;
            case 3:
                url = "STATISTIDEPTSERPRICE_PRICE";

                break;
        }


        GET(url, mParam, page, CustomerPriceListBean.class, false, new ResultCallback<CustomerPriceListBean>() {
            @Override
            public void onSuccess(CustomerPriceListBean customerPriceListBean) {

                // A null response sets the page count to 0 and clears the rows.
                if (null != customerPriceListBean) {
                    setPageCount(customerPriceListBean.getPage_count());
                    listData(customerPriceListBean.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }

                close();
            }

            // Both failure paths stop the indicators and turn load-more off.
            @Override
            public void onError(Throwable e) {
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
