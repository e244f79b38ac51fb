/*
 * Holds one page of per-department order report rows: paging counters plus a list of rows. Each
 * row carries a department name and ids, a date range in two forms, and counts split by state and
 * by task group versus single order. Every count is stored as a String, so any arithmetic or
 * comparison must parse it first. All members are plain getters and setters without checks.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ReportDeptOrderBean extends BaseBean implements Serializable {

    /**
     * count and page_size are Strings while page_count and start are ints. Code that compares or
     * adds them must convert the String ones first.
     */
    private String count;

    private String page_current;

    private int page_count;

    private int start;

    private String page_size;

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage_current() {
        return page_current;
    }

    public void setPage_current(String page_current) {
        this.page_current = page_current;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One report row. It extends BaseBean like the outer class and is serializable on its own.
     */
    public static class ListBean extends BaseBean implements Serializable {
        /**
         * name : *** a a
         * underwayCount : 0
         * completeCount : 0
         * closeCount : 1
         * servicer_dept_id : 1
         * totalCount : 1
         */

        private String time_type;//日期类型 1日 2周 3月 4自定义
        /**
         * The range is kept both as the start_time/end_time strings and as the date1/date2 Date
         * values. Setting one pair does not update the other, so the caller keeps them in step.
         */
        private String start_time;//开始时间
        private String end_time;//截止日期
        /**
         * getDate1 and getDate2 return the stored Date objects themselves. Calling a setter such
         * as setTime on a returned Date changes this row.
         */
        private Date date1;//时间区间开始
        private Date date2;//时间区间结束

        private String customer_dept_id;//客户部门

        private String name;

        private String deptLevelIds;

        /**
         * The counts come in three forms: plain, "Task" for task groups and "TaskOrder" for single
         * orders. The completeCount fields share one comment but are still distinct values.
         */
        private String underwayCount;//进行中

        private String completeCount;//待确认

        private String completeCountTask;//待确认

        private String completeCountTaskOrder;//待确认

        private String closeCount;

        private String closeCountTask;//已完结任务组

        private String closeCountTaskOrder;//已完结工单

        /**
         * Totals are stored as given and are not checked against the state counts. For example,
         * totalCount "1" with closeCount "1" is consistent only because the caller stored it that
         * way.
         */
        private String totalCount;//总工单数

        private String totalCountTask;//任务组数量

        private String totalCountTaskOrder;//工单数量

        private String servicer_dept_id;

        private String underwayCountTask;//进行中任务组

        private String underwayCountTaskOrder;//进行中工单

        /**
         * The ratio is kept as a String, and this class does not derive it from the counts.
         */
        private String orderRatio;//任务组占比

        private String timeoutCountTaskOrder;//超时工单

        public String getOrderRatio() {
            return orderRatio;
        }

        public void setOrderRatio(String orderRatio) {
            this.orderRatio = orderRatio;
        }

        public String getTimeoutCountTaskOrder() {
            return timeoutCountTaskOrder;
        }

        public void setTimeoutCountTaskOrder(String timeoutCountTaskOrder) {
            this.timeoutCountTaskOrder = timeoutCountTaskOrder;
        }

        public String getTime_type() {
            return time_type;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public Date getDate1() {
            return date1;
        }

        public void setDate1(Date date1) {
            this.date1 = date1;
        }

        public Date getDate2() {
            return date2;
        }

        public void setDate2(Date date2) {
            this.date2 = date2;
        }

        public String getCustomer_dept_id() {
            return customer_dept_id;
        }

        public void setCustomer_dept_id(String customer_dept_id) {
            this.customer_dept_id = customer_dept_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptLevelIds() {
            return deptLevelIds;
        }

        public void setDeptLevelIds(String deptLevelIds) {
            this.deptLevelIds = deptLevelIds;
        }

        public String getUnderwayCount() {
            return underwayCount;
        }

        public void setUnderwayCount(String underwayCount) {
            this.underwayCount = underwayCount;
        }

        public String getCompleteCount() {
            return completeCount;
        }

        public void setCompleteCount(String completeCount) {
            this.completeCount = completeCount;
        }

        public String getCloseCount() {
            return closeCount;
        }

        public void setCloseCount(String closeCount) {
            this.closeCount = closeCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getServicer_dept_id() {
            return servicer_dept_id;
        }

        public void setServicer_dept_id(String servicer_dept_id) {
            this.servicer_dept_id = servicer_dept_id;
        }

        public String getUnderwayCountTask() {
            return underwayCountTask;
        }

        public void setUnderwayCountTask(String underwayCountTask) {
            this.underwayCountTask = underwayCountTask;
        }

        public String getUnderwayCountTaskOrder() {
            return underwayCountTaskOrder;
        }

        public void setUnderwayCountTaskOrder(String underwayCountTaskOrder) {
            this.underwayCountTaskOrder = underwayCountTaskOrder;
        }

        public String getCompleteCountTask() {
            return completeCountTask;
        }

        public void setCompleteCountTask(String completeCountTask) {
            this.completeCountTask = completeCountTask;
        }

        public String getCompleteCountTaskOrder() {
            return completeCountTaskOrder;
        }

        public void setCompleteCountTaskOrder(String completeCountTaskOrder) {
            this.completeCountTaskOrder = completeCountTaskOrder;
        }

        public String getCloseCountTask() {
            return closeCountTask;
        }

        public void setCloseCountTask(String closeCountTask) {
            this.closeCountTask = closeCountTask;
        }

        public String getCloseCountTaskOrder() {
            return closeCountTaskOrder;
        }

        public void setCloseCountTaskOrder(String closeCountTaskOrder) {
            this.closeCountTaskOrder = closeCountTaskOrder;
        }

        public String getTotalCountTask() {
            return totalCountTask;
        }

        public void setTotalCountTask(String totalCountTask) {
            this.totalCountTask = totalCountTask;
        }

        public String getTotalCountTaskOrder() {
            return totalCountTaskOrder;
        }

        public void setTotalCountTaskOrder(String totalCountTaskOrder) {
            this.totalCountTaskOrder = totalCountTaskOrder;
        }
    }
}
