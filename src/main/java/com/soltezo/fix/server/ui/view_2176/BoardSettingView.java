/*
 * Inflates the board layout into itself and does nothing more; it keeps no state beyond the
 * inflated root.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

public class BoardSettingView extends LinearLayout {
    private Context context;
    private View baseView;


    public BoardSettingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_board, this, true);
    }
}
