/*
 * Turns a StatisticsBean, a list of per-period entries each holding a time label, order analysis
 * and user ranking, into hellocharts data. An entry's position in the list is its X index
 * throughout, so axis labels from getAxisValueX line up with the points from getPointValue and the
 * columns from getColume. Single-entry lookups take an index in which -1 stands for the last
 * entry. The pie builders turn one entry's counts into slices, and the unit helpers map period
 * codes to labels. The data lookups return null, or 0 for the length, when the bean or its list is
 * missing or empty.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.PointBean;
import com.soltezo.fix.server.bean.StatisticsBean;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

import java.util.ArrayList;
import java.util.List;

public class StatisticsUtils {

    /**
     * 根据数据类型，获得数据集
     *
     * @param statisticsBean
     * @param type
     * @return
     */
    public static StatisticsBean.ListBean.OrderAnalyBean getOrderAnalyData(StatisticsBean statisticsBean, int type) {
        // This index rule is shared with getTime and getUserRankBean: -1 picks the last entry, and
        // an index past the end gives null. Example with three entries: -1 reads index 2, while 3
        // returns null; indices below -1 pass this check and reach List.get.
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0 || type > statisticsBean.getList().size() - 1) {
            return null;
        }
        StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean = null;
        if (type == -1) {
            int last = statisticsBean.getList().size();
            orderAnalyBean = statisticsBean.getList().get(last - 1).getOrder_analy();
        } else {
            orderAnalyBean = statisticsBean.getList().get(type).getOrder_analy();
        }
        return orderAnalyBean;
    }

    /**
     * 获得时间
     *
     * @param statisticsBean
     * @param type
     * @return
     */
    public static String getTime(StatisticsBean statisticsBean, int type) {
        // Uses the same bounds and -1 handling as getOrderAnalyData, returning the entry's
        // time_stat label.
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0 || type > statisticsBean.getList().size() - 1) {
            return null;
        }
        String time = null;
        if (type == -1) {
            int last = statisticsBean.getList().size();
            time = statisticsBean.getList().get(last - 1).getTime_stat();
        } else {
            time = statisticsBean.getList().get(type).getTime_stat();
        }
        return time;
    }

    /**
     * 获得X坐标 的值
     *
     * @param statistics
     * @return
     */
    public static ArrayList<AxisValue> getAxisValueX(StatisticsBean statistics, int type) {
        ArrayList<AxisValue> mAxisValueXs = new ArrayList<>();
        //判断下数据
        if (statistics == null || statistics.getList() == null || statistics.getList().size() == 0) {
            // Returns null, not an empty list, when there is no data.
            return null;
        }
        List<StatisticsBean.ListBean> list = statistics.getList();
        //根据时间图表，所展示的X的数量
        for (int i = 0; i < list.size(); i++) {
            // Each entry becomes one axis value whose position is its list index and whose label
            // is its time_stat, the same X that the point and column builders use.
            AxisValue axisValue = new AxisValue(i).setLabel(list.get(i).getTime_stat());
            mAxisValueXs.add(axisValue);
        }
        return mAxisValueXs;
    }

    /**
     * 折线数据集
     *
     * @param statisticsBean
     * @return
     */
    public static PointBean getPointValue(StatisticsBean statisticsBean) {
        //总点的集合
        PointBean pointTotalBean = getTotalPointValue(statisticsBean);
        //完成点的集合
        PointBean pointFinishBean = getFinishPointValue(statisticsBean);
        // Both helpers reject the same inputs, so a null from either means there is no data.
        if (pointTotalBean == null || pointFinishBean == null) {
            return null;
        }
        PointBean pointBean = new PointBean();
        pointBean.setTotal(pointTotalBean.getTotal());
        pointBean.setFinish(pointFinishBean.getFinish());
        //设置最大值
        if (pointTotalBean.getMax() > pointFinishBean.getMax()) {
            pointBean.setMax(pointTotalBean.getMax());
        } else {
            pointBean.setMax(pointFinishBean.getMax());
        }

        return pointBean;
    }

    /**
     * 获得全部工单点
     *
     * @param statisticsBean
     * @return
     */
    private static PointBean getTotalPointValue(StatisticsBean statisticsBean) {
        List<PointValue> pointValue = new ArrayList<>();
        int maxData = 0;
        //判断下数据
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0) {
            return null;
        }
        List<StatisticsBean.ListBean> list = statisticsBean.getList();
        for (int i = 0; i < list.size(); i++) {
            // An entry without order analysis is plotted at 1 rather than skipped, which keeps one
            // point per X label. Totals are parsed with Integer.valueOf, which throws on empty or
            // non-numeric text.
            Integer pointY = 1;
            //工单点
            if (list.get(i).getOrder_analy() != null) {
                pointY = Integer.valueOf(list.get(i).getOrder_analy().getTotal());
            }
            // maxData starts at 0, so it stays 0 unless some value is positive.
            if (pointY > maxData) {
                maxData = pointY;
            }
            pointValue.add(new PointValue(i, pointY));
        }
        PointBean pointBean = new PointBean();
        pointBean.setTotal(pointValue);
        pointBean.setMax(maxData);
        return pointBean;
    }

    /**
     * 获得完成工单点
     *
     * @param statisticsBean
     * @return
     */
    private static PointBean getFinishPointValue(StatisticsBean statisticsBean) {
        List<PointValue> pointValue = new ArrayList<>();
        int maxData = 0;
        //判断下数据
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0) {
            return null;
        }
        List<StatisticsBean.ListBean> list = statisticsBean.getList();
        for (int i = 0; i < list.size(); i++) {
            // Mirrors getTotalPointValue but reads finish counts and fills only the finish list of
            // the returned PointBean.
            Integer pointY = 1;
            //工单点
            if (list.get(i).getOrder_analy() != null) {
                pointY = Integer.valueOf(list.get(i).getOrder_analy().getFinish());
            }
            if (pointY > maxData) {
                maxData = pointY;
            }
            pointValue.add(new PointValue(i, pointY));
        }
        PointBean pointBean = new PointBean();
        pointBean.setFinish(pointValue);
        pointBean.setMax(maxData);
        return pointBean;
    }

    /**
     * 柱状图的数据获取
     *
     * @param statistics
     * @param context
     * @return
     */
    public static PointBean getColume(StatisticsBean statistics, Context context) {
        List<Column> columns = new ArrayList<>();
        int maxData = 0;
        //判断是否有数据
        if (statistics == null || statistics.getList() == null || statistics.getList().size() == 0) {
            return null;
        }
        List<StatisticsBean.ListBean> list = statistics.getList();
        for (int i = 0; i < list.size(); i++) {
            //每一个点，分为2段，返回至需要的色值
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            // An entry with no analysis data still adds its column, empty, so each column stays
            // under its own X label.
            if (list.get(i).getOrder_analy() != null) {
                String totalStr = list.get(i).getOrder_analy().getTotal();
                String finishStr = list.get(i).getOrder_analy().getFinish();
                // Unlike the pie helpers, these counts are parsed directly, so an empty string
                // throws instead of counting as 0.
                int total = Integer.valueOf(totalStr);
                int finish = Integer.valueOf(finishStr);
                // The max covers both sub-values; for example, total 12 and finish 9 raise it to
                // 12.
                if (total > maxData) {
                    maxData = total;
                }
                if (finish > maxData) {
                    maxData = finish;
                }
                // Colors are read as strings from color resources and parsed with
                // Color.parseColor. In each column, total comes first and finish second.
                subcolumnValues.add(new SubcolumnValue(total, Color.parseColor(context.getResources().getString(R.color.v_legend_all_work))));
                subcolumnValues.add(new SubcolumnValue(finish, Color.parseColor(context.getResources().getString(R.color.v_legend_all_finish_work))));
            }
            Column column = new Column(subcolumnValues);
            column.setHasLabels(true);
            columns.add(column);
        }
        // Only the max and the columns are set on the returned bean.
        PointBean pointBean = new PointBean();
        pointBean.setMax(maxData);
        pointBean.setColumns(columns);
        return pointBean;
    }

    /**
     * 获取饼状 数据集
     *
     * @param orderAnalyBean
     * @return
     */
    public static List<SliceValue> getOrderSliceValue(StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean, Context context) {
        // Returns null only for a null bean; when every count is zero or empty it returns an empty
        // list.
        if (orderAnalyBean == null) {
            return null;
        }
        List<SliceValue> pickerData = new ArrayList<>();
        //已完成
        int finish = getInteger(orderAnalyBean.getFinish());
        //关闭
        int close = getInteger(orderAnalyBean.getClose());
        //转单
        int turn = getInteger(orderAnalyBean.getTransfer());
        //未完成
        int unfinish = getInteger(orderAnalyBean.getUnfinish());
        // Only positive counts get a slice, so a zero category drops out of the pie. Slices are
        // added in the order finished, closed, transferred, unfinished. Each target is ten times
        // its value; for example, finish 3 gives the label "已完成：3" and the target 30.
        if (finish > 0) {
            SliceValue finishValue = new SliceValue(finish, Color.parseColor(context.getResources().getString(R.color.pie_char_order_finish)));
            finishValue.setLabel("已完成：" + finish);
            finishValue.setTarget(finish * 10);
            pickerData.add(finishValue);
        }
        if (close > 0) {
            SliceValue closeValue = new SliceValue(close, Color.parseColor(context.getResources().getString(R.color.pie_char_order_close)));
            closeValue.setLabel("已关闭：" + close);
            closeValue.setTarget(close * 10);
            pickerData.add(closeValue);
        }
        if (turn > 0) {
            SliceValue turnValue = new SliceValue(turn, Color.parseColor(context.getResources().getString(R.color.pie_char_order_turn)));
            turnValue.setLabel("转单：" + turn);
            turnValue.setTarget(turn * 10);
            pickerData.add(turnValue);
        }
        if (unfinish > 0) {
            SliceValue unfinishValue = new SliceValue(unfinish, Color.parseColor(context.getResources().getString(R.color.pie_char_order_unfinish)));
            unfinishValue.setLabel("未完成：" + unfinish);
            unfinishValue.setTarget(unfinish * 10);
            pickerData.add(unfinishValue);
        }
        return pickerData;
    }

    /**
     * 获取饼状 数据集
     *
     * @param orderAnalyBean
     * @return
     */
    public static List<SliceValue> getWorkSliceValue(StatisticsBean.ListBean.OrderAnalyBean orderAnalyBean, Context context) {
        if (orderAnalyBean == null) {
            return null;
        }
        List<SliceValue> pickerData = new ArrayList<>();
        //已完成
        int finish = getInteger(orderAnalyBean.getFinish());
        //关闭
        int close = getInteger(orderAnalyBean.getClose());
        //转单
        int turn = getInteger(orderAnalyBean.getTransfer());
        //未完成工单
        int unfinish = getInteger(orderAnalyBean.getUnfinish());
        //已上报
        int up = getInteger(orderAnalyBean.getAppear());
        // Follows the same rules as getOrderSliceValue, using the work colors and adding a fifth
        // slice for appear counts, placed last.
        if (finish > 0) {
            SliceValue finishValue = new SliceValue(finish, Color.parseColor(context.getResources().getString(R.color.pie_char_work_finish)));
            finishValue.setLabel("已完成：" + finish);
            finishValue.setTarget(finish * 10);
            pickerData.add(finishValue);
        }
        if (close > 0) {
            SliceValue closeValue = new SliceValue(close, Color.parseColor(context.getResources().getString(R.color.pie_char_work_close)));
            closeValue.setLabel("已关闭：" + close);
            closeValue.setTarget(close * 10);
            pickerData.add(closeValue);
        }
        if (turn > 0) {
            SliceValue turnValue = new SliceValue(turn, Color.parseColor(context.getResources().getString(R.color.pie_char_work_turn)));
            turnValue.setLabel("转单：" + turn);
            turnValue.setTarget(turn * 10);
            pickerData.add(turnValue);
        }
        if (unfinish > 0) {
            SliceValue unfinishValue = new SliceValue(unfinish, Color.parseColor(context.getResources().getString(R.color.pie_char_work_unfinish)));
            unfinishValue.setLabel("未完成：" + unfinish);
            unfinishValue.setTarget(unfinish * 10);
            pickerData.add(unfinishValue);
        }
        if (up > 0) {
            SliceValue upValue = new SliceValue(up, Color.parseColor(context.getResources().getString(R.color.pie_char_work_up)));
            upValue.setLabel("已上报：" + up);
            upValue.setTarget(up * 10);
            pickerData.add(upValue);
        }
        return pickerData;
    }

    /**
     * 根据表格的类型，展示
     *
     * @param statisticsBean
     * @param type
     * @return
     */
    public static List<StatisticsBean.ListBean.UserRankBean> getUserRankBean(StatisticsBean statisticsBean, int type) {
        //判断下数据
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0 || type > statisticsBean.getList().size() - 1) {
            return null;
        }
        // Chooses the entry by the same -1 and out-of-range rules as getOrderAnalyData.
        List<StatisticsBean.ListBean.UserRankBean> user_rank = null;
        if (type == -1) {
            int last = statisticsBean.getList().size();
            user_rank = statisticsBean.getList().get(last - 1).getUser_rank();
        } else {
            user_rank = statisticsBean.getList().get(type).getUser_rank();
        }
        return user_rank;
    }

    /**
     * 获得总长度
     *
     * @param statisticsBean
     * @return
     */
    public static int getStatisticsLength(StatisticsBean statisticsBean) {
        // Gives 0 for a null bean, a null list or an empty list.
        if (statisticsBean == null || statisticsBean.getList() == null || statisticsBean.getList().size() == 0) {
            return 0;
        }
        return statisticsBean.getList().size();
    }

    /**
     * 数据拼装
     *
     * @param statisticsBean
     * @param statisticsBean1
     * @return
     */
    public static StatisticsBean addStatisticsBean(StatisticsBean statisticsBean, StatisticsBean statisticsBean1) {
        // Entries of the second bean follow those of the first, and the first bean's time_current
        // is kept. Neither bean may be null or have a null list.
        List<StatisticsBean.ListBean> list = statisticsBean.getList();
        list.addAll(statisticsBean1.getList());
        StatisticsBean statisticsBeanResult = new StatisticsBean();
        statisticsBeanResult.setList(list);
        statisticsBeanResult.setTime_current(statisticsBean.getTime_current());
        return statisticsBeanResult;
    }

    /**
     * 当前对应的时间
     *
     * @param statisticsBean
     * @return
     */
    public static String getDataTime(StatisticsBean statisticsBean) {
        // Reads the first entry's analysis. With no entries, or a null analysis on that entry,
        // getOrderAnalyData yields null and this call throws NullPointerException.
        return getOrderAnalyData(statisticsBean, 0).getDatatime();
    }

    /**
     * 判断String 是否是空，空返回0.
     *
     * @param value
     * @return
     */
    private static int getInteger(String value) {
        // Empty or null text counts as 0; any other text goes through Integer.valueOf, so
        // non-numeric input throws NumberFormatException.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        return Integer.valueOf(value);
    }

    /**
     * 单位
     *
     * @return
     */
    public static String getDefaultUnitString() {
        return getUnitString(getDefaultUnit());
    }

    /**
     * 日
     *
     * @return
     */
    public static int getDefaultUnit() {
        // Code 1, which getUnitString maps to "日".
        return 1;
    }

    /**
     * 单位
     *
     * @param analysis_type_date
     * @return
     */
    public static String getUnitString(int analysis_type_date) {
        // Only the odd codes from 1 to 9 have labels; any other code yields an empty string.
        switch (analysis_type_date) {
            case 1:
                return "日";
            case 3:
                return "周";
            case 5:
                return "月";
            case 7:
                return "旬";
            case 9:
                return "年";
            default:
                return "";
        }

    }

}
