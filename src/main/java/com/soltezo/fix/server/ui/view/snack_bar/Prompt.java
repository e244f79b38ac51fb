package com.soltezo.fix.server.ui.view.snack_bar;

import android.graphics.Color;

/**
 * Background theme of a TSnackbar.
 */
public enum Prompt {
    NORMAL(Color.WHITE);

    final int backgroundColor;

    Prompt(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
