/*
 * Fragment whose overrides all do nothing: it returns 0 as its layout resource, sets up no
 * presenter and ignores init and global messages.
 */
package com.soltezo.fix.server.ui.fragment.common;

import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;

public class DebugFragment extends BaseNormalFragment {

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }
}
