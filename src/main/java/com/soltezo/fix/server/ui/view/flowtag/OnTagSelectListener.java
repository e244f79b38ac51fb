package com.soltezo.fix.server.ui.view.flowtag;

import java.util.List;

/** Selection change of a FlowTagLayout: the positions now selected and the tag just clicked. */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position);
}
