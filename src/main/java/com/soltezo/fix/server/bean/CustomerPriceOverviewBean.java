/*
 * Groups a PartsPriceSummaryBean with two separate LineChartBean lists, one for parts price trend
 * and one for other price trend. The lists are stored and returned as the same objects, not
 * copies.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.LineChartBean;
import com.soltezo.fix.server.bean.entity.PartsPriceSummaryBean;

import java.io.Serializable;
import java.util.List;

public class CustomerPriceOverviewBean extends BaseBean implements Serializable {

    private PartsPriceSummaryBean price_summary;

    /**
     * The two trend lists are independent: nothing here keeps their lengths or points aligned, and
     * either may be null.
     */
    private List<LineChartBean> parts_price_trend;

    private List<LineChartBean> other_price_trend;


    public PartsPriceSummaryBean getPrice_summary() {
        return price_summary;
    }

    public void setPrice_summary(PartsPriceSummaryBean price_summary) {
        this.price_summary = price_summary;
    }

    public List<LineChartBean> getParts_price_trend() {
        return parts_price_trend;
    }

    public void setParts_price_trend(List<LineChartBean> parts_price_trend) {
        this.parts_price_trend = parts_price_trend;
    }

    public List<LineChartBean> getOther_price_trend() {
        return other_price_trend;
    }

    public void setOther_price_trend(List<LineChartBean> other_price_trend) {
        this.other_price_trend = other_price_trend;
    }


}
