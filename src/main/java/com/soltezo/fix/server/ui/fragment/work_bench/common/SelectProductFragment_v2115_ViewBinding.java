/*
 * Binds the picker fragment's seven view fields to their views by resource id when constructed,
 * and sets them back to null on unbind. Each lookup is required, so a missing view or a view of
 * the wrong type fails the binding.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectProductFragment_v2115_ViewBinding implements Unbinder {
	private SelectProductFragment_v2115 target;

	/**
	 * Construction needs to happen after the fragment's view exists, because source is searched
	 * for every id.
	 */
	public SelectProductFragment_v2115_ViewBinding(SelectProductFragment_v2115 target, View source) {
		this.target = target;

		target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_layout_logo, "field 'companyLogo'", ImageView.class);
		target.companyName = Utils.findRequiredViewAsType(source, R.id.company_layout_company_name, "field 'companyName'", TextView.class);
		target.titleBg = Utils.findRequiredViewAsType(source, R.id.f_switch_report_title, "field 'titleBg'", LinearLayout.class);
		target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
		target.gridView = Utils.findRequiredViewAsType(source, R.id.f_select_product_grid_layout, "field 'gridView'", GridView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.f_select_product_recycler, "field 'recyclerView'", RecyclerView.class);
		target.linearLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'linearLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		SelectProductFragment_v2115 target = this.target;
		// A second unbind throws, because the first one drops the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.companyLogo = null;
		target.companyName = null;
		target.titleBg = null;
		target.tip = null;
		target.gridView = null;
		target.recyclerView = null;
		target.linearLayout = null;
	}
}
