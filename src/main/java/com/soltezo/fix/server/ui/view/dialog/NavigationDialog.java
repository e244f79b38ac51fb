package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * The navigation app chooser (SelectNaviDialog) under the listener names of the newer pages.
 * Positions: 0 cancel, 1 Baidu, 2 Gaode, 3 built-in navigation (only with a location).
 */
public class NavigationDialog extends SelectNaviDialog {

    public interface OnNavItemClickListener {
        void onNavItemClick(View view, int position);
    }

    public interface OnNavigationItemClickListener {
        void onItemClick(View view, int position);
    }

    public NavigationDialog(Context context) {
        super(context);
    }

    public void setOnNavItemClickListener(final OnNavItemClickListener listener) {
        setOnChoiceClick(new OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int i) {
                listener.onNavItemClick(v, i);
            }
        });
    }

    public void setOnNavigationItemClickListener(final OnNavigationItemClickListener listener) {
        setOnChoiceClick(new OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int i) {
                listener.onItemClick(v, i);
            }
        });
    }

    /** Whether the order has a location, which the built-in navigation needs; call after show(). */
    public void setHasLocation(boolean hasLocation) {
        setHaveLatlon(hasLocation);
    }

    public void setLocationValid(boolean valid) {
        setHaveLatlon(valid);
    }
}
