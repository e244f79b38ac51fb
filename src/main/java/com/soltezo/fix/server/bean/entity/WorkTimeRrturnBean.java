package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class WorkTimeRrturnBean extends BaseBean implements Serializable {
    private WorkTimeTagBean workTimeTagBean;
    private String hour;
    private String min;

    public WorkTimeTagBean getWorkTimeTagBean() {
        return workTimeTagBean;
    }

    public void setWorkTimeTagBean(WorkTimeTagBean workTimeTagBean) {
        this.workTimeTagBean = workTimeTagBean;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public static class WorkTimeTagBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
