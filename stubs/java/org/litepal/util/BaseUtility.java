// Stand-in for the LitePal library (not served): only the members this app calls.
package org.litepal.util;

import java.util.Locale;

public class BaseUtility {
    /** Table and column names are kept in lower case (LitePal's default). */
    public static String changeCase(String string) {
        return string == null ? null : string.toLowerCase(Locale.US);
    }

    public static String capitalize(String string) {
        if (string == null || string.isEmpty()) return string;
        return string.substring(0, 1).toUpperCase(Locale.US) + string.substring(1);
    }

    /** The number of '?' in conditions[0] must match the number of arguments after it. */
    public static void checkConditionsCorrect(String... conditions) {
        if (conditions == null || conditions.length == 0) return;
        int marks = 0;
        for (char c : conditions[0].toCharArray()) if (c == '?') marks++;
        if (marks != conditions.length - 1) {
            throw new IllegalArgumentException("The parameters in conditions are incorrect.");
        }
    }
}
