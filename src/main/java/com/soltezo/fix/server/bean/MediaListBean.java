/*
 * Groups a list of MediaBean items with one DescribleTagBean and a keys string, each an
 * independent field with a plain getter and setter. It does not declare Serializable, so whether
 * it serializes depends on BaseBean.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.MediaBean;

import java.util.List;

public class MediaListBean extends BaseBean {

    private DescribleTagBean imageTagBean;
    private List<MediaBean> list;
    private String keys;

    public DescribleTagBean getImageTagBean() {
        return imageTagBean;
    }

    public void setImageTagBean(DescribleTagBean imageTagBean) {
        this.imageTagBean = imageTagBean;
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
}
