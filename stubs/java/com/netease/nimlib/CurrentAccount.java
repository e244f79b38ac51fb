// Stand-in for the NetEase NIM SDK (not served): only the members this app's files call.
package com.netease.nimlib;

/** The logged-in account; the stand-in login never succeeds, so it stays null. */
public class CurrentAccount {
    public static String getAccount() { return null; }

    public static String getAccountId() { return null; }
}
