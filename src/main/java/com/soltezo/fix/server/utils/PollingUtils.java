/*
 * Validates inspection check items. checkMust on a single PollingCheckBean decides whether a
 * required field is missing, and getMustList maps a list of items to those flags in order. Other
 * methods reduce the flags to a count, to any missing, to all missing or to none missing. The
 * event-level methods look only at the items of sub-events under event_lower, never at top-level
 * events' own items.
 */
package com.soltezo.fix.server.utils;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;

import java.util.ArrayList;
import java.util.List;

public class PollingUtils {


    /***
     * 验证工单是否有事件未填写完  true 有未填写 false 全部已填写
     */
    public static boolean checkAllEventHaveEdit(List<CheckEventBean> listAll) {
        // Sub-events from every top-level event are flattened into one list. The loop stops at the
        // first sub-event with a missing item, and with no sub-events the result is false. listAll
        // must not be null.
        boolean isNo = false;
        List<CheckEventBean> list = new ArrayList<>();
        for (CheckEventBean bean : listAll) {
            if (bean.getEvent_lower() != null && bean.getEvent_lower().size() > 0) {
                list.addAll(bean.getEvent_lower());
            }
        }
        for (CheckEventBean bean : list) {
            if (!checkAllItemFinish(bean.getPolling_check())) {
                isNo = true;
                break;
            } else {
                isNo = false;
            }
        }
        return isNo;
    }


    /**
     * 未完成条目总数
     */
    public static int checkAllPollingFinish(List<CheckEventBean> listAll) {
        // Counts items, not sub-events. Sub-events with 1 and 2 missing items give 3.
        int allCont = 0;
        List<CheckEventBean> list;
        for (CheckEventBean bean : listAll) {
            list = bean.getEvent_lower();
            if (list == null) {
                continue;
            }
            // Events without event_lower are skipped. The result is the sum of
            // missing-required items across all sub-events.
            for (CheckEventBean bean2 : list) {
                allCont += checkAllItemNotPollingCont(bean2.getPolling_check());
            }
        }
        return allCont;
    }


    /**
     * 验证这条记录是否填写满足条件 ,false 已填写  true 没填写
     */
    public static boolean checkMust(CheckEventBean bean) {
        // An event with no check items counts as filled, so the result is false.
        if (bean.getPolling_check() != null && bean.getPolling_check().size() > 0) {
            return checkMust(bean.getPolling_check());
        }
        return false;
    }


    public static boolean checkMust(List<PollingCheckBean> list) {
        // True on the first item that is missing a required field. An empty list gives false, and
        // the list must not be null.
        boolean status = false;
        for (PollingCheckBean temp : list) {
            if (checkMust(temp)) {
                status = true;
                break;
            }
        }
        return status;
    }


    /**
     * 验证未完成必填项的条目数
     */
    public static int checkAllItemNotPollingCont(List<PollingCheckBean> list) {
        // A null list gives 0, because getMustList returns an empty list for it.
        int cont = 0;
        List<Boolean> listNot = getMustList(list);
        for (Boolean temp : listNot) {
            if (temp) {
                cont++;
            }
        }
        return cont;
    }

    /**
     * 验证是否所有条目都没填写必填项 true 都没填写 false 有已填写
     */
    public static boolean checkAllItemNotPolling(List<PollingCheckBean> list) {
        // With a null or empty list there is nothing filled, so the result stays true.
        boolean status = true;
        List<Boolean> listNot = getMustList(list);
        for (Boolean temp : listNot) {
            if (!temp) {
                status = false;
                break;
            }

        }
        return status;
    }


    /***
     * 验证是否完成巡检  true 已填写 false 没填写
     */
    public static boolean checkAllItemFinish(List<PollingCheckBean> list) {
        // With a null or empty list there is nothing missing, so the result is true.
        boolean status = true;
        List<Boolean> listNot = getMustList(list);
        for (Boolean temp : listNot) {
            if (temp) {
                status = false;
                break;
            }

        }
        return status;
    }


    /***
     * 验证单项巡检是否缺少必填项  true 没填写 false 已填写
     */
    public static boolean checkMust(PollingCheckBean bean) {
        // When the state is 2 (abnormal), each "abnormal is required" flag makes its field
        // required even if the normal config is off. The checks then run in this order: state,
        // text, value, image, and the first one missing returns true. For example, with state 1,
        // text_config 0 and abnormal text required set to 1, text is not required.
        boolean isText_config = false;
        boolean isValue_config = false;
        boolean isImage_config = false;
        //巡检异常时
        if (bean.getState() == 2) {
            //文字必填
            if (bean.getText_config_abnormal_is_required() == 1) {
                isText_config = true;
            }
            //现值必填
            if (bean.getValue_config_abnormal_is_required() == 1) {
                isValue_config = true;
            }
            //图片必填
            if (bean.getImage_config_abnormal_is_required() == 1) {
                isImage_config = true;
            }
        }

        //状态必选但未选择
        if (bean.getState_config() == 1 && bean.getState() == 0) {
            return true;
        }
        //文字检查
        if ((bean.getText_config() == 1 || isText_config) && TextUtils.isEmpty(bean.getText())) {
            return true;
        }
        //现值检查
        if ((bean.getValue_config() == 1 || isValue_config) && TextUtils.isEmpty(bean.getValue())) {
            return true;
        }
        //图片检查
        if (!(bean.getImage_config() == 1 || isImage_config) || (bean.getImage_list() != null && bean.getImage_list().size() > 0)) {
            // Image is satisfied when it is not required or when at least one image is attached.
            // For example, with state 2, image_config 0, abnormal image required 1 and an empty
            // image list, control falls through and the item counts as missing.
            return false;
        }

        return true;
    }


    private static List<Boolean> getMustList(List<PollingCheckBean> list) {
        List<Boolean> listNot = new ArrayList<>();
        // A null list maps to an empty list, so the callers that use it treat null as having no
        // items.
        if (list == null) {
            return listNot;
        }
        for (PollingCheckBean temp : list) {
            listNot.add(checkMust(temp));
        }
        return listNot;
    }


}
