/*
 * Gathers dashboard figures into one Serializable container made of top-level lists and objects of
 * the nested static classes, each a plain bean whose getters and setters store and return values
 * unchanged. Data moves only one way: a caller fills the parts it has and a reader takes them back
 * out, with nothing computed, summed or checked between parts. Two pairs overlap in shape:
 * base_info (BaseInfo) and baseInfo (BaseInfoBean) are different types under near-identical names,
 * and RepairTrendBean points serve both the top-level repairTrend and each LineChartList line.
 * Unset parts stay null, except int counts, which read 0.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object succeeds only if every non-null List it holds, and every element in
 * those lists, is serializable, which is why each nested class implements Serializable. With no
 * serialVersionUID declared, changing any field changes the derived one and breaks reading older
 * serialized data.
 */
public class DashdoardDataBean implements Serializable {

    /**
     * base_info and baseInfo become the properties base_info and baseInfo, so anything matching by
     * property name fills them separately; populate the one whose type matches the data.
     */
    private BaseInfo base_info;
    private EvaluateBean evaluate;
    /**
     * Each list may be null, empty or filled independently of the others; nothing here checks that
     * the pie and line lists cover the same companies.
     */
    private List<LineChartList> line_chart_list;
    private List<PieChartList> pie_chart_list;
    /**
     * The six RankingListBean lists share one element type, so an element carries no mark of which
     * ranking it belongs to; its name and counts mean whatever the holding list ranks.
     */
    private List<RankingListBean> customerTransRankingList;
    private List<RankingListBean> customerRankingList;
    private List<RankingListBean> faultTypeRankingList;
    private List<RankingListBean> taskRankingList;
    private List<RankingListBean> departmentRankingList;
    private BaseInfoBean baseInfo;
    private CompleteRatioBean completeRatio;
    private List<RepairTrendBean> repairTrend;
    /**
     * The field starts with a capital letter while its accessors are getRankingList and
     * setRankingList, so bean introspection calls the property rankingList but field-based access
     * sees RankingList; the setter can assign without this because the lowercase parameter name
     * already differs.
     */
    private List<RankingListBean> RankingList;

    /**
     * Setters keep the caller's List reference and getters return that same reference, so changes
     * a caller makes to the list after setting it show up in this bean, and changes made through a
     * getter's result do too.
     */
    public List<RankingListBean> getCustomerTransRankingList() {
        return customerTransRankingList;
    }

    public void setCustomerTransRankingList(List<RankingListBean> customerTransRankingList) {
        this.customerTransRankingList = customerTransRankingList;
    }

    public BaseInfo getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfo base_info) {
        this.base_info = base_info;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public List<LineChartList> getLine_chart_list() {
        return line_chart_list;
    }

    public void setLine_chart_list(List<LineChartList> line_chart_list) {
        this.line_chart_list = line_chart_list;
    }

    public List<PieChartList> getPie_chart_list() {
        return pie_chart_list;
    }

    public void setPie_chart_list(List<PieChartList> pie_chart_list) {
        this.pie_chart_list = pie_chart_list;
    }

    public List<RankingListBean> getCustomerRankingList() {
        return customerRankingList;
    }

    public void setCustomerRankingList(List<RankingListBean> customerRankingList) {
        this.customerRankingList = customerRankingList;
    }

    public List<RankingListBean> getFaultTypeRankingList() {
        return faultTypeRankingList;
    }

    public void setFaultTypeRankingList(List<RankingListBean> faultTypeRankingList) {
        this.faultTypeRankingList = faultTypeRankingList;
    }

    public List<RankingListBean> getTaskRankingList() {
        return taskRankingList;
    }

    public void setTaskRankingList(List<RankingListBean> taskRankingList) {
        this.taskRankingList = taskRankingList;
    }

    public List<RankingListBean> getDepartmentRankingList() {
        return departmentRankingList;
    }

    public void setDepartmentRankingList(List<RankingListBean> departmentRankingList) {
        this.departmentRankingList = departmentRankingList;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public CompleteRatioBean getCompleteRatio() {
        return completeRatio;
    }

    public void setCompleteRatio(CompleteRatioBean completeRatio) {
        this.completeRatio = completeRatio;
    }

    public List<RepairTrendBean> getRepairTrend() {
        return repairTrend;
    }

    public void setRepairTrend(List<RepairTrendBean> repairTrend) {
        this.repairTrend = repairTrend;
    }

    public List<RankingListBean> getRankingList() {
        return RankingList;
    }

    public void setRankingList(List<RankingListBean> rankingList) {
        RankingList = rankingList;
    }

    /**
     * 饼状
     */
    public static class PieChartList implements Serializable {

        /**
         * A slice is identified by company_id and company_name, set separately; nothing keeps the
         * pair consistent or unique across the list, so duplicate company ids yield duplicate
         * slices.
         */
        private String company_id;
        private String company_name;
        /**
         * The explicit 0 matches Java's default for int, so a slice whose count is never set reads
         * 0 rather than missing.
         */
        private int total_order_count = 0;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public int getTotal_order_count() {
            return total_order_count;
        }

        public void setTotal_order_count(int total_order_count) {
            this.total_order_count = total_order_count;
        }
    }

    /**
     * 折线
     */
    public static class LineChartList implements Serializable {

        private String company_id;
        private String company_name;
        private String dept_id;
        private String dept_name;
        /**
         * Each line owns its own list of points, of the same RepairTrendBean type as the top-level
         * repairTrend, so one point format serves both; the company and dept fields beside it are
         * not checked against each other.
         */
        private List<RepairTrendBean> line_chart;

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getDept_id() {
            return dept_id;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public List<RepairTrendBean> getLine_chart() {
            return line_chart;
        }

        public void setLine_chart(List<RepairTrendBean> line_chart) {
            this.line_chart = line_chart;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }
    }

    /**
     * 基本的信息
     */
    public static class BaseInfo implements Serializable {

        /**
         * Income and amount values are Strings, so no arithmetic happens here; a caller summing or
         * comparing them must parse first, and a null or non-numeric value fails at that point.
         */
        private String today_order_income;

        public String getToday_order_income() {
            return today_order_income;
        }

        public void setToday_order_income(String today_order_income) {
            this.today_order_income = today_order_income;
        }

        public String getMonth_order_income() {
            return month_order_income;
        }

        public void setMonth_order_income(String month_order_income) {
            this.month_order_income = month_order_income;
        }

        /**
         * These fields are declared after the accessors above that read them; field placement has
         * no effect on access in Java.
         */
        private String month_order_income;
        private String bonus_order_amount;
        private String fine_order_amount;
        /**
         * Counts and amounts come in today and month variants, bonus and fine alike, each set on
         * its own; nothing here ties a today value to its month value.
         */
        private String today_bonus_order_count;
        private String today_bonus_order_amount;
        private String today_fine_order_count;
        private String today_fine_order_amount;
        private String month_bonus_order_count;
        private String month_bonus_order_amount;
        private String month_fine_order_count;
        private String month_fine_order_amount;

        public String getBonus_order_amount() {
            return bonus_order_amount;
        }

        public void setBonus_order_amount(String bonus_order_amount) {
            this.bonus_order_amount = bonus_order_amount;
        }

        public String getFine_order_amount() {
            return fine_order_amount;
        }

        public void setFine_order_amount(String fine_order_amount) {
            this.fine_order_amount = fine_order_amount;
        }

        public String getToday_bonus_order_count() {
            return today_bonus_order_count;
        }

        public void setToday_bonus_order_count(String today_bonus_order_count) {
            this.today_bonus_order_count = today_bonus_order_count;
        }

        public String getToday_bonus_order_amount() {
            return today_bonus_order_amount;
        }

        public void setToday_bonus_order_amount(String today_bonus_order_amount) {
            this.today_bonus_order_amount = today_bonus_order_amount;
        }

        public String getToday_fine_order_count() {
            return today_fine_order_count;
        }

        public void setToday_fine_order_count(String today_fine_order_count) {
            this.today_fine_order_count = today_fine_order_count;
        }

        public String getToday_fine_order_amount() {
            return today_fine_order_amount;
        }

        public void setToday_fine_order_amount(String today_fine_order_amount) {
            this.today_fine_order_amount = today_fine_order_amount;
        }

        public String getMonth_bonus_order_count() {
            return month_bonus_order_count;
        }

        public void setMonth_bonus_order_count(String month_bonus_order_count) {
            this.month_bonus_order_count = month_bonus_order_count;
        }

        public String getMonth_bonus_order_amount() {
            return month_bonus_order_amount;
        }

        public void setMonth_bonus_order_amount(String month_bonus_order_amount) {
            this.month_bonus_order_amount = month_bonus_order_amount;
        }

        public String getMonth_fine_order_count() {
            return month_fine_order_count;
        }

        public void setMonth_fine_order_count(String month_fine_order_count) {
            this.month_fine_order_count = month_fine_order_count;
        }

        public String getMonth_fine_order_amount() {
            return month_fine_order_amount;
        }

        public void setMonth_fine_order_amount(String month_fine_order_amount) {
            this.month_fine_order_amount = month_fine_order_amount;
        }
    }

    /**
     * 评价
     */
    public static class EvaluateBean implements Serializable {

        /**
         * Count, average and minimum are all Strings set independently; the average and minimum
         * are not derived from any stored scores here.
         */
        private String evaluateCount;
        private String evaluateAvg;
        private String evaluateMin;

        public String getEvaluateCount() {
            return evaluateCount;
        }

        public void setEvaluateCount(String evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public String getEvaluateAvg() {
            return evaluateAvg;
        }

        public void setEvaluateAvg(String evaluateAvg) {
            this.evaluateAvg = evaluateAvg;
        }

        public String getEvaluateMin() {
            return evaluateMin;
        }

        public void setEvaluateMin(String evaluateMin) {
            this.evaluateMin = evaluateMin;
        }
    }

    /**
     * 排名
     */
    public static class RankingListBean implements Serializable {

        /**
         * All counts and the ratio are Strings set through separate setters; ratio is not computed
         * from totalCount, unfinishCount or underwayCount here, so whoever fills an entry must
         * supply it.
         */
        private String name;
        private String totalCount;
        private String unfinishCount;
        private String underwayCount;
        private String ratio;

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getUnderwayCount() {
            return underwayCount;
        }

        public void setUnderwayCount(String underwayCount) {
            this.underwayCount = underwayCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getUnfinishCount() {
            return unfinishCount;
        }

        public void setUnfinishCount(String unfinishCount) {
            this.unfinishCount = unfinishCount;
        }


    }

    /**
     * 基础对象
     */
    public static class BaseInfoBean implements Serializable {

        /**
         * None of these String counts is derived from another; for example allOrderCount is not
         * computed from the close, finish, untreated and underway counts, so keeping them in
         * agreement is up to the caller.
         */
        private String addUpUnfinishedOrderCount;
        private String allCloseOrderCount;
        private String allOrderCount;
        private String allOrderFinishCount;
        /**
         * Names are used as they stand; the getters and setters repeat the same spelling, so the
         * property names carry it too.
         */
        private String allUntreatedCountCount;
        private String allUnderwayCountCount;
        /**
         * Order counts come in today, week, month and year variants, each stored on its own, so
         * nothing checks that a longer period's count is at least a shorter one's.
         */
        private String todayOrderCount;
        private String monthOrderCount;
        private String weekOrderCount;
        private String yearOrderCount;
        private String todayRepairOrderCount;
        private String todayFinishOrderCount;
        private String monthRepairOrderCount;
        private String monthFinishOrderCount;

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public void setTodayOrderCount(String todayOrderCount) {
            this.todayOrderCount = todayOrderCount;
        }

        public String getMonthOrderCount() {
            return monthOrderCount;
        }

        public void setMonthOrderCount(String monthOrderCount) {
            this.monthOrderCount = monthOrderCount;
        }

        public String getWeekOrderCount() {
            return weekOrderCount;
        }

        public void setWeekOrderCount(String weekOrderCount) {
            this.weekOrderCount = weekOrderCount;
        }

        public String getYearOrderCount() {
            return yearOrderCount;
        }

        public void setYearOrderCount(String yearOrderCount) {
            this.yearOrderCount = yearOrderCount;
        }

        public String getWeekRepairOrderCount() {
            return weekRepairOrderCount;
        }

        public void setWeekRepairOrderCount(String weekRepairOrderCount) {
            this.weekRepairOrderCount = weekRepairOrderCount;
        }

        public String getYearRepairOrderCount() {
            return yearRepairOrderCount;
        }

        public void setYearRepairOrderCount(String yearRepairOrderCount) {
            this.yearRepairOrderCount = yearRepairOrderCount;
        }

        /**
         * Unlike today and month, week and year have a repair count but no matching finish count
         * in this class.
         */
        private String weekRepairOrderCount;
        private String yearRepairOrderCount;

        public String getTodayRepairOrderCount() {
            return todayRepairOrderCount;
        }

        public void setTodayRepairOrderCount(String todayRepairOrderCount) {
            this.todayRepairOrderCount = todayRepairOrderCount;
        }

        public String getTodayFinishOrderCount() {
            return todayFinishOrderCount;
        }

        public void setTodayFinishOrderCount(String todayFinishOrderCount) {
            this.todayFinishOrderCount = todayFinishOrderCount;
        }

        public String getMonthRepairOrderCount() {
            return monthRepairOrderCount;
        }

        public void setMonthRepairOrderCount(String monthRepairOrderCount) {
            this.monthRepairOrderCount = monthRepairOrderCount;
        }

        public String getMonthFinishOrderCount() {
            return monthFinishOrderCount;
        }

        public void setMonthFinishOrderCount(String monthFinishOrderCount) {
            this.monthFinishOrderCount = monthFinishOrderCount;
        }

        public String getAddUpUnfinishedOrderCount() {
            return addUpUnfinishedOrderCount;
        }

        public void setAddUpUnfinishedOrderCount(String addUpUnfinishedOrderCount) {
            this.addUpUnfinishedOrderCount = addUpUnfinishedOrderCount;
        }

        public String getAllOrderCount() {
            return allOrderCount;
        }

        public void setAllOrderCount(String allOrderCount) {
            this.allOrderCount = allOrderCount;
        }

        public String getAllCloseOrderCount() {
            return allCloseOrderCount;
        }

        public void setAllCloseOrderCount(String allCloseOrderCount) {
            this.allCloseOrderCount = allCloseOrderCount;
        }

        public String getAllOrderFinishCount() {
            return allOrderFinishCount;
        }

        public void setAllOrderFinishCount(String allOrderFinishCount) {
            this.allOrderFinishCount = allOrderFinishCount;
        }

        public String getAllUntreatedCountCount() {
            return allUntreatedCountCount;
        }

        public void setAllUntreatedCountCount(String allUntreatedCountCount) {
            this.allUntreatedCountCount = allUntreatedCountCount;
        }

        public String getAllUnderwayCountCount() {
            return allUnderwayCountCount;
        }

        public void setAllUnderwayCountCount(String allUnderwayCountCount) {
            this.allUnderwayCountCount = allUnderwayCountCount;
        }
    }

    /**
     * 完成度
     */
    public static class CompleteRatioBean implements Serializable {

        /**
         * These counts are ints, unlike the String counts elsewhere, so they default to 0 and hold
         * plain numbers. No total or ratio is derived from them here; a reader dividing by their
         * sum must handle the all-zero case, which is exactly what a fresh instance holds.
         */
        private int closeCount;
        private int untreatedCount;
        private int underwayCount;
        private int finishCount;

        public int getCloseCount() {
            return closeCount;
        }

        public void setCloseCount(int closeCount) {
            this.closeCount = closeCount;
        }

        public int getUntreatedCount() {
            return untreatedCount;
        }

        public void setUntreatedCount(int untreatedCount) {
            this.untreatedCount = untreatedCount;
        }

        public int getUnderwayCount() {
            return underwayCount;
        }

        public void setUnderwayCount(int underwayCount) {
            this.underwayCount = underwayCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }
    }

    /**
     * 报修趋势
     */
    public static class RepairTrendBean implements Serializable {

        /**
         * Both axis values are Strings passed through as text; nothing parses y as a number or
         * sorts points by x, so a list of points keeps the order in which the caller built it.
         */
        private String x;
        private String y;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
