/*
 * Binds the rank number, the name and count text views, and the PercentTextLayout of
 * RankingListAdapter.ViewHoder to views in the row by id, and nulls them again in unbind. Each
 * lookup fails during construction if its id is missing or the view has the wrong type, so the
 * holder's fields are non-null while the binding is active.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.PercentTextLayout;

public class RankingListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private RankingListAdapter.ViewHoder target;

  public RankingListAdapter$ViewHoder_ViewBinding(RankingListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.i_company_ranking_num, "field 'num'", TextView.class);
    target.cname = Utils.findRequiredViewAsType(source, R.id.i_company_ranking_cname, "field 'cname'", TextView.class);
    target.cnum = Utils.findRequiredViewAsType(source, R.id.i_company_ranking_unfinish_num, "field 'cnum'", TextView.class);
    target.percentTextLayout = Utils.findRequiredViewAsType(source, R.id.i_company_ranking_pt, "field 'percentTextLayout'", PercentTextLayout.class);
  }

  @Override
  public void unbind() {
    RankingListAdapter.ViewHoder target = this.target;
    // A second unbind throws, because the stored holder was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.cname = null;
    target.cnum = null;
    target.percentTextLayout = null;
  }
}
