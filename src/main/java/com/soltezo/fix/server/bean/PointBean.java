package com.soltezo.fix.server.bean;

import java.util.List;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;

/**
 * Chart data made from a StatisticsBean: line points, columns and the largest value.
 */
public class PointBean {

    private List<PointValue> total;
    private List<PointValue> finish;
    private List<Column> columns;
    private int max;

    public List<PointValue> getTotal() {
        return total;
    }

    public void setTotal(List<PointValue> total) {
        this.total = total;
    }

    public List<PointValue> getFinish() {
        return finish;
    }

    public void setFinish(List<PointValue> finish) {
        this.finish = finish;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
