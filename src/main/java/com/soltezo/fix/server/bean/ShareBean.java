/*
 * Pairs a list of share menu entries with one QR code bean in a serializable bean. The two values
 * are set independently, and each is null until its setter runs.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;

import java.io.Serializable;
import java.util.List;

public class ShareBean extends BaseBean implements Serializable {

    private List<ShareMenuBean> menuList;
    /**
     * Not tied to menuList; either value may be present without the other.
     */
    private ShareQRBean qrBean;

    public List<ShareMenuBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<ShareMenuBean> menuList) {
        this.menuList = menuList;
    }

    public ShareQRBean getQrBean() {
        return qrBean;
    }

    public void setQrBean(ShareQRBean qrBean) {
        this.qrBean = qrBean;
    }
}
