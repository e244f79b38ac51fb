package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RefuseAcceptDetailBean extends BaseBean implements Serializable {
    private String user_name;
    private String start_time;
    private String remark;
    private List<RefuseAcceptDetailBean.ImagesBean> images;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<RefuseAcceptDetailBean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<RefuseAcceptDetailBean.ImagesBean> images) {
        this.images = images;
    }

    public static class ImagesBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
