// Stand-in for the Tallano location SDK toolkit (not served): only the members the partial com/tallano tree calls.
package com.tallano.location.toolkit.utils;

import android.content.Context;

/** Keeps the privacy-dialog and consent flags in the app's shared preferences. */
public class PrivacyUtil {
    private static final String PREFS = "tallano_privacy";

    public static void showPrivacyDialog(Context context, boolean shown, boolean containsPrivacy) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("shown", shown).putBoolean("contains", containsPrivacy).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("agree", agree).apply();
    }

    public static boolean getPrivacyAgree(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("agree", false);
    }
}
