package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.Uptoken;
import java.io.Serializable;
import java.util.List;

/**
 * One page of an order list, with the upload token and the counters the list screens show.
 */
public class OrderListBean extends BaseBean implements Serializable {

    private int page_count;
    private int page_current;
    private String count;
    private String start;
    private String page_size;
    private Uptoken uptoken;
    private String wait_number;
    private String progress_number;
    private String to_be_confirmed_number;
    private String refusing_count;
    private String refused_count;
    private String companyId;
    private String only_id;
    private String type;
    private List<OrderDetailBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
        this.page_current = page_current;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public Uptoken getUptoken() {
        return uptoken;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public String getWait_number() {
        return wait_number;
    }

    public void setWait_number(String wait_number) {
        this.wait_number = wait_number;
    }

    public String getProgress_number() {
        return progress_number;
    }

    public void setProgress_number(String progress_number) {
        this.progress_number = progress_number;
    }

    public String getTo_be_confirmed_number() {
        return to_be_confirmed_number;
    }

    public void setTo_be_confirmed_number(String to_be_confirmed_number) {
        this.to_be_confirmed_number = to_be_confirmed_number;
    }

    public String getRefusing_count() {
        return refusing_count;
    }

    public void setRefusing_count(String refusing_count) {
        this.refusing_count = refusing_count;
    }

    public String getRefused_count() {
        return refused_count;
    }

    public void setRefused_count(String refused_count) {
        this.refused_count = refused_count;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOnly_id() {
        return only_id;
    }

    public void setOnly_id(String only_id) {
        this.only_id = only_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OrderDetailBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailBean> list) {
        this.list = list;
    }
}
