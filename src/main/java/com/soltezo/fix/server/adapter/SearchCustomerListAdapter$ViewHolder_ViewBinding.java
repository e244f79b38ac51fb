/*
 * ButterKnife binding that fills a SearchCustomerListAdapter row holder's company-name TextView
 * from the row view and clears it on unbind.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SearchCustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCustomerListAdapter.ViewHolder target;

  public SearchCustomerListAdapter$ViewHolder_ViewBinding(SearchCustomerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookup throws if this id is missing from the row layout or the view is not a
    // TextView.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.i_search_customer_list_tv_company_name, "field 'tv_company_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCustomerListAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
  }
}
