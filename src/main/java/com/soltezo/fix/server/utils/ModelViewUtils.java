/*
 * Works out which form modules an order screen shows, and builds the list of modules that can
 * still be added, each with a title, a color and an error prompt. The getModel overloads look up a
 * module id's permission entry (BaseModuleBean) through App.getPermission(). Two of them use the
 * per-order-type tables and currentPosition; the other two search one of the CompanyBean module
 * sets. In every overload, a logistics module with update mode 3 skips the lookup. checkVisibility
 * reads the config that matches the bean's fragment type from that entry. getListForAddModelBean
 * and getList keep only modules that pass it, have a bottom part, are not yet shown and have a
 * title. getName, getColor and getErrorString map module id constants to fixed texts and color
 * resources.
 */
package com.soltezo.fix.server.utils;

import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ModelViewUtils {

    /**
     * 从权限拿到订单类型的缓存
     *
     * @return
     */
    public static List<OrderTypeBean> getOrderType(String orderId) {
        // Passes orderId to the permission cache held by App and returns its list unchanged, with
        // no filtering here.
        return App.getPermission().getOrderType(orderId);
    }


    /**
     * 给定模块大类型，根据模块id，去权限信息中拿到对应模块的值
     * <p>
     * 模块id为9910或9911且更新方式为3时，直接返回可见的模块
     *
     * @param bean               表单模块实例
     * @param orderType          表单大类型：1 其他，2 维修，3 安装，4 巡检
     * @param _update_order_type 表单更新方式
     * @param type               当前菜单类型，详见Constants.OrderFragmentType
     * @param currentPosition    当前位置
     * @return
     */
    public static BaseModuleBean getModel(AddModelBean bean, int orderType, int _update_order_type, Constants.OrderFragmentType type, String currentPosition) {
        // Stays null when orderType is outside 1 to 4, unless the POLLING_ADD default or the
        // first-time override below sets it.
        BaseModuleBean _model = null;

        // Either logistics id with update mode 3 returns a fresh BaseModuleBean(1) before any
        // lookup, so the bean's first flag is not cleared on this path.
        if ((bean.getId() == Constants.LOGISTICS || bean.getId() == Constants.LOGISTICS_CUS)
                && _update_order_type == 3) {
            return new BaseModuleBean(1);
        }

        // The switch below replaces this default for orderType 1 to 4, so it survives only for
        // other orderType values.
        if (type == Constants.OrderFragmentType.POLLING_ADD)
            _model = new BaseModuleBean(1);
        // Each order type reads its own permission table, 1 other, 2 fix, 3 install and 4 polling,
        // keyed by module id and currentPosition.
        switch (orderType) {
            case 1:
                _model = App.getPermission().getOtherBaseModel(bean.getId(), currentPosition);
                break;
            case 2:
                _model = App.getPermission().getFixBaseModel(bean.getId(), currentPosition);
                break;
            case 3:
                _model = App.getPermission().getInstallBaseModel(bean.getId(), currentPosition);
                break;
            case 4:
                _model = App.getPermission().getPollingBaseModel(bean.getId(), currentPosition);
                break;
        }
        // Clearing the flag on the first call means the override runs at most once per bean. With
        // initType 1 the looked-up entry is discarded. It is replaced by one whose order,
        // add-order, check-in, fix and task configs are all 1, and isConfig0ro9 rejects none of
        // these.
        if (bean.isFirst()) {
            bean.setFirst(false);
            if (bean.getInitType() == 1) {
                _model = new BaseModuleBean(1);
                _model.setOrder_config(1);
                _model.setAdd_order_config(1);
                _model.setCheckin_config(1);
                _model.setFix_config(1);
                _model.setTask_config(1);
            }
        }
        return _model;
    }

    /**
     * Same lookup as the AddModelBean overload, keyed by the view's id, but with no first-time
     * initType override, so the permission entry, or the POLLING_ADD default, is returned as is.
     */
    public static BaseModuleBean getModel(BaseView view, int orderType, int _update_order_type, Constants.OrderFragmentType type, String currentPosition) {
        BaseModuleBean _model = null;

        if ((view.getId() == Constants.LOGISTICS || view.getId() == Constants.LOGISTICS_CUS)
                && _update_order_type == 3) {
            return new BaseModuleBean(1);
        }

        if (type == Constants.OrderFragmentType.POLLING_ADD)
            _model = new BaseModuleBean(1);
        switch (orderType) {
            case 1:
                _model = App.getPermission().getOtherBaseModel(view.getId(), currentPosition);
                break;
            case 2:
                _model = App.getPermission().getFixBaseModel(view.getId(), currentPosition);
                break;
            case 3:
                _model = App.getPermission().getInstallBaseModel(view.getId(), currentPosition);
                break;
            case 4:
                _model = App.getPermission().getPollingBaseModel(view.getId(), currentPosition);
                break;
        }
        return _model;
    }

    /**
     * @param view                  表单模块实例
     * @param orderType             表单大类型：1 其他，2 维修，3 安装，4 巡检
     * @param _update_order_type    表单更新方式
     * @param type                  当前菜单类型，详见Constants.OrderFragmentType
     * @param companyBean           第一次打开权限时，存在服务器各个模块的值
     * @return
     */
    public static BaseModuleBean getModel(BaseView view, int orderType, int _update_order_type, Constants.OrderFragmentType type, CompanyBean companyBean) {
        BaseModuleBean _model = null;

        if ((view.getId() == Constants.LOGISTICS || view.getId() == Constants.LOGISTICS_CUS)
                && _update_order_type == 3) {
            return new BaseModuleBean(1);
        }
        // Instead of the cached per-position tables, the id is searched in the CompanyBean module
        // set for the order type, with polling using getPolling_check. companyBean must be
        // non-null for orderType 1 to 4, and type is not read in this overload.
        switch (orderType) {
            case 1:
                _model = App.getPermission().getBaseModel(view.getId(), companyBean.getOther_module());
                break;
            case 2:
                _model = App.getPermission().getBaseModel(view.getId(), companyBean.getFix_module());
                break;
            case 3:
                _model = App.getPermission().getBaseModel(view.getId(), companyBean.getInstall_module());
                break;
            case 4:
                _model = App.getPermission().getBaseModel(view.getId(), companyBean.getPolling_check());
                break;
        }

        return _model;
    }

    /**
     * @param bean                  表单模块实例
     * @param orderType             表单大类型：1 其他，2 维修，3 安装，4 巡检
     * @param _update_order_type    表单更新方式
     * @param type                  当前菜单类型，详见Constants.OrderFragmentType
     * @param companyBean           第一次打开权限时，存在服务器各个模块的值
     * @return
     */
    public static BaseModuleBean getModel(AddModelBean bean, int orderType, int _update_order_type, Constants.OrderFragmentType type, CompanyBean companyBean) {
        BaseModuleBean _model = null;

        if ((bean.getId() == Constants.LOGISTICS || bean.getId() == Constants.LOGISTICS_CUS)
                && _update_order_type == 3) {
            return new BaseModuleBean(1);
        }
        switch (orderType) {
            case 1:
                _model = App.getPermission().getBaseModel(bean.getId(), companyBean.getOther_module());
                break;
            case 2:
                _model = App.getPermission().getBaseModel(bean.getId(), companyBean.getFix_module());
                break;
            case 3:
                _model = App.getPermission().getBaseModel(bean.getId(), companyBean.getInstall_module());
                break;
            case 4:
                _model = App.getPermission().getBaseModel(bean.getId(), companyBean.getPolling_check());
                break;
        }
        // Same one-time initType 1 override as the position-based AddModelBean overload, applied
        // after the CompanyBean lookup.
        if (bean.isFirst()) {
            bean.setFirst(false);
            if (bean.getInitType() == 1) {
                _model = new BaseModuleBean(1);
                _model.setOrder_config(1);
                _model.setAdd_order_config(1);
                _model.setCheckin_config(1);
                _model.setFix_config(1);
                _model.setTask_config(1);
            }
        }
        return _model;
    }



    /**
     * 从视图中的model数据列表中组装出对应的视图数据列表
     *
     * @param beans
     * @return
     */
    public static List<AddInfoBean> getListForAddModelBean(List<AddModelBean> beans) {
        List<AddInfoBean> result = new ArrayList<>();
        AddInfoBean addInfoBean;
        // Input order is kept in the result, and each element must be non-null.
        for (int i = 0; i < beans.size(); i++) {
            // A non-empty name on the bean takes priority over the fixed title for its id.
            String _name = getName(beans.get(i).getId(), beans.get(i).getName());
            // Ids without a mapped color give -1, which is passed to AddInfoBean unchanged.
            int color = getColor(beans.get(i).getId());
            boolean hasModel = beans.get(i).getModelBean() != null;
            boolean haveBottom = beans.get(i).isHaveBottom();
            boolean isShow = beans.get(i).isShow();
            boolean hasName = !TextUtils.isEmpty(_name);
            // A module is listed only if it has a permission entry, checkVisibility gives VISIBLE,
            // it has a bottom, isShow is false, it has a title and it is enabled. For example, a
            // remark module with a visible entry, no custom name and isShow false yields an entry
            // with the default remark title and the remark color.
            if (beans.get(i).getModelBean() != null && checkVisibility(beans.get(i)) == View.VISIBLE && beans.get(i).isHaveBottom() && !beans.get(i).isShow() && !TextUtils.isEmpty(_name) && beans.get(i).isEnabled()) {
                addInfoBean = new AddInfoBean(beans.get(i).getId(), _name, color);
                result.add(addInfoBean);

            }
        }
        return result;
    }

    /**
     * 从视图中的model数据列表中组装出对应的视图数据列表
     *
     * @param views
     * @return
     */
    public static List<AddInfoBean> getList(List<BaseView> views) {
        List<AddInfoBean> result = new ArrayList<>();
        AddInfoBean addInfoBean;
        for (int i = 0; i < views.size(); i++) {
            // The view's tag serves as the custom title only when it is a String; any other tag
            // falls back to the fixed title for the id.
            String _name = getName(views.get(i).getId(), views.get(i).getTag() instanceof String ? (String) views.get(i).getTag() : null);
            int color = getColor(views.get(i).getId());
            boolean hasModel = views.get(i).getModelBean() != null;
            boolean visible = views.get(i).checkVisibility() == View.VISIBLE;
            boolean haveBottom = views.get(i).haveBottom() == 1;
            boolean isShow = views.get(i).isShow();
            boolean hasName = !TextUtils.isEmpty(_name);
            // Same filter as getListForAddModelBean, except that visibility comes from the view's
            // own checkVisibility, haveBottom must equal 1, and there is no enabled check.
            if (views.get(i).getModelBean() != null && views.get(i).checkVisibility() == View.VISIBLE && views.get(i).haveBottom() == 1 && !views.get(i).isShow() && !TextUtils.isEmpty(_name)) {
                addInfoBean = new AddInfoBean(views.get(i).getId(), _name, color);
                result.add(addInfoBean);

            }
        }
        return result;
    }

    /*******************************************************************************************************
     * 获取信息
     ******************************************************************************************************/

    /**
     * 获取每个模块的标题栏，传入的名字不为空时优先使用
     *
     * @param id
     * @return
     */
    private static String getName(int id, String name) {
        // Ids without a case here get an empty title, so the list builders drop them unless a
        // custom name is given.
        String _name = "";
        switch (id) {
            case Constants.ORDER_TAG:
                _name = "订单标签";
                break;
            case Constants.ORDER_FILE:
                _name = "上传文档";
                break;
            case Constants.ORDER_FAULTTYPE:
                _name = "故障类型";
                break;
            case Constants.ORDER_FAULTPHENOMENON:
                _name = "故障现象";
                break;
            case Constants.ORDER_PRODUCT:
                _name = "添加品牌";
                break;
            case Constants.ORDER_DEVICE:
                _name = "添加设备";
                break;
            case Constants.ORDER_REMARK:
                _name = "添加备注";
                break;
            case Constants.ORDER_PARTS:
                _name = "添加备件";
                break;
            case Constants.ORDER_COST:
                _name = "添加费用";
                break;
            case Constants.ORDER_DEAL_IMAGE:
                _name = "添加图片";
                break;
            case Constants.ORDER_APPOINTMENT_TIME:
                _name = "预约时间";
                break;
            case Constants.ORDER_DEAL_VIDEO:
                _name = "添加视频";
                break;
            case Constants.LOGISTICS:
                _name = "物流信息";
                break;
            case Constants.WORK_TIME:
                _name = "工时";
                break;

            default:
                _name = "";
                break;
        }

        // For example, ORDER_REMARK with name null returns the default remark title, while the
        // same id with name "X" returns "X".
        if (name != null && !TextUtils.isEmpty(name)) {
            return name;
        } else {
            return _name;
        }
    }

    /**
     * 从modelbean中判断是否需要展示模块错误信息
     *
     * @param addModelBean
     * @return
     */
    public static String getErrorString(AddModelBean addModelBean) {
        // A null bean gives an empty string; the bean's own error message wins, and only an empty
        // one falls back to the fixed prompt for its id.
        if (addModelBean == null)
            return "";
        String errorMsg = addModelBean.getErrorMsg();
        if (TextUtils.isEmpty(errorMsg)) {
            return getErrorString(addModelBean.getId());
        } else {
            return errorMsg;
        }
    }

    /**
     * 设置值是否能看见这个moudle id
     *
     * @param moudle
     */
    public static int checkVisibility(AddModelBean moudle) {
        // Without a permission entry the module is always GONE.
        if (moudle.getModelBean() == null)
            return View.GONE;
        // VISIBLE needs the entry's have flag to be 1 and the config picked by the bean's ftype to
        // be neither 0 nor 9. For example, under DEAL_ORDER a fix_config of 2 shows the module and
        // 9 hides it.
        if (moudle.getModelBean().getHave() == 1) {
            if (!isConfig0ro9(getConfig(moudle.getModelBean(), moudle.getFtype())))
                return View.VISIBLE;
            else
                return View.GONE;
        } else {
            return View.GONE;
        }
    }

    /**
     * 从权限实例中获取当前模块的具体值
     *
     * @param moduleBean
     * @param type
     * @return
     */
    private static int getConfig(BaseModuleBean moduleBean, Constants.OrderFragmentType type) {
        // Fragment types not listed fall to 0, which isConfig0ro9 treats as hidden, so a new type
        // never shows until it is mapped here. A null type throws NullPointerException, as any
        // switch on a null enum does.
        switch (type) {
            case REPORT:
            case BRANCH_OFFICE_ADD:
            case INSTALL_APPLY:
                return moduleBean.getOrder_config();
            case REPORT_ADD:
            case POLLING_ADD:
            case INSTALL_ADD:
                return moduleBean.getAdd_order_config();
            case DEAL_ORDER:
            case DEAL_INSPECTION_ORDER:
                return moduleBean.getFix_config();
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
                return moduleBean.getTask_config();
            default:
                return 0;
        }
    }

    /**
     * 获取每个模块的标题栏显示颜色
     *
     * @param id
     * @return
     */
    private static int getColor(int id) {
        // Returns a color resource id, not a color value, with -1 for ids without a color. Some
        // ids share a resource: appointment time uses the remark color and work time the parts
        // color.
        int _name = -1;
        switch (id) {
            case Constants.ORDER_TAG:
                _name = R.color.add_info_tag;
                break;
            case Constants.ORDER_FILE:
                _name = R.color._8C87FB;
                break;
            case Constants.ORDER_FAULTTYPE:
            case Constants.ORDER_FAULTPHENOMENON:
                _name = R.color.add_info_faulttype;
                break;
            case Constants.ORDER_PRODUCT:
            case Constants.ORDER_DEAL_VIDEO:
                _name = R.color.add_info_product;
                break;
            case Constants.ORDER_DEVICE:
                _name = R.color.add_info_device;
                break;
            case Constants.ORDER_REMARK:
                _name = R.color.add_info_remark;
                break;
            case Constants.ORDER_PARTS:
                _name = R.color.add_info_parts;
                break;
            case Constants.ORDER_COST:
                _name = R.color.add_info_cost;
                break;
            case Constants.ORDER_DEAL_IMAGE:
                _name = R.color.add_info_pic;
                break;
            case Constants.ORDER_APPOINTMENT_TIME:
                _name = R.color.add_info_remark;
                break;
            case Constants.LOGISTICS:
                _name = R.color.add_info_logistics;
                break;
            case Constants.WORK_TIME:
                _name = R.color.add_info_parts;
                break;

            default:
                _name = -1;
                break;
        }
        return _name;
    }

    /**
     * 每个模块的提示错误文字
     *
     * @param id
     * @return
     */
    public static String getErrorString(int id) {
        // Id -1 and any id without a case give an empty prompt.
        String _name = "";
        switch (id) {
            case -1:
                _name = "";
                break;
            case Constants.ORDER_IMAGE:
                _name = "请添加图片";
                break;
            case Constants.ORDER_VIDEO:
            case Constants.ORDER_DEAL_VIDEO:
                _name = "请添加视频";
                break;
            case Constants.ORDER_AUDIO:
                _name = "请添加录音";
                break;
            case Constants.ORDER_TAG:
                _name = "请添加订单标签";
                break;
            case Constants.ORDER_FILE:
                _name = "请上传文档";
                break;
            case Constants.ORDER_FAULTTYPE:
                _name = "请添加故障类型";
                break;
            case Constants.ORDER_FAULTPHENOMENON:
                _name = "请添加故障现象";
                break;
            case Constants.ORDER_PRODUCT:
                _name = "请添加品牌";
                break;
            case Constants.ORDER_DEVICE:
                _name = "请添加设备";
                break;
            case Constants.ORDER_REMARK:
                _name = "请添加备注";
                break;
            case Constants.ORDER_PARTS:
                _name = "请添加备件";
                break;
            case Constants.ORDER_COST:
                _name = "请添加费用";
                break;
            case Constants.ORDER_DEAL_IMAGE:
                _name = "请添加照片";
                break;
            case Constants.ORDER_ADDRESS:
                _name = "请选择省市区";
                break;
            case Constants.ORDER_DEPARTMENT:
                _name = "请选择服务部门";
                break;
            case Constants.ORDER_APPOINTMENT_TIME:
                _name = "请选择预约时间";
                break;
            case Constants.ORDER_CUSTOM_ADDRESS:
                _name = "请选择自定义地址";
                break;
            case Constants.ORDER_REPORT_ADDRESS_DETAIL:
                _name = "请填写/选择地址";
                break;
            case Constants.REPORT_CONTACTS:
                _name = "请填写联系人";
                break;
            case Constants.REPORT_MOBILE:
                _name = "请填写手机号码";
                break;
            case Constants.REPORT_PHONE:
                _name = "请填写电话号码";
                break;
            case Constants.REPORT_DESCRIBLE:
                _name = "请填写任务描述";
                break;
            case Constants.REPORT_SN:
                _name = "请填写设备编号";
                break;
            case Constants.CUSTOM_1:
                _name = "请填写自定义1";
                break;
            case Constants.CUSTOM_2:
                _name = "请填写自定义2";
                break;
            case Constants.INSTALL_FROM:
                _name = "请选择订单来源";
                break;
            case Constants.INSTALL_ORDER_NUMBER:
                _name = "请填写原始单号";
                break;
            case Constants.INSTALL_APPOINTMENT:
                _name = "请选择原始预约时间";
                break;
            case Constants.WORK_TIME:
                _name = "请添加工时";
                break;
            case Constants.CUSTOMER_DEPT:
                _name = "请选择部门";
                break;
            default:
                break;
        }
        return _name;
    }

    /**
     * 配置值为0或9时模块不显示
     *
     * @param config
     * @return
     */
    private static boolean isConfig0ro9(int config) {
        return config == 0 || config == 9;
    }


}
