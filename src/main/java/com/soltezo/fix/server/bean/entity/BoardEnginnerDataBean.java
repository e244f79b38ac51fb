/*
 * Holds one engineer's board figures as plain get/set properties: a mobile number and name,
 * several task counts, work hours, and a total cost.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * Serializable lets an instance be written with Java serialization, for example into an Android
 * Bundle or Intent extra; every field is a String, which is itself serializable.
 */
public class BoardEnginnerDataBean extends BaseBean implements Serializable {

    /**
     * Every figure, counts, hours and cost included, is kept as the exact String that was set;
     * nothing here parses, checks or defaults it. Code that computes with these values must parse
     * them itself and handle null or non-numeric text.
     */
    private String mobile;
    private String name;
    private String allTaskCount;
    private String appointDateCompleteCount;
    private String completeCount;
    private String closeCount;
    private String allWorkHours;
    private String averageWorkHours;
    /**
     * The 24-hour and 48-hour counts are stored independently; no relation between them, such as
     * one containing the other, is enforced here.
     */
    private String addUpCompleteTo24HoursCount;
    private String addUpCompleteTo48HoursCount;
    private String totalCost;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllTaskCount() {
        return allTaskCount;
    }

    public void setAllTaskCount(String allTaskCount) {
        this.allTaskCount = allTaskCount;
    }

    public String getAppointDateCompleteCount() {
        return appointDateCompleteCount;
    }

    public void setAppointDateCompleteCount(String appointDateCompleteCount) {
        this.appointDateCompleteCount = appointDateCompleteCount;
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

    public String getAllWorkHours() {
        return allWorkHours;
    }

    public void setAllWorkHours(String allWorkHours) {
        this.allWorkHours = allWorkHours;
    }

    public String getAverageWorkHours() {
        return averageWorkHours;
    }

    public void setAverageWorkHours(String averageWorkHours) {
        this.averageWorkHours = averageWorkHours;
    }

    public String getAddUpCompleteTo24HoursCount() {
        return addUpCompleteTo24HoursCount;
    }

    public void setAddUpCompleteTo24HoursCount(String addUpCompleteTo24HoursCount) {
        this.addUpCompleteTo24HoursCount = addUpCompleteTo24HoursCount;
    }

    public String getAddUpCompleteTo48HoursCount() {
        return addUpCompleteTo48HoursCount;
    }

    public void setAddUpCompleteTo48HoursCount(String addUpCompleteTo48HoursCount) {
        this.addUpCompleteTo48HoursCount = addUpCompleteTo48HoursCount;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
