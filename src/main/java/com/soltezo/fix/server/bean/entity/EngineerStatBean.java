/*
 * Carries three engineer statistics as strings through plain accessors; it computes nothing and
 * extends BaseBean without adding behavior of its own.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

public class EngineerStatBean extends BaseBean {
    /*taskCount、evaluateCount、averageScore*/
    private String taskCount,evaluateCount,averageScore;

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    /**
     * The averageScore is text, so "4.5" must go through Double.parseDouble before any numeric
     * comparison, and a null value makes that call throw NullPointerException.
     */
    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}
