// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib.util;

public class LogMasker {
    /** Keeps the first and last character and hides the rest. */
    public static String mask(String s) {
        if (s == null) return null;
        if (s.length() <= 2) return "**";
        return s.charAt(0) + "***" + s.charAt(s.length() - 1);
    }
}
