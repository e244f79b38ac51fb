// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.util;

public class StringValidator {
    /** False when the string holds an unpaired UTF-16 surrogate. */
    public static boolean isWellFormed(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isHighSurrogate(c)) {
                if (i + 1 >= s.length() || !Character.isLowSurrogate(s.charAt(i + 1))) return false;
                i++;
            } else if (Character.isLowSurrogate(c)) {
                return false;
            }
        }
        return true;
    }
}
