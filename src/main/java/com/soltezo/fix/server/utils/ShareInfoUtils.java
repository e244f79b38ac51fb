/*
 * Builds the lists of statistics that a user can pick to share, one list per role (engineer,
 * division manager, company manager), and fills each picked item with its value. Each item pairs a
 * label with a numeric id from parallel arrays, with ids in the 100s, 200s and 300s by role. The
 * "Def" variants return the same items with a fixed subset preselected. In the company manager
 * lists, the first two items appear only when the VIP level starts with "3". addData then walks a
 * list and asks getData to map each id to the matching ShareStatBean getter.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.ShareInfoBean;
import com.soltezo.fix.server.bean.entity.ShareStatBean;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoUtils {

    //工程师
    private static final String[] engineer = {"单日最高任务数", "平均处理速度", "最早开工时间", "最晚完工时间",
            "客户评价次数", "客户评价平均分", "五星好评次数", "总工时", "最快完工时长", "耗时最长订单", "总任务数"};
    /**
     * Parallel to engineer: index i of both arrays describes one item, so the two arrays must keep
     * the same length and order or the loops below pair labels with the wrong ids or run past the
     * end of the id array.
     */
    private static final int[] engineer_id = {101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111};

    //单位经理
    private static final String[] division_manager = {"单日最高订单量", "总单量", "总任务数",
            "总工时", "最早开工时间", "最晚完工时间", "人均任务数", "平均处理速度", "客户评价次数", "客户评价平均分", "五星好评次数"};
    /**
     * Parallel to division_manager, ids 201 to 211; must stay index-aligned with the label array.
     */
    private static final int[] division_manager_id = {201, 202, 203, 204, 205, 206, 207, 208, 209, 210, 211};


    //公司经理
    private static final String[] manager = {"服务客户数量", "服务覆盖地区", "订单同比增加（减少）",
            "单日最高订单量", "总单量", "总任务数", "总工时", "最早开工时间", "最晚完工时间", "人均任务数", "平均处理速度",
            "客户评价次数", "客户评价平均分", "五星好评次数"};
    /**
     * Parallel to manager, ids 301 to 314; indices 0 and 1 (ids 301 and 302) are the items gated
     * by checkCompanyType.
     */
    private static final int[] manager_id = {301, 302, 303, 304, 305, 306, 307, 308,
            309, 310, 311, 312, 313, 314};


    /**
     * 获取维修员分享选择数据
     */
    public static List<ShareInfoBean> getEngineerList() {
        // Builds a fresh list on every call with no item marked selected, since setSelect is never
        // called here.
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < engineer.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();
            bean.setName(engineer[i]);
            bean.setId(engineer_id[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 维修员默认选择
     */
    public static List<ShareInfoBean> getDefEngineerList() {
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < engineer.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();
            // Preselects six items: ids 101, 102, 103, 108, 109 and 111. The other five keep the
            // bean's default select state.
            if (engineer_id[i] == 108 || engineer_id[i] == 111 || engineer_id[i] == 101 || engineer_id[i] == 103 || engineer_id[i] == 109 || engineer_id[i] == 102) {
                bean.setSelect(true);
            }
            bean.setName(engineer[i]);
            bean.setId(engineer_id[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取单位经理分享选择数据
     */
    public static List<ShareInfoBean> getDivisionManagerList() {
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < division_manager.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();
            bean.setName(division_manager[i]);
            bean.setId(division_manager_id[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 单位经理默认选择
     */
    public static List<ShareInfoBean> getDefDivisionManagerList() {
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < division_manager.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();
            // Preselects ids 202, 203, 204, 205, 207 and 208. The others keep the default state.
            if (division_manager_id[i] == 204 || division_manager_id[i] == 202
                    || division_manager_id[i] == 203 || division_manager_id[i] == 205
                    || division_manager_id[i] == 207 || division_manager_id[i] == 208) {
                bean.setSelect(true);
            }
            bean.setName(division_manager[i]);
            bean.setId(division_manager_id[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取公司经理分享选择
     */
    public static List<ShareInfoBean> getManagerList(Context context) {
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < manager.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();
            // Indices 0 and 1 (ids 301 and 302) are added only when checkCompanyType passes. For
            // example, with a VIP level of "3" the list has all 14 items, and otherwise it has 12,
            // starting at id 303.
            if (i != 0 && i != 1) {
                bean.setName(manager[i]);
                bean.setId(manager_id[i]);
                list.add(bean);
            } else {
                if (checkCompanyType(context)) {
                    bean.setName(manager[i]);
                    bean.setId(manager_id[i]);
                    list.add(bean);
                }
            }


        }
        return list;
    }

    /**
     * 公司经理默认选择
     */
    public static List<ShareInfoBean> getDefManagerList(Context context) {
        List<ShareInfoBean> list = new ArrayList<>();
        for (int i = 0; i < manager.length; i++) {
            ShareInfoBean bean = new ShareInfoBean();

            if (i != 0 && i != 1) {
                // Preselected ids are 304, 305, 306, 307, 308 and 311, all of which sit at index 2
                // or above.
                if (manager_id[i] == 307 || manager_id[i] == 305
                        || manager_id[i] == 306 || manager_id[i] == 304
                        || manager_id[i] == 308 || manager_id[i] == 311) {
                    bean.setSelect(true);
                }
                bean.setName(manager[i]);
                bean.setId(manager_id[i]);
                list.add(bean);
            } else {
                if (checkCompanyType(context)) {
                    // Runs the same selection test for the gated items. Since neither 301 nor 302
                    // is in the set, they are added unselected whenever they are added.
                    if (manager_id[i] == 307 || manager_id[i] == 305
                            || manager_id[i] == 306 || manager_id[i] == 304
                            || manager_id[i] == 308 || manager_id[i] == 311) {
                        bean.setSelect(true);
                    }
                    bean.setName(manager[i]);
                    bean.setId(manager_id[i]);
                    list.add(bean);
                }

            }


        }
        return list;
    }

    /**
     * True only when UserUtils returns a non-empty level whose first character is '3', e.g. "3" or
     * "30". A null or empty level gives false.
     */
    private static boolean checkCompanyType(Context context) {
        String level = UserUtils.getVipLevel(context);
        if (level != null && !TextUtils.isEmpty(level) && level.startsWith("3")) {
            return true;
        }
        return false;
    }


    /**
     * 添加数据统计到对应选择项目里
     */
    public static List<ShareInfoBean> addData(List<ShareInfoBean> beans, ShareStatBean statBean) {
        // Mutates the given beans in place and returns the same list. Each bean's data is looked
        // up by its id, so an item with an unknown id gets an empty string.
        for (ShareInfoBean bean : beans) {
            bean.setData(getData(bean.getId(), statBean));
        }
        return beans;
    }

    /**
     * Maps a statistic id to one ShareStatBean getter. Any id without a case keeps the initial
     * empty string. shareStatBean must be non-null whenever the id matches a case, or the getter
     * call throws NullPointerException.
     */
    public static String getData(int id, ShareStatBean shareStatBean) {
        String data = "";
        switch (id) {

            //工程师
            case 101:
                // Several ids in different roles read the same field. For example, 108, 204 and
                // 307 all return getTotal_repair_time, and 102, 208 and 311 all return
                // getAvg_response_time.
                data = shareStatBean.getTwenty_four_hours_finish();//单日最多任务数
                break;
            case 102:
                data = shareStatBean.getAvg_response_time();//平均处理速度
                break;
            case 103:
                data = shareStatBean.getEarliest_deal_time();//最早开工时间
                break;
            case 104:
                data = shareStatBean.getLatest_finish_time();//最晚完工时间
                break;
            case 105:
                data = shareStatBean.getEvaluate_count();//客户评价次数
                break;
            case 106:
                data = shareStatBean.getAvg_score_num();//客户评价平均分
                break;
            case 107:
                data = shareStatBean.getFive_score_count();//五星好评次数
                break;
            case 108:
                data = shareStatBean.getTotal_repair_time();//总工时
                break;
            case 109:
                data = shareStatBean.getFastest_finish_time();//最快完工时长
                break;
            case 110:
                data = shareStatBean.getSlowest_finish_time();//耗时最长订单
                break;
            case 111:
                data = shareStatBean.getTotal();//总任务数
                break;
            case 112:
                data = shareStatBean.getEvaluate_keyword();//评论关键词
                break;


            //单位经理
            case 201:
                data = shareStatBean.getTwenty_four_hours_order_count();//单日最高订单量
                break;
            case 202:
                data = shareStatBean.getTotal_order_count();//总单量
                break;
            case 203:
                data = shareStatBean.getTotal_task_count();//总任务数
                break;
            case 204:
                data = shareStatBean.getTotal_repair_time();//总工时
                break;
            case 205:
                // Manager roles read the receipt-time getters for the earliest and latest times,
                // while the engineer ids 103 and 104 read getEarliest_deal_time and
                // getLatest_finish_time.
                data = shareStatBean.getEarliest_receipt_time();//最早开工时间
                break;
            case 206:
                data = shareStatBean.getLatest_receipt_time();//最晚完工时间
                break;
            case 207:
                data = shareStatBean.getAvg_task_count();//人均任务数
                break;
            case 208:
                data = shareStatBean.getAvg_response_time();//平均处理速度
                break;
            case 209:
                data = shareStatBean.getEvaluate_count();//客户评价次数
                break;
            case 210:
                data = shareStatBean.getAvg_score_num();//客户评价平均分
                break;
            case 211:
                data = shareStatBean.getFive_score_count();//五星好评次数
                break;
            case 212:
                data = shareStatBean.getEvaluate_keyword();//评论关键词
                break;

            //公司
            case 301:
                data = shareStatBean.getService_customer_num();//服务客户数量
                break;
            case 302:
                data = shareStatBean.getArea_involved();//服务覆盖地区
                break;
            case 303:
                data = shareStatBean.getContrast_order_count();//订单同比增加（减少）
                break;
            case 304:
                data = shareStatBean.getTwenty_four_hours_order_count();//单日最高订单量
                break;
            case 305:
                data = shareStatBean.getTotal_order_count();//总单量
                break;
            case 306:
                data = shareStatBean.getTotal_task_count();//总任务数
                break;
            case 307:
                data = shareStatBean.getTotal_repair_time();//总工时
                break;
            case 308:
                data = shareStatBean.getEarliest_receipt_time();//最早开工时间
                break;
            case 309:
                data = shareStatBean.getLatest_receipt_time();//最晚完工时间
                break;
            case 310:
                data = shareStatBean.getAvg_task_count();//人均任务数
                break;
            case 311:
                data = shareStatBean.getAvg_response_time();//平均处理速度
                break;
            case 312:
                data = shareStatBean.getEvaluate_count();//客户评价次数
                break;
            case 313:
                data = shareStatBean.getAvg_score_num();//客户评价平均分
                break;
            case 314:
                data = shareStatBean.getFive_score_count();//五星好评次数
                break;
            case 315:
                data = shareStatBean.getEvaluate_keyword();//评论关键词
                break;

        }
        return data;
    }

}
