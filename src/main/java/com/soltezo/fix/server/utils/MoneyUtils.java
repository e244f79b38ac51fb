/*
 * Formats a decimal string as money with exactly two fraction digits, rounding half up, and treats
 * null or empty input as zero.
 */
package com.soltezo.fix.server.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MoneyUtils {

    /*****************************************************************************************************************
     * 格式化金钱
     *****************************************************************************************************************/

    public static String getMoney(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            value = "0";
        }
        // BigDecimal keeps the digits exact, so "1.005" gives "1.01" and "3" gives "3.00";
        // non-numeric text throws NumberFormatException.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
