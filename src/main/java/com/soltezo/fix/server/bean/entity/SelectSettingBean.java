package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SelectSettingBean extends BaseBean implements Serializable {
    private int resultCode;
    private boolean loc;
    private Map<String, String> map;
    /** The departments already chosen; callers that preselect none leave it empty. */
    private List<DepartmentBean> departmentBeanList = new java.util.ArrayList<>();
    private LEVEL level;
    private String title;
    private boolean quit;
    private TYPE type;
    /** Upper bound for multiple choice. Most callers never set it, so there is no limit until setMax is called. */
    private int max = Integer.MAX_VALUE;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isLoc() {
        return loc;
    }

    public void setLoc(boolean loc) {
        this.loc = loc;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public List<DepartmentBean> getDepartmentBeanList() {
        return departmentBeanList;
    }

    public void setDepartmentBeanList(List<DepartmentBean> departmentBeanList) {
        this.departmentBeanList = departmentBeanList;
    }

    public LEVEL getLevel() {
        return level;
    }

    public void setLevel(LEVEL level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isQuit() {
        return quit;
    }

    public void setQuit(boolean quit) {
        this.quit = quit;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public enum TYPE {SINGLE, MULTIPLE}

    public enum LEVEL {SINGLE, MULTIPLE}
}
