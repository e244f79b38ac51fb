/*
 * Connects the views of the b_list_refresh_fragment layout to the fields of a
 * BaseRefreshListFragment, and unbind disconnects them. The constructor finds each view by id
 * under the given root, checks its type and assigns it to the target's field. unbind nulls every
 * one of those fields, and it may run only once per binding.
 */
package com.soltezo.fix.server.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BaseRefreshListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BaseRefreshListFragment target;

  /**
   * source must be the inflated root containing every id below.
   */
  public BaseRefreshListFragment_ViewBinding(BaseRefreshListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so a layout missing
    // any of these ids, including the expandable list or nullTv2, fails here.
    target.mRefreshLayoutHader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_hader, "field 'mRefreshLayoutHader'", BezierCircleHeader.class);
    target.mRefreshLayoutFooter = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout_footer, "field 'mRefreshLayoutFooter'", BallPulseFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_expandable_list, "field 'expandableListView'", ExpandableListView.class);
    target.customerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view, "field 'customerView'", LinearLayout.class);
    target.nullImg = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_img, "field 'nullImg'", ImageView.class);
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv, "field 'nullTv'", TextView.class);
    target.nullTv2 = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_view_tv2, "field 'nullTv2'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_hader, "field 'header'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_footer, "field 'footer'", LinearLayout.class);
    target.customerHeader = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_customer_header, "field 'customerHeader'", LinearLayout.class);
    target.bottomLy = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom_ly, "field 'bottomLy'", LinearLayout.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_bottom_btn, "field 'bottomButton'", BottomButton.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_recyclerview_bottom, "field 'bottomRecyclerView'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_cb, "field 'checkBox'", CheckBox.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.b_refresh_fragment_sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
  }

  @Override
  public void unbind() {
    BaseRefreshListFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding counts as released
    // from this point on.
    this.target = null;

    target.mRefreshLayoutHader = null;
    target.mRefreshLayoutFooter = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.expandableListView = null;
    target.customerView = null;
    target.nullImg = null;
    target.nullTv = null;
    target.nullTv2 = null;
    target.header = null;
    target.footer = null;
    target.customerHeader = null;
    target.bottomLy = null;
    target.bottomButton = null;
    target.bottomRecyclerView = null;
    target.checkBox = null;
    target.slidingUpPanelLayout = null;
  }
}
