package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BBSBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import java.io.Serializable;
import java.util.List;

public class BBSListBean extends BaseBean implements Serializable {

    private int page_count;
    private Uptoken qiniu_token;
    private List<BBSBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public Uptoken getQiniu_token() {
        return qiniu_token;
    }

    public void setQiniu_token(Uptoken qiniu_token) {
        this.qiniu_token = qiniu_token;
    }

    public List<BBSBean> getList() {
        return list;
    }

    public void setList(List<BBSBean> list) {
        this.list = list;
    }
}
