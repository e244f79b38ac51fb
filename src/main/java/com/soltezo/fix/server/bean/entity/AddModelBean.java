/*
 * Describes one module of the order-creation form: its permission settings (a BaseModuleBean), its
 * numeric id, name and fragment type, and display and validation flags. setAddModelBean copies the
 * module's identity and display state from another instance, and the other setters change single
 * fields. checkMust and enabled start true, first starts false, and initType starts at 0. errorMsg
 * is kept on the same object for the result of a required-field check.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.constants.Constants;

/**
 * 添加订单的model
 * checkMust：是否检测必填项
 * enabled：开关
 * modelBean：权限管理实体类
 * id：模块id  1基本信息2客户信息3服务信息4订单信息
 * name：名称
 * first ：是否是新建订单
 * haveBottom：是否显示底部横线
 * isHasData ：是否有数据
 * errorMsg ：检测错误信息
 */

public class AddModelBean extends BaseBean {
    /**
     * The fragment type is one of the values copied by setAddModelBean.
     */
    protected Constants.OrderFragmentType ftype;

    protected BaseModuleBean modelBean;//权限管理类
    protected int id;//模块id  1基本信息2客户信息3服务信息4订单信息
    protected String name;
    protected boolean show;
    protected boolean haveBottom;
    protected boolean isHasData;//是否有数据
    /**
     * Because these defaults are true, a new module checks its required fields and is enabled
     * until a caller turns either off.
     */
    protected boolean checkMust = true;
    protected boolean enabled = true;
    protected boolean first = false;

    //初始化类型：0是按钮缓存，1是搜索缓存 2 工单详情缓存 用来做记录初始化类型
    protected int initType = 0;

    /**
     * Copies modelBean, id, name, haveBottom, isHasData, show and ftype from the given bean.
     * checkMust, enabled, first, initType and errorMsg keep this object's own values. A null
     * argument throws NullPointerException at the first getter call.
     */
    public void setAddModelBean(AddModelBean bean) {

        // Only the reference is copied, so both beans then share one BaseModuleBean, and a change
        // made through either bean is seen by both.
        this.modelBean = bean.getModelBean();
        this.id = bean.getId();
        this.name = bean.getName();
        this.haveBottom = bean.isHaveBottom();
        this.isHasData = bean.isHasData();
        this.isHasData = bean.isHasData();
        this.show = bean.isShow();
        this.ftype = bean.getFtype();
    }

    public boolean isFirst() {
        return first;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getInitType() {
        return initType;
    }

    public void setInitType(int initType) {
        this.initType = initType;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * Declared among the accessors, but it is an ordinary field; it is null until setErrorMsg is
     * called.
     */
    protected String errorMsg;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCheckMust() {
        return checkMust;
    }

    public void setCheckMust(boolean checkMust) {
        this.checkMust = checkMust;
    }

    public Constants.OrderFragmentType getFtype() {
        return ftype;
    }

    public void setFtype(Constants.OrderFragmentType ftype) {
        this.ftype = ftype;
    }

    public boolean isHasData() {
        return isHasData;
    }

    /**
     * The isHasData getter and this setHasData setter both read and write the isHasData field.
     */
    public void setHasData(boolean hasData) {
        isHasData = hasData;
    }

    public boolean isHaveBottom() {
        return haveBottom;
    }

    public void setHaveBottom(boolean haveBottom) {
        this.haveBottom = haveBottom;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public BaseModuleBean getModelBean() {
        return modelBean;
    }

    public void setModelBean(BaseModuleBean modelBean) {
        this.modelBean = modelBean;
    }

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
