/*
 * Helpers for the order and company screens. Two methods decide whether a company badge is shown
 * by parsing and summing each company's task and order "underway" counts. The rest are stateless
 * string helpers: they strip spaces, join a sorted list, serialise to JSON with fastjson, build a
 * fault-type path label and build a signing-invite text. Two switch tables map a fragment type to
 * a yes/no flag. No method keeps state between calls, so they can be called in any order.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.constants.Constants;

import java.util.Arrays;
import java.util.List;

public class OtherUtils {

    /**
     * 返回指定单位（不是本单位）的小红点
     */
    public static boolean getCompanyHasRedPoint(Context context, List<CompanyBean> allList, CompanyBean bean) {
        boolean isRedPoint = false;
        // A company that matches the logged-in user's own company never gets a badge, even when
        // its counts are positive, so this test runs before the list is searched.
        String company_id = UserUtils.getCompanyId(context);
        if (company_id.equals(bean.getCompany_id())) {
            return false;
        }
        if (allList == null) {
            return false;
        }
        // Only the first entry whose company_id matches is used. If none matches, the result stays
        // false.
        for (CompanyBean temp : allList) {
            if (temp.getCompany_id().equals(bean.getCompany_id())) {
                int count = 0;
                if (temp.getTask_underway_count() != null && !TextUtils.isEmpty(temp.getTask_underway_count())) {
                    // Counts arrive as text and must be integer strings when non-empty. For
                    // example, task "3" and order "0" sum to 3, so the badge is shown.
                    count += Integer.valueOf(temp.getTask_underway_count());
                }
                if (temp.getOrder_underway_count() != null && !TextUtils.isEmpty(temp.getOrder_underway_count())) {
                    count += Integer.valueOf(temp.getOrder_underway_count());
                }
                if (count > 0) {
                    isRedPoint = true;
                }
                break;
            }
        }
        return isRedPoint;
    }

    /**
     * 获取切换单位的小红点
     */
    public static boolean getSwitchCompanyHasRedPoint(CompanyListBean bean) {
        // True as soon as any company in the list, including the user's own, has task plus order
        // counts above zero. A null or empty list gives false.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            boolean isRedPoint = false;
            for (CompanyBean temp : bean.getList()) {
                int count = 0;
                if (temp.getTask_underway_count() != null && !TextUtils.isEmpty(temp.getTask_underway_count())) {
                    count += Integer.valueOf(temp.getTask_underway_count());
                }
                if (temp.getOrder_underway_count() != null && !TextUtils.isEmpty(temp.getOrder_underway_count())) {
                    count += Integer.valueOf(temp.getOrder_underway_count());
                }
                if (count > 0) {
                    isRedPoint = true;
                } else {
                    isRedPoint = false;
                }
                if (isRedPoint) {
                    break;
                }
            }
            return isRedPoint;
        } else {
            return false;
        }
    }


    /**
     * 去掉所有空格
     */
    public static String doTrim(String s) {
        // Only the plain space character is removed from inside the string, while trim also drops
        // leading and trailing control characters. For example, " a b\t" becomes "ab" and a tab in
        // the middle stays. s must not be null.
        return s.trim().replace(" ", "");
    }


    /**
     * 大写转小写
     */
    public static String toLower(String s) {
        // Spaces are removed first and the result is then lowercased in the default locale, so "
        // AB c" becomes "abc".
        return doTrim(s).toLowerCase();
    }


    /***
     * 字符串排序
     */
    public static String getSort(List<String> list) {
        // The list is copied to an array and sorted there in natural String order, then joined
        // with no separator. For example, ["b","a","c"] gives "abc".
        String[] t = list.toArray(new String[]{});

        Arrays.sort(t);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < t.length; i++) {
            sb.append(t[i]);
        }
        return sb.toString().trim();
    }

    public static String getJsonString(Object object) {
        return JSONObject.toJSONString(object);
    }


    /**
     * 上报环节切换
     */
    public static boolean changeReportTopToBottom(Constants.OrderFragmentType fragmentType) {
        // Eight fragment types give true: both report, both order-all, both check and both
        // inspection-report types. Null and every other type give false.
        boolean status = false;
        if (fragmentType == null) {
            return status;
        }
        switch (fragmentType) {

            case DEAL_REPORT:
                status = true;
                break;
            case DETAIL_REPORT:
                status = true;
                break;
            case ORDER_ALL:
                status = true;
                break;
            case ORDER_ALL_DETAIL:
                status = true;
                break;
            case DEAL_CHECK:
                status = true;
                break;
            case DETAIL_CHECK:
                status = true;
                break;
            case DEAL_REPORT_INSPECTION:
                status = true;
                break;
            case DETAIL_REPORT_INSPECTION:
                status = true;
                break;
        }
        return status;
    }


    /**
     * 服务环节切换
     */
    public static boolean changeServerTopToBottom(Constants.OrderFragmentType fragmentType) {
        // Like the report table, but the two check types are left out, so six types give true.
        boolean status = false;
        if (fragmentType == null) {
            return status;
        }
        switch (fragmentType) {

            case DEAL_REPORT:
                status = true;
                break;
            case DETAIL_REPORT:
                status = true;
                break;
            case DEAL_REPORT_INSPECTION:
                status = true;
                break;
            case DETAIL_REPORT_INSPECTION:
                status = true;
                break;
            case ORDER_ALL:
                status = true;
                break;
            case ORDER_ALL_DETAIL:
                status = true;
                break;
        }
        return status;
    }

    public static String getFaultTypeName(FaultTypeBean bean) {
        // Builds parent[/name][/child][(level)]. A level is added only when its id is non-empty
        // and not "0". For example, parent "Pump" with fault id "5" and name "Leak", child id "0"
        // and level "A" gives "Pump/Leak(A)".
        String selectReason = bean.getP_fault_type_name();
        if (!TextUtils.isEmpty(bean.getFault_type_id()) && !bean.getFault_type_id().equals("0")) {

            selectReason += "/" + bean.getFault_type_name();

        }
        if (!TextUtils.isEmpty(bean.getC_fault_type_id()) && !bean.getC_fault_type_id().equals("0")) {
            selectReason += "/" + bean.getC_fault_type_name();
        }
        if (!TextUtils.isEmpty(bean.getLevel())) {
            selectReason += "(" + bean.getLevel() + ")";
        }

        return selectReason;

    }

    public static String getSearchFaultTypeName(FaultTypeBean bean) {
        // Same pattern, shifted one level up: grandparent, then parent, then this type's own name,
        // with the same "0" and empty-id rules.
        String selectReason = bean.getP_p_fault_type_name();
        if (!TextUtils.isEmpty(bean.getP_fault_type_id()) && !bean.getP_fault_type_id().equals("0")) {

            selectReason += "/" + bean.getP_fault_type_name();

        }
        if (!TextUtils.isEmpty(bean.getFault_type_id()) && !bean.getFault_type_id().equals("0")) {
            selectReason += "/" + bean.getFault_type_name();
        }
        if (!TextUtils.isEmpty(bean.getLevel())) {
            selectReason += "(" + bean.getLevel() + ")";
        }

        return selectReason;

    }




    public static String getShareSingUrl(Context context, String url) {
        // The company name comes first, then the invite text, a newline and the URL, so the link
        // stands on its own line.
        return UserUtils.getCompanyName(context) + "邀请您签字 \n" + url;
    }
}
