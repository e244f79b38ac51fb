/*
 * Connects SearchPeojectFragment's name, state and button fields to their views and clears them
 * again. The constructor looks up each view by ID in the given root and casts it to the field's
 * type. unbind nulls the fields and the target, so a second unbind throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class SearchPeojectFragment_ViewBinding implements Unbinder {
    private SearchPeojectFragment target;

    public SearchPeojectFragment_ViewBinding(SearchPeojectFragment target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.f_search_select_project_name, "field 'name'", RowEditView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.f_search_select_project_state, "field 'state'", RowView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.f_search_select_project_btn_search, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        SearchPeojectFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.state = null;
        target.button = null;
    }
}
