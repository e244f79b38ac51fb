/*
 * Decides whether the current user may evaluate an order and answers through a CallBack:
 * start(body) when allowed, back() otherwise, with exactly one of them called per check. The order
 * must have service data with at least one task and the custom-evaluation switch equal to 1. User
 * type 1 then requires UserUtils.isMy, and type 2 requires permission 125800 on the order's
 * customer company. Any other type, or a switch other than 1, ends in back(); start2 is never
 * called here.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;

public class EvualuateUtils {

    /**
     * 判断当前用户是否可以评价订单
     *
     * @param context
     * @param body
     */
    public static void check(BaseFragment context, Context mactivity, OrderDetailBean body, CallBack callBack) {
        if (body.getOrder_service() == null || body.getOrder_service().getOrder_task_count() <= 0) {
            callBack.back();
            return;
        }
        if (body.getOrder_service().getIs_open_diy_evaluate() == 1) {
            //已经开启了单独的评价功能
            switch (body.getOrder_service().getDiy_evaluate_user_type()) {
                case 1://工程师
                    if (UserUtils.isMy(body, mactivity)) {
                        callBack.start(body);
                    } else {
                        callBack.back();
                    }
                    break;
                case 2://客户
                    // This branch reads body.getOrder(), so the order must be present whenever the
                    // evaluating user type is 2.
                    if (App.getPermission().checkPermission(body.getOrder().getCustomer_company_id(), 125800)) {
                        callBack.start(body);
                    } else {
                        callBack.back();
                    }
                    break;
                default:
                    callBack.back();
                    break;
            }
        } else {
            callBack.back();
            return;
        }
    }

    public interface CallBack {

        void start(OrderDetailBean body);

        void start2(OrderDetailBean body);

        void back();

    }


}
