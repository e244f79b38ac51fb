package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.PartBean;
import java.io.Serializable;
import java.util.List;

public class PartListBean extends BaseBean implements Serializable {

    private String count;
    private int page_count;
    private int page_current;
    private int is_sync_spare_parts;
    private int module_stock;
    private List<PartBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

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

    public int getIs_sync_spare_parts() {
        return is_sync_spare_parts;
    }

    public void setIs_sync_spare_parts(int is_sync_spare_parts) {
        this.is_sync_spare_parts = is_sync_spare_parts;
    }

    public int getModule_stock() {
        return module_stock;
    }

    public void setModule_stock(int module_stock) {
        this.module_stock = module_stock;
    }

    public List<PartBean> getList() {
        return list;
    }

    public void setList(List<PartBean> list) {
        this.list = list;
    }
}
