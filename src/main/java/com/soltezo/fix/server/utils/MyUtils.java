package com.soltezo.fix.server.utils;

import android.text.TextUtils;

import com.soltezo.fix.server.bean.entity.PollingEventListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks (mobile, password, company name, emoji) and small display helpers.
 */
public class MyUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    /** 6 to 30 characters with at least two of digits, letters and symbols. */
    public static boolean isPwdRegex(String pwd) {
        return pwd != null && Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![^0-9a-zA-Z]+$)\\S{6,30}$", pwd);
    }

    /** 2 to 50 characters of Chinese, letters, digits, brackets and a few joining marks. */
    public static boolean isCompanyName(String name) {
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9()（）·.&\\- ]{2,50}$", name);
    }

    /** True for a character to drop from input: emoji halves and, unless allowed, spaces. */
    public static boolean isEmojiCharacter(boolean spaceEnabled, char c) {
        if (c == ' ') {
            return !spaceEnabled;
        }
        return !(c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD));
    }

    /** The text shown in place of a missing head image: the last two characters of the name. */
    public static String check(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }

    /** An amount below zero is shown red. */
    public static boolean isRed(String money) {
        try {
            return new BigDecimal(money).signum() < 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Event tree to groups for the expandable list: each top event keeps its id and name, and its
     * lower list becomes every event under it (itself included) that has check items.
     */
    public static List<PollingEventListBean> changeData(List<PollingEventListBean> list) {
        List<PollingEventListBean> groups = new ArrayList<>();
        if (list == null) {
            return groups;
        }
        for (PollingEventListBean bean : list) {
            PollingEventListBean group = new PollingEventListBean();
            group.setId(bean.getId());
            group.setName(bean.getName());
            List<PollingEventListBean> lower = new ArrayList<>();
            collect(bean, lower);
            group.setLower(lower);
            groups.add(group);
        }
        return groups;
    }

    private static void collect(PollingEventListBean bean, List<PollingEventListBean> out) {
        if (bean.getChild() != null && !bean.getChild().isEmpty()) {
            out.add(bean);
        }
        if (bean.getLower() != null) {
            for (PollingEventListBean lower : bean.getLower()) {
                collect(lower, out);
            }
        }
    }
}
