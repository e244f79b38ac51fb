/*
 * Bundles the settings for one picture or video selection: the selection type and mode, the
 * maximum count, the fragment that starts it, an image tag bean, the camera dialog type, an upload
 * token, a flag and a recording time. Each method only reads or writes one field, so whatever uses
 * the selection gets all of these from a single object instead of from separate arguments.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.ui.view.dialog.SelectCamereDialog;
import com.soltezo.fix.server.utils.PictureSelectorUtil;

public class PictureSelectorInfoBean extends BaseBean {

    private PictureSelectorUtil.Type type;
    /**
     * Int with default 0, so a bean whose setMax was never called reports a maximum of 0.
     */
    private int max;
    /**
     * Holds a direct reference to the fragment for as long as the bean itself is referenced.
     */
    private BaseFragment baseFragment;
    private DescribleTagBean imageTagBean;
    private SelectCamereDialog.TYPE dialogType;
    private PictureSelectorUtil.SelectorType selectorType;
    /**
     * Its setter sits apart from its getter further down; the pair still just stores and returns
     * this field.
     */
    private Uptoken uptoken;
    /**
     * Defaults to false; read through isHasFlge() and written through setHasFlge().
     */
    private boolean hasFlge;

    /**
     * Defaults to 0 when not set; the unit is not fixed by this class.
     */
    private int videoRecordTime;

    public int getVideoRecordTime() {
        return videoRecordTime;
    }

    public void setVideoRecordTime(int videoRecordTime) {
        this.videoRecordTime = videoRecordTime;
    }

    public boolean isHasFlge() {
        return hasFlge;
    }

    public void setHasFlge(boolean hasFlge) {
        this.hasFlge = hasFlge;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public DescribleTagBean getImageTagBean() {
        return imageTagBean;
    }

    public void setImageTagBean(DescribleTagBean imageTagBean) {
        this.imageTagBean = imageTagBean;
    }

    public PictureSelectorUtil.Type getType() {
        return type;
    }

    public void setType(PictureSelectorUtil.Type type) {
        this.type = type;
    }

    public SelectCamereDialog.TYPE getDialogType() {
        return dialogType;
    }

    public void setDialogType(SelectCamereDialog.TYPE dialogType) {
        this.dialogType = dialogType;
    }

    public PictureSelectorUtil.SelectorType getSelectorType() {
        return selectorType;
    }

    public void setSelectorType(PictureSelectorUtil.SelectorType selectorType) {
        this.selectorType = selectorType;
    }

    public Uptoken getUptoken() {
        return uptoken;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }
}
