/*
 * Answers permission questions for the current user from the company list and user profile that
 * UserUtils supplies, and builds the workbench entry lists that those answers unlock. init, run by
 * the constructor and by reload, caches the list and the user and indexes the companies by id in a
 * map. Each check first picks a ModuleBean (company, role, user fallback, or a per-order-type
 * module), then maps an int code to a BaseModuleBean through the getModule or checkModel switch.
 * It then tests getHave() == 1 and, for some checks, a config field. All answers read the cached
 * state, so reload must run after company or user data changes, or checks return stale results.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.ModuleBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.constants.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限验证
 */

public class PermissionUtils {
    /**
     * Codes passed as the type argument of the checks; getModule and checkModel switch on them as
     * case labels. This means two constants used as labels in the same switch can never share a
     * value, or the class will not compile. A code that neither switch lists falls to default,
     * yields null and so reads as "not granted". Some codes are listed in only one of the two
     * switches, so the same code can resolve in one lookup path and not in the other.
     */
    public static final int ADD_SUPPLEMENT = 620;
    public static final int BRANCH_ORDER = 790;
    public static final int BRANCH_ORDER_REPORT = 791;
    public static final int BRANCH_ORDER_SERVER = 792;
    public static final int CHECKPOINT = 850;
    public static final int CHECK_ENGINEER_MAP = 251600;
    public static final int COMPANY_SETTING = 910;
    public static final int CUSTOMER_COMPANY = 730;
    public static final int CUSTOMER_ORDER = 670050;
    public static final int DEPARTMENT = 770;
    public static final int ENGINEER_MAP = 900000;
    public static final int FIX_FINISH_REMARK = 896400;
    public static final int FOLLOW_ORDER = 780;
    public static final int INQUIRY = 610;
    public static final int INSPECT_ADD_ORDER = 151050;
    public static final int INSPECT_CUSTOMER_HISTORY = 155010;
    public static final int INSPECT_DEVICE_HISTORY = 155020;
    public static final int INSTALL_APPLY = 241000;
    public static final int INSTALL_APPOINTMENT_TIME = 896300;
    public static final int INSTALL_DELIVERY = 240000;
    public static final int INSTALL_ORDER_FROM = 896100;
    public static final int INSTALL_ORDER_NUMBER = 896200;
    public static final int ISNTALL_ORDER = 230;
    public static final int ISNTALL_SOURCE = 231;
    public static final int KNOWLEDGE = 482000;
    public static final int ORDER_ADD = 310;
    public static final int ORDER_ADD_ASSIGN_SELF = 313;
    public static final int ORDER_ADD_BRAND = 401;
    public static final int ORDER_ARRAIGNMENT = 395;
    public static final int ORDER_ARRAIGNMENT_DEAL = 396;
    public static final int ORDER_ASSIGN = 351;
    public static final int ORDER_ASSIGN_DEPT = 356;
    public static final int ORDER_ASSIGN_ENGINEER = 355;
    public static final int ORDER_ASSIGN_ENQUIRY = 740000;
    public static final int ORDER_ASSIGN_SELF = 350;
    public static final int ORDER_BBS_LOOK = 433;
    public static final int ORDER_CHECK = 381;
    public static final int ORDER_CHECK_BE = 382;
    public static final int ORDER_CLOSE = 360;
    public static final int ORDER_CLOSE_TASK = 354;
    public static final int ORDER_COMPLAINT_DEAL = 432;
    public static final int ORDER_COMPLAINT_LOOK = 431;
    public static final int ORDER_CONFIRM_CUSTOMER = 353;
    public static final int ORDER_DEAL = 340;
    public static final int ORDER_HANDUP = 361;
    public static final int ORDER_LOOK = 330;
    public static final int ORDER_LOOK_COM = 331;
    public static final int ORDER_LOOK_DEP = 332;
    public static final int ORDER_POLLING = 441;
    public static final int ORDER_REPORT_DEPT = 392;
    public static final int ORDER_ROB_DEAL = 371;
    public static final int ORDER_ROB_LOOK = 333;
    public static final int ORDER_TRANSFER = 352;
    public static final int ORDER_VIDEO_CALL = 391;
    public static final int PERFORMANCE_MANAGEMENT = 530000;
    public static final int PERSON_STOCK = 630;
    public static final int PRODUCT_SCAN = 810;
    public static final int PROJECT_ALL = 860;
    public static final int PROJECT_CREATE = 865;
    public static final int PROJECT_MY = 861;
    public static final int PROJECT_MY_TASK = 863;
    public static final int PROJECT_MY_TASKS = 862;
    public static final int PROJECT_RELATION = 864;
    public static final int PUNCH_THE_CLOCK = 840;
    public static final int RELATION_CUSTOMER = 670010;
    public static final int REPORT_ACCEPTANCE = 153;
    public static final int REPORT_CANCEL = 152;
    public static final int REPORT_COMPANY_LOOK = 150;
    public static final int REPORT_CREAT = 110;
    public static final int REPORT_DEPT_LOOK = 151;
    public static final int REPORT_EVALUATE = 125800;
    public static final int REPORT_FOR_BRANCH_OFFICE = 160;
    public static final int REPORT_LOOK = 130;
    public static final int REPORT_ORDER_LOOK = 140;
    public static final int ROLE_USER = 820;
    public static final int SERVICE_COMPANY = 750;
    public static final int STATISTICS = 710;
    public static final int STATISTICS_PERSON = 711;
    public static final int TASK_COORDINATION = 554;
    public static final int TASK_DEAL = 540;
    public static final int TASK_ELECTRONIC = 570;
    public static final int TASK_LOOK = 530;
    public static final int TASK_PAUSE = 590;
    public static final int TASK_REMOTE = 550;
    public static final int TASK_SEND = 552;
    public static final int TASK_SEND_FIX = 556;
    public static final int TASK_SET_OUT = 555;
    public static final int TASK_TRANSFER = 553;
    public static final int TASK_VISIT = 551;
    public static final int TASK_VISIT_MUST = 5511;
    public static final int TASK_VISIT_TIME_MUST = 5512;
    public static final int VISITOR = 830;
    public static final int WEIWAI_ORDER = 220;
    /**
     * Constants named after their own value; the number doubles as the switch code and matches the
     * ModuleBean getter suffix it selects in getModule.
     */
    public static final int _122100 = 122100;
    public static final int _151080 = 151080;
    public static final int _202100 = 202100;
    public static final int _251000 = 251000;
    public static final int _252000 = 252000;
    public static final int _253000 = 253000;
    public static final int _551100 = 551100;
    public static final int _551200 = 551200;
    public static final int _551500 = 551500;
    public static final int _551600 = 551600;
    public static final int _551810 = 551810;
    public static final int _552000 = 552000;
    public static final int _552100 = 552100;
    public static final int _557000 = 557000;
    public static final int _558100 = 558100;
    public static final int _558200 = 558200;
    public static final int _558300 = 558300;
    public static final int _559100 = 559100;

    /**
     * Stays null when UserUtils returns no list; every companyId-based lookup below tests it first
     * and either falls back to the user module or returns null.
     */
    private List<CompanyBean> list = null;// 公司列表
    /**
     * Source of the fallback ModuleBean used when no company can be resolved, such as an empty
     * companyId or a missing company list.
     */
    private UserBean userBean = null;// 用户个人信息
    /**
     * Keyed by CompanyBean id and rebuilt on every init; if two companies share an id, HashMap.put
     * keeps the one that comes later in the list.
     */
    private Map<String, CompanyBean> map = null;// 公司map
    /**
     * Held for the life of this object because init, AliasUtils and UserUtils calls in the list
     * builders need it after construction.
     */
    private Context context;

    /**
     * Loads the cached data straight away, so a new instance is usable with no separate setup
     * call.
     */
    public PermissionUtils(Context context) {
        this.context = context;
        init();
    }


    /**
     * Replaces all three fields instead of patching them. A company that has left the list
     * therefore also leaves the map, and the map is never null afterwards, even when the list is
     * null and the map stays empty.
     */
    private void init() {
        list = UserUtils.getCompanyList(context);
        userBean = UserUtils.getUser(context);
        map = new HashMap<>();
        if (list != null) {
            for (CompanyBean bean : list) {
                map.put(bean.getId(), bean);
            }
        }
    }


    /**
     * Re-reads company list and user through init; call it whenever those change, since every
     * check below answers only from the cached copies.
     */
    public void reload() {
        init();
    }

    /****************************************************************
     * 权限
     ***********************************************************/

    /**
     * 单个公司
     *
     * @return
     */
    public boolean checkPermission(String companyId, int type) {
        // Both lookups use the same companyId. An empty companyId, or a null company list, makes
        // both fall back to the user's single module, so the same module then serves as company
        // and role.
        ModuleBean companyModule = getModuleUserOrCompany(companyId);// 公司
        ModuleBean roleModule = getModuleUserOrRole(companyId);// 职位

        // A missing module covers an unknown company id and a company whose relation status is not
        // 1; both deny instead of throwing.
        if (companyModule == null || roleModule == null) {
            return false;
        }
        // Granted only when both modules hold the code with have == 1. For example, the company
        // grants ORDER_ADD and the role has it with have 0: the result is false.
        return checkPermission(companyModule, roleModule, type);
    }


    /**
     * 判断当前公司能否修改价格
     *
     * @param companyId
     * @return
     */
    public boolean checkCompanyModifyPrice(String companyId) {
        // Reads the flag straight off the cached CompanyBean. Unlike the module lookups, this path
        // does not check relation status, so a listed company with any relation status still
        // answers.
        CompanyBean bean = map.get(companyId);
        if (bean == null) {
            return false;
        }
        // Only the exact value 1 counts as enabled; 0 or any other number returns false.
        return bean.getIs_modify_price() == 1;
    }

    /**
     * 判断当前公司能否处理他人价格
     *
     * @param companyId
     * @return
     */
    public boolean checkCompanyModifyOtherPrice(String companyId) {
        // Same lookup pattern as checkCompanyModifyPrice, reading a different CompanyBean flag;
        // unknown ids return false.
        CompanyBean bean = map.get(companyId);
        if (bean == null) {
            return false;
        }
        return bean.getIs_modify_other_price() == 1;
    }

    /**
     * 判断当前公司是否能拒绝验收
     *
     * @param companyId
     * @return
     */
    public boolean checkCompanyRejectAcceptance(String companyId) {
        // Used by getOrderPermission to decide whether the reject-list entry appears; unknown ids
        // return false.
        CompanyBean bean = map.get(companyId);
        if (bean == null) {
            return false;
        }
        return bean.getIs_refuse_accept_complete() == 1;
    }

    /**
     * 巡检是否可以选择图片
     */
    public boolean checkCompanyPollingChooseimg(String companyId) {
        // Same map lookup as the price checks. Only is_order_polling_chooseimg == 1 returns true.
        CompanyBean bean = map.get(companyId);
        if (bean == null) {
            return false;
        }
        return bean.getIs_order_polling_chooseimg() == 1;
    }


    /**
     * 所有公司
     *
     * @return
     */
    public boolean checkAllCompanyPermission(int type) {
        // A null list denies. An empty list skips the loop and also returns false.
        if (list == null) {
            return false;
        }
        boolean isAllow = false;
        // Stops at the first company where company and role modules both grant the code. A company
        // with an empty id resolves to the user module through the fallback in the two lookups.
        for (CompanyBean bean : list) {
            ModuleBean companyModule = getModuleUserOrCompany(bean.getId());// 公司
            ModuleBean roleModule = getModuleUserOrRole(bean.getId());// 职位
            // The three-argument overload accepts null modules because getModule returns null for
            // them, so a company without modules or with relation status other than 1 is simply
            // skipped.
            if (checkPermission(companyModule, roleModule, type)) {
                isAllow = true;
                break;
            }
        }
        return isAllow;
    }

    /**
     * 验证是否有这个公司中的这个权限
     *
     * @param type
     * @return
     */

    public boolean checkAllCompanyPermissionSign(int type) {
        // Like checkAllCompanyPermission, but it tests only each company's own module and ignores
        // the role module.
        if (list == null) {
            return false;
        }
        boolean isAllow = false;
        for (CompanyBean bean : list) {
            ModuleBean companyModule = getModuleUserOrCompany(bean.getId());// 公司
            // The two-argument overload returns false for a null module, so companies that fail
            // the relation-status test never grant.
            if (checkPermission(companyModule, type)) {
                isAllow = true;
                break;
            }
        }
        return isAllow;
    }

    /**
     * 判断职位权限
     *
     * @param companyId
     * @param type
     * @return
     */
    public boolean checkRolePermission(String companyId, int type) {
        // Tests only the role module. The company module is not consulted, so a role flag can
        // grant here even when the company module lacks the code.
        ModuleBean roleModule = getModuleUserOrRole(companyId);// 职位
        if (roleModule == null) {
            return false;
        }
        return checkPermission(roleModule, type);
    }

    /**
     * 判断公司权限
     *
     * @param companyId
     * @param type
     * @return
     */
    public boolean checkCompanyPermission(String companyId, int type) {
        // Tests only the company module, with the role ignored; gives the same result as
        // checkPermissionSing for any input.
        ModuleBean companyModule = getModuleUserOrCompany(companyId);// 公司
        if (companyModule == null) {
            return false;
        }
        return checkPermission(companyModule, type);
    }

    /**
     * 判断与巡检相关的权限
     *
     * @param companyId
     * @param type
     * @return
     */
    public boolean checkPermissionForInspection(String companyId, int type) {
        // Uses the company's polling_check module, which has no user-profile fallback. An empty
        // companyId or a missing company list therefore always denies.
        ModuleBean pollingModule = getPollingCompany(companyId);
        if (pollingModule == null) {
            return false;
        }
        return checkPermission(pollingModule, type);
    }

    /**
     * 验证是否有这个公司中的这个权限
     *
     * @param companyId
     * @param type
     * @return
     */

    public boolean checkPermissionSing(String companyId, int type) {
        // Company-module-only check, used by the list builders where role restrictions must not
        // hide an entry.
        ModuleBean companyModule = getModuleUserOrCompany(companyId);// 公司
        if (companyModule == null) {
            return false;
        }
        return checkPermission(companyModule, type);
    }

    /**
     * 检测处理订单权限的相关权限
     *
     * @param companyId
     * @return
     */
    public boolean checkOrderDeal(String companyId) {
        // Any one of the three codes is enough, and each one needs both company and role to grant
        // it.
        return checkPermission(companyId, ORDER_ASSIGN_SELF)
                || checkPermission(companyId, ORDER_ASSIGN)
                || checkPermission(companyId, ORDER_TRANSFER);
    }

    /**
     * 检测分组功能
     *
     * @param companyId
     * @return
     */
    public boolean checkTag(String companyId) {
        // Reads the ls603000 sub-module directly instead of going through a code. getModule maps
        // code 1040 to that same sub-module, so the two paths agree.
        ModuleBean companyModule = getModuleUserOrCompany(companyId);// 公司
        return companyModule != null && companyModule.getLs603000() != null && companyModule.getLs603000().getHave() == 1;
    }

    /**
     * 检测是否可以添加品牌
     *
     * @param companyId
     * @return
     */
    public boolean checkAddBrand(String companyId) {
        // Company plus role check on ORDER_ADD_BRAND, which getModule resolves to ls301000.
        return checkPermission(companyId, ORDER_ADD_BRAND);
    }

    /**
     * 检测任务处理
     *
     * @param companyId
     * @return
     */
    public boolean checkTaskDeal(String companyId) {
        // The role must hold TASK_DEAL before the sub-codes matter. Without it the method returns
        // false even if every sub-code is granted.
        if (!checkRolePermission(companyId, TASK_DEAL)) {
            return false;
        } else {
            // Then any one of the four role sub-codes is enough; all of these checks ignore the
            // company module.
            return checkRolePermission(companyId, TASK_REMOTE)
                    || checkRolePermission(companyId, TASK_VISIT)
                    || checkRolePermission(companyId, TASK_SEND)
                    || checkRolePermission(companyId, TASK_TRANSFER);
        }
    }

    /**
     * 检测是否有投诉的处理权限
     *
     * @param companyId
     * @return
     */
    public boolean checkComplainOrderDeal(String companyId) {
        // Company plus role check on the complaint-handling code.
        return checkPermission(companyId, ORDER_COMPLAINT_DEAL);
    }

    /****************************************************************
     * 单个页面权限
     ****************************************************************************/
    /**
     * 获取上报单常用功能权限
     **/
    public List<WorkBenchFunBean> getCommonDefPermission(String companyId) {
        // Entries are appended in check order, so list order is insertion order; no sorting
        // happens here. The add-order entry uses the same icon and numbers as in
        // getOrderPermission.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //添加订单
        if (checkPermission(companyId, ORDER_ADD)) {
            // Needs ORDER_ADD on both company and role modules.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_add_order, "添加订单", 6, 2107));
        }
        //我要报修
        if (checkPermissionSing(companyId, REPORT_CREAT)) {
            // Needs REPORT_CREAT on the company module only; the role is not consulted.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_bx, "我要报修", 0, 1101));
        }

        return list;
    }

    /**
     * 获取订单处理权限
     **/
    public List<WorkBenchFunBean> getOrderPermission(String companyId) {
        // The same look condition (company-wide or department view, each needing company and role)
        // gates several entries further down. The displayed order follows the order of appends,
        // not the third constructor argument; for example, the entry passed 14 comes before the
        // one passed 2.
        List<WorkBenchFunBean> list = new ArrayList<>();

        //处理订单权限
        if (checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) {
            // Five entries are added together, so they appear or vanish as a group.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_dcl, "待处理", 0, 2101));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_jxz, "进行中", 1, 2102));
            list.add(new WorkBenchFunBean(R.drawable.icon_examine, "待确认", 14, 2115));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_gdz, "挂单中", 2, 2103));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_sbd, "上报单", 3, 2104));
        }
        //转出单
        if (checkPermission(companyId, ORDER_TRANSFER)) {
            // Shown only when the user may transfer orders, independent of the look permissions.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_zcd, "转出单", 4, 2105));
        }
        //完结单
        if (checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "完结单", 5, 2106));
        }
        //添加订单
        if (checkPermission(companyId, ORDER_ADD)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_add_order, "添加订单", 6, 2107));
        }
        //添加的订单
        if (checkPermission(companyId, INSPECT_ADD_ORDER)) {
            // INSPECT_ADD_ORDER resolves to ls151050 in getModule.
            list.add(new WorkBenchFunBean(R.drawable.icon_added_order, "添加的订单", 11, 2108));
        }
        //询价单
        if ((checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) &&
                App.getPermission().checkModule(2, companyId, ORDER_ASSIGN_ENQUIRY)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_all, "询价单", 13, 2114));
        }
        //超时单
        if (checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_order_delay, "超时单", 8, 2109));
        }
        //委外单
        if (checkPermission(companyId, WEIWAI_ORDER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_weiwai, "委外单", 9, 2110));
        }
        //拒绝单
        if (App.getPermission().checkCompanyRejectAcceptance(UserUtils.getCompanyId(context))) {
            if (checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) {
                list.add(new WorkBenchFunBean(R.drawable.icon_wb_jsz, "拒绝单", 10, 2111));
            }
        }

        //扫码识订单
        if (checkPermission(companyId, _151080)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_scan, "扫码识订单", 12, 2113));
        }
        //搜索
        if (checkPermission(companyId, ORDER_LOOK_COM) || checkPermission(companyId, ORDER_LOOK_DEP)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ss, "搜索", 7, 2112));
        }
        return list;
    }

    /**
     * 投诉单的权限
     *
     * @param companyId
     * @return
     */
    public List<WorkBenchFunBean> getComplainOrderPermission(String companyId) {
        // All three entries depend on one code and are added or left out together.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //查看投诉单权限
        if (checkPermission(companyId, ORDER_COMPLAINT_LOOK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_dcl, "待处理", 0, 2401));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_jxz, "进行中", 1, 2402));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "已完成", 2, 2403));
        }
        return list;
    }

    /**
     * 任务权限
     **/
    public List<WorkBenchFunBean> getTaskPermission(final String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();

        //查看任务权限
        if (checkPermission(companyId, TASK_LOOK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_dcl, "待处理", 0, 3101));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_jxz, "进行中", 1, 3102));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "已完成", 2, 3103));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_yc, "异常单", 3, 3104));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ss, "搜索", 4, 3105));
        }
        return list;
    }

    /**
     * 获取巡检页面标题
     *
     * @param companyId
     * @return
     */
    public String getInspectionPermissionTitle(String companyId) {
        // Starts empty. If only the install conditions hold, the title becomes "安装". If polling
        // also holds, "巡检" already has length 2, which passes the length > 1 test, so the result
        // is "巡检&安装". If neither holds, the empty string is returned.
        String title = "";
        if (checkPermission(companyId, ORDER_POLLING)) {
            title = "巡检";
        }

        // Install counts as present with ISNTALL_ORDER on company and role, or INSTALL_APPLY on
        // the company module alone, which matches the two install entries that
        // getInspectionPermission builds.
        if (checkPermission(companyId, ISNTALL_ORDER)
                || checkPermissionSing(companyId, INSTALL_APPLY)) {
            if (title.length() > 1) {
                title = title + "&安装";
            } else {
                title = "安装";
            }
        }
        return title;
    }

    /**
     * 安装&巡检权限
     *
     * @param companyId
     * @return
     */
    public List<WorkBenchFunBean> getInspectionPermission(String companyId) {
        // Uses the same conditions as getInspectionPermissionTitle, so a non-empty title always
        // comes with a non-empty list.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //巡检权限
        if (checkPermission(companyId, ORDER_POLLING)) {
            // Both polling entries pass 0 as their third argument and share one condition.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_polling, "添加巡检", 0, 2201));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_scan, "扫码巡检", 0, 2205));
        }
        //安装
        if (checkPermission(companyId, ISNTALL_ORDER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_install_order, "添加安装", 1, 2202));
        }
        //安装交付
        if (checkPermissionSing(companyId, INSTALL_APPLY)) {
            // INSTALL_APPLY is checked on the company module only, while ISNTALL_ORDER above also
            // needs the role.
            list.add(new WorkBenchFunBean(R.drawable.icon_install_order, "申领交付", 2, 1201));
        }

        return list;
    }


    /**
     * 指板单列表的列表权限
     **/
    public List<WorkBenchFunBean> getArraignmentPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        // All four entries depend on ORDER_ARRAIGNMENT, checked on company and role modules.
        if (checkPermission(companyId, ORDER_ARRAIGNMENT)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wcl, "待审批", 0, 2301));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_pass, "已指派", 1, 2302));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_unpass, "已驳回", 2, 2303));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_close, "已关闭", 3, 2304));
        }
        return list;
    }

    /**
     * 获取上报单权限
     **/
    public List<WorkBenchFunBean> getReportPermission(Context context, String companyId) {
        // The context argument, not the field, resolves the string resource. REPORT_CREAT and
        // REPORT_LOOK are company-only checks here.
        List<WorkBenchFunBean> list = new ArrayList<>();

        //我要报修
        if (checkPermissionSing(companyId, REPORT_CREAT)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_bx, "我要报修", 0, 1101));
        }
        //处理报修权限
        if (checkPermissionSing(companyId, REPORT_LOOK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_jxz, "进行中", 1, 1102));
            // The label comes from resources instead of a literal, so it follows the device
            // locale.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_dcl, context.getString(R.string.bottom_bar_report_unconfirmed), 2, 1103));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "已完成", 3, 1104));
            // The entry is added only when REPORT_EVALUATE is not granted on company and role,
            // which is the reverse of the other checks in this method.
            if (!checkPermission(companyId, REPORT_EVALUATE)) {
                list.add(new WorkBenchFunBean(R.drawable.icon_wb_pj, "待评价", 4, 1105));
            }
            // ORDER_CHECK_BE is read from the company module alone; the role does not matter for
            // this entry.
            if (checkCompanyPermission(companyId, ORDER_CHECK_BE)) {
                list.add(new WorkBenchFunBean(R.drawable.icon_wb_sh, "待审核", 5, 1106));
            }
            // Added whenever REPORT_LOOK holds, after any optional entries, so it is always the
            // last entry.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ss, "搜索", 6, 1107));
        }
        return list;
    }

    /**
     * 获取所有订单权限
     **/
    public List<WorkBenchFunBean> getOrderAllPermission(Context context, String companyId) {
        // Any of the three report look codes, each needing company and role, unlocks the block.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //所有订单权限
        if (checkPermission(companyId, REPORT_ORDER_LOOK)
                || checkPermission(companyId, REPORT_COMPANY_LOOK)
                || checkPermission(companyId, REPORT_DEPT_LOOK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_all, "所有订单", 0, 1301));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_jxz, "进行中", 1, 1302));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_dcl, context.getString(R.string.bottom_bar_report_unconfirmed), 2, 1303));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "已完成", 3, 1304));
            // Added before the optional review entry even though its third argument, 6, is larger
            // than the later entries' numbers.
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_pj, "待评价", 6, 1307));
            // As in getReportPermission, this check ignores the role module.
            if (checkCompanyPermission(companyId, ORDER_CHECK_BE)) {
                list.add(new WorkBenchFunBean(R.drawable.icon_wb_sh, "审核列表", 4, 1305));
            }
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ss, "搜索", 5, 1306));
        }

        return list;
    }

    /**
     * 获取统计权限
     **/
    public List<WorkBenchFunBean> getStatisticsPermission(String companyId) {
        // Each statistics entry has its own code; STATISTICS_PERSON shares ls202000 with TASK_DEAL
        // in getModule, so both codes always agree.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //订单统计
        if (checkPermission(companyId, STATISTICS)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ddtj, "订单统计", 0, 9201));
        }
        //个人统计
        if (checkPermission(companyId, STATISTICS_PERSON)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_grtj, "个人统计", 1, 9202));
        }
        return list;
    }


    /**
     * 获取产品权限
     **/
    public List<WorkBenchFunBean> getProductPermission(String companyId) {
        // PRODUCT_SCAN resolves to ls303000 in getModule.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //扫码识别设备
        if (checkPermission(companyId, PRODUCT_SCAN)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_scan, "扫码识设备", 0, 5101));
        }
        return list;
    }


    /**
     * 获取项目权限
     *
     * @return
     */
    public List<WorkBenchFunBean> getProjectPermission(String companyId) {
        // Every project entry is gated by the role module only, and each label prefixes an alias
        // that AliasUtils returns from the stored context.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //创建项目
        if (checkRolePermission(companyId, PROJECT_CREATE)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_create_project, "创建" + AliasUtils.getProjectNameAlias(context), 5, 5201));
        }
        //所有项目
        if (checkRolePermission(companyId, PROJECT_ALL)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_all_project, "所有" + AliasUtils.getProjectNameAlias(context), 0, 5202));
        }
        //我的项目
        if (checkRolePermission(companyId, PROJECT_MY)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_my_project, "我的" + AliasUtils.getProjectNameAlias(context), 1, 5203));
        }
        //我关联的项目
        if (checkRolePermission(companyId, PROJECT_RELATION)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_relation_project, "关联" + AliasUtils.getProjectNameAlias(context), 4, 5204));
        }
        //我的任务集
        if (checkRolePermission(companyId, PROJECT_MY_TASKS)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_my_tasks, "我的" + AliasUtils.getProjectTaskCollectNameAlias(context), 2, 5205));
        }
        //我的任务
        if (checkRolePermission(companyId, PROJECT_MY_TASK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_my_task, "我的" + AliasUtils.getProjectTaskNameAlias(context), 3, 5206));
        }
        return list;
    }

    /**
     * 获取客户及服务方权限
     **/
    public List<WorkBenchFunBean> getCompanyPermission(String companyId) {
        // Codes are checked against company and role modules.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //客户管理
        if (checkPermission(companyId, CUSTOMER_COMPANY)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_customer, "客户管理", 0, 5301));
        }
        //服务公司
        if (checkPermission(companyId, SERVICE_COMPANY)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_fix_company, "服务方管理", 1, 5302));
        }
        //关联客户
        if (checkPermission(companyId, RELATION_CUSTOMER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_relation_customer, "关联客户", 2, 5303));
        }
        //客户订单
        if (checkPermission(companyId, CUSTOMER_ORDER)) {
            // CUSTOMER_ORDER gates two entries, so the search entry appears exactly when the
            // customer-order entry does.
            list.add(new WorkBenchFunBean(R.drawable.icon_customer_order, "客户订单", 3, 5304));
        }
        //搜索
        if (checkPermission(companyId, CUSTOMER_ORDER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_ss, "搜索", 4, 5305));
        }
        return list;
    }

    /**
     * 获取用户权限
     **/
    public List<WorkBenchFunBean> getUserRolePermission(String companyId) {
        // All checks here use the role module only.
        List<WorkBenchFunBean> list = new ArrayList<>();
        //所有人员
        if (checkRolePermission(companyId, _251000)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_work_bench_menu_all_staff, "所有人员", 1, 5402));
        }
        //所有角色
        if (checkRolePermission(companyId, _252000)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_work_bench_menu_all_role, "所有角色", 2, 5404));
        }
        //所有部门
        if (checkRolePermission(companyId, _253000)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_work_bench_menu_all_dept, "所有部门", 3, 5403));
        }
        //邀请
        if (checkRolePermission(companyId, _251000) || checkRolePermission(companyId, _253000)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_work_bench_menu_yaoqing, "邀请加入", 4, 5405));
        }
        //工程师定位、所有工程师
        if (checkRolePermission(companyId, ORDER_LOOK_DEP) || checkRolePermission(companyId, ORDER_LOOK_COM)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_order_detail_location, "工程师定位", 5, 5406));
            list.add(new WorkBenchFunBean(R.drawable.icon_work_bench_menu_all_staff, "所有工程师", 6, 5407));
        }
        return list;
    }

    /**
     * 获取用户访客权限
     **/
    public List<WorkBenchFunBean> getUserVisitorPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        //访客管理
        if (checkPermission(companyId, VISITOR)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_visitor, "访客管理", 0, 90));
            list.add(new WorkBenchFunBean(R.drawable.icon_visitor_sacan, "扫码", 1, 91));
        }
        return list;
    }

    /**
     * 获取库存权限
     *
     * @return
     */
    public List<WorkBenchFunBean> getStockPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        // Returns an empty list unless PERSON_STOCK is on the company module and TASK_DEAL is on
        // company and role. Either failure alone is enough to hide all four entries.
        if (!checkPermissionSing(companyId, PERSON_STOCK) || !checkPermission(companyId, TASK_DEAL)) {
            return list;
        }
        list.add(new WorkBenchFunBean(R.drawable.icon_wb_wdk, "我的库", 0, 7101));
        list.add(new WorkBenchFunBean(R.drawable.icon_wb_sl, "申领", 1, 7102));
        list.add(new WorkBenchFunBean(R.drawable.icon_wb_slqr, "申领确认", 2, 7103));
        list.add(new WorkBenchFunBean(R.drawable.icon_wb_th, "退还历史", 3, 7104));
        return list;
    }


    /**
     * 获取分公司权限
     *
     * @return
     */
    public List<WorkBenchFunBean> getBranchPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        //报修单
        if (checkPermission(companyId, BRANCH_ORDER_REPORT)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_report_branch, "报修单", 0, 2601));
        }
        //维修单
        if (checkPermission(companyId, BRANCH_ORDER_SERVER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_server_branch, "维修单", 1, 2602));
        }
        //分公司报修
        if (checkPermission(companyId, REPORT_FOR_BRANCH_OFFICE)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_report_beanch_office, "分公司报修", 2, 2603));
        }
        return list;
    }

    /**
     * 跟单权限
     *
     * @param companyId
     * @return
     */
    public List<WorkBenchFunBean> getFollowPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        //订单列表
        if (checkPermission(companyId, FOLLOW_ORDER)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_follow_order, "订单列表", 0, 2604));
        }
        return list;
    }

    /**
     * 获取扫码点检权限
     *
     * @return
     */
    public List<WorkBenchFunBean> getCheckPointPermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        //扫码点检
        if (checkPermissionSing(companyId, CHECKPOINT)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_w_check_point, "扫码点检", 0, 9101));
        }
        return list;
    }

    /**
     * 获取审核权限
     *
     * @param companyId
     * @return
     */
    public List<WorkBenchFunBean> getExaminePermission(String companyId) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        //审核单
        if (checkPermission(companyId, ORDER_CHECK)) {
            list.add(new WorkBenchFunBean(R.drawable.icon_examine, "待审核", 0, 2501));
            list.add(new WorkBenchFunBean(R.drawable.icon_wb_wjd, "已通过", 1, 2502));
            list.add(new WorkBenchFunBean(R.drawable.icon_examine_nopass, "未通过", 2, 2503));
        }
        return list;
    }


    /**
     * 获取考勤打卡
     *
     * @param companyId
     * @return
     */
    public List<WorkBenchFunBean> getPunchTheClockPermission(String companyId, Context context) {
        List<WorkBenchFunBean> list = new ArrayList<>();
        // Depends only on UserUtils.getClockUser(context) == 1; the companyId argument is not
        // used, and PUNCH_THE_CLOCK is not consulted.
        if (UserUtils.getClockUser(context) == 1) {
            list.add(new WorkBenchFunBean(R.drawable.icon_punch_the_clock, "签到打卡", 0, 9301));
        }
        return list;
    }


    /********** 以下是添加上报单时需要用到的检测权限 ********************************************************/


    int[] defaultPermission = {0, 0, 0, 1, 0, 0, 1, 0, 1};
    /**
     * Value that every have and config flag is compared with to mean "enabled".
     */
    private final int TRUE = 1;

    /**
     * 获取是否可以添加上报单
     */
    public int[] checkAddModelPermission(String companyId) {
        // companyId goes through the same lookup as checkCompanyPermission, including the
        // user-module fallback for an empty id.
        ModuleBean companyModule = getModuleUserOrCompany(companyId);// 公司
        // With no company module, the flags this method sets are cleared before the array is
        // returned.
        if (companyModule == null) {
            defaultPermission[0] = defaultPermission[1] = defaultPermission[2] = defaultPermission[4] = defaultPermission[5] = defaultPermission[7] = 0;
            return defaultPermission;
        }
        // 新建单
        if (companyModule.getLs300000() != null && companyModule.getLs300000().getHave() == TRUE) {
            defaultPermission[0] = TRUE;
        } else {
            defaultPermission[0] = 0;
        }
        // 浏览单
        if (companyModule.getLs302000() != null && companyModule.getLs302000().getHave() == TRUE) {
            defaultPermission[1] = TRUE;
        } else {
            defaultPermission[1] = 0;
        }
        // 指派多人单
        if (companyModule.getLs350000() != null && companyModule.getLs350000().getHave() == TRUE) {
            defaultPermission[2] = TRUE;
        } else {
            defaultPermission[2] = 0;
        }
        // 外勤
        if (companyModule.getLs750000() != null && companyModule.getLs750000().getHave() == TRUE) {
            defaultPermission[4] = TRUE;
        } else {
            defaultPermission[4] = 0;
        }
        // 分公司报修相关
        if (companyModule.getLs500000() != null && companyModule.getLs500000().getHave() == TRUE) {
            defaultPermission[5] = TRUE;
        } else {
            defaultPermission[5] = 0;
        }
        // 分组相关
        if (companyModule.getLs603000() != null && companyModule.getLs603000().getHave() == TRUE) {
            defaultPermission[7] = TRUE;
        } else {
            defaultPermission[7] = 0;
        }
        return defaultPermission;
    }

    /****************************************************************************************************************************************/


    private boolean checkPermission(ModuleBean companyModule, ModuleBean roleModule, int type) {
        // Null modules are handled by getModule returning null, so a missing company or role
        // module simply denies.
        BaseModuleBean company = getModule(companyModule, type);
        BaseModuleBean role = getModule(roleModule, type);
        // Both sub-modules must exist and both have flags must equal 1; for example, company have
        // 1 and role have 0 give false.
        return company != null && role != null && company.getHave() == TRUE && role.getHave() == TRUE;
    }

    /**
     * Single-module check. The explicit null test mirrors the one inside getModule and keeps a
     * null module from ever granting.
     */
    private boolean checkPermission(ModuleBean module, int type) {
        if (module == null) {
            return false;
        }
        BaseModuleBean bean = getModule(module, type);
        return bean != null && bean.getHave() == TRUE;
    }

    /**
     * 获取权限码对应的模块
     *
     * @param type
     * @return
     */
    private BaseModuleBean getModule(ModuleBean module, int type) {
        // Maps a code to one sub-module getter of the given module. Each case assigns the getter's
        // result only when it is non-null, which yields the same null outcome as an unconditional
        // assignment. Any code without a case, including every code handled only by checkModel,
        // returns null.
        BaseModuleBean bean = null;

        if (module == null) {
            return null;
        }
        switch (type) {
            case REPORT_CREAT: // 创建新单
                if (module.getLs102000() != null) {
                    bean = module.getLs102000();
                }
                break;
            case REPORT_LOOK: // 我的订单
                if (module.getLs101000() != null) {
                    bean = module.getLs101000();
                }
                break;
            case REPORT_ORDER_LOOK:
                if (module.getLs120000() != null) {
                    bean = module.getLs120000();
                }
                break;
            case REPORT_COMPANY_LOOK:
                if (module.getLs121000() != null) {
                    bean = module.getLs121000();
                }
                break;
            case REPORT_DEPT_LOOK:
                if (module.getLs122000() != null) {
                    bean = module.getLs122000();
                }
                break;
            case REPORT_CANCEL:
                if (module.getLs125100() != null) {
                    bean = module.getLs125100();
                }
                break;
            case REPORT_ACCEPTANCE:
                if (module.getLs125400() != null) {
                    bean = module.getLs125400();
                }
                break;
            case REPORT_FOR_BRANCH_OFFICE: //分公司报修
                if (module.getLs405000() != null) {
                    bean = module.getLs405000();
                }
                break;
            case WEIWAI_ORDER://委外单
                if (module.getLs220000() != null) {
                    bean = module.getLs220000();
                }
                break;
            case ISNTALL_ORDER://安装单
                if (module.getLs231000() != null) {
                    bean = module.getLs231000();
                }
                break;
            case ISNTALL_SOURCE:
                if (module.getLs232000() != null) {
                    bean = module.getLs232000();
                }
                break;
            case ORDER_ADD:// 添加订单
                if (module.getLs152000() != null) {
                    bean = module.getLs152000();
                }
                break;
            case ORDER_ADD_ASSIGN_SELF:
                if (module.getLs153011() != null) {
                    bean = module.getLs153011();
                }
                break;
            case ORDER_LOOK:
                if (module.getLs151000() != null) {
                    bean = module.getLs151000();
                }
                break;
            case ORDER_LOOK_COM:
                if (module.getLs151010() != null) {
                    bean = module.getLs151010();
                }
                break;
            case ORDER_LOOK_DEP:
                if (module.getLs151020() != null) {
                    bean = module.getLs151020();
                }
                break;
            case ORDER_ROB_LOOK:
                if (module.getLs151030() != null) {
                    bean = module.getLs151030();
                }
                break;
            case ORDER_DEAL:
                if (module.getLs153000() != null) {
                    bean = module.getLs153000();
                }
                break;
            case ORDER_ASSIGN_SELF: // 分配单到个人
                if (module.getLs153010() != null) {
                    bean = module.getLs153010();
                }
                break;
            case ORDER_ASSIGN: // 指派工程师
                if (module.getLs153020() != null) {
                    bean = module.getLs153020();
                }
                break;
            case ORDER_TRANSFER: // 转出单
                if (module.getLs153030() != null) {
                    bean = module.getLs153030();
                }
                break;
            case ORDER_CONFIRM_CUSTOMER: // 确认客户属性
                if (module.getLs153040() != null) {
                    bean = module.getLs153040();
                }
                break;
            case ORDER_CLOSE_TASK:
                if (module.getLs153055() != null) {
                    bean = module.getLs153055();
                }
                break;
            case ORDER_ASSIGN_ENGINEER:
                if (module.getLs153023() != null) {
                    bean = module.getLs153023();
                }
                break;
            case ORDER_ASSIGN_DEPT:
                if (module.getLs153021() != null) {
                    bean = module.getLs153021();
                }
                break;
            case ORDER_CLOSE://关闭单
                if (module.getLs153090() != null) {
                    bean = module.getLs153090();
                }
                break;
            case ORDER_HANDUP://挂单
                if (module.getLs153050() != null) {
                    bean = module.getLs153050();
                }
                break;
            case ORDER_ROB_DEAL:
                if (module.getLs153060() != null) {
                    bean = module.getLs153060();
                }
                break;
            case ORDER_CHECK://审核
                if (module.getLs131000() != null) {
                    bean = module.getLs131000();
                }
                break;
            case ORDER_CHECK_BE://互提分公司审核
                if (module.getLs132000() != null) {
                    bean = module.getLs132000();
                }
                break;
            case ORDER_VIDEO_CALL:
                if (module.getLs880000() != null) {
                    bean = module.getLs880000();
                }
                break;
            case ORDER_REPORT_DEPT:
                if (module.getLs140000() != null) {
                    bean = module.getLs140000();
                }
                break;
            case ORDER_ARRAIGNMENT:// 指板
                if (module.getLs190000() != null) {
                    bean = module.getLs190000();
                }
                break;
            case ORDER_ARRAIGNMENT_DEAL:// 指板处理
                if (module.getLs191000() != null) {
                    bean = module.getLs191000();
                }
                break;
            case ORDER_ADD_BRAND:
                if (module.getLs301000() != null) {
                    bean = module.getLs301000();
                }
                break;
            case ORDER_COMPLAINT_LOOK://查看投诉订单
                if (module.getLs171000() != null) {
                    bean = module.getLs171000();
                }
                break;
            case ORDER_COMPLAINT_DEAL://处理投诉订单
                if (module.getLs172000() != null) {
                    bean = module.getLs172000();
                }
                break;
            case ORDER_BBS_LOOK:
                if (module.getLs173000() != null) {
                    bean = module.getLs173000();
                }
                break;
            case ORDER_POLLING:// 巡检
                if (module.getLs164000() != null) {
                    bean = module.getLs164000();
                }
                break;
            case TASK_LOOK: //任务
                if (module.getLs201000() != null) {
                    bean = module.getLs201000();
                }
                break;
            // Fall-through: TASK_DEAL and STATISTICS_PERSON share the ls202000 sub-module, so
            // granting one always grants the other.
            case TASK_DEAL:
            case STATISTICS_PERSON://个人统计
                if (module.getLs202000() != null) {
                    bean = module.getLs202000();
                }
                break;
            case TASK_REMOTE: // 远程确认
                if (module.getLs202010() != null) {
                    bean = module.getLs202010();
                }
                break;
            case TASK_VISIT: // 上门
                if (module.getLs202020() != null) {
                    bean = module.getLs202020();
                }
                break;
            case TASK_SEND: // 派工单
                if (module.getLs202030() != null) {
                    bean = module.getLs202030();
                }
                break;
            case TASK_TRANSFER: // 转出单
                if (module.getLs202040() != null) {
                    bean = module.getLs202040();
                }
                break;
            case TASK_COORDINATION: // 协同工单
                if (module.getLs202050() != null) {
                    bean = module.getLs202050();
                }
                break;
            case TASK_SET_OUT: // 未出发挂起单
                if (module.getLs270000() != null) {
                    bean = module.getLs270000();
                }
                break;
            case TASK_SEND_FIX:
                if (module.getLs202070() != null) {
                    bean = module.getLs202070();
                }
                break;
            case TASK_ELECTRONIC:
                if (module.getLs450000() != null) {
                    bean = module.getLs450000();
                }
                break;
            case TASK_PAUSE:
                if (module.getLs202060() != null) {
                    bean = module.getLs202060();
                }
                break;
            case INQUIRY:
                if (module.getLs730000() != null) {
                    bean = module.getLs730000();
                }
                break;
            case ADD_SUPPLEMENT:
                if (module.getLs612000() != null) {
                    bean = module.getLs612000();
                }
                break;
            case PERSON_STOCK://个人库存
                if (module.getLs367000() != null) {
                    bean = module.getLs367000();
                }
                break;
            case STATISTICS://订单统计
                if (module.getLs551000() != null) {
                    bean = module.getLs551000();
                }
                break;
            case CUSTOMER_COMPANY://客户
                if (module.getLs650000() != null) {
                    bean = module.getLs650000();
                }
                break;
            case SERVICE_COMPANY://服务方
                if (module.getLs700000() != null) {
                    bean = module.getLs700000();
                }
                break;
            case DEPARTMENT:
                if (module.getLs940000() != null) {
                    bean = module.getLs940000();
                }
                break;
            case FOLLOW_ORDER:
                if (module.getLs713000() != null) {
                    bean = module.getLs713000();
                }
                break;
            case BRANCH_ORDER://分公司订单-查看权限
                if (module.getLs400000() != null) {
                    bean = module.getLs400000();
                }
                break;
            case BRANCH_ORDER_REPORT:// 分公司订单-报修单
                if (module.getLs401000() != null) {
                    bean = module.getLs401000();
                }
                break;
            case BRANCH_ORDER_SERVER: //分公司订单-服务单
                if (module.getLs402000() != null) {
                    bean = module.getLs402000();
                }
                break;
            case PRODUCT_SCAN://扫码识别过的产品
                if (module.getLs303000() != null) {
                    bean = module.getLs303000();
                }
                break;
            case ROLE_USER://角色
                if (module.getLs250000() != null) {
                    bean = module.getLs250000();
                }
                break;
            case VISITOR:
                if (module.getLs832000() != null) {
                    bean = module.getLs832000();
                }
                break;
            case PUNCH_THE_CLOCK: //打卡
                if (module.getLs254000() != null) {
                    bean = module.getLs254000();
                }
                break;
            case CHECKPOINT: //扫码点检
                if (module.getLs180000() != null) {
                    bean = module.getLs180000();
                }
                break;
            case PROJECT_ALL:
                if (module.getLs661100() != null) {
                    bean = module.getLs661100();
                }
                break;
            case PROJECT_MY:
                if (module.getLs663100() != null) {
                    bean = module.getLs663100();
                }
                break;
            case PROJECT_MY_TASKS:
                if (module.getLs664100() != null) {
                    bean = module.getLs664100();
                }
                break;
            case PROJECT_MY_TASK:
                if (module.getLs665000() != null) {
                    bean = module.getLs665000();
                }
                break;
            case PROJECT_RELATION:
                if (module.getLs663200() != null) {
                    bean = module.getLs663200();
                }
                break;
            case PROJECT_CREATE:
                if (module.getLs661200() != null) {
                    bean = module.getLs661200();
                }
                break;
            case COMPANY_SETTING:
                if (module.getLs601000() != null) {
                    bean = module.getLs601000();
                }
                break;
            // Bare numeric codes with no named constant. Some of them read the same sub-module as
            // a named code; for example, 1060 and ORDER_ADD_BRAND both read ls301000, and 1010 and
            // 1110 both read ls960000.
            case 1010:
                if (module.getLs960000() != null) {
                    bean = module.getLs960000();
                }
                break;
            case 1020:
                if (module.getLs970000() != null) {
                    bean = module.getLs970000();
                }
                break;
            case 1030:
                if (module.getLs950000() != null) {
                    bean = module.getLs950000();
                }
                break;
            case 1040:
                if (module.getLs603000() != null) {
                    bean = module.getLs603000();
                }
                break;
            case 1050:
                if (module.getLs750000() != null) {
                    bean = module.getLs750000();
                }
                break;
            case 1051:
                if (module.getLs615000() != null) {
                    bean = module.getLs615000();
                }
                break;
            case 1060:
                if (module.getLs301000() != null) {
                    bean = module.getLs301000();
                }
                break;
            case 1070:
                if (module.getLs302000() != null) {
                    bean = module.getLs302000();
                }
                break;
            case 1080:
                if (module.getLs980000() != null) {
                    bean = module.getLs980000();
                }
                break;
            case 1090:
                if (module.getLs350000() != null) {
                    bean = module.getLs350000();
                }
                break;
            case 1100:
                if (module.getLs500000() != null) {
                    bean = module.getLs500000();
                }
                break;
            case 1110:
                if (module.getLs960000() != null) {
                    bean = module.getLs960000();
                }
                break;
            case TASK_VISIT_MUST: // 上门必填
                if (module.getLs20202001() != null) {
                    bean = module.getLs20202001();
                }
                break;
            case TASK_VISIT_TIME_MUST: // 上门时间必填
                if (module.getLs20202002() != null) {
                    bean = module.getLs20202002();
                }
                break;
            case _122100:
                if (module.getLs122100() != null) {
                    bean = module.getLs122100();
                }
                break;
            case REPORT_EVALUATE:// 评价
                if (module.getLs125800() != null) {
                    bean = module.getLs125800();
                }
                break;
            case INSPECT_ADD_ORDER:
                if (module.getLs151050() != null) {
                    bean = module.getLs151050();
                }
                break;
            case _151080:
                if (module.getLs151080() != null) {
                    bean = module.getLs151080();
                }
                break;
            case INSPECT_CUSTOMER_HISTORY:
                if (module.getLs155010() != null) {
                    bean = module.getLs155010();
                }
                break;
            case INSPECT_DEVICE_HISTORY:
                if (module.getLs155020() != null) {
                    bean = module.getLs155020();
                }
                break;
            case _202100:
                if (module.getLs202100() != null) {
                    bean = module.getLs202100();
                }
                break;
            case INSTALL_DELIVERY:// 安装交付
                if (module.getLs240000() != null) {
                    bean = module.getLs240000();
                }
                break;
            case INSTALL_APPLY:// 安装交付申领
                if (module.getLs241000() != null) {
                    bean = module.getLs241000();
                }
                break;
            case _251000://公司详情-所有员工
                if (module.getLs251000() != null) {
                    bean = module.getLs251000();
                }
                break;
            case CHECK_ENGINEER_MAP://工程师地图-所有人
                if (module.getLs251600() != null) {
                    bean = module.getLs251600();
                }
                break;
            case _252000://公司详情-角色
                if (module.getLs252000() != null) {
                    bean = module.getLs252000();
                }
                break;
            case _253000://公司详情-部门
                if (module.getLs253000() != null) {
                    bean = module.getLs253000();
                }
                break;
            case KNOWLEDGE:
                if (module.getLs482000() != null) {
                    bean = module.getLs482000();
                }
                break;
            case PERFORMANCE_MANAGEMENT:
                if (module.getLs530000() != null) {
                    bean = module.getLs530000();
                }
                break;
            case _551100://工单时效统计
                if (module.getLs551100() != null) {
                    bean = module.getLs551100();
                }
                break;
            case _551200://分享工单统计
                if (module.getLs551200() != null) {
                    bean = module.getLs551200();
                }
                break;
            case _551500:
                if (module.getLs551500() != null) {
                    bean = module.getLs551500();
                }
                break;
            case _551600:
                if (module.getLs551600() != null) {
                    bean = module.getLs551600();
                }
                break;
            case _551810://分享工单统计-工程师
                if (module.getLs551810() != null) {
                    bean = module.getLs551810();
                }
                break;
            case _552000://工程师效能
                if (module.getLs552000() != null) {
                    bean = module.getLs552000();
                }
                break;
            case _552100:
                if (module.getLs552100() != null) {
                    bean = module.getLs552100();
                }
                break;
            case _557000:
                if (module.getLs557000() != null) {
                    bean = module.getLs557000();
                }
                break;
            case _558100://轨迹图
                if (module.getLs558100() != null) {
                    bean = module.getLs558100();
                }
                break;
            case _558200://工单处理分布
                if (module.getLs558200() != null) {
                    bean = module.getLs558200();
                }
                break;
            case _558300://项目工单处理分布
                if (module.getLs558300() != null) {
                    bean = module.getLs558300();
                }
                break;
            case _559100:
                if (module.getLs559100() != null) {
                    bean = module.getLs559100();
                }
                break;
            case RELATION_CUSTOMER://关联客户
                if (module.getLs670010() != null) {
                    bean = module.getLs670010();
                }
                break;
            case CUSTOMER_ORDER://客户订单
                if (module.getLs670050() != null) {
                    bean = module.getLs670050();
                }
                break;
            case ORDER_ASSIGN_ENQUIRY:// 询价单
                if (module.getLs740000() != null) {
                    bean = module.getLs740000();
                }
                break;
            case INSTALL_ORDER_FROM:
                if (module.getLs896100() != null) {
                    bean = module.getLs896100();
                }
                break;
            case INSTALL_ORDER_NUMBER:
                if (module.getLs896200() != null) {
                    bean = module.getLs896200();
                }
                break;
            case INSTALL_APPOINTMENT_TIME:
                if (module.getLs896300() != null) {
                    bean = module.getLs896300();
                }
                break;
            case FIX_FINISH_REMARK:
                if (module.getLs896400() != null) {
                    bean = module.getLs896400();
                }
                break;
            case ENGINEER_MAP:  // 工程师地图-签到
                if (module.getLs900000() != null) {
                    bean = module.getLs900000();
                }
                break;
            // Unlisted codes leave bean null, which every caller treats as denied.
            default:
                break;
        }
        return bean;
    }

    /**
     * 是否开启轨迹图
     */
    public boolean checkTaskTrack(OrderDetailBean detailBean) {
        //判断轨迹图是否开启
        CompanyBean companyBean = getCompany(detailBean.getOrder_service().getServicer_company_id());

        // All conditions must hold: the servicer company is cached, the task deal type is 2, and
        // TASK_SET_OUT is granted on that company's module. In addition, the company's track flag
        // must be 1 and the set-out time must be empty or "0". detailBean and its order_service
        // and order_task parts must be non-null, because they are dereferenced before any check.
        return companyBean != null && detailBean.getOrder_task().getDeal_type() == 2
                && checkPermissionSing(detailBean.getOrder_service().getServicer_company_id(), TASK_SET_OUT)
                && companyBean.getIs_task_track_record() == 1
                && (TextUtils.isEmpty(detailBean.getOrder_task().getSet_out_time()) || "0".equals(detailBean.getOrder_task().getSet_out_time()));

    }

    /**
     * 获取单个配置权限
     *
     * @param type
     * @return
     */
    private BaseModuleBean checkModel(ModuleBean module, int type) {
        // Second code-to-sub-module switch, used by the per-order-type getters. It covers a
        // different set of codes than getModule: ORDER_ASSIGN, TASK_VISIT and literal codes such
        // as 1120 to 1330, 896500 and 941000 resolve only here. REPORT_CREAT, ORDER_ADD and many
        // others are absent and return null.
        BaseModuleBean model = null;
        if (module == null) {
            return null;
        }
        switch (type) {
            case ORDER_ASSIGN: // 指派工程师
                if (module.getLs153020() != null) {
                    model = module.getLs153020();
                }
                break;
            case TASK_VISIT:
                // Unlike the guarded cases, these branches assign the getter result directly; a
                // null sub-module still ends as a null return.
                model = module.getLs202020();
                break;
            // Fall-through pairs read one sub-module for two codes, so 1010 and 1110 always return
            // the same bean, as do 1020 and 1160.
            case 1010:
            case 1110:
                model = module.getLs960000();
                break;
            case 1020:
            case 1160:
                model = module.getLs970000();
                break;
            case 1030:
                model = module.getLs950000();
                break;
            case 1040:
                model = module.getLs603000();
                break;
            case 1041:
                model = module.getLs894100();
                break;
            case 1050:
                model = module.getLs750000();
                break;
            case 1051:
                model = module.getLs615000();
                break;
            case 1060:
                model = module.getLs301000();
                break;
            case 1070:
                model = module.getLs302000();
                break;
            case 1080:
                model = module.getLs980000();
                break;
            case 1090:
                model = module.getLs350000();
                break;
            case 1100:
                model = module.getLs500000();
                break;
            case 1120:
                model = module.getLs990000();
                break;
            case 1130:
                model = module.getLs940000();
                break;
            case 1140:
                model = module.getLs930000();
                break;
            case 1150:
                model = module.getLs920000();
                break;
            case 1170:
                model = module.getLs891000();
                break;
            case 1180:
                model = module.getLs893100();
                break;
            case 1190:
                model = module.getLs893200();
                break;
            case 1200:
                model = module.getLs893300();
                break;
            case 1210:
                model = module.getLs892000();
                break;
            case 1220:
                model = module.getLs897100();
                break;
            case 1230:
                model = module.getLs895100();
                break;
            case 1240:
                model = module.getLs895200();
                break;
            case 1310:
                model = module.getLs896100();
                break;
            case 1320:
                model = module.getLs896200();
                break;
            case 1330:
                model = module.getLs896300();
                break;
            case REPORT_EVALUATE:
                if (module.getLs125800() != null) {
                    model = module.getLs125800();
                }
                break;
            case _251000:
                if (module.getLs251000() != null) {
                    model = module.getLs251000();
                }
                break;
            case CHECK_ENGINEER_MAP://工程师地图-所有人
                if (module.getLs251600() != null) {
                    model = module.getLs251600();
                }
                break;
            case _252000://公司详情-角色
                if (module.getLs252000() != null) {
                    model = module.getLs252000();
                }
                break;
            case _253000:
                if (module.getLs253000() != null) {
                    model = module.getLs253000();
                }
                break;
            case PERFORMANCE_MANAGEMENT:
                if (module.getLs530000() != null) {
                    model = module.getLs530000();
                }
                break;
            case _551100: // 工单统计-工单时效统计
                if (module.getLs551100() != null) {
                    model = module.getLs551100();
                }
                break;
            case _551200: // 工单统计-工单分享概览
                if (module.getLs551200() != null) {
                    model = module.getLs551200();
                }
                break;
            case _552000: // 工单统计-工程师效能
                if (module.getLs552000() != null) {
                    model = module.getLs552000();
                }
                break;
            case _552100: // 工单统计-全局概览
                if (module.getLs552100() != null) {
                    model = module.getLs552100();
                }
                break;
            case _557000:
                if (module.getLs557000() != null) {
                    model = module.getLs557000();
                }
                break;
            case _558100:
                if (module.getLs558100() != null) {
                    model = module.getLs558100();
                }
                break;
            case _558200: // 工单统计-工单处理分布
                if (module.getLs558200() != null) {
                    model = module.getLs558200();
                }
                break;
            case _558300: // 工单统计-项目工单处理分布
                if (module.getLs558300() != null) {
                    model = module.getLs558300();
                }
                break;
            case _559100:
                if (module.getLs559100() != null) {
                    model = module.getLs559100();
                }
                break;
            case ORDER_ASSIGN_ENQUIRY:
                if (module.getLs740000() != null) {
                    model = module.getLs740000();
                }
                break;
            case FIX_FINISH_REMARK:
                if (module.getLs896400() != null) {
                    model = module.getLs896400();
                }
                break;
            case 896500:
                if (module.getLs896500() != null) {
                    model = module.getLs896500();
                }
                break;
            case ENGINEER_MAP:  // 工程师地图-签到
                if (module.getLs900000() != null) {
                    model = module.getLs900000();
                }
                break;
            case 941000:
                if (module.getLs941000() != null) {
                    model = module.getLs941000();
                }
                break;
            default:
                break;
        }
        return model;
    }

    /**
     * 获取职位的权限
     *
     * @param companyId
     */
    private ModuleBean getModuleUserOrRole(String companyId) {
        // The company path is taken only when the list is loaded and companyId is non-empty. An
        // unknown id, a company without role or role module, or a relation status other than 1
        // then gives null, with no fallback to the user.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getRole() == null || bean.getRole().getModule() == null) {
                return null;
            }
            // A company whose relation status is anything but 1 is treated as having no role
            // module, so every role check for it denies.
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getRole().getModule();
        }
        // Fallback for an empty companyId or an unloaded list: the user's own module, which
        // getModuleUserOrCompany also returns in the same case.
        if (userBean != null && userBean.getModule() != null) {
            return userBean.getModule();
        }

        return null;
    }

    /**
     * 获取公司的权限
     *
     * @param companyId
     */
    private ModuleBean getModuleUserOrCompany(String companyId) {
        // Same gate as the role lookup but returns the company's own module; a missing module or a
        // relation status other than 1 gives null.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getModule() == null) {
                return null;
            }
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getModule();
        }
        // Same user fallback as the role lookup, so with no company context both lookups return
        // the same module.
        if (userBean != null && userBean.getModule() != null) {
            return userBean.getModule();
        }

        return null;
    }

    /**
     * 获取巡检模块权限
     *
     * @param companyId
     */
    private ModuleBean getPollingCompany(String companyId) {
        // Returns the company's polling_check module under the relation-status rule. With no
        // usable companyId there is no user fallback, and the result is null.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getPolling_check() == null) {
                return null;
            }
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getPolling_check();
        }
        return null;
    }

    /**
     * 返回安装模块权限
     *
     * @param companyId
     * @return
     */
    private ModuleBean getInstallModule(String companyId) {
        // Same pattern as getPollingCompany for the install module; null when the company is
        // unknown, lacks the module, or has relation status other than 1.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getInstall_module() == null) {
                return null;
            }
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getInstall_module();
        }
        return null;
    }

    /**
     * 获取维修权限的对象
     *
     * @param companyId
     * @return
     */
    private ModuleBean getFixModule(String companyId) {
        // Same pattern for the fix module, which checkModule policy 2 and the orderClientProperty
        // value 2 select.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getFix_module() == null) {
                return null;
            }
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getFix_module();
        }
        return null;
    }

    /**
     * 获取其他权限的对象
     *
     * @param companyId
     * @return
     */
    private ModuleBean getOtherModule(String companyId) {
        // Same pattern for the other module, selected by policy and orderClientProperty value 1.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            CompanyBean bean = map.get(companyId);
            if (bean == null || bean.getOther_module() == null) {
                return null;
            }
            if (bean.getRelation_status() != 1) {
                return null;
            }
            return bean.getOther_module();
        }
        return null;
    }


    /**
     * 获取companyBean
     *
     * @param companyId
     * @return
     */
    private CompanyBean getCompany(String companyId) {
        // Plain map lookup with no relation-status test, so checkTaskTrack can see a company that
        // the module lookups would reject.
        if (list != null && map != null && !TextUtils.isEmpty(companyId) && companyId != null) {
            return map.get(companyId);
        }
        return null;
    }


    /**
     * 获取当前公司可用的单类型
     *
     * @param companyId
     * @return 没有任何模块时返回 null
     */
    public List<OrderTypeBean> getOrderType(String companyId) {
        // Returns null only when none of the three modules resolves. Otherwise the list holds one
        // entry with ordertype 2 when the fix module exists. For example, a company with only an
        // install module gets an empty list, not null.
        ModuleBean installModule = getInstallModule(companyId);
        ModuleBean fixModule = getFixModule(companyId);
        ModuleBean otherModule = getOtherModule(companyId);
        if (installModule == null && fixModule == null && otherModule == null) {
            return null;
        }

        List<OrderTypeBean> installOrderTypeBeen = new ArrayList<>();
        if (fixModule != null) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setName("维保");
            orderTypeBean.setOrdertype(2);
            installOrderTypeBeen.add(orderTypeBean);
        }
        return installOrderTypeBeen;
    }

    /**
     * 获取公司的维修模块
     *
     * @return
     */
    public ModuleBean getFixModel(CompanyBean bean) {
        // Reads the module straight from the bean, without the relation-status test the
        // companyId-based lookup applies.
        if (bean == null) {
            return null;
        }
        return bean.getFix_module();
    }

    /**
     * 提供一个内部调用的方法
     *
     * @param type
     * @param companyId
     * @return
     */
    public BaseModuleBean getInstallBaseModel(int type, String companyId) {
        // Through checkModel, so only codes listed there resolve; a null install module yields
        // null.
        return checkModel(getInstallModule(companyId), type);
    }

    /**
     * 提供一个内部调用的方法
     *
     * @param type
     * @param companyId
     * @return
     */
    public BaseModuleBean getFixBaseModel(int type, String companyId) {
        // Fix-module counterpart of getInstallBaseModel, with the same checkModel code set.
        return checkModel(getFixModule(companyId), type);
    }


    /**
     * Other-module counterpart; null when the company has no usable other module.
     */
    public BaseModuleBean getOtherBaseModel(int type, String companyId) {
        return checkModel(getOtherModule(companyId), type);
    }

    /**
     * 提供一个内部调用的方法
     *
     * @param type
     * @param companyId
     * @return
     */
    public BaseModuleBean getPollingBaseModel(int type, String companyId) {
        // Polling-module counterpart; with no cached company list it always returns null.
        return checkModel(getPollingCompany(companyId), type);
    }

    /**
     * 获取指定模块中的配置权限
     *
     * @param type
     * @param pollingCompany
     * @return
     */
    public BaseModuleBean getBaseModel(int type, ModuleBean pollingCompany) {
        // Works on a module the caller already holds, skipping the company lookup and its
        // relation-status test.
        if (pollingCompany == null) {
            return null;
        }
        return checkModel(pollingCompany, type);
    }

    /**
     * 返回需要单独判断的权限
     *
     * @param type
     * @param companyId
     * @return
     */
    public boolean checkModule(int policyType, String companyId, int type) {
        // Policy values 1 to 4 select the other, fix, install and polling modules. Any other value
        // matches no case and leaves the result false.
        boolean result = false;
        switch (policyType) {
            case 1:// 其他
                result = checkPermission(getOtherModule(companyId), type);
                break;
            case 2:// 维修
                result = checkPermission(getFixModule(companyId), type);
                break;
            case 3:// 安装
                result = checkPermission(getInstallModule(companyId), type);
                break;
            case 4:// 巡检
                result = checkPermission(getPollingCompany(companyId), type);
                break;
        }
        return result;
    }

    /**
     * 是否需要签到
     */
    public boolean checkSignMap(String companyId, int orderClientProperty) {
        // orderClientProperty uses the same 1 to 4 mapping as checkModule. Any other value leaves
        // the bean null and the answer false.
        BaseModuleBean baseModuleBean = null;
        switch (orderClientProperty) {
            case 1:
                baseModuleBean = getOtherBaseModel(TASK_VISIT, companyId);
                break;
            case 2:
                baseModuleBean = getFixBaseModel(TASK_VISIT, companyId);
                break;
            case 3:
                baseModuleBean = getInstallBaseModel(TASK_VISIT, companyId);
                break;
            case 4:
                baseModuleBean = getPollingBaseModel(TASK_VISIT, companyId);
                break;
        }
        // Needs the TASK_VISIT sub-module to have have == 1 and checkin_config == 1; either flag
        // at any other value gives false.
        return baseModuleBean != null && baseModuleBean.getHave() == TRUE && baseModuleBean.getCheckin_config() == TRUE;

    }

    /**
     * 汇报
     */
    public boolean checkElectronicShare(String companyId, int orderClientProperty) {
        // Same 1 to 4 module mapping. An unlisted property leaves isAllow false.
        boolean isAllow = false;
        switch (orderClientProperty) {
            case 1:
                ModuleBean otherModule = getOtherModule(companyId);
                // The short-circuit order matters. getModule is called again only after
                // checkPermission has returned true, and that already proved the sub-module
                // non-null, so getRepair_signature cannot be reached on null.
                if (otherModule == null || !checkPermission(otherModule, TASK_ELECTRONIC) || getModule(otherModule, TASK_ELECTRONIC).getRepair_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 2:
                ModuleBean fixModule = getFixModule(companyId);
                if (fixModule == null || !checkPermission(fixModule, TASK_ELECTRONIC) || getModule(fixModule, TASK_ELECTRONIC).getRepair_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 3:
                ModuleBean installModule = getInstallModule(companyId);
                if (installModule == null || !checkPermission(installModule, TASK_ELECTRONIC) || getModule(installModule, TASK_ELECTRONIC).getRepair_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 4:
                ModuleBean pollingCompany = getPollingCompany(companyId);
                if (pollingCompany == null || !checkPermission(pollingCompany, TASK_ELECTRONIC) || getModule(pollingCompany, TASK_ELECTRONIC).getRepair_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
        }
        return isAllow;
    }

    /**
     * 签字
     */
    public boolean checkElectronic(String companyId, int orderClientProperty) {
        // Mirrors checkElectronicShare but tests the major_signature flag instead of
        // repair_signature, under the same null-safe short-circuit order.
        boolean isAllow = false;
        switch (orderClientProperty) {
            case 1:
                ModuleBean otherModule = getOtherModule(companyId);
                if (otherModule == null || !checkPermission(otherModule, TASK_ELECTRONIC) || getModule(otherModule, TASK_ELECTRONIC).getMajor_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 2:
                ModuleBean fixModule = getFixModule(companyId);
                if (fixModule == null || !checkPermission(fixModule, TASK_ELECTRONIC) || getModule(fixModule, TASK_ELECTRONIC).getMajor_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 3:
                ModuleBean installModule = getInstallModule(companyId);
                if (installModule == null || !checkPermission(installModule, TASK_ELECTRONIC) || getModule(installModule, TASK_ELECTRONIC).getMajor_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
            case 4:
                ModuleBean pollingCompany = getPollingCompany(companyId);
                if (pollingCompany == null || !checkPermission(pollingCompany, TASK_ELECTRONIC) || getModule(pollingCompany, TASK_ELECTRONIC).getMajor_signature() != TRUE) {
                    break;
                }
                isAllow = true;
                break;
        }
        return isAllow;
    }


    /**
     * 是否开启询价单
     *
     * @param companyId
     * @param orderClientProperty
     * @return
     */
    public boolean checkInquiry(String companyId, int orderClientProperty) {
        // An unlisted property, or a missing module for the chosen type, falls through to false.
        switch (orderClientProperty) {
            case 1:
                ModuleBean otherModule = getOtherModule(companyId);
                if (otherModule != null) {
                    return checkPermission(otherModule, INQUIRY);
                }
                break;
            case 2:
                ModuleBean fixModule = getFixModule(companyId);
                if (fixModule != null) {
                    return checkPermission(fixModule, INQUIRY);
                }
                break;
            case 3:
                ModuleBean installModule = getInstallModule(companyId);
                if (installModule != null) {
                    return checkPermission(installModule, INQUIRY);
                }
                break;
            case 4:
                ModuleBean pollingCompany = getPollingCompany(companyId);
                if (pollingCompany != null) {
                    return checkPermission(pollingCompany, INQUIRY);
                }
                break;
        }
        return false;
    }

    /**
     * 是否显示询价单的结果
     *
     * @param orderDetailBean
     * @return
     */
    public boolean checkInquiryShowDetail(OrderDetailBean orderDetailBean) {
        // A null order type takes the simplest rule in the overload: any non-empty quote list
        // shows the detail.
        return checkInquiryShowDetail(orderDetailBean, null);
    }

    public boolean checkInquiryShowDetail(OrderDetailBean orderDetailBean, Constants.OrderFragmentType orderType) {
        // With no fragment type, only the presence of quotes matters; order and permission flags
        // are ignored.
        if (orderType == null) {
            if (orderDetailBean.getOrder_quote() != null && orderDetailBean.getOrder_quote().size() > 0) {
                return true;
            }
        } else {
            switch (orderType) {
                case DEAL_REPORT:// 处理上报单
                case DEAL_CHECK:// 查看审核单
                case ORDER_ALL:// 查看所有的单
                case DETAIL_REPORT:// 查看上报单详情
                case DETAIL_CHECK:// 查看审核单详情
                    // For these five types the order must also have is_show_quote_order == 1. For
                    // example, two quotes with flag 0 return false. getOrder() must be non-null
                    // here.
                    if (orderDetailBean.getOrder_quote() != null && orderDetailBean.getOrder_quote().size() > 0 && orderDetailBean.getOrder().getIs_show_quote_order() == 1) {
                        return true;
                    }
                    break;
                case DEAL_ORDER:// 处理订单
                case DEAL_TASK:// 处理任务单
                default:
                    // Types not listed above also land here. Quotes exist, or INQUIRY is granted
                    // on the company module of the order's own company id, which holds even for an
                    // order with no quotes yet.
                    if ((orderDetailBean.getOrder_quote() != null && orderDetailBean.getOrder_quote().size() > 0) || checkPermissionSing(orderDetailBean.getCompanyId(), INQUIRY)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * 订单处理权限,对用相应的订单权限 companyId,权限码, 类型
     *
     * @param companyId
     * @return
     */
    public boolean checkOrderDealPermissionFromModel(String companyId, int type, int orderClientProperty) {
        // Same 1 to 4 module mapping as checkModule, but the code comes from the caller; an
        // unlisted property returns false.
        switch (orderClientProperty) {
            case 1:
                ModuleBean otherModule = getOtherModule(companyId);
                if (otherModule != null) {
                    return checkPermission(otherModule, type);
                }
                break;
            case 2:
                ModuleBean fixModule = getFixModule(companyId);
                if (fixModule != null) {
                    return checkPermission(fixModule, type);
                }
                break;
            case 3:
                ModuleBean installModule = getInstallModule(companyId);
                if (installModule != null) {
                    return checkPermission(installModule, type);
                }
                break;
            case 4:
                ModuleBean pollingCompany = getPollingCompany(companyId);
                if (pollingCompany != null) {
                    return checkPermission(pollingCompany, type);
                }
                break;
        }
        return false;
    }

    /**
     * 是否允许上报询价单 查看权限,公司BEAN,平台分类
     *
     * @param type
     * @param companyBean
     * @return
     */
    public boolean checkReportOrder(int type, CompanyBean companyBean, int orderClientProperty) {
        // Enabled when have is 1 and order_config is neither 0 nor 9. For example, order_config 2
        // passes and 9 fails.
        BaseModuleBean bean = getBaseModelFormCompany(type, companyBean, orderClientProperty);
        return bean != null && bean.getHave() == TRUE && bean.getOrder_config() != 0 && bean.getOrder_config() != 9;
    }

    /**
     * 是否允许上报询价单 查看权限,公司id,平台分类
     *
     * @param type
     * @param companyId
     * @return
     */
    public boolean checkReportOrder(int type, String companyId, int orderClientProperty) {
        // Same rule as the CompanyBean overload, but the module comes through the companyId
        // lookups, which also require relation status 1.
        BaseModuleBean bean = getBaseModelFormCompanyId(type, companyId, orderClientProperty);
        return bean != null && bean.getHave() == TRUE && bean.getOrder_config() != 0 && bean.getOrder_config() != 9;
    }


    /**
     * 是否允许创建询价单 查看权限,公司id,平台分类
     *
     * @param type
     * @param companyId
     * @return
     */
    public boolean checkAddReportOrder(int type, String companyId, int orderClientProperty) {
        // Uses add_order_config instead of order_config, under the same "not 0 and not 9" rule.
        BaseModuleBean bean = getBaseModelFormCompanyId(type, companyId, orderClientProperty);
        return bean != null && bean.getHave() == TRUE && bean.getAdd_order_config() != 0 && bean.getAdd_order_config() != 9;
    }

    /**
     * 是否需要上报询价单
     *
     * @param type
     * @param companyBean
     * @return
     */
    public boolean checkReportOrderMust(int type, CompanyBean companyBean, int orderClientProperty) {
        BaseModuleBean bean = getBaseModelFormCompany(type, companyBean, orderClientProperty);
        // Only the exact value 2 counts as required; 1 passes checkReportOrder but not this check.
        return bean != null && bean.getHave() == TRUE && bean.getOrder_config() == 2;
    }


    /***
     * 是否需要上报询价单
     *
     * @param type
     * @param companyId
     * @return
     */
    public boolean checkReportOrderMust(int type, String companyId, int orderClientProperty) {
        BaseModuleBean bean = getBaseModelFormCompanyId(type, companyId, orderClientProperty);
        return bean != null && bean.getHave() == TRUE && bean.getOrder_config() == 2;
    }

    /**
     * 是否必须要上报询价单
     *
     * @param type
     * @param companyId
     * @return
     */
    public boolean checkAddReportOrderMust(int type, String companyId, int orderClientProperty) {
        // Required-field counterpart of checkAddReportOrder, reading add_order_config == 2.
        BaseModuleBean bean = getBaseModelFormCompanyId(type, companyId, orderClientProperty);
        return bean != null && bean.getHave() == TRUE && bean.getAdd_order_config() == 2;
    }

    /**
     * 获取公司权限
     *
     * @param type
     * @param companyBean
     * @param orderClientProperty
     * @return
     */
    public BaseModuleBean getBaseModelFormCompany(int type, CompanyBean companyBean, int orderClientProperty) {
        // Reads the modules straight from the given bean, so no relation-status test applies.
        // Property values 1 to 4 pick a module, and any other value returns null.
        BaseModuleBean bean = null;
        if (companyBean == null) {
            return null;
        }
        switch (orderClientProperty) {
            case 3:
                bean = checkModel(companyBean.getInstall_module(), type);
                break;
            case 2:
                bean = checkModel(companyBean.getFix_module(), type);
                break;
            case 4:
                bean = checkModel(companyBean.getPolling_check(), type);
                break;
            case 1:
                bean = checkModel(companyBean.getOther_module(), type);
                break;
        }
        return bean;
    }

    /**
     * 获取公司bean
     *
     * @param type
     * @param companyId
     * @param orderClientProperty
     * @return
     */
    public BaseModuleBean getBaseModelFormCompanyId(int type, String companyId, int orderClientProperty) {
        // An empty companyId returns null before any module lookup; otherwise the lookup helpers
        // apply their relation-status rule.
        BaseModuleBean bean = null;
        if (TextUtils.isEmpty(companyId)) {
            return null;
        }
        switch (orderClientProperty) {
            case 3:
                bean = checkModel(getInstallModule(companyId), type);
                break;
            case 2:
                bean = checkModel(getFixModule(companyId), type);
                break;
            case 4:
                bean = checkModel(getPollingCompany(companyId), type);
                break;
            case 1:
                bean = checkModel(getOtherModule(companyId), type);
                break;
        }
        return bean;
    }

    /**
     * 标记 返回打开按钮
     *
     * @param fragmentType
     * @param orderClientProperty
     * @param key
     * @param companyId
     * @return
     */
    public int checkVisible(Constants.OrderFragmentType fragmentType, int orderClientProperty, int key, String companyId) {
        // Returns a View visibility constant: VISIBLE only when the sub-module has have == 1 and
        // the fragment's config value is neither 0 nor 9.
        BaseModuleBean bean = getModuleBeanForOrderType(orderClientProperty, key, companyId);
        if (bean == null) {
            return View.GONE;
        }
        // getConfig returns 0 for fragment types it does not list, so such types always yield
        // GONE.
        if (bean.getHave() == TRUE && !isConfig0ro9(getConfig(bean, fragmentType))) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * 标记 必填
     *
     * @param personFragment
     * @param orderClientProperty
     * @param key            模块类型
     * @param companyId
     * @return INVISIBLE 和 VISIBLE
     */
    public int checkMustVisible(Constants.OrderFragmentType personFragment, int orderClientProperty, int key, String companyId) {
        // Returns INVISIBLE instead of GONE, so a hidden required marker still takes up its layout
        // space.
        BaseModuleBean bean = getModuleBeanForOrderType(orderClientProperty, key, companyId);
        if (bean == null) {
            return View.INVISIBLE;
        }
        // Required means the fragment's config value is exactly 2; the have flag is not checked
        // here, unlike checkVisible.
        if (bean != null && getConfig(bean, personFragment) == 2) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    /**
     * 获取 ModuleBean
     *
     * @param orderClientProperty
     * @param key
     * @return
     */
    private BaseModuleBean getModuleBeanForOrderType(int orderClientProperty, int key, String companyId) {
        // Same 1 to 4 mapping to other, fix, install and polling modules; any other property
        // returns null, which both visibility methods treat as hidden.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(key, companyId);
                break;
            case 2:
                bean = getFixBaseModel(key, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(key, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(key, companyId);
                break;
        }
        return bean;
    }

    /**
     * @param baseModuleBean
     * @param fragmentType
     * @return
     */
    private int getConfig(BaseModuleBean baseModuleBean, Constants.OrderFragmentType fragmentType) {
        // Picks which config field of the sub-module applies to the given fragment type.
        // fragmentType must be non-null, since switching on a null enum throws.
        switch (fragmentType) {
            case REPORT:
                return baseModuleBean.getOrder_config();
            case REPORT_ADD:
            case POLLING_ADD:
            case INSTALL_ADD:
                return baseModuleBean.getAdd_order_config();
            case DEAL_ORDER:
            case DEAL_INSPECTION_ORDER:
                return baseModuleBean.getFix_config();
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
                return baseModuleBean.getTask_config();
        }
        return 0;
    }

    /**
     * 0 and 9 are the two config values that every visibility check treats as disabled.
     */
    private boolean isConfig0ro9(int i) {
        return i == 0 || i == 9;
    }

    /**
     * 工单处理-取消指派公司家工单是否开启
     *
     * @param companyId
     * @return
     */
    public boolean checkAssignOtherTaskComplete(String companyId, int orderClientProperty) {
        // Reads the ORDER_ASSIGN sub-module through checkModel; it needs have == 1 and
        // task_cooperate == 1.
        BaseModuleBean bean = getBaseModelFormCompanyId(ORDER_ASSIGN, companyId, orderClientProperty);
        if (bean == null) {
            return false;
        }
        return bean.getHave() == TRUE && bean.getTask_cooperate() == TRUE;
    }

    /**
     * 获取预约时间
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkAppointmentTime(int orderClientProperty, String companyId) {
        // Code 1140 resolves through checkModel to the ls930000 sub-module. This variant reads
        // add_order_config, and the following methods read fix_config or task_config from the same
        // bean.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getAdd_order_config() != 0 && bean.getAdd_order_config() != 9;
    }

    /**
     * 获取服务单预约时间 添加单使用
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkServerAppointmentTime(int orderClientProperty, String companyId) {
        // Same bean as checkAppointmentTime but tested on fix_config; only 0 and 9 disable it.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getFix_config() != 0 && bean.getFix_config() != 9;
    }

    /**
     * 获取服务 处理单预约时间
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkTaskServerAppointmentTime(int orderClientProperty, String companyId) {
        // Same bean again, tested on task_config with the same 0 and 9 rule.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getTask_config() != 0 && bean.getTask_config() != 9;
    }

    /**
     * 服务单 是否是必填预约时间
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkServerAppointmentTimeIsMust(int orderClientProperty, String companyId) {
        // Required only when fix_config is exactly 2 and have is 1.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getFix_config() == 2;
    }

    /**
     * 处理单 是否是必填预约时间
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkTaskServerAppointmentTimeIsMust(int orderClientProperty, String companyId) {
        // Required only when task_config is exactly 2 and have is 1.
        BaseModuleBean bean = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getTask_config() == 2;
    }

    /**
     * 获取到场时间
     *
     * @param orderClientProperty
     * @param companyId
     * @return
     */
    public boolean checkVisitTime(int orderClientProperty, String companyId) {
        // Combines two sub-modules of the same order-type module. TASK_VISIT must have have == 1
        // and visittime_config == 1, and the code 1140 bean must exist with task_config neither 0
        // nor 9. An unlisted property leaves both null and returns false.
        BaseModuleBean bean = null;
        BaseModuleBean taskBaseModel = null;
        switch (orderClientProperty) {
            case 3:
                bean = getInstallBaseModel(TASK_VISIT, companyId);
                taskBaseModel = getInstallBaseModel(1140, companyId);
                break;
            case 2:
                bean = getFixBaseModel(TASK_VISIT, companyId);
                taskBaseModel = getFixBaseModel(1140, companyId);
                break;
            case 4:
                bean = getPollingBaseModel(TASK_VISIT, companyId);
                taskBaseModel = getPollingBaseModel(1140, companyId);
                break;
            case 1:
                bean = getOtherBaseModel(TASK_VISIT, companyId);
                taskBaseModel = getOtherBaseModel(1140, companyId);
                break;
        }
        return bean != null && bean.getHave() == TRUE && bean.getVisittime_config() == TRUE && taskBaseModel != null && taskBaseModel.getTask_config() != 0 && taskBaseModel.getTask_config() != 9;
    }
}
