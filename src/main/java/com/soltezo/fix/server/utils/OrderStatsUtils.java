/*
 * Turns integer state codes of report and repair orders and of tasks, plus the check-state strings
 * and pass flags of an OrderDetailBean, into the booleans and button codes that screens use to
 * choose what to show. Each method is a stateless static check. Most compare the code against
 * fixed thresholds or ranges, so a new state code must be placed against these boundaries in each
 * method that covers it. The report-order checks compare small codes such as 1 to 8, while the
 * task checks compare six-digit codes.
 */
package com.soltezo.fix.server.utils;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.OrderDetailBean;

/**
 * 报障单和报修单的状态
 */
public class OrderStatsUtils {

    private static final int ORDER_CODE_0 = 0;
    private static final int ORDER_CODE_1 = 1;
    private static final int ORDER_CODE_2 = 2;
    private static final int ORDER_CODE_3 = 3;
    private static final int ORDER_CODE_5 = 5;
    private static final int ORDER_CODE_7 = 7;
    private static final int ORDER_CODE_8 = 8;
    private static final int ORDER_CODE_9 = 9;
    private static final int ORDER_CODE_330 = 330;
    private static final int ORDER_CODE_331 = 331;
    private static final int ORDER_CODE_771 = 771;
    private static final int ORDER_CODE_772 = 772;
    private static final int ORDER_CODE_773 = 773;
    private static final int ORDER_CODE_774 = 774;
    private static final int ORDER_CODE_775 = 775;
    private static final int ORDER_CODE_880 = 880;
    private static final int ORDER_CODE_880800 = 880800;
    private static final int ORDER_CODE_220 = 220;
    private static final int ORDER_CODE_110 = 110;
    private static final int ORDER_CODE_550 = 550;
    private static final int ORDER_CODE_551 = 551;
    private static final int ORDER_CODE_552 = 552;
    private static final int ORDER_CODE_553 = 553;
    private static final int ORDER_CODE_990 = 990;
    private static final int ORDER_CODE_991 = 991;
    private static final int ORDER_CODE_992 = 992;

    private static final int ORDER_CODE_330110 = 330110;
    private static final int ORDER_CODE_330210 = 330210;
    private static final int ORDER_CODE_551920 = 551920;

    private static final int ORDER_CODE_330120 = 330120;
    private static final int ORDER_CODE_330230 = 330230;

    private static final int ORDER_CODE_552999 = 552999;
    private static final int ORDER_CODE_553930 = 553930;

    private static final int ORDER_CODE_550300 = 550300;
    private static final int ORDER_CODE_550350 = 550350;
    private static final int ORDER_CODE_550310 = 550310;
    private static final int ORDER_CODE_550390 = 550390;

    private static final int ORDER_CODE_550735 = 550735;
    private static final int ORDER_CODE_550715 = 550715;
    private static final int ORDER_CODE_550725 = 550725;

    private static final int ORDER_CODE_556 = 556;
    private static final int ORDER_CODE_550320 = 550320;
    private static final int ORDER_CODE_550523 = 550523;
    private static final int ORDER_CODE_550525 = 550525;
    private static final int ORDER_CODE_550700 = 550700;
    private static final int ORDER_CODE_550533 = 550533;
    private static final int ORDER_CODE_550535 = 550535;

    private static final int ORDER_CODE_550745 = 550745;

    private static final int ORDER_CODE_550910 = 550910;
    private static final int ORDER_CODE_550911 = 550911;
    private static final int ORDER_CODE_550912 = 550912;

    private static final int ORDER_CODE_550330 = 550330;


    private static final int ORDER_CODE_550701 = 550701;
    private static final int ORDER_CODE_550702 = 550702;
    private static final int ORDER_CODE_550799 = 550799;
    private static final int ORDER_CODE_550900 = 550900;

    /**
     * ServiceOrderByState never returns DEF; it maps every int to one of the other three values.
     */
    public enum OrderState {
        NEW,
        UNFINISH,
        FINISH,//已完成
        DEF//未知
    }

    /**
     * 获取 报障单和报修单的状态
     *
     * @param state
     * @return
     */
    public static OrderState ServiceOrderByState(int state) {
        // The thresholds are inclusive: 220 gives NEW, 221 through 553 give UNFINISH, and 554 and
        // above give FINISH. Negative codes also count as NEW.
        if (state <= 220) {
            return OrderState.NEW;
        } else if (state <= 553) {
            return OrderState.UNFINISH;
        } else {
            return OrderState.FINISH;
        }
    }

    /**
     * 报障单是否新的
     *
     * @param state
     * @return
     */
    public static boolean OrderIsNew(int state) {
        // Codes 0, 1 and 2, and any negative code, count as new.
        return state < 3;
    }

    /**
     * 报障单和报修单的状态
     * 1.待预约/待派单
     * 2.待接单
     * 3.待完成
     * 4.待部件寄回维修点
     * 5.待确认完成
     * 6.待评价
     * 7.待归档
     * 8.待签字
     */
    public static int bottomBtnOrderState(int state) {
        // Traced through the branches: 200 gives 1, 330 gives 2, 331 gives 3, 551 gives 4, 552
        // gives 2 and 553 gives 5. Codes from 554 up are tried against the later ranges in order,
        // so 800 gives 6, 1000 gives 7 and 556 gives 8. Gaps such as 600 or 900 fall through to 0.
        if (state <= 220) {
            return 1;
        } else if (state > 220 && state < 553 && state != 331 && state != 551 && state != 553) {
            return 2;
        } else if (state == 331) {
            return 3;
        } else if (state == 551) {
            return 4;
        } else if (state == 553) {
            return 5;
        } else if (state >= 771 && state <= 880) {
            return 6;
        } else if (state >= 990) {
            return 7;
        } else if (state == 556) {
            return 8;
        }
        return 0;
    }


    /**
     * 报障单是否判断为服务受理
     *
     * @param state
     * @return
     */
    public static boolean serviceOrderIsNew(int state) {
        // True below 330, so 329 is true and 330 false; this cut is wider than the 220 used for
        // NEW in ServiceOrderByState.
        return state < 330;
    }

    /**
     * 报修单是否判断为服务受理
     *
     * @param state
     * @return
     */
    public static boolean serviceOrderIsAplay(int state) {
        return state == 551;
    }

    /**
     * 报障单是否判断为挂起
     *
     * @param state
     * @return
     */
    public static boolean serviceOrderIsHandUp(int state) {
        return state == 553;
    }

    /**
     * 报障单是否显示跟进按钮
     *
     * @param state
     * @return
     */
    public static boolean reoprtOrderShowFinish(int state) {
        return state == 5;
    }

    /**
     * 报障单是否可以关闭
     *
     * @param state
     * @return
     */
    public static boolean ReoprtOrderCanClose(int state) {
        // Uses the same set of codes as reoprtOrderShowReminder, 1, 2, 3 and 5; 4 and every other
        // code give false.
        return state == 1 || state == 2 || state == 3 || state == 5;
    }

    /**
     * 报障单 是否显示提醒
     *
     * @param state
     * @return
     */
    public static boolean reoprtOrderShowReminder(int state) {
        return state == 1 || state == 2 || state == 3 || state == 5;
    }

    /**
     * 报障单是否显示联系方式
     *
     * @param state
     * @return
     */
    public static boolean reoprtOrderShowContact(int state) {
        // Both branches return true, so the result is true for every state.
        if (state == 7) {
            return true;
        } else {
            return true;
        }
    }

    /**
     * 判断当前单子是否完成
     */
    public static boolean isFinish(int state) {
        // Codes 7, 8 and 9 are excluded first; otherwise a code counts as finished below 771 or at
        // 1000 and above. For example, 5 gives true, 8 false, 880 false and 1200 true.
        if (state >= 7 && state < 10) {
            return false;
        }
        return state >= 1000 || state < 771;
    }

    /**
     * @return 0 即不是评价状态也不是归档状态 1:只有评价状态 2:只有归档状态  3:都是
     */
    public static int isTransfer(int reportIsTrans, int serviceIsTrans) {
        // Starts at 3 and is lowered only for the exact pairs (0,0), (1,0) and (0,1). Any other
        // pair, such as (1,1) or one with a value outside 0 and 1, stays 3.
        int state = 3;
        if (reportIsTrans == 0 && serviceIsTrans == 0) state = 0;
        else if (1 == reportIsTrans && serviceIsTrans == 0) state = 1;
        else if (reportIsTrans == 0 && 1 == serviceIsTrans) state = 2;
        return state;
    }

    /**
     * 是否可以显示评价按钮
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean reoprtOrderShowEvaluated(OrderDetailBean orderDetailBean) {
        // Expects a bean with a non-null order; only state 7 shows the button.
        if (orderDetailBean.getOrder().getState() == 7) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 报修单/报障单是否评价完毕
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean reoprtOrderEvaluatedFinish(OrderDetailBean orderDetailBean) {
        // True only for state 8, with the same non-null order requirement as above.
        if (orderDetailBean.getOrder().getState() == 8) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否要求签名
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean reoprtOrderNeedSing(OrderDetailBean orderDetailBean) {
        // Reads is_need_sign from order_service, which must be non-null; only 1 means a signature
        // is needed.
        if (orderDetailBean.getOrder_service().getIs_need_sign() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核状态是否需要处理
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean isCheckForDeal(OrderDetailBean orderDetailBean) {
        // A null bean, a null order or an empty check state gives false. Only "51" and "11" give
        // true, and "91" gives false like any other value.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            String checkState = orderDetailBean.getOrder().getCheck_state();
            if (checkState != null && !TextUtils.isEmpty(checkState)) {
                if (checkState.equals("51") || checkState.equals("11")) {
                    return true;
                } else if (checkState.equals("91")) {
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 是否审核中
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean isCheck(OrderDetailBean orderDetailBean) {
        // Gives the same result as isCheckForDeal for every input, because the "91" branch and the
        // fall-through both return false; is_repeat_check_order does not change the outcome.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            String checkState = orderDetailBean.getOrder().getCheck_state();
            if (checkState != null && !TextUtils.isEmpty(checkState)) {
                if (checkState.equals("51") || checkState.equals("11")) {
                    return true;
                } else if (checkState.equals("91") && orderDetailBean.getOrder().getIs_repeat_check_order() == 1) {
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 是否新的审核
     *
     * @param checkState
     * @return
     */
    public static boolean isNewCheck(String checkState) {
        // True only for "11"; null and empty give false.
        return checkState != null && !TextUtils.isEmpty(checkState) && checkState.equals("11");
    }

    /**
     * 审核是否通过
     *
     * @param checkState
     * @return
     */
    public static boolean isPassCheck(String checkState) {
        // This string overload is true only for "71"; the OrderDetailBean overload below checks
        // the price pass flag instead.
        return checkState != null && !TextUtils.isEmpty(checkState) && checkState.equals("71");
    }

    /**
     * 价格审核是否通过
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean isPassCheck(OrderDetailBean orderDetailBean) {
        // A null bean or order gives false; the flag must be exactly 1.
        return orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_check_price_is_pass() == 1;
    }

    /**
     * 标签审核是否通过
     *
     * @param orderDetailBean
     * @return
     */
    public static boolean isTagPassCheck(OrderDetailBean orderDetailBean) {
        // Same rule as the price check above, applied to the tag pass flag.
        return orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_check_tag_is_pass() == 1;
    }

    /**
     * 判断是否是新工单
     *
     * @param state
     * @return
     */
    public static boolean taskOrderIsNew(int state) {
        // The bound is exclusive, so 330210 and 330220 are new while 330230 is not.
        // bottomBtnTaskState gives 330220 button code 4, not 1.
        return state < 330230;
    }

    /**
     * 判断是否可以申请该任务
     *
     * @param state
     * @return
     */
    public static boolean taskOrderIsAplay(int state) {
        // Only the single code 551920 allows applying.
        return state == 551920;
    }

    /**
     * 任务完成
     *
     * @param state
     * @return
     */
    public static boolean isTaskFinish(int state) {
        // Open-ended: every code from 550700 up counts as finished, including the 550900 to 552999
        // range reported by isTaskErrorInTaskInfo.
        return state >= 550700;
    }


    //330 运行中 状态码

    /**
     * @param state
     * @return 按钮判断
     */
    public static int bottomBtnTaskState(int state) {
        // Branches are checked in order, so a state that satisfies an earlier range never reaches
        // a later one. The second half of the 2 condition covers 550523 up to but not including 550525.
        if (state <= 330210) {
            //待预约待完成工单隐藏
            return 1;
        } else if ((state >= 550320 && state < 550330) || (state >= 550523 && state < 550525)) {
            // For example, 550325 and 550524 give 2, while 550330 lies outside the first range and
            // reaches the code 5 branch.
            return 2;
        } else if (state >= 550533 && state < 550535) {
            // Matches only 550533 and 550534.
            return 3;
        } else if ((state >= 550525 && state < 550533) || (state >= 550535 && state < 550701)
                || (state > 330210 && state <= 550310) || state == 550350 || state == 550390) {
            // The catch-all for in-progress codes: 330220, 550300, 550530 and 550700 all give 4.
            // 550350 and 550390 are listed singly because 550320 to 550329 were taken above and
            // 550331 to 550349 are not included, so 550340 ends up as 9.
            return 4;
        } else if (state == 550330) {
            return 5;
        } else if (state >= 550910 && state <= 550912) {
            // 550910, 550911 and 550912 give 6.
            return 6;
        } else if (state == 551920) {
            return 7;
        } else if (state == 550745) {
            // 550745 gets 8 because no earlier range covers it.
            return 8;
        } else {
            // Any unmatched code, such as 550701, 550340 or 552000, gives 9.
            return 9;
        }

    }

    /**
     * 是否签收
     *
     * @param state
     * @return
     */
    public static boolean isShouHuo(int state) {
        // Runs from 550300 inclusive to 550535 exclusive, so 550534 is true and 550535 false.
        return state >= 550300 && state < 550535;
    }

    /**
     * Task详情页 当前主状态展示为完成
     *
     * @param state
     * @return
     */
    public static boolean isTaskFinishInTaskInfo(int state) {
        // Closed range 550700 to 550799; 550900 counts as finished for isTaskFinish but not here.
        return state >= 550700 && state <= 550799;
    }

    /**
     * Task详情页 当前主状态展示为工单未完
     *
     * @param state
     * @return
     */
    public static boolean isTaskUnFinishInTaskInfo(int state) {
        // The exact complement of isTaskFinish: every code below 550700.
        return state < 550700;
    }


    /**
     * Task详情页 当前主状态展示为工单异常状态
     *
     * @param state
     * @return
     */
    public static boolean isTaskErrorInTaskInfo(int state) {
        // Closed range 550900 to 552999, which lies inside the range isTaskFinish treats as
        // finished, so both can be true, for example for 550910.
        return state >= 550900 && state <= 552999;
    }


}
