/*
 * Shows one drill-down level of a fee statistics table. The type argument picks customer
 * companies, repair departments or service departments, and the table lists rows under the parent
 * id carried in the serialized parameter bean. first() reads the arguments, sets the toolbar
 * title, restores the calling screen's time filter and makes the first request. Sort, time,
 * refresh and load-more events all go back through getData(). Each getData() call also rebuilds
 * customerPriceParamBean2, the parameters for the next level down. A row tap writes that row's id
 * into it and pushes another instance of this fragment.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 子页面
 */
public class PriceChildrenFragment extends BaseExcelFragment {

    /**
     * Parameters received from the opening screen: parent id, company level, time type and, for a
     * custom range, its dates. first() and getData() read them.
     */
    private CustomerPriceParamBean customerPriceParamBean;

    /**
     * Bundle key under which newInstance stores the type and first() reads it back.
     */
    public static final String TYPE = "com.soltezo.fix.server.ui.fragment.board.CustomerPriceChildrenFragment.type";

    /**
     * Bundle key for the serialized parameter bean that first() casts back to
     * CustomerPriceParamBean.
     */
    public static final String COMPANY_BEAN = "com.soltezo.fix.server.ui.fragment.board.CustomerPriceChildrenFragment.parts_id";

    /**
     * Stays 1 until first() replaces it with the argument value. The title switch, getData() and
     * the row-click handler all branch on it. A value outside 1 to 3 leaves url empty and adds no
     * parent id.
     */
    private int type = 1;

    /**
     * Parameters for the next level down. It is null until the first getData() call and is
     * replaced on every call, so a row tap passes the latest request's settings plus the tapped
     * row's id.
     */
    private CustomerPriceParamBean customerPriceParamBean2;

    /**
     * type   1 客户费用  2 报修部门费用 3 服务部门费用
     */
    public static PriceChildrenFragment newInstance(CustomerPriceParamBean companyBean, int type) {

        Bundle bundle = new Bundle();

        PriceChildrenFragment priceChildrenFragment = new PriceChildrenFragment();

        bundle.putSerializable(COMPANY_BEAN, companyBean);
        bundle.putInt(TYPE, type);

        priceChildrenFragment.setArguments(bundle);

        return priceChildrenFragment;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onColumnClick(String field_name, int sort_rule) {
        // Sorting reorders the whole result, so paging restarts at page 1. getData() reads the
        // base class's sort_field and sort_rule, not these parameters.
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int timeType, Date date1, Date date2) {
        // getData() reads the base class's timeType, date1 and date2 fields, not these arguments,
        // and starts again from page 1.
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        // ExcelUtils builds the table for the current timeType. It gets a cell formatter for
        // sizing and drawing, and a click listener for drilling down.
        return ExcelUtils.createPriceTableData(_mActivity, smartTable, timeType, new IDrawFormat() {
            @Override
            public int measureWidth(Column column, int position, TableConfig config) {
                Paint paint = config.getPaint();
                config.getContentStyle().fillPaint(paint);
                // The formatted value is split into lines by getSplitString and measured with the
                // content style's paint, so multi-line cells grow to fit. The height below uses
                // the same split.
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

                // The fields named in column 1 of the first three PRICE_EXCEL rows get a "￥"
                // prefix. For example, value "12.5" is drawn as "￥12.5"; other columns draw the
                // raw value.
                if (cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[0][1])
                        || cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[1][1])

                        || cellInfo.column.getFieldName().equals(ExcelConstants.PRICE_EXCEL[2][1])) {


                    s = "￥" + cellInfo.value;
                }

                // The text is centered horizontally in the cell rect and vertically on its center
                // line, in the fixed color set above.
                c.drawText(s,
                        DrawUtils.getTextCenterX(rect.left, rect.right, paint),
                        DrawUtils.getTextCenterY(rect.centerY(), paint),
                        paint);

            }
        }, (column, o, position) -> {

            // Rows are the CustomerPriceBean items that getData() passes to listData().
            CustomerPriceBean customerPriceBean = (CustomerPriceBean) o;


            switch (type) {
                case 1:

                    // A null or "0" id means the row has no lower level, so a toast is shown
                    // instead of opening a new screen.
                    if (customerPriceBean.getCustomer_company_id() == null || "0".equals(customerPriceBean.getCustomer_company_id())) {
                        showToast("没有下级");
                    } else {
                        // This mutates customerPriceParamBean2 and passes it on. Its company_level
                        // is already one higher, so the next screen queries the tapped company's
                        // children at the next level.
                        customerPriceParamBean2.setCustomer_company_pid(customerPriceBean.getCustomer_company_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean2, type);
                        start(priceChildrenFragment);
                    }
                    break;

                case 2:

                    if (customerPriceBean.getCustomer_dept_id() == null || "0".equals(customerPriceBean.getCustomer_dept_id())) {
                        showToast("没有下级");
                    } else {
                        customerPriceParamBean2.setCustomer_dept_pid(customerPriceBean.getCustomer_dept_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean2, type);
                        start(priceChildrenFragment);
                    }

                    break;

                case 3:
                    if (customerPriceBean.getServicer_dept_id() == null || "0".equals(customerPriceBean.getServicer_dept_id())) {
                        showToast("没有下级");
                    } else {
                        // The service department id is stored in customer_dept_pid too, because
                        // getData() sends dept_pid from that same field for both types 2 and 3.
                        customerPriceParamBean2.setCustomer_dept_pid(customerPriceBean.getServicer_dept_id());
                        PriceChildrenFragment priceChildrenFragment = PriceChildrenFragment.newInstance(customerPriceParamBean2, type);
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

        mToolbar.setVisibility(View.VISIBLE);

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

        // Both shown callers pass a bean filled in their getData(), where time_type is set from an
        // int, so Integer.parseInt gets a numeric string.
        customerPriceParamBean = (CustomerPriceParamBean) getArguments().getSerializable(COMPANY_BEAN);

        setTimeType(Integer.parseInt(customerPriceParamBean.getTime_type()));

        // Time type 5 is a custom range, restored from the stored dates. Other types just select
        // the matching preset.
        if (timeType == 5) {
            boardTimeView.setData(customerPriceParamBean.getDate1(), customerPriceParamBean.getDate2());
        } else {
            boardTimeView.setSelect(timeType);
        }

        getData();
    }


    private void getData() {

        // The bean is recreated before any field is set, so nothing from an earlier request
        // lingers. For example, a start_time is not kept after switching away from a custom range.
        customerPriceParamBean2 = new CustomerPriceParamBean();

        Map<String, String> mParam = new HashMap<>();

        mParam.put("company_id", UserUtils.getCompanyId(_mActivity));

        // Type 1 filters by parent company and level; types 2 and 3 share the department parent
        // parameter.
        switch (type) {
            case 1:

                mParam.put("customer_company_pid", customerPriceParamBean.getCustomer_company_pid());
                mParam.put("customer_level", String.valueOf(customerPriceParamBean.getCompany_level()));
                break;
            case 2:
            case 3:
                mParam.put("dept_pid", customerPriceParamBean.getCustomer_dept_pid());
                break;

        }

        // Children sit one level deeper. A screen opened with level 2 sends customer_level 2 and
        // hands level 3 to the next screen.
        customerPriceParamBean2.setCompany_level(customerPriceParamBean.getCompany_level() + 1);


        mParam.put("time_type", String.valueOf(timeType));

        customerPriceParamBean2.setTime_type(String.valueOf(timeType));


        if (timeType == 5) {

            // Dates are sent as Unix seconds. A null date, or one whose getTime() / 1000 is 0, is
            // left out of both the request and the next level's bean.
            if (null != date1 && date1.getTime() / 1000 != 0) {

                String start_time = String.valueOf(date1.getTime() / 1000);
                mParam.put("start_time", start_time);

                customerPriceParamBean2.setStart_time(start_time);
                customerPriceParamBean2.setDate1(date1);
            }

            if (null != date2 && date2.getTime() / 1000 != 0) {
                String eed_time = String.valueOf(date2.getTime() / 1000);

                // The request end comes from TimeUtils.getNextDay(date2). The bean keeps date2's
                // own seconds and date2 itself, so the next level restores the same selection.
                mParam.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));

                customerPriceParamBean2.setEnd_time(eed_time);
                customerPriceParamBean2.setDate2(date2);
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

        // Each type has its own endpoint key, but all three types share the CustomerPriceListBean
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

                // A null response clears the table and sets the page count to 0, so stale rows are
                // not kept.
                if (null != customerPriceListBean) {
                    setPageCount(customerPriceListBean.getPage_count());
                    listData(customerPriceListBean.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }

                // close() runs on every outcome. The two failure callbacks also turn load-more
                // off.
                close();
            }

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
