package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FaultTypeBean extends BaseBean implements Serializable {
    private int maxLine;
    private String p_fault_type_name;
    private String fault_type_name;
    private String c_fault_type_name;
    private String p_fault_type_id;
    private String fault_type_id;
    private String level;
    private boolean check;
    private String id;
    private String name;
    private List<FaultTypeBean> children;
    private String children_count;
    private String p_p_fault_type_id;
    private String c_fault_type_id;
    private String p_p_fault_type_name;
    private int fault_type_level;
    private int source_type;
    private String user_name;

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public String getP_fault_type_name() {
        return p_fault_type_name;
    }

    public void setP_fault_type_name(String p_fault_type_name) {
        this.p_fault_type_name = p_fault_type_name;
    }

    public String getFault_type_name() {
        return fault_type_name;
    }

    public void setFault_type_name(String fault_type_name) {
        this.fault_type_name = fault_type_name;
    }

    public String getC_fault_type_name() {
        return c_fault_type_name;
    }

    public void setC_fault_type_name(String c_fault_type_name) {
        this.c_fault_type_name = c_fault_type_name;
    }

    public String getP_fault_type_id() {
        return p_fault_type_id;
    }

    public void setP_fault_type_id(String p_fault_type_id) {
        this.p_fault_type_id = p_fault_type_id;
    }

    public String getFault_type_id() {
        return fault_type_id;
    }

    public void setFault_type_id(String fault_type_id) {
        this.fault_type_id = fault_type_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FaultTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<FaultTypeBean> children) {
        this.children = children;
    }

    public String getChildren_count() {
        return children_count;
    }

    public void setChildren_count(String children_count) {
        this.children_count = children_count;
    }

    public String getP_p_fault_type_id() {
        return p_p_fault_type_id;
    }

    public void setP_p_fault_type_id(String p_p_fault_type_id) {
        this.p_p_fault_type_id = p_p_fault_type_id;
    }

    public String getC_fault_type_id() {
        return c_fault_type_id;
    }

    public void setC_fault_type_id(String c_fault_type_id) {
        this.c_fault_type_id = c_fault_type_id;
    }

    public String getP_p_fault_type_name() {
        return p_p_fault_type_name;
    }

    public void setP_p_fault_type_name(String p_p_fault_type_name) {
        this.p_p_fault_type_name = p_p_fault_type_name;
    }

    public int getFault_type_level() {
        return fault_type_level;
    }

    public void setFault_type_level(int fault_type_level) {
        this.fault_type_level = fault_type_level;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
